package com.ralvetix.business.find.ui;

/**
 * Delayed task posted by FindHomeFragment. It keeps the fragment so visibility can be checked when
 * the task runs.
 */
final class RefreshTaskFactory implements Runnable {
   private final FindHomeFragment fragment;

   private RefreshTaskFactory(FindHomeFragment fragment) {
      this.fragment = fragment;
   }


   public static Runnable create(FindHomeFragment fragment) {
      return new RefreshTaskFactory(fragment);
   }

   @Override
   public void run() {
      FindHomeFragment.runRefreshTask(fragment);
   }
}
