// Stand-in for the Android support library's ContextCompat under its shrunk name (not served as a jar).
package android.support.v4.content;

public class a_2 extends ContextCompat {
}
