/*
 * Adapts MainActivity to RadioGroup.OnCheckedChangeListener, passing the group and the newly
 * checked id unchanged to onTabChecked; instances come only from create.
 */
package com.ralvetix.shop.business.main.ui;

import android.widget.RadioGroup;

final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
  private final MainActivity activity;

  private MainTabCheckListener(MainActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(MainActivity activity) {
    return new MainTabCheckListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onTabChecked(group, checkedId);
  }
}
