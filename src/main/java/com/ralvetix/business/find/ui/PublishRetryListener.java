/*
 * LoadView retry listener tied to one PublishBaseActivity. Each retry request calls that
 * activity's loadItems to fetch the items again.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.widget.LoadView;

final class PublishRetryListener implements LoadView.OnLoadListener {
   private final PublishBaseActivity activity;

   private PublishRetryListener(PublishBaseActivity activity) {
      this.activity = activity;
   }


   public static LoadView.OnLoadListener create(PublishBaseActivity activity) {
      return new PublishRetryListener(activity);
   }

   @Override
   public void onRetry() {
      this.activity.loadItems();
   }
}
