/*
 * Applies an option chosen in a category's OptionAdapter. It collapses the group, stores the
 * chosen id, uses its label as the title and passes the index to selectItem. Unlike the header
 * toggle, it does not call the activity's OnItemChangeListener.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.business.find.viewmodel.CategoryItem;

final class GroupChangeListener implements OptionListAdapter.OptionSelectListener {
  private final CategoryItem item;

  private GroupChangeListener(CategoryItem item) {
    this.item = item;
  }

  public static OptionListAdapter.OptionSelectListener create(CategoryItem item) {
    return new GroupChangeListener(item);
  }

  @Override public void select(String key, String value, int position) {
    item.setVisible(false);
    item.selectedId = key;
    item.setTitle(value);
    item.selectItem(position);
  }
}
