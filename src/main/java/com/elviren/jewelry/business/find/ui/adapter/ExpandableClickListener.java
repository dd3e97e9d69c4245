/*
 * Handles a tap on a property row's toggle. It flips the item's enabled flag, which
 * ExpandableGroupAdapter reads on bind to show or hide the option list. It then reports the
 * position captured at bind time to the activity.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

import com.elviren.jewelry.business.find.viewmodel.PropertyItem;

final class ExpandableClickListener implements View.OnClickListener {
  private final ExpandableGroupAdapter adapter;
  private final PropertyItem item;
  private final int position;

  private ExpandableClickListener(ExpandableGroupAdapter adapter, PropertyItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public static View.OnClickListener create(ExpandableGroupAdapter adapter,PropertyItem item, int position) {
    return new ExpandableClickListener(adapter, item, position);
  }

  @Override public void onClick(View view) {
    item.setEnabled(!item.isEnabled());
    adapter.listener.onItemChanged(position);
  }
}
