/*
 * Wraps the inflated publish-base layout and exposes its load view, recycler view and toolbar as
 * fields, which are found once at construction. Nothing is observed and there are no variables, so
 * markDirty() sets the only dirty bit, 0x1. The next binding pass consumes that bit and passes
 * true to ViewBindings.setFixedSize for the recycler view. bind() checks the root tag before it
 * builds the object.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.LoadView;
import com.elviren.jewelry.widget.MyRecyclerView;

public class PublishBaseBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Starts as -1, with every bit set. markDirty() overwrites it rather than OR-ing into it, so
     * only 0x1 is left.
     */
    private long dirtyFlags = -1L;

    public final LoadView loadView;
    private final CoordinatorLayout coordinatorLayout;
    public final MyRecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.load_view, 3);
    }

    public PublishBaseBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings fills a 4-slot array. Slot 0 is the root, slots 2 and 3 come from
        // viewsWithIds, and slot 1 is the recycler view, whose tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.loadView = (LoadView) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a markDirty() call that lands after the
            // copy keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setFixedSize(this.recyclerView, true);

        }
    }

    public static PublishBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_publish_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishBaseBinding(bindingComponent, view);
    }
}
