/*
 * Bindable row of text fields plus a click listener. Label, visibility, enabled state, tag and
 * description notify the binding through their setters, while title, subtitle and hint are plain
 * fields.
 */
package com.elviren.jewelry.business.find.viewmodel;

import android.view.View;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

public class CityItem extends ActivityHolder implements ListItem {

    /**
     * Public fields without setters: nothing notifies the binding when these change, so bound
     * views are not told to update.
     */
    public String title;
    public String subtitle;

    public String label;
    public String hint;
    /**
     * Both start false, unlike CategoryItem's visible flag, which starts true.
     */
    private boolean visible;
    private boolean enabled;
    public String tag;
    public String description;

    public View.OnClickListener clickListener;

    /**
     * Leaves every field null or false; callers fill them through the fields or the setters.
     */
    public CityItem() {
    }

    public CityItem(String title, String subtitle, String label, String hint,
                    View.OnClickListener listener) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.clickListener = listener;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(32);
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(7);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(31);
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        notifyPropertyChanged(6);
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(30);
    }
}
