/*
 * Runnable that, when run, ends the given Flowable emitter with an ApiException carrying the
 * stored message. After that, RxJava ignores further emissions from that emitter.
 */
package com.elviren.jewelry.business.main.presenter;

import com.elviren.jewelry.api.ApiException;

import io.reactivex.FlowableEmitter;

final class EmitErrorRunnable implements Runnable {
  private final FlowableEmitter emitter;
  private final String message;

  private EmitErrorRunnable(FlowableEmitter emitter, String message) {
    this.emitter = emitter;
    this.message = message;
  }

  public static Runnable create(FlowableEmitter emitter, String message) {
    return new EmitErrorRunnable(emitter, message);}

  @Override
  public void run() {
    emitter.onError(new ApiException(message));
  }
}
