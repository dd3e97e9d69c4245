/*
 * Hides the login progress indicator through the subscriber's presenter activity; it is posted to
 * the main looper, so this runs on the UI thread.
 */
package com.elviren.jewelry.business.main.presenter;

final class HideLoadingRunnable implements Runnable {
  private final LoginSubscriber subscriber;

  private HideLoadingRunnable(LoginSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static Runnable create(LoginSubscriber subscriber) {
    return new HideLoadingRunnable(subscriber);}

  @Override
  public void run() {
    subscriber.presenter.activity.hideProgress();
  }
}
