/*
 * Runnable that, when run, passes the fragment given to create into
 * FindHomeFragment.showRatingDialogIfVisible. create is the only way to build one, and it returns
 * it typed as a plain Runnable.
 */
package com.ralvetix.business.find.ui;

/**
 * Delayed task posted by FindHomeFragment. It keeps the fragment so visibility can be checked when
 * the task runs.
 */
final class RatingDialogTask implements Runnable {
   private final FindHomeFragment fragment;

   private RatingDialogTask(FindHomeFragment fragment) {
      this.fragment = fragment;
   }


   public static Runnable create(FindHomeFragment fragment) {
      return new RatingDialogTask(fragment);
   }

   @Override
   public void run() {
      FindHomeFragment.showRatingDialogIfVisible(fragment);
   }
}
