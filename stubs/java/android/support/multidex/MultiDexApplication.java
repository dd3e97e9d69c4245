// Stand-in for the support library's MultiDexApplication: on this host all classes are on one
// class path, so nothing needs installing and it is a plain Application.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
