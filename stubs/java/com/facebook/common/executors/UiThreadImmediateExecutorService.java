// Stand-in for Fresco's UiThreadImmediateExecutorService (not served as a jar): runs on the main thread, at once when already on it.
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class UiThreadImmediateExecutorService {
    private static final Executor INSTANCE = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run();
        else new Handler(Looper.getMainLooper()).post(command);
    };

    /**
     * Returns a plain Executor here, whereas the library's instance is a full ExecutorService.
     */
    public static Executor getInstance() {
        return INSTANCE;
    }
}
