// Stand-in for the Android support library's LocalBroadcastManager under its shrunk name (not served as a jar).
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class j extends LocalBroadcastManager {

    j(Context context) {
        super(context);
    }

    /** getInstance(Context) */
    public static j a(Context context) {
        return (j) getInstance(context);
    }

    /** sendBroadcast(Intent) */
    public boolean a(Intent intent) {
        return sendBroadcast(intent);
    }

    /** registerReceiver(BroadcastReceiver, IntentFilter) */
    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }

    /** unregisterReceiver(BroadcastReceiver) */
    public void a(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }
}
