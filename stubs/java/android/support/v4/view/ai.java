// Stand-in for the Android support library's ViewCompat under its shrunk name (not served as a jar).
package android.support.v4.view;

import android.view.View;

public class ai extends ViewCompat {

    /** setTransitionName(View, String) */
    public static void a(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }
}
