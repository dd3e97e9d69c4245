/*
 * Binds the item_add_images layout, exposing a text view, a divider line and a recycler view next
 * to its ConstraintLayout root. The id table places the text view and the line in slots 2 and 3;
 * the recycler view has no entry, fills slot 1, and has its tag cleared like the root. The only
 * bound value is a constant: on a pass where the full-refresh bit 0x1 is set, executeBindings()
 * calls ViewBindings.setFixedSize on the recycler view with true. Only markAllDirty() sets that
 * bit, so the call runs on the first pass after construction and after any later markAllDirty().
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ItemAddImagesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is left out of this table because it belongs to the recycler view.
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.line1, 3);
    }

    public final AppCompatTextView info;
    public final View line1;
    private final ConstraintLayout rootLayout;
    public final MyRecyclerView recyclerView;

    public ItemAddImagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 4 is the root, the recycler view and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.info = (AppCompatTextView) bindings[2];
        this.line1 = (View) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with no bit set skips the call.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.setFixedSize(this.recyclerView, true);
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ItemAddImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAddImagesBinding)DataBindingUtil
            .inflate(inflater, com.elviren.jewelry.R.layout.item_add_images, root, attachToRoot, bindingComponent);
    }
    public static ItemAddImagesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_add_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddImagesBinding(bindingComponent, view);
    }
}
