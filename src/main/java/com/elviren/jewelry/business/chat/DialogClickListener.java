/*
 * Positive-button handler for ChatActivity's goods dialog: a click sends the stored goods JSON
 * through the activity's ChatFragment and then dismisses the dialog.
 */
package com.elviren.jewelry.business.chat;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    private final ChatActivity activity;
    private final String goods;

    private DialogClickListener(ChatActivity activity, String goods) {
        this.activity = activity;
        this.goods = goods;
    }

    public static DialogInterface.OnClickListener create(ChatActivity activity, String goods) {
        return new DialogClickListener(activity, goods);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This needs chatFragment to be set, which ChatActivity.onCreate does before it shows the
        // dialog.
        activity.chatFragment.sendFindDetailMessage(goods);
        dialog.dismiss();
    }
}
