// Stand-in for the Android data-binding library's ObservableInt (not served as a jar): the behaviour is in its shrunk name android.a.h.
package android.databinding;

public class ObservableInt extends android.a.h {
    public ObservableInt() {
    }

    public ObservableInt(int value) {
        super(value);
    }
}
