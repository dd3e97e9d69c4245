/*
 * Adapts PublishSuccessActivity's static showCountdown to an RxJava Consumer, holding the activity
 * that each value is shown on.
 */
package com.ralvetix.business.find.ui;

import io.reactivex.functions.Consumer;

/**
 * Emitted values must be boxed Longs. An Integer would fail the cast inside accept.
 */
final class CountdownConsumer implements Consumer {
   private final PublishSuccessActivity activity;

   private CountdownConsumer(PublishSuccessActivity activity) {
      this.activity = activity;
   }


   /**
    * The constructor is private, so this factory is the only way to get an instance.
    */
   public static Consumer create(PublishSuccessActivity activity) {
      return new CountdownConsumer(activity);
   }

   @Override
   public void accept(Object value) throws Exception {
      PublishSuccessActivity.showCountdown(activity, (Long) value);
   }
}
