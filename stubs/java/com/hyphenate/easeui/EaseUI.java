// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): starts the chat client, holds the app's
// user profile provider (nicknames shown by the chat screens) and settings provider, and its notifier posts a
// notification for each received message while the settings allow it, with sound and vibration as they allow.
package com.hyphenate.easeui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.elviren.jewelry.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private Context context;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;

    public interface EaseUserProfileProvider {
        /** The user with this chat id, or null when unknown. */
        EaseUser getUser(String username);
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);
    }

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * EaseUI's own init also takes EMOptions and returns whether it started; this one starts the
     * client every time it is called.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        EMClient.getInstance().init(context);
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) onNewMsg(message);
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /** The notifier: one notification a conversation, on a channel that has the sound and vibration allowed. */
    private void onNewMsg(EMMessage message) {
        if (settingsProvider == null || !settingsProvider.isMsgNotifyAllowed(message)) return;
        boolean sound = settingsProvider.isMsgSoundAllowed(message), vibrate = settingsProvider.isMsgVibrateAllowed(message);
        String channelId = "chat" + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : "");
        NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        if (!sound) channel.setSound(null, null);
        channel.enableVibration(vibrate);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        EaseUser user = userProvider == null ? null : userProvider.getUser(message.conversationId());
        manager.notify(message.conversationId().hashCode(), new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(user != null && user.getNickname() != null ? user.getNickname() : message.conversationId())
                .setContentText(message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : context.getString(R.string.attach_video))
                .setAutoCancel(true)
                .build());
    }
}
