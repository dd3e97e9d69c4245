/*
 * Binds the item_add_images_child layout, which holds a SimpleDraweeView image, a delete icon and
 * the ConstraintLayout root. setClickListener() stores a View.OnClickListener, sets bit 0x1 and
 * requests a rebind; executeBindings() attaches the stored listener to the image when that bit or
 * the full-refresh bit 0x4 is set. The constructor's markAllDirty() sets 0x4, so the first pass
 * attaches whatever listener is stored, which is null before any setter call. The delete icon gets
 * no listener from this class.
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
import android.widget.ImageView;

import com.elviren.jewelry.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemAddImagesChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the delete icon is mapped by id; the image takes slot 1 and has its tag cleared
        // like the root's.
        sViewsWithIds.put(R.id.delete_iv, 2);
    }

    public final SimpleDraweeView image;
    public final ImageView deleteIv;
    private final ConstraintLayout rootLayout;

    public ItemAddImagesChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.deleteIv = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            // Full refresh is 0x4; 0x1 is the listener bit and 0x2 is set nowhere in this class.
            mDirtyFlags = 0x4L;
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
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new listener before the image gets it, because
        // attaching waits for the next pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // Applies the pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 covers both bits: for example, flags of 0x1 after setClickListener(l) or 0x4
        // after markAllDirty() each reattach the listener, while 0 leaves the image as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setOnClickListener(clickListener);
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemAddImagesChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddImagesChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAddImagesChildBinding)DataBindingUtil
            .inflate(inflater, com.elviren.jewelry.R.layout.item_add_images_child, root, attachToRoot, bindingComponent);
    }
    public static ItemAddImagesChildBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_add_images_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddImagesChildBinding(bindingComponent, view);
    }
}
