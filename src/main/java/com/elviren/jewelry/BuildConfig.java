package com.elviren.jewelry;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
