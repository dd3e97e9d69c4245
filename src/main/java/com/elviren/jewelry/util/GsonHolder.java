/*
 * Keeps one default-configured Gson in an enum singleton, built when the enum initializes and
 * reached through INSTANCE or getInstance().
 */
package com.elviren.jewelry.util;

import com.google.gson.Gson;

/**
 * Gson工具类
 */

public enum GsonHolder {
    INSTANCE;


    private Gson gson;

    GsonHolder() {
        gson = new Gson();
    }

    public static GsonHolder getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }


}
