/*
 * Runnable that, when run, shows the toast for string key_138 and hides the progress indicator of
 * the activity reached through the subscriber's presenter.
 */
package com.elviren.jewelry.business.main.presenter;

import com.elviren.jewelry.R;
import com.elviren.jewelry.util.AppUtils;

final class LoginDoneRunnable implements Runnable {
  private final LoginSubscriber subscriber;

  private LoginDoneRunnable(LoginSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static Runnable create(LoginSubscriber subscriber) {
    return new LoginDoneRunnable(subscriber);}

  @Override
  public void run() {
    AppUtils.showToastRes(R.string.key_138);
    subscriber.presenter.activity.hideProgress();
  }
}
