package com.elviren.jewelry.business.user;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted String to FeedbackActivity.addPhoto; other types fail the cast.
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
  public void accept(Object path) throws Exception {
    FeedbackActivity.addPhoto(activity, (String) path);
  }
}
