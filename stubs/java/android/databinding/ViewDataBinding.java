// Stand-in for the Android data-binding library's ViewDataBinding (not served as a jar): the runtime is in its shrunk
// name android.a.m; this class names the hooks of the real-named bindings and hands them to m's.
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding extends android.a.m {
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static class IncludedLayouts extends android.a.m.b_2 {
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @Override
    public boolean e() {
        return hasPendingBindings();
    }

    @Override
    protected void d() {
        executeBindings();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object, fieldId);
    }
}
