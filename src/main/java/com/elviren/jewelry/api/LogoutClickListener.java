/*
 * Handles the confirm button of ErrorObserver's "40008" dialog. It logs out of the EMClient chat
 * SDK, and on success clears the stored token and user, opens LoginActivity and finishes all
 * activities through APP. On failure it only shows the SDK's message and leaves the local session
 * as it was.
 */
package com.elviren.jewelry.api;

import android.content.DialogInterface;
import android.content.Intent;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.util.AppUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

final class LogoutClickListener implements DialogInterface.OnClickListener {

    private final ErrorObserver owner;

    private LogoutClickListener(ErrorObserver owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(ErrorObserver owner){
        return new LogoutClickListener(owner);
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                dialog.cancel();
                APP.getInstance().setToken("");
                APP.getInstance().setUserInfo(null);
                // The stored token and user are cleared before LoginActivity starts, and
                // owner.context supplies the Context for the intent.
                owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
                ((APP) owner.context.getApplicationContext()).finishAllActivities();
            }

            @Override
            public void onError(int code, String message) {
                AppUtils.showToast(message);
            }


            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
}
