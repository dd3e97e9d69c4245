/*
 * Adapts AddMenuActivity to Runnable so playEntryAnimation can be handed to anything taking a
 * Runnable; instances come only from create.
 */
package com.ralvetix.shop.business.main.ui;

/**
 * Each run calls AddMenuActivity.playEntryAnimation.
 */
final class AddMenuRunnable implements Runnable {
  private final AddMenuActivity activity;

  private AddMenuRunnable(AddMenuActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(AddMenuActivity activity) {
    return new AddMenuRunnable(activity);
  }

  @Override
  public void run() {
    activity.playEntryAnimation();
  }
}
