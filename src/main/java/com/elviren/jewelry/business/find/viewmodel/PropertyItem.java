/*
 * Gson-mapped category property that also serves as a bindable form row. The chosen value, default
 * value, hint and enabled flag are transient, so Gson skips them. Each setter notifies its binding
 * id.
 */
package com.elviren.jewelry.business.find.viewmodel;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PropertyItem extends ActivityHolder implements ListItem {

    @SerializedName("name")
    public String name;
    @SerializedName("unit")
    public String unit;
    @SerializedName("value")
    public Map<String, String> values;
    /**
     * Arrive as ints rather than booleans; nothing in this class reads them.
     */
    @SerializedName("isneed")
    public int required;
    @SerializedName("isfill")
    public int fillable;

    public transient String selectedValue;
    public transient String defaultValue;

    private transient String hint;
    private transient boolean enabled;

    private boolean selected;

    /**
     * Starts enabled, with the hint text from a string resource, before Gson fills the mapped
     * fields.
     */
    public PropertyItem() {
        this.enabled = true;
        this.hint = APP.getInstance().getString(R.string.key_24);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(14);
    }


    public String getSelectedValue() {
        return this.selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyPropertyChanged(44);
    }


    public String getName() {
        return this.name;
    }

    /**
     * Returns the same value as getName, for views bound to a label property.
     */
    public String getLabel() {
        return this.name;
    }

    public String getFormattedName() {
        // Fills the key_162 format with the name; a null name prints as null.
        return String.format(activity.getString(R.string.key_162), this.name);
    }


    public String getHint() {
        return this.hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(38);
        // Changing the hint also clears the selected flag, which fires a second notification after
        // the hint's.
        setSelected(false);
    }


    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(39);
    }
}
