// Stand-in for the Android data-binding library's ObservableInt (not served as a jar).
package android.databinding;

/**
 * Unlike the library's ObservableInt, this one is not Parcelable or Serializable.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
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
}
