/*
 * Holds a LinearLayout with a MyRecyclerView and binds no variables. Its only binding work is
 * calling ViewBindings.setFixedSize(recyclerView, true). That call runs on the first pass after
 * construction and again after each invalidateAll. No observables are registered and onFieldChange
 * returns false, so invalidateAll is the only thing that schedules another pass.
 */
package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class ItemPropertieBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.elviren.jewelry.widget.MyRecyclerView recyclerView;
    private final android.widget.LinearLayout rootLayout;

    public ItemPropertieBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots because the layout declares no variables.
        super(bindingComponent, root, 0);
        // There are 2 view slots: the root LinearLayout at 0 and recyclerView at 1. Both are found
        // by their tags, since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.elviren.jewelry.widget.MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it gates the setFixedSize call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered there is never a field to react to, so this always reports that
        // no rebind is needed.
        return false;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // This runs only when 0x1 was taken from mDirtyFlags. Afterwards the flags stay 0
            // until the next invalidateAll.
            com.elviren.jewelry.base.ViewBindings.setFixedSize(this.recyclerView, true);
        }
    }

    public static ItemPropertieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPropertieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPropertieBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_propertie, root, attachToRoot, bindingComponent);
    }

    public static ItemPropertieBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses to wrap a view that was not inflated from item_propertie, and names the tag it
        // found instead.
        if (!"layout/item_propertie_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPropertieBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
