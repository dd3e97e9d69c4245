// Stand-in for the Android data-binding library's ViewDataBinding under its shrunk name (not served as a jar): maps the
// binding_N tags and ids of a layout to the binding's views, registers observables so a change re-runs the bindings.
// android.databinding.ViewDataBinding is a thin subclass; the real-named members here serve both names.
package android.a;

import android.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class m extends a_2 {
    private static final Map<View, WeakReference<m>> sBindings = new WeakHashMap<>();
    private final View mRoot;
    private final FieldListener[] mFieldListeners;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    // The layouts are inflated without bound includes, so this only stands for their (always null) table.
    public static class b_2 {
    }

    protected m(d_2 bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
    }

    // hasPendingBindings()
    public abstract boolean e();

    // executeBindings()
    protected abstract void d();

    // onFieldChange(localFieldId, object, fieldId): true when the change makes a binding dirty.
    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    public View f() {
        return getRoot();
    }

    public void executePendingBindings() {
        if (e()) d();
    }

    public void c() {
        executePendingBindings();
    }

    // Runs the pending bindings on the main thread, once however often it is asked before they run.
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mHandler.post(mRebindRunnable);
    }

    protected void g() {
        requestRebind();
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            sBindings.put(view, new WeakReference<>(this));
        }
    }

    protected void a(View view) {
        setRootTag(view);
    }

    public static m getBinding(View root) {
        synchronized (sBindings) {
            WeakReference<m> binding = sBindings.get(root);
            return binding == null ? null : binding.get();
        }
    }

    // Watches observable as local field localFieldId (in place of the one watched before); null stops watching.
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = mFieldListeners[localFieldId];
        if (old != null && old.target == observable) return false;
        if (old != null) old.target.removeOnPropertyChangedCallback(old);
        mFieldListeners[localFieldId] = observable == null ? null : new FieldListener(this, localFieldId, observable);
        if (observable != null) observable.addOnPropertyChangedCallback(mFieldListeners[localFieldId]);
        return old != null || observable != null;
    }

    protected boolean a(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    // A view tagged binding_N goes to slot N, the root tagged layout/<name>_0 to slot 0; a view without such a tag
    // goes to the slot viewsWithIds gives its id.
    protected static Object[] mapBindings(d_2 bindingComponent, View root, int numBindings, b_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] a(d_2 bindingComponent, View root, int numBindings, b_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (isRoot && tag.startsWith("layout")) index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        else if (tag.startsWith("binding_")) index = Integer.parseInt(tag.substring(8));
        else if (viewsWithIds != null && view.getId() != View.NO_ID) index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static int a(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static Drawable b(View view, int resourceId) {
        return getDrawableFromResource(view, resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    // Holds the binding weakly, so a model that outlives its screen does not keep the screen's views.
    private static class FieldListener extends Observable.OnPropertyChangedCallback {
        final WeakReference<m> binding;
        final int localFieldId;
        final Observable target;

        FieldListener(m binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            m b = binding.get();
            if (b == null) target.removeOnPropertyChangedCallback(this);
            else if (b.a(localFieldId, sender, fieldId)) b.requestRebind();
        }
    }
}
