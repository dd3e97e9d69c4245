/*
 * Checks connectivity through the application object's ConnectivityManager, so callers need no
 * Context of their own.
 */
package com.elviren.jewelry.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elviren.jewelry.base.APP;

public class NetworkUtils {

    /**
     * True when the device has a connected network, read through the application context.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) APP.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
