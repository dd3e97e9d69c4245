// Stand-in for the Android support library's FragmentTransaction under its shrunk name (not served as a jar).
package android.support.v4.b;

public class af extends android.support.v4.app.FragmentTransaction {
    public af(android.app.FragmentTransaction t) {
        super(t);
    }
}
