package com.elviren.jewelry.business.user;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted String to FeedbackActivity.onFeedback; other types fail the cast.
 */
final class FeedbackConsumer implements Consumer {
  private final FeedbackActivity activity;

  private FeedbackConsumer(FeedbackActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(FeedbackActivity activity) {
    return new FeedbackConsumer(activity);
  }

  @Override
  public void accept(Object text) throws Exception {
    FeedbackActivity.onFeedback(activity, (String) text);
  }
}
