/*
 * Adapts AddMenuActivity to View.OnClickListener; the private constructor leaves create as the
 * sole way to build one, and each instance holds its activity.
 */
package com.ralvetix.shop.business.main.ui;

import android.view.View;

/**
 * Forwards every click, with the clicked view, to AddMenuActivity.closeMenu.
 */
final class AddMenuClickListener implements View.OnClickListener {
  private final AddMenuActivity activity;

  private AddMenuClickListener(AddMenuActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AddMenuActivity activity) {
    return new AddMenuClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.closeMenu(view);
  }
}
