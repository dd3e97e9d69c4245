/*
 * Wraps a ShareBitmapSubscriber in a Runnable so that the plain-share finishing step can be
 * deferred by posting it; instances come only from create, because the constructor is private.
 */
package com.elviren.jewelry.business.common;

/**
 * When posted, calls ShareBitmapSubscriber.finishAfterPlainShare on the given owner.
 */
final class SecondShareRunnable implements Runnable {
  private final ShareBitmapSubscriber owner;

  private SecondShareRunnable(ShareBitmapSubscriber owner) {
    this.owner = owner;
  }

  public static Runnable create(ShareBitmapSubscriber owner) {
    return new SecondShareRunnable(owner);
  }

  @Override
  public void run() {
    ShareBitmapSubscriber.finishAfterPlainShare(owner);
  }
}
