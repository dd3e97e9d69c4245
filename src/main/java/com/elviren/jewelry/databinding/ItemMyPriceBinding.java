/*
 * Binds one price row to a MyPriceItem. setItem stores and subscribes, onChangeItem turns property
 * changes into dirty bits, and executeBindings reads the item and its spec and writes name,
 * picture, spec label, value, discount and divider. The bits are 0x1 for a new or wholly changed
 * item, 0x2 for property 23 and 0x4 for a full refresh. A change of property 23 alone refreshes
 * only the divider. Taps call the current item's clickItem.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.user.model.MyPriceItem;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds one MyPriceItem to a price row. The container is the single click target.
 */
public class ItemMyPriceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the number view, found by id in slot 7. It is exposed as unit and never written
     * by executeBindings, so its tag is left alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number, 7);
    }

    public final AppCompatTextView name;
    public final SimpleDraweeView image;
    public final AppCompatTextView unit;
    public final AppCompatTextView discount;
    public final View divider;
    private final AppCompatTextView label;
    private final AppCompatTextView value;
    public final ConstraintLayout container;
    private MyPriceItem item;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public ItemMyPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has eight slots. Slots 0 to 6 are the root and the views written by
        // executeBindings; slot 7 is the view found by id only.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.name = (AppCompatTextView) bindings[3];
        this.name.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.label = (AppCompatTextView) bindings[4];
        this.label.setTag(null);
        this.value = (AppCompatTextView) bindings[6];
        this.value.setTag(null);
        this.unit = (AppCompatTextView) bindings[7];
        this.discount = (AppCompatTextView) bindings[5];
        this.discount.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in the 0x5 and 0x7 masks and alone gates the click listener, so a full
            // refresh rewrites every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {

        if (48 == variableId) {
            setItem((MyPriceItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(MyPriceItem Item) {
        // Slot 0 routes this item's change notifications to onFieldChange. A later setItem
        // replaces the registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((MyPriceItem) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 marks the whole item and id 23 marks only the sales-dependent divider. Other ids return
     * false and trigger no rebind.
     */
    private boolean onChangeItem(MyPriceItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountText = null;
        com.elviren.jewelry.business.user.model.MyPriceItem dataItem = this.item;
        com.elviren.jewelry.business.user.model.MyPriceItem.Spec dataItemSpec = null;
        java.lang.String specKey = null;
        SpannableString valueSpan = null;
        java.lang.String nameText = null;
        java.lang.String specValue = null;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Text and image need a new item or a full refresh. Property 23 (0x2) alone skips this
            // block.
            if ((dirtyFlags & 0x5L) != 0) {

                if (dataItem != null) {
                    dataItemSpec = dataItem.spec;
                    discountText = dataItem.getDiscountText();
                    nameText = dataItem.getNameText();
                    valueSpan = dataItem.getValueSpan();
                }


                // A null spec, or a null item, leaves both the label text and the image source
                // null.
                if (dataItemSpec != null) {
                    specKey = dataItemSpec.key;
                    specValue = dataItemSpec.value;
                }
            }
            // The sales count is read on every bind, because all three bits lead here. Example: a
            // count of 2 shows the divider, while 0 hides it.
            if ((dirtyFlags & 0x7L) != 0) {

                    int salesCount = 0;
                    if (dataItem != null) {
                        salesCount = dataItem.getSalesCount();
                    }
                    boolean hasSales = salesCount > 0;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (hasSales) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                dividerVisibility = ((hasSales) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameText);
            // The picture URL comes from the spec value, while the spec key fills the label.
            ViewBindings.loadImage(this.image, specValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, specKey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, valueSpan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discount, discountText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener looks up the item on each tap.
            this.container.setOnClickListener(this.clickCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        {
            // When no item is set, a tap does nothing.
            final com.elviren.jewelry.business.user.model.MyPriceItem dataItem = this.item;
            boolean itemNotNull = (dataItem != null);
            if (itemNotNull) {
                dataItem.clickItem();
            }
        }
    }

    /**
     * Accepts only a root view whose tag matches the one this layout assigns, and throws
     * otherwise.
     */
    public static ItemMyPriceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_my_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyPriceBinding(bindingComponent, view);
    }
}
