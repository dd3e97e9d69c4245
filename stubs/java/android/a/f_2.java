// Stand-in for the Android data-binding library's InverseBindingListener under its shrunk name (not served as a jar).
package android.a;

public interface f_2 extends android.databinding.InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
