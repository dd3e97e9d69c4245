package com.elviren.jewelry.business.common;

/**
 * When posted, calls WXShareActivity$1.access$2200 on the given owner.
 */
final class SecondShareRunnable implements Runnable {
  private final WXShareActivity$1 owner;

  private SecondShareRunnable(WXShareActivity$1 owner) {
    this.owner = owner;
  }

  public static Runnable create(WXShareActivity$1 owner) {
    return new SecondShareRunnable(owner);
  }

  @Override
  public void run() {
    WXShareActivity$1.access$2200(owner);
  }
}
