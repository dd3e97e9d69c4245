// Stand-in for the Android support library's AlertDialog and its Builder under their shrunk names (not served as a jar).
package android.support.v7.app;

import android.content.Context;

public class c_2 extends AlertDialog {

    public c_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
