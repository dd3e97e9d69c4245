// Stand-in for Umeng's analytics agent (usage statistics service, not rebuilt): in debug mode it logs the page events.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum EScenarioType {E_UM_NORMAL}

    private static EScenarioType scenarioType;
    private static boolean debugMode;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        if (debugMode) Log.d("MobclickAgent", scenarioType + " onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        if (debugMode) Log.d("MobclickAgent", scenarioType + " onPause " + context.getClass().getSimpleName());
    }
}
