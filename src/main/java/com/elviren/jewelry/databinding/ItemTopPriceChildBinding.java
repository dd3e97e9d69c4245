/*
 * Shows a user's avatar image from a UserInfo, loading it by URL through ViewBindings.loadImage.
 * setItem and the changes reported by the registered UserInfo set bits in mDirtyFlags.
 * executeBindings calls loadImage again whenever any bit is set.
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

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemTopPriceChildBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private UserInfo item;
    /**
     * Bit meanings: 0x1 means the user was replaced or changed as a whole, 0x2 means user field 18
     * changed, and 0x4 means a full rebind. The single mask 0x7 means any of them reloads the
     * image.
     */
    private long mDirtyFlags = -1l;
    private final ConstraintLayout rootLayout;
    private final SimpleDraweeView avatar;

    public ItemTopPriceChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views: the root at index 0 and the avatar at index 1. Both have their tags
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4l;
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
     * Registers the user under local id 0 in place of the old one, marks 0x1 and notifies property
     * id 48. A null user passes a null URL to loadImage on the next pass.
     */
    public void setItem(UserInfo Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Ids 0 and 18 are the only changes that lead to a reload; every other id returns false.
     */
    private boolean onChangeItem(UserInfo Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetAvatar = null;
        com.elviren.jewelry.business.user.model.UserInfo item = this.item;



        // Example: field 18 changes, so dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero,
        // getAvatarUrl() is read again and loadImage is called with the result.
        if ((dirtyFlags & 0x7l) != 0) {


                if (item != null) {
                    // read item.avatar
                    itemGetAvatar = item.getAvatarUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7l) != 0) {

            com.elviren.jewelry.base.ViewBindings.loadImage(this.avatar, itemGetAvatar);
        }
    }
    public static ItemTopPriceChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopPriceChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTopPriceChildBinding)DataBindingUtil.inflate(inflater, R.layout.item_top_price_child, root, attachToRoot, bindingComponent);
    }
    public static ItemTopPriceChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so only matching views are wrapped.
        if (!"layout/item_top_price_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopPriceChildBinding(bindingComponent, view);
    }
}
