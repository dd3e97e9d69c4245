// Stand-in for the Android support library's ActivityCompat under its shrunk name (not served as a jar).
package android.support.v4.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class a_2 extends ActivityCompat {

    /** startActivity(Context, Intent, Bundle) */
    public static void a(Context context, Intent intent, Bundle options) {
        startActivity(context, intent, options);
    }

    /** postponeEnterTransition(Activity) */
    public static void c(Activity activity) {
        activity.postponeEnterTransition();
    }

    /** startPostponedEnterTransition(Activity) */
    public static void d(Activity activity) {
        activity.startPostponedEnterTransition();
    }
}
