/*
 * RxJava consumer that casts each emitted tick to Long and passes it to
 * BindPhoneActivity.onTimerTick for the captured activity.
 */
package com.elviren.jewelry.business.user;

import io.reactivex.functions.Consumer;

final class BindPhoneTimerConsumer implements Consumer {
  private final BindPhoneActivity activity;

  private BindPhoneTimerConsumer(BindPhoneActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(BindPhoneActivity activity) {
    return new BindPhoneTimerConsumer(activity);
  }

  @Override
  public void accept(Object tick) throws Exception {
    // The upstream must emit Long values, or this cast throws.
    BindPhoneActivity.onTimerTick(activity, (Long) tick);
  }
}
