// Stand-in for the Android support library's ActivityOptionsCompat under its shrunk name (not served as a jar).
package android.support.v4.b;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

public class f_2 extends ActivityOptionsCompat {

    f_2(ActivityOptions options) {
        super(options);
    }

    /** makeSceneTransitionAnimation(Activity, Pair...) */
    @SafeVarargs
    public static f_2 a(Activity activity, Pair<View, String>... sharedElements) {
        android.util.Pair<View, String>[] pairs = new android.util.Pair[sharedElements == null ? 0 : sharedElements.length];
        for (int i = 0; i < pairs.length; i++) pairs[i] = android.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
        return new f_2(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    /** toBundle() */
    public Bundle a() {
        return toBundle();
    }
}
