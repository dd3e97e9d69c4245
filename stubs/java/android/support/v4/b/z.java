// Stand-in for the Android support library's FragmentManager under its shrunk name (not served as a jar).
package android.support.v4.b;

public class z extends android.support.v4.app.FragmentManager {
    public z(android.app.FragmentManager fm) {
        super(fm);
    }
}
