package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.widget.CustomViewpager;

/**
 * Binding for "layout/activity_galley_0". It has no bound values. It only exposes the view pager
 * and root.
 */
public class ActivityGalleyBinding extends android.a.m  {

    private static final android.a.m.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    public final com.elviren.jewelry.widget.CustomViewpager viewPager;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_image_vp, 1);
    }

    public ActivityGalleyBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 is found by tag, and the pager at 1 by id.
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.viewPager = (CustomViewpager) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        k();
    }

    public void k() {
        synchronized (this) {
            // Bit 0x1 only makes e() report pending work until d() runs.
            this.mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // There is nothing to apply. Clearing the flags is what makes e() return false
            // afterward.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGalleyBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/activity_galley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleyBinding(bindingComponent, view);
    }
}
