/*
 * Hosts a chat screen by adding a ChatFragment that gets the launching intent's extras. When a
 * "goods" extra is present, a dialog offers to send it as a find-detail message through that
 * fragment. A static instance points to the activity while it exists, and an intent for a
 * different user replaces this activity.
 */
package com.elviren.jewelry.business.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.elviren.jewelry.R;
import com.elviren.jewelry.permission.PermissionHelper;
import com.hyphenate.easeui.ui.EaseBaseActivity;

public class ChatActivity extends EaseBaseActivity {
    public static ChatActivity instance;
    ChatFragment chatFragment;
    String chatUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        instance = this;
        //get user id or group id
        chatUserId = getIntent().getExtras().getString("userId");
        // The intent must carry extras with a non-null "userId", because onNewIntent calls equals
        // on chatUserId; the fragment receives the same extras.
        chatFragment = new ChatFragment();
        //pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        String goods = getIntent().getStringExtra("goods");
        if (!TextUtils.isEmpty(goods)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.key_120);
            // A null listener on the negative button only dismisses the dialog.
            builder.setNegativeButton(R.string.key_121, null);
            builder.setPositiveButton(R.string.key_122, DialogClickListener.create(this, goods));
            AlertDialog dialog = builder.create();
            dialog.show();
            // The colors are set after show() because getButton returns null until the dialog has
            // been shown.
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.dialog_gray));
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorAccent));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // make sure only one chat activity is opened
        String userId = intent.getStringExtra("userId");
        // For the same partner the intent goes to the default handling; for another partner this
        // screen closes and a new one starts with the new intent's extras.
        if (chatUserId.equals(userId))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes is left to the fragment.
        chatFragment.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
}
