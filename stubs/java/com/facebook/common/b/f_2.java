// Stand-in for Fresco's UiThreadImmediateExecutorService (not served as a jar): runs on the main thread, at once when already on it.
package com.facebook.common.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class f_2 {
    private static final Executor INSTANCE = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run();
        else new Handler(Looper.getMainLooper()).post(command);
    };

    /** getInstance() */
    public static Executor b() {
        return INSTANCE;
    }
}
