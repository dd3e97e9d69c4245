/*
 * Binds the goods user layout, a frame root with a recycler view and a title text. It has no bound
 * variables, so a rebind only fixes the recycler view's size when bit 0x1 is set, which
 * invalidateAll() does.
 */
package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ActivityGoodsUserBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the first executeBindings(), so a pending rebind is reported and bit 0x1
     * counts as set before then.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    public final com.elviren.jewelry.widget.MyRecyclerView recyclerView;
    public final TextView titleText;

    static {
        sViewsWithIds = new SparseIntArray();
        // titleText is found by id into slot 2, so it keeps its tag, unlike the tagged root and
        // recycler view.
        sViewsWithIds.put(R.id.title_tv, 2);
    }

    public ActivityGoodsUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root 0 and recycler view 1 are tagged, and title 2 comes from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings() checks, so setting it is what triggers setFixedSize.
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
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Because only invalidateAll() sets bit 0x1, this runs on full rebinds and at no other
            // time.
            ViewBindings.setFixedSize(this.recyclerView, true);
        }
    }

    public static ActivityGoodsUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws RuntimeException instead of binding.
        if (!"layout/activity_goods_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsUserBinding(bindingComponent, view);
    }
}
