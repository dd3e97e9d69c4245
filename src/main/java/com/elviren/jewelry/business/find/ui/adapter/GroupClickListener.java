/*
 * Handles a tap on a category header by flipping the item's visible flag, which GroupAdapter reads
 * on bind to show or hide the option grid. It then reports the bound row position through
 * GroupAdapter's listener so the activity can refresh that row.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

import com.elviren.jewelry.business.find.viewmodel.CategoryItem;

final class GroupClickListener implements View.OnClickListener {
  private final GroupAdapter adapter;
  private final CategoryItem item;
  private final int position;

  private GroupClickListener(GroupAdapter adapter, CategoryItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public static View.OnClickListener create(GroupAdapter adapter, CategoryItem item,int position) {
    return new GroupClickListener(adapter, item,position);
  }

  @Override public void onClick(View view) {
    item.setVisible(!item.isVisible());
    adapter.listener.onItemChanged(position);
  }
}
