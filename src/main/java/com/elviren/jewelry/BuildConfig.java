package com.elviren.jewelry;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.elviren.jewelry";
}
