/*
 * Wraps a ShareBitmapSubscriber in a Runnable so that the thumbnail-share finishing step can be
 * deferred by posting it; instances come only from create, because the constructor is private.
 */
package com.elviren.jewelry.business.common;

/**
 * When posted, calls ShareBitmapSubscriber.finishAfterThumbShare on the given owner.
 */
final class FirstShareRunnable implements Runnable {
  private final ShareBitmapSubscriber owner;

  private FirstShareRunnable(ShareBitmapSubscriber owner) {
    this.owner = owner;
  }

  public static Runnable create(ShareBitmapSubscriber owner) {
    return new FirstShareRunnable(owner);
  }

  @Override
  public void run() {
    ShareBitmapSubscriber.finishAfterThumbShare(owner);
  }
}
