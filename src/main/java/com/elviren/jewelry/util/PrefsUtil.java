/*
 * Reads and writes single values in the private SharedPreferences file share_data, and can clear
 * it whole. putValue and getValue pick the typed setter or getter from the runtime class of the
 * value or default, and each write ends in ApplyCompat.applyOrCommit, which prefers apply and
 * falls back to commit.
 */
package com.elviren.jewelry.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 *  SharedPreferences 工具类
 */

public class PrefsUtil {
    /**
     * String, Integer, Boolean, Float and Long keep their type; any other object is saved as its
     * toString() text, readable only with a String default, and a null pref throws
     * NullPointerException at toString().
     */
    public static void putValue(Context context, String key,
                                Object pref) {
        String sharePrefFile = "share_data";
        SharedPreferences settings = context.getSharedPreferences(sharePrefFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (pref instanceof String) {
            editor.putString(key, (String) pref);
        } else if (pref instanceof Integer) {
            editor.putInt(key, (Integer) pref);
        } else if (pref instanceof Boolean) {
            editor.putBoolean(key, (Boolean) pref);
        } else if (pref instanceof Float) {
            editor.putFloat(key, (Float) pref);
        } else if (pref instanceof Long) {
            editor.putLong(key, (Long) pref);
        } else {
            editor.putString(key, pref.toString());
        }
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * The default's class chooses the getter, so it must match the stored type or
     * SharedPreferences throws ClassCastException; a null default or another class returns null
     * without reading.
     */
    public static Object getValue(Context context,
                                  String key, Object defaultValue) {
        String sharePrefFile = "share_data";
        SharedPreferences settings = context.getSharedPreferences(sharePrefFile, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return settings.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return settings.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return settings.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void clear(Context context) {
        String sharePrefFile = "share_data";
        SharedPreferences settings = context.getSharedPreferences(sharePrefFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        ApplyCompat.applyOrCommit(editor);
    }

    private static class ApplyCompat {

        /**
         * Found once, when ApplyCompat is first used; null if Editor has no public apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * apply queues the disk write and returns at once, while commit writes synchronously; a
         * failed reflective call falls through to commit, so the edit is still saved.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalAccessException e) {
                } catch (IllegalArgumentException e) {
                } catch (InvocationTargetException e) {
                }
            }
            editor.commit();
        }
    }
}
