// Stand-in for the Android support library's FragmentActivity under its shrunk name (not served as a jar).
package android.support.v4.b;

public class v extends android.support.v4.app.FragmentActivity {
}
