/*
 * View click listener that passes every click, with the clicked view, to the onClick method of the
 * PublishBaseActivity it was created for.
 */
package com.ralvetix.business.find.ui;

import android.view.View;

final class PublishClickListener implements View.OnClickListener {
   private final PublishBaseActivity activity;

   private PublishClickListener(PublishBaseActivity activity) {
      this.activity = activity;
   }


   public static View.OnClickListener create(PublishBaseActivity activity) {
      return new PublishClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      this.activity.onClick(view);
   }
}
