// Stand-in for the Android data-binding library's BaseObservable under its shrunk name (not served as a jar).
package android.a;

public class a_2 extends android.databinding.BaseObservable {
    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
