/*
 * Binds one list row to a PlainUser: an avatar image, a text and a buy button, with two divider
 * lines found by id. setItem() observes the user as field 0, and onChangeItem() turns its property
 * changes into dirty bits that executeBindings() uses to decide what to reread and redraw. The
 * three clickable views use numbered callbacks that lead back to this binding, and
 * _internalCallbackOnClick() forwards every click to the current user's onClick().
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.find.model.PlainUser;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemUserPriceBottomBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private PlainUser mItem;
    private long mDirtyFlags;
    public final Button buyButton;
    public final SimpleDraweeView photoView;
    public final View topLine;
    public final View bottomLine;
    private final ConstraintLayout rootLayout;
    public final TextView priceText;
    /**
     * Created once in the constructor and attached only on a full rebind; each wraps this binding
     * with a source id that _internalCallbackOnClick() switches on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public ItemUserPriceBottomBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[3];
        this.buyButton.setTag(null);
        this.photoView = (SimpleDraweeView) bindings[1];
        this.photoView.setTag(null);
        this.topLine = (View) bindings[4];
        this.bottomLine = (View) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(view);
        // Callback ids: 1 photo, 2 price text, 3 buy button
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. That is enough for a full rebind because every mask
            // in executeBindings() includes bit 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public void setItem(PlainUser item) {
        // Registered as local field 0, so the item's own changes reach onChangeItem.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is in masks 15, 13 and 11 but not in the listener mask 8, so a new item
            // refreshes image and text without reattaching listeners.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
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
            case 0:
                return this.onChangeItem((PlainUser) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(PlainUser Item, int fieldId) {
        // Field 0 sets bit 1 and refreshes both views; field 18 sets bit 2, which only the avatar
        // mask 11 contains; field 28 sets bit 4, which only the text mask 13 contains. Other ids
        // return false and request no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 18:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            case 28:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String itemImageUrl = null;
        String itemPrice = null;
        PlainUser Item = this.mItem;
        // Example: field 28 fires and leaves bit 4. 15 and 13 match, so getNickname() is read and
        // set on priceText, while 11 and 8 miss, so the image is not reloaded and the listeners
        // stay as they are.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                // A null item leaves both values null, and they are passed to loadImage and
                // setText as they are.
                if (Item != null) {
                    itemPrice = Item.getNickname();
                }
            }

            if ((dirtyFlags & 11L) != 0L) {
                if (Item != null) {
                    itemImageUrl = Item.getAvatarUrl();
                }
            }
        }

        // Bit 8 is only set by a full rebind; listeners are attached then
        if ((dirtyFlags & 8L) != 0L) {
            this.buyButton.setOnClickListener(this.mCallback2);
            this.photoView.setOnClickListener(this.mCallback3);
            this.priceText.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 11L) != 0L) {
            ViewBindings.loadImage(this.photoView, itemImageUrl);
        }

        if ((dirtyFlags & 13L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPrice);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        PlainUser item;
        switch (sourceId) {
            case 1:
                item = this.mItem;
                if (item != null) {
                    item.onClick(callbackArg0);
                }
                break;
            case 2:
                item = this.mItem;
                if (item != null) {
                    item.onClick(callbackArg0);
                }
                break;
            case 3:
                item = this.mItem;
                if (item != null) {
                    item.onClick(callbackArg0);
                }
        }

    }

    public static ItemUserPriceBottomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root is tagged for this layout.
        if (!"layout/item_user_price_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUserPriceBottomBinding(bindingComponent, view);
        }
    }

    static {
        // line0 and line1 fill slots 4 and 5 as topLine and bottomLine; slots 1 to 3 are the
        // tagged photo, text and buy button.
        sViewsWithIds.put(R.id.line0, 4);
        sViewsWithIds.put(R.id.line1, 5);
    }
}
