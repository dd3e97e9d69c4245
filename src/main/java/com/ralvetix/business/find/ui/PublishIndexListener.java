package com.ralvetix.business.find.ui;

import com.elviren.jewelry.business.find.data.CategoryItem;

/**
 * Category change listener. It passes the changed index, together with its owning activity, to
 * handleItemChanged.
 */
final class PublishIndexListener implements CategoryItem.OnItemChangeListener {
   private final PublishBaseActivity activity;

   private PublishIndexListener(PublishBaseActivity activity) {
      this.activity = activity;
   }


   public static CategoryItem.OnItemChangeListener create(PublishBaseActivity activity) {
      return new PublishIndexListener(activity);
   }

   @Override
   public void onItemChanged(int index) {
      PublishBaseActivity.handleItemChanged(activity, index);
   }
}
