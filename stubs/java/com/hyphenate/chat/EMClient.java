// Stand-in for the Hyphenate chat SDK (not served as a jar): the in-process client. Login needs the password that the
// app's server registered the account with, and is remembered in preferences (the SDK's auto-login); callbacks run on
// a worker thread as in the SDK.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "hyphenate-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    /** the chat service's accounts: user name to password */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private Context context;
    private SharedPreferences prefs;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** Start of the app's process: the session saved by the last login comes back, nothing else. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences("hyphenate", Context.MODE_PRIVATE);
        currentUser = prefs.getString("user", null);
        chatManager.reset();
        connectionListeners.clear();
    }

    public Context getContext() {
        return context;
    }

    public void login(String username, String password, EMCallBack callback) {
        worker.execute(() -> {
            if (TextUtils.isEmpty(username)) {
                callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
                return;
            }
            if (password == null || !password.equals(accounts.get(username))) {
                callback.onError(EMError.USER_AUTHENTICATION_FAILED, "user name or password is wrong");
                return;
            }
            currentUser = username;
            prefs.edit().putString("user", username).apply();
            for (EMConnectionListener listener : connectionListeners)
                listener.onConnected();
            callback.onSuccess();
        });
    }

    /** Registers an account (the app's server does this for each of its users). */
    public void createAccount(String username, String password) {
        // A name that already exists gets its password overwritten; the SDK's createAccount
        // registers on the server and throws HyphenateException when the name is taken.
        accounts.put(username, password);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        worker.execute(() -> {
            // unbindToken is ignored; the SDK unbinds the device's push token when it is true.
            currentUser = null;
            prefs.edit().remove("user").apply();
            if (callback != null) callback.onSuccess();
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }
}
