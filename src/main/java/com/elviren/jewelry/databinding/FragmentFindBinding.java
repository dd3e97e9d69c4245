/*
 * Holds typed references to the refresh view, recycler view and load view of the fragment_find
 * layout inside its FrameLayout root, and binds no data. The id table maps those three ids to
 * slots 1 to 3 of the array mapBindings() builds, and the constructor casts each slot back to its
 * widget. A single dirty bit is set by markAllDirty() and cleared by executeBindings(), so
 * hasPendingBindings() reports only whether that pass is still due.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.widget.LoadView;
import com.elviren.jewelry.widget.MyRecyclerView;
import com.elviren.jewelry.widget.refreshlayout.PullToRefreshView;

public class FragmentFindBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order here fixes which index each cast in the constructor reads: refresh view 1,
        // recycler view 2, load view 3.
        sViewsWithIds.put(R.id.refreshView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.load_view, 3);
    }

    public final LoadView loadView;
    private final FrameLayout rootLayout;
    public final MyRecyclerView recyclerView;
    public final PullToRefreshView refreshView;

    public FragmentFindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadView = (LoadView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[2];
        this.refreshView = (PullToRefreshView) bindings[1];
        setRootTag(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            // 0x1 is the only bit; it keeps hasPendingBindings() true until the scheduled pass
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static FragmentFindBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker tag ties the view to this layout; any other value, including null, throws
        // before a constructor cast could fail.
        if (!"layout/fragment_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindBinding(bindingComponent, view);
    }
}
