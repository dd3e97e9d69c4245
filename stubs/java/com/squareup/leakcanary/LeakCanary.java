// Stand-in for LeakCanary (leak analysis, not rebuilt): lets the app's start-up run.
package com.squareup.leakcanary;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class LeakCanary {
    /** LeakCanary analyses in its own ":leakcanary" process. */
    public static boolean isInAnalyzerProcess(Context context) {
        return String.valueOf(Application.getProcessName()).endsWith(":leakcanary");
    }

    public static void install(Application application) {
        Log.d("LeakCanary", "leak watching is not rebuilt; nothing installed for " + application.getPackageName());
    }
}
