/*
 * View click listener that holds one FindHomeFragment. A click passes that fragment and the view
 * to the static openEditMenu, which starts the menu editor only when tabs exist.
 */
package com.ralvetix.business.find.ui;

import android.view.View;

final class EditMenuClickListener implements View.OnClickListener {
   private final FindHomeFragment fragment;

   private EditMenuClickListener(FindHomeFragment fragment) {
      this.fragment = fragment;
   }


   public static View.OnClickListener create(FindHomeFragment fragment) {
      return new EditMenuClickListener(fragment);
   }

   @Override
   public void onClick(View view) {
      FindHomeFragment.openEditMenu(fragment, view);
   }
}
