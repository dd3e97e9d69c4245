/*
 * Holds a fixed label and click handler for one list row; neither field notifies bindings, so set
 * both before the row binds.
 */
package com.elviren.jewelry.business.find.viewmodel;

import android.view.View;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

public class ActionItem extends ActivityHolder implements ListItem {


    public String label;
    public View.OnClickListener clickListener;

    public ActionItem(String label, View.OnClickListener clickListener) {
        this.label = label;
        this.clickListener = clickListener;
    }
}
