// Stand-in for the Android data-binding library's InverseBindingListener (not served as a jar).
package android.databinding;

public interface InverseBindingListener {
    // Called when the bound view attribute changed, so the binding writes it back to the model.
    void onChange();
}
