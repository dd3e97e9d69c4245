// Stand-in for LeakCanary's com.squareup.leakcanary.LeakCanary (leak analysis, not rebuilt): lets the app's start-up run.
package com.c.a;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class a_2 {
    /** isInAnalyzerProcess(Context): LeakCanary analyses in its own ":leakcanary" process. */
    public static boolean a(Context context) {
        return String.valueOf(Application.getProcessName()).endsWith(":leakcanary");
    }

    /** install(Application) */
    public static void a(Application application) {
        Log.d("LeakCanary", "leak watching is not rebuilt; nothing installed for " + application.getPackageName());
    }
}
