/*
 * View click listener that passes every click, with the clicked view, to the onClick method of the
 * PriceActivity it was created for.
 */
package com.ralvetix.business.find.ui;

import android.view.View;

final class PriceClickListener implements View.OnClickListener {
   private final PriceActivity activity;

   private PriceClickListener(PriceActivity activity) {
      this.activity = activity;
   }


   public static View.OnClickListener create(PriceActivity activity) {
      return new PriceClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      this.activity.onClick(view);
   }
}
