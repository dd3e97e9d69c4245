/*
 * Dialog button listener that hands every press, with its dialog and the pressed button constant,
 * to AccountActivity.onLogoutClick for the activity captured by create.
 */
package com.elviren.jewelry.business.user;

import android.content.DialogInterface;

final class LogoutClickListener implements android.content.DialogInterface.OnClickListener {
  private final AccountActivity activity;

  private LogoutClickListener(AccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener bound to one activity.
   */
  public static android.content.DialogInterface.OnClickListener create(AccountActivity activity) {
    return new LogoutClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AccountActivity.onLogoutClick(activity, dialog, which);
  }
}
