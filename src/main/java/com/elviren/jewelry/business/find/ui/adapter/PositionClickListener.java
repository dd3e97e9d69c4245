package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

import com.elviren.jewelry.business.find.viewmodel.FindFoldItem;

/**
 * Forwards clicks to FindFoldDelegate.onFoldClick. The item and position are fixed when the
 * listener is created, not read at click time.
 */
final class PositionClickListener implements View.OnClickListener {

  private final FindFoldDelegate adapter;

  private final FindFoldItem item;

  private final int position;

  private PositionClickListener(FindFoldDelegate adapter, FindFoldItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public static View.OnClickListener create(FindFoldDelegate adapter, FindFoldItem item,
      int position) {
    return new PositionClickListener(adapter, item, position);
  }

  @Override public void onClick(View view) {
    FindFoldDelegate.onFoldClick(adapter, item, position, view);
  }
}
