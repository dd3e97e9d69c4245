/*
 * RxJava Consumer that casts each emitted value to String. It passes the value, with the activity
 * it was created for, to PublishBaseActivity's static onGoodsPublished.
 */
package com.ralvetix.business.find.ui;

import io.reactivex.functions.Consumer;

final class PublishStringConsumer implements Consumer {
   private final PublishBaseActivity activity;

   private PublishStringConsumer(PublishBaseActivity activity) {
      this.activity = activity;
   }


   public static Consumer create(PublishBaseActivity activity) {
      return new PublishStringConsumer(activity);
   }

   @Override
   public void accept(Object value) throws Exception {
      PublishBaseActivity.onGoodsPublished(activity, (String) value);
   }
}
