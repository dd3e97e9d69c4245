/*
 * Shows a GoodsItem as a tappable tile with an image loaded from item.pic and the item's name, and
 * starts publishing when tapped. setItem stores the item and sets bit 0x1. executeBindings loads
 * the image and the text for that bit or for a full refresh (0x2), and installs the click listener
 * only on a full refresh. The item is not observed, so changes inside it appear only after setItem
 * is called again.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFindMenuBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * With no id table, all four views are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds =
        null;
    // views
    public final SimpleDraweeView image;
    public final TextView titleText;
    private final FrameLayout frameLayout;
    private final ConstraintLayout rootLayout;
    // variables
    private GoodsItem item;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemFindMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 the outer FrameLayout root, 1 the inner ConstraintLayout, 2 the image and
        // 3 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Callback id 1 sends taps to _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it both refreshes the content and installs the
                // click listener.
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
    public void setItem(GoodsItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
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
        java.lang.String itemPic = null;
        com.elviren.jewelry.business.main.model.GoodsItem item = this.item;

        // With a null item both values stay null, so loadImage gets a null url and the title gets
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.pic
                itemPic = item.pic;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes on the inner ConstraintLayout, not on the outer root, and is set
            // once per full refresh.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elviren.jewelry.base.ViewBindings.loadImage(this.image, itemPic);
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }
    public final void _internalCallbackOnClick(int fieldId, android.view.View callbackArg_0) {

        final com.elviren.jewelry.business.main.model.GoodsItem item = this.item;
        // item != null
        final boolean trueItemJavaLangObjectNull = (item) != (null);
        // startPublish receives the tapped inner layout view; a tap with no item set does nothing.
        if (trueItemJavaLangObjectNull) {

            item.startPublish(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemFindMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFindMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return(ItemFindMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_find_menu, root, attachToRoot, bindingComponent);
    }
    public static ItemFindMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of this layout is accepted; any other tag
        // throws.
        if (!"layout/item_find_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFindMenuBinding(bindingComponent, view);
    }
}
