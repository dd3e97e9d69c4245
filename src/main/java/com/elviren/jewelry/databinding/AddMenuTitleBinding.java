/*
 * Binds the add_menu_title layout, whose only mapped view is its LinearLayout root, and carries no
 * variables or observed fields. The constructor maps the inflated tree into a one-slot array,
 * keeps the root, and calls markAllDirty(), which sets the single dirty bit and requests a rebind;
 * the later executeBindings() pass clears that bit. The inflate overloads and bind() are the two
 * ways to get an instance, and bind() accepts only a view tagged with this layout's marker.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AddMenuTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    public AddMenuTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; with no id table and no includes, the count of 1 leaves no other
        // view to find.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    /**
     * Starts with every bit set; the constructor's markAllDirty() then narrows it to 0x1, the only
     * bit this class uses.
     */
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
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
        // Nothing is bound, so this pass only clears the flags, and hasPendingBindings() reports false afterwards.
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

    public static AddMenuTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddMenuTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddMenuTitleBinding)DataBindingUtil
            .inflate(inflater, com.elviren.jewelry.R.layout.add_menu_title, root, attachToRoot, bindingComponent);
    }
    public static AddMenuTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check stops the constructor from casting slot 0 of some other layout to
        // LinearLayout; a mismatched or null tag raises the exception instead.
        if (!"layout/add_menu_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMenuTitleBinding(bindingComponent, view);
    }
}
