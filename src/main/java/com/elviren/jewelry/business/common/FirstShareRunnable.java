package com.elviren.jewelry.business.common;

/**
 * When posted, calls WXShareActivity$1.access$2100 on the given owner.
 */
final class FirstShareRunnable implements Runnable {
  private final WXShareActivity$1 owner;

  private FirstShareRunnable(WXShareActivity$1 owner) {
    this.owner = owner;
  }

  public static Runnable create(WXShareActivity$1 owner) {
    return new FirstShareRunnable(owner);
  }

  @Override
  public void run() {
    WXShareActivity$1.access$2100(owner);
  }
}
