// Stand-in for the Android support library's ItemTouchHelper (not served as a jar): the behaviour is in its
// shrunk-name class android.support.v7.widget.a.a_2, which callers also take.
package android.support.v7.widget.helper;

import android.support.v7.widget.a.a_2;

public class ItemTouchHelper extends a_2 {

    public ItemTouchHelper(Callback callback) {
        super(callback);
    }
}
