// Stand-in for the Android support library's AppCompatDelegate (shrunk name; not served as a jar).
package android.support.v7.app;

public class f_2 {
    static boolean compatVectorFromResources;

    /** setCompatVectorFromResourcesEnabled: the framework inflates vector drawables itself, so only the switch is kept. */
    public static void a(boolean enabled) {
        compatVectorFromResources = enabled;
    }
}
