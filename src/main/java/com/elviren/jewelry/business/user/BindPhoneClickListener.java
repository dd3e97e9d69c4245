/*
 * Click listener that keeps one BindPhoneActivity and forwards every click, with the clicked view,
 * to the activity's static onViewClicked handler.
 */
package com.elviren.jewelry.business.user;

import android.view.View;

final class BindPhoneClickListener implements View.OnClickListener {
  private final BindPhoneActivity activity;

  private BindPhoneClickListener(BindPhoneActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BindPhoneActivity activity) {
    return new BindPhoneClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    BindPhoneActivity.onViewClicked(activity, view);
  }
}
