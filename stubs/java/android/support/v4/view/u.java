// Stand-in for the Android support library's MotionEventCompat (shrunk name; not served as a jar).
package android.support.v4.view;

import android.view.MotionEvent;

public class u {

    /** getActionMasked(MotionEvent) */
    public static int a(MotionEvent event) {
        return event.getActionMasked();
    }
}
