/*
 * Row pairing a plain caption with a value whose setter notifies binding id 44, the same id
 * PropertyItem uses for its selected value.
 */
package com.elviren.jewelry.business.find.viewmodel;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

public class DemandItem extends ActivityHolder implements ListItem {

    public String caption;
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(44);
    }
}
