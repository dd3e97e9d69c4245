/*
 * Single shared load-more retry listener. Each retry calls GoodsDetailActivity's static
 * retryLoadMore, so it holds no activity instance.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.business.common.LoadMoreFooter;

final class ReloadListener implements LoadMoreFooter.OnRetryListener {
   private static final ReloadListener instance = new ReloadListener();

   private ReloadListener() {
   }


   public static LoadMoreFooter.OnRetryListener getInstance() {
      return instance;
   }

   @Override
   public void onLoadMoreRetry() {
      GoodsDetailActivity.retryLoadMore();
   }
}
