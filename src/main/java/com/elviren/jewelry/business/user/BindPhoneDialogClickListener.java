/*
 * Dialog button listener that captures a BindPhoneActivity and a phone number when created, then
 * hands both, with the dialog and the pressed button, to BindPhoneActivity.onSendCodeConfirmed.
 */
package com.elviren.jewelry.business.user;

import android.content.DialogInterface;

final class BindPhoneDialogClickListener implements android.content.DialogInterface.OnClickListener {
  private final BindPhoneActivity activity;

  /**
   * Fixed once in create; the handler receives this captured value, not a fresh read.
   */
  private final String phone;

  private BindPhoneDialogClickListener(BindPhoneActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  public static android.content.DialogInterface.OnClickListener create(BindPhoneActivity activity,
      String phone) {
    return new BindPhoneDialogClickListener(activity, phone);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BindPhoneActivity.onSendCodeConfirmed(activity, phone, dialog, which);
  }
}
