/*
 * Thin static wrappers around the support library's LocalBroadcastManager, so intents sent and
 * receivers registered here stay inside this app's process. The manager is fetched from the given
 * context on each call, and a receiver is unregistered by passing the same object that was
 * registered.
 */
package com.elviren.jewelry.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class BroadcastUtil {


    public static void sendLocalBroadcast(Intent intent, Context context) {
        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A null or empty action sends nothing; otherwise an Intent carrying only the action goes out.
     */
    public static void sendActionBroadcast(String action, Context context) {
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);

            sendLocalBroadcast(intent, context);
        }
    }

    public static void registerLocalReceiver(IntentFilter filter, BroadcastReceiver receiver, Context context) {
        android.support.v4.content.LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        android.support.v4.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
