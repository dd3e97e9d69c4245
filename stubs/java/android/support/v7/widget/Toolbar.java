// Stand-in for the Android support library's Toolbar (not served as a jar): the framework Toolbar, which
// setSupportActionBar makes the activity's action bar (title, navigation up, options menu).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's Toolbar extends ViewGroup instead.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
