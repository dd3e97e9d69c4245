package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

import com.elviren.jewelry.business.find.viewmodel.FindFoldItem;

/**
 * Forwards clicks to FindFoldDelegate.onDetailClick with the item captured at creation. Unlike
 * PositionClickListener, it passes no position.
 */
final class ItemClickListener2 implements View.OnClickListener {

  private final FindFoldDelegate adapter;

  private final FindFoldItem item;

  private ItemClickListener2(FindFoldDelegate adapter, FindFoldItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(FindFoldDelegate adapter, FindFoldItem item) {
    return new ItemClickListener2(adapter, item);
  }

  @Override public void onClick(View view) {
    FindFoldDelegate.onDetailClick(adapter, item, view);
  }
}
