/*
 * Singleton that wires the chat library at start-up and then answers its questions. init stores
 * the context, hands ChatUserCache to the library as profile provider and this object as settings
 * provider, and listens for connection changes. The three notification checks read boolean
 * preferences that default to true, so init must run before they are asked. When the server
 * reports the same account logged in elsewhere, the client logs out; then, on the main thread, the
 * login screen opens and the other screens close.
 */
package com.elviren.jewelry.business.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.util.PrefsUtil;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

/**
 * Chat set-up: chat client, user names from ChatUserCache, the notification switches of
 * SetChatActivity, and the forced re-login when the account logs in on another device.
 */
public class ChatHelper implements EMConnectionListener, EaseUI.EaseSettingsProvider {
    private static final ChatHelper instance = new ChatHelper();
    private Context context;

    public static ChatHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        EaseUI.getInstance().init(context);
        EaseUI.getInstance().setUserProfileProvider(ChatUserCache.getInstance()::getUser);
        EaseUI.getInstance().setSettingsProvider(this);
        EMClient.getInstance().addConnectionListener(this);
    }

    @Override
    public boolean isMsgNotifyAllowed(EMMessage message) {
        // The stored value is cast to boolean. Every message gets the same answer, because the
        // message itself is not inspected.
        return (boolean) PrefsUtil.getValue(context, "chat_notify", true);
    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage message) {
        return (boolean) PrefsUtil.getValue(context, "chat_sound", true);
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage message) {
        return (boolean) PrefsUtil.getValue(context, "chat_vibrate", true);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int error) {
        // Called on the chat SDK's thread; the login screen (type "conflict") replaces every open screen.
        if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
            EMClient.getInstance().logout(false, null);
            new Handler(Looper.getMainLooper()).post(() -> {
                // FLAG_ACTIVITY_NEW_TASK is needed because the stored context need not be an
                // Activity.
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("type", "conflict")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                APP.getInstance().finishAllActivities();
            });
        }
    }
}
