// Stand-in for the Android data-binding library's ViewDataBinding (not served as a jar): maps the binding_N tags and
// ids of a layout to the binding's views, registers observables so a change re-runs the bindings.
package android.databinding;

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

public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, WeakReference<ViewDataBinding>> sBindings = new WeakHashMap<>();
    private final View mRoot;
    private final FieldListener[] mFieldListeners;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    /**
     * Bindings run even when the root is detached, whereas the library waits until the root is
     * attached to a window again.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    // The layouts are inflated without bound includes, so this only stands for their (always null) table.
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    // True when the change makes a binding dirty.
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /**
     * There is no guard against a nested call and no rebind callbacks here, while the library's
     * version has both.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    // Runs the pending bindings on the main thread, once however often it is asked before they run.
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // This always posts to a Handler, whereas the library posts a Choreographer frame callback
        // on API 16 and up.
        mHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            // The binding is kept in a static weak map, not in the view tag where the library
            // stores it.
            sBindings.put(view, new WeakReference<>(this));
        }
    }

    public static ViewDataBinding getBinding(View root) {
        synchronized (sBindings) {
            WeakReference<ViewDataBinding> binding = sBindings.get(root);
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

    // A view tagged binding_N goes to slot N, the root tagged layout/<name>_0 to slot 0; a view without such a tag
    // goes to the slot viewsWithIds gives its id.
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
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
        // This calls Context.getColor directly, which needs API 23; the library falls back to
        // Resources.getColor below that level.
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    // Holds the binding weakly, so a model that outlives its screen does not keep the screen's views.
    private static class FieldListener extends Observable.OnPropertyChangedCallback {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) target.removeOnPropertyChangedCallback(this);
            else if (b.onFieldChange(localFieldId, sender, fieldId)) b.requestRebind();
        }
    }
}
