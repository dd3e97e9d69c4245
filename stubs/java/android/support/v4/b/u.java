// Stand-in for the Android support library's Fragment under its shrunk name (not served as a jar).
package android.support.v4.b;

public class u extends android.support.v4.app.Fragment {
}
