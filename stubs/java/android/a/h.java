// Stand-in for the Android data-binding library's ObservableInt under its shrunk name (not served as a jar).
package android.a;

public class h extends android.databinding.BaseObservable {
    private int mValue;

    public h() {
    }

    public h(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    public int b() {
        return get();
    }
}
