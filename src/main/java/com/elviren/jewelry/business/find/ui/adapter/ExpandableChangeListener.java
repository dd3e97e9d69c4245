package com.elviren.jewelry.business.find.ui.adapter;

import com.elviren.jewelry.business.find.viewmodel.PropertyItem;

final class ExpandableChangeListener implements OptionListAdapter.OptionSelectListener {
  private final ExpandableGroupAdapter adapter;
  private final PropertyItem item;
  private final int position;

  private ExpandableChangeListener(ExpandableGroupAdapter adapter, PropertyItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public static OptionListAdapter.OptionSelectListener create(final ExpandableGroupAdapter adapter, final PropertyItem item, final int position) {
    return new ExpandableChangeListener(adapter,item,position);
  }

  /**
   * The position parameter is the option's index. this.position is the outer row that gets
   * refreshed.
   */
  @Override public void select(String key, String value, int position) {
    item.setEnabled(false);
    // onItemChanged runs before selectedValue and the hint are stored, so a refresh it performs
    // synchronously still sees the old selection.
    adapter.listener.onItemChanged(this.position);
    item.selectedValue = key;
    item.setHint(value);
  }
}
