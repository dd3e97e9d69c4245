// Stand-in for the Android support library's AppCompatDelegate (not served as a jar).
package android.support.v7.app;

public class AppCompatDelegate {
    static boolean compatVectorFromResources;

    /** The framework inflates vector drawables itself, so only the switch is kept. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResources = enabled;
    }
}
