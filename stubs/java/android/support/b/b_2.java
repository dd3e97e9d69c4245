// Stand-in for the support library's android.support.multidex.MultiDexApplication: on this host all classes are on one
// class path, so nothing needs installing and it is a plain Application.
package android.support.b;

import android.app.Application;

public class b_2 extends Application {
}
