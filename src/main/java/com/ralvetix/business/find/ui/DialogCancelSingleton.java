/*
 * Shared, stateless dialog button listener. Every click passes the dialog and button index to
 * GoodsDetailActivity's static dismissDialog, so one instance can serve every dialog.
 */
package com.ralvetix.business.find.ui;

import android.content.DialogInterface;

final class DialogCancelSingleton implements DialogInterface.OnClickListener {
   private static final DialogCancelSingleton instance = new DialogCancelSingleton();

   private DialogCancelSingleton() {
   }


   public static DialogInterface.OnClickListener getInstance() {
      return instance;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      GoodsDetailActivity.dismissDialog(dialog, which);
   }
}
