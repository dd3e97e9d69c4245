// Stand-in for the Android support library's LocalBroadcastManager (not served as a jar): one instance per
// application; a sent intent reaches, on the main thread, every receiver registered with a matching filter.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    LocalBroadcastManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        // A caller from another application context replaces the shared instance and drops its
        // receivers; the library keeps its first instance for the whole process.
        if (instance == null || instance.appContext != context.getApplicationContext()) instance = new LocalBroadcastManager(context);
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    public synchronized boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                    intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                targets.add(receivers.get(i));
            }
        }
        for (BroadcastReceiver receiver : targets) {
            handler.post(() -> {
                synchronized (this) {
                    if (!receivers.contains(receiver)) return;
                }
                receiver.onReceive(appContext, intent);
            });
        }
        return !targets.isEmpty();
    }
}
