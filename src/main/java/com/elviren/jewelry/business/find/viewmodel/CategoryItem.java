/*
 * Bindable list row that groups a list of categories, a title and a checked flag. selectItem
 * reports a chosen position to the registered listener and then clears checked. Each setter
 * notifies its own binding id.
 */
package com.elviren.jewelry.business.find.viewmodel;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.common.ListItem;

import java.util.List;

public class CategoryItem extends ActivityHolder implements ListItem {

    @FunctionalInterface
    public interface SelectListener {
        void onSelect(int position);
    }

    private SelectListener listener;
    public List<FindCategory> items;
    /**
     * Marked transient, so Gson skips these fields when the row is serialized or parsed.
     */
    public transient String selectedId;

    private transient String title;
    private boolean checked;
    private transient boolean visible;

    /**
     * Starts visible, with the title taken from a string resource; checked starts false.
     */
    public CategoryItem() {
        this.title = APP.getInstance().getString(R.string.key_24);
        this.visible = true;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(14);
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(37);
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(39);
    }


    /**
     * Unchecks even when no listener is set, so checked is false after every call.
     */
    public void selectItem(int position) {
        if (null != this.listener) {
            this.listener.onSelect(position);
        }
        setChecked(false);
    }
}
