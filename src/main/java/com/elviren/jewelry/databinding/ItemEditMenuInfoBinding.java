/*
 * Holds references to the views of a ConstraintLayout menu row that has one text view, and binds
 * no data. The constructor maps the root and the menu text, then marks a full refresh.
 * executeBindings only clears the dirty bits, so the text shows whatever the layout or a caller
 * sets through menuText.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class ItemEditMenuInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The menu text has no expression, so it is found by its id at slot 1, next to the root at
        // slot 0.
        sViewsWithIds.put(R.id.menu_tv, 1);
    }
    // views
    public final TextView menuText;
    private final ConstraintLayout rootLayout;

    public ItemEditMenuInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here. It keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        // No observable is registered, so every field-change notice is ignored and schedules no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view is written; clearing the pending bits is the only effect of a binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ItemEditMenuInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEditMenuInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return(ItemEditMenuInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_menu_info, root, attachToRoot, bindingComponent);
    }
    public static ItemEditMenuInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not mark it as the root of this layout is rejected with an
        // exception.
        if (!"layout/item_edit_menu_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditMenuInfoBinding(bindingComponent, view);
    }
}
