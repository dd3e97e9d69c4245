/*
 * Keeps the application Context in a static field set by init, and answers small UI and system
 * queries from it: toasts, dp-to-pixel sizes, screen and status-bar heights, whether another
 * package's activity is on top, and MD5 hex digests. Every method except md5Hex reads that field,
 * so init must run first.
 */
package com.elviren.jewelry.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * App的工具类
 */

public class AppUtils {
    /**
     * Holds the application context, not an Activity, so this static field keeps no screen alive;
     * it stays null until init runs.
     */
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(int messageId) {
        showToast(context.getString(messageId));
    }

    /**
     * applyDimension multiplies by the display density and the int cast drops the fraction, e.g. 1
     * dp at density 2.625 gives 2.625 and returns 2.
     */
    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getContentHeight() {
        return context.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks the height up by name among the platform's own dimension resources; getIdentifier
        // gives 0 when none exists, and 0 is then returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean isAppInBackground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first task is asked for; the result is true just when that task's top activity
        // belongs to another package, and an empty list gives false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (!runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String md5Hex(String str) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] byteDigest = md5.digest();
            StringBuffer md5StrBuff = new StringBuffer();
            for (int i = 0; i < byteDigest.length; i++) {
                // 0xFF & turns the signed byte into 0..255, and values below 16 get a leading 0,
                // e.g. byte 0x0A gives 0a and -1 gives ff, so the 16-byte digest yields 32
                // lowercase hex characters.
                if (Integer.toHexString(0xFF & byteDigest[i]).length() == 1){
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteDigest[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteDigest[i]));
                }
            }
            return md5StrBuff.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
