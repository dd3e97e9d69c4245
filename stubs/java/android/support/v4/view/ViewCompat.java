// Stand-in for the Android support library's ViewCompat (not served as a jar): the View calls.
package android.support.v4.view;

import android.view.View;

/**
 * Only View's own call is made here, so this needs API 21; the real ViewCompat also works on older
 * versions.
 */
public class ViewCompat {

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }
}
