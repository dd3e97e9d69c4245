/*
 * Checked-change listener for one CompoundButton of SetChatActivity; it forwards the button and
 * its new state to SetChatActivity.onSecondSwitchChanged.
 */
package com.elviren.jewelry.business.user;

import android.widget.CompoundButton;

final class SetChatSecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final SetChatActivity activity;

  private SetChatSecondSwitchListener(SetChatActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(SetChatActivity activity) {
    return new SetChatSecondSwitchListener(activity);
  }

  /**
   * isChecked is the state after the change, not the state before it.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    SetChatActivity.onSecondSwitchChanged(activity, buttonView, isChecked);
  }
}
