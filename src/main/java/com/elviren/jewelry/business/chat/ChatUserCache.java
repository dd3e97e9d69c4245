package com.elviren.jewelry.business.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Nicknames of chat peers by chat id (the user id), kept in preferences so chat lists can show them.
 */
public class ChatUserCache {
    private static final ChatUserCache instance = new ChatUserCache();

    public static ChatUserCache getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return APP.getInstance().getSharedPreferences("chat_users", Context.MODE_PRIVATE);
    }

    public void saveUser(UserInfo user) {
        prefs().edit().putString(user.getUserId(), user.getNickname()).apply();
    }

    /** The cached user, or null when this id was never seen. */
    public EaseUser getUser(String userId) {
        if (!prefs().contains(userId)) return null;
        EaseUser user = new EaseUser(userId);
        user.setNickname(prefs().getString(userId, null));
        return user;
    }
}
