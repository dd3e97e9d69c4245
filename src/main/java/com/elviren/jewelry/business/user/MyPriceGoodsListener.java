/*
 * Retry listener for LoadMoreFooter: when the footer asks to retry loading more items, it calls
 * MyPriceGoodsActivity.retry on the activity captured by create.
 */
package com.elviren.jewelry.business.user;

import com.elviren.jewelry.business.common.LoadMoreFooter;

final class MyPriceGoodsListener implements LoadMoreFooter.OnRetryListener {
  private final MyPriceGoodsActivity activity;

  private MyPriceGoodsListener(MyPriceGoodsActivity activity) {
    this.activity = activity;
  }

  public static LoadMoreFooter.OnRetryListener create(MyPriceGoodsActivity activity) {
    return new MyPriceGoodsListener(activity);
  }

  @Override
  public void onLoadMoreRetry() {
    MyPriceGoodsActivity.retry(activity);
  }
}
