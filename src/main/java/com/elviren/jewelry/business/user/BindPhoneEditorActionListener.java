/*
 * Editor action listener that forwards each IME action on a text field to
 * BindPhoneActivity.onEditorAction and returns that handler's result unchanged.
 */
package com.elviren.jewelry.business.user;

import android.view.KeyEvent;
import android.widget.TextView;

final class BindPhoneEditorActionListener implements TextView.OnEditorActionListener {
  private final BindPhoneActivity activity;

  private BindPhoneEditorActionListener(BindPhoneActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(BindPhoneActivity activity) {
    return new BindPhoneEditorActionListener(activity);
  }

  /**
   * Returning true tells the TextView the action was consumed, so that decision rests entirely
   * with the activity's handler.
   */
  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return BindPhoneActivity.onEditorAction(activity, view, actionId, event);
  }
}
