/*
 * Binds the gallery layout, a frame root holding a view pager that is found by id. It has no bound
 * variables, so a rebind only clears the dirty flags, and the view pager is exposed for callers to
 * configure.
 */
package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.widget.CustomViewpager;

public class ActivityGalleyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the first executeBindings(), so a pending rebind is reported before then.
     */
    private long mDirtyFlags = -1L;
    public final com.elviren.jewelry.widget.CustomViewpager viewPager;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view pager is found by id into slot 1 and keeps its tag, while root slot 0 is tagged
        // and cleared.
        sViewsWithIds.put(R.id.goods_image_vp, 1);
    }

    public ActivityGalleyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root and the id-mapped view pager.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.viewPager = (CustomViewpager) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings() report pending work until executeBindings() runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
            dirtyFlags = this.mDirtyFlags;
            // There is nothing to apply. Clearing the flags is what makes hasPendingBindings() return false
            // afterward.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGalleyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws RuntimeException.
        if (!"layout/activity_galley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleyBinding(bindingComponent, view);
    }
}
