package com.ralvetix.business.find.ui;

import io.reactivex.functions.Consumer;

/**
 * Emitted values must be boxed Longs. An Integer would fail the cast inside accept.
 */
final class PublishIdConsumer implements Consumer {
   private final PublishSuccessActivity activity;

   private PublishIdConsumer(PublishSuccessActivity activity) {
      this.activity = activity;
   }


   public static Consumer create(PublishSuccessActivity activity) {
      return new PublishIdConsumer(activity);
   }

   @Override
   public void accept(Object value) throws Exception {
      PublishSuccessActivity.handleIdResult(activity, (Long) value);
   }
}
