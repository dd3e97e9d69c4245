/*
 * Holds references to the confirm-goods layout: the tagged root, a content container and three
 * buttons, all but the root found by id. With no variables or observed fields, invalidateAll()
 * only sets one bit and executeBindings() only clears it, so no view is written here. Callers
 * reach the buttons and the container through the public fields.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.elviren.jewelry.R;

public class ActivityConfirmGoodsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final Button confirmButton;
    public final LinearLayoutCompat contentLayout;
    private final CoordinatorLayout rootLayout;
    public final Button pictureButton;
    public final Button takePhotoButton;

    public ActivityConfirmGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0 and four id-mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.confirmButton =  (Button) bindings[4];
        this.contentLayout =  (LinearLayoutCompat) bindings[1];
        this.rootLayout =  (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureButton =  (Button) bindings[3];
        this.takePhotoButton =  (Button) bindings[2];
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Sets the single bit that executeBindings() clears without reading.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ActivityConfirmGoodsBinding bind( View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, makes this throw.
        if (!"layout/activity_confirm_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityConfirmGoodsBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.take_photo, 2);
        sViewsWithIds.put(R.id.picture, 3);
        // Slot 4, id button5, is exposed as confirmButton; take_photo and picture fill slots 2 and
        // 3.
        sViewsWithIds.put(R.id.button5, 4);
    }
}
