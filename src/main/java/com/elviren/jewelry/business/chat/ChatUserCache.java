/*
 * Singleton that maps a user id to a nickname in a private preferences file. getUser answers from
 * that file. On a miss it starts one server request for the id, stores the result through
 * saveUser, and broadcasts so that lists redraw and call getUser again.
 */
package com.elviren.jewelry.business.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.util.BroadcastUtil;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Nicknames of chat peers by chat id (the user id), kept in preferences so chat lists can show them.
 * A peer not seen yet is fetched from the server; the "chat_user" broadcast tells when it is kept.
 */
public class ChatUserCache {
    private static final ChatUserCache instance = new ChatUserCache();
    /**
     * Holds the ids with a request in flight. It is synchronized because the request callbacks may
     * run on a different thread from the callers.
     */
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<>());

    public static ChatUserCache getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return APP.getInstance().getSharedPreferences("chat_users", Context.MODE_PRIVATE);
    }

    public void saveUser(UserInfo user) {
        prefs().edit().putString(user.getUserId(), user.getNickname()).apply();
    }

    /** The cached user, or null while this id is being fetched. */
    public EaseUser getUser(String userId) {
        if (!prefs().contains(userId)) {
            // add returns false for an id that is already pending, so repeated calls while a row
            // redraws start no second request. On error the id is dropped, so a later call
            // retries.
            if (fetching.add(userId)) {
                ApiClient.getInstance().getUserById(userId).subscribe(user -> {
                    saveUser(user);
                    fetching.remove(userId);
                    BroadcastUtil.sendActionBroadcast("chat_user", APP.getInstance());
                }, error -> fetching.remove(userId));
            }
            return null;
        }
        EaseUser user = new EaseUser(userId);
        user.setNickname(prefs().getString(userId, null));
        return user;
    }
}
