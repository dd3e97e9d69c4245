/*
 * Binds one GoodsItem to a small ConstraintLayout row, showing its name in the title text and
 * exposing the delete image for callers to wire up themselves. A caller gets an instance through
 * inflate or bind. setItem stores the item, sets bit 0x1 and requests a rebind, and
 * executeBindings later reads the name and writes it to the title. Dirty bits are set, and read
 * and cleared, under the instance lock so that a setter racing a pending rebind cannot lose its
 * bit.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.main.model.GoodsItem;

public class ItemEditMenuBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The delete image has no binding expression, so it is located by its view id and lands at
        // slot 2 of the array mapBindings returns.
        sViewsWithIds.put(R.id.delete_iv, 2);
    }
    // views
    public final ImageView deleteIv;
    public final TextView title;
    private final ConstraintLayout rootLayout;
    // variables
    private GoodsItem item;

    public ItemEditMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the title and 2 the delete image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteIv = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, so the first executeBindings writes the title
                // even before setItem is called, with null as its text.
                mDirtyFlags = 0x2L;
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
    /**
     * The item is not registered as an observable, so changes made inside it afterwards are not
     * picked up; setItem must be called again to refresh the title.
     */
    public void setItem(GoodsItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public GoodsItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.elviren.jewelry.business.main.model.GoodsItem item = this.item;

        // 0x3 joins the item bit and the full-refresh bit; with a null item the name stays null
        // and the title receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemEditMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEditMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return(ItemEditMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_menu, root, attachToRoot, bindingComponent);
    }
    public static ItemEditMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of this layout is accepted; any other tag,
        // including none, throws.
        if (!"layout/item_edit_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditMenuBinding(bindingComponent, view);
    }
}
