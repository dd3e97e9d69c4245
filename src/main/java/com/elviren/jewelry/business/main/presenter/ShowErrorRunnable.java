package com.elviren.jewelry.business.main.presenter;

import com.elviren.jewelry.R;
import com.elviren.jewelry.util.AppUtils;

final class ShowErrorRunnable implements Runnable {
  private final LoginSubscriber subscriber;

  private ShowErrorRunnable(LoginSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static Runnable create(LoginSubscriber subscriber) {
    return new ShowErrorRunnable(subscriber);}

  @Override
  public void run() {
    AppUtils.showToastRes(R.string.key_138);
    subscriber.presenter.activity.hideProgress();
  }
}
