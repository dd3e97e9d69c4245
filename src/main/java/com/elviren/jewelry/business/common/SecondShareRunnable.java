package com.elviren.jewelry.business.common;

/**
 * When posted, calls ShareBitmapSubscriber.access$2200 on the given owner.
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
    ShareBitmapSubscriber.access$2200(owner);
  }
}
