/*
 * Lets code on any thread show a toast by posting AppUtils.showToast to the main thread's handler;
 * the call returns before the toast appears.
 */
package com.elviren.jewelry.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows a short toast from any thread: the toast is posted to the main looper.
 */
public class ToastUtil {

    public static void show(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> AppUtils.showToast(message));
    }
}
