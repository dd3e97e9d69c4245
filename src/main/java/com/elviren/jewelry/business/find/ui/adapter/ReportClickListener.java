/*
 * Click listener built by create with a FindFoldDelegate and a FindFoldItem. onClick hands both,
 * with the clicked view, to the static FindFoldDelegate.onReportClick. The item is fixed at
 * creation, so a listener made for one row keeps reporting that item.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

import com.elviren.jewelry.business.find.viewmodel.FindFoldItem;

/**
 * Forwards clicks to FindFoldDelegate.onReportClick with the item captured at creation. Unlike
 * PositionClickListener, it passes no position.
 */
final class ReportClickListener implements View.OnClickListener {

  private final FindFoldDelegate adapter;

  private final FindFoldItem item;

  private ReportClickListener(FindFoldDelegate adapter, FindFoldItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(FindFoldDelegate adapter, FindFoldItem item) {
    return new ReportClickListener(adapter, item);
  }

  @Override public void onClick(View view) {
    FindFoldDelegate.onReportClick(adapter, item, view);
  }
}
