package com.ralvetix.business.find.ui;

import com.elviren.jewelry.business.find.viewmodel.CategoryItem;

/**
 * Category change listener. It passes the changed index, together with its owning activity, to
 * onCategorySelected.
 */
final class PublishIndexListener implements CategoryItem.SelectListener {
   private final PublishBaseActivity activity;

   private PublishIndexListener(PublishBaseActivity activity) {
      this.activity = activity;
   }


   public static CategoryItem.SelectListener create(PublishBaseActivity activity) {
      return new PublishIndexListener(activity);
   }

   @Override
   public void onSelect(int index) {
      PublishBaseActivity.onCategorySelected(activity, index);
   }
}
