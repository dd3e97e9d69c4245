/*
 * Binds one goods row to a GoodsItem. setItem stores and subscribes, onChangeItem maps property
 * changes to dirty bits, and executeBindings reads the item and writes price, name, picture,
 * stock, sales, badge, divider and transparency. The low bits say what changed: 0x1 for the item,
 * 0x2 for property 4, 0x4 for property 23 and 0x8 for a full refresh. Higher bits are set locally
 * during a bind to choose which price getter to call. Taps on the container go through one
 * listener that forwards to the current item's clickItem.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.user.model.GoodsItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMyGoodsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AppCompatTextView price;
    public final SimpleDraweeView image;
    public final AppCompatTextView sales;
    public final AppCompatTextView stock;
    public final View divider;
    public final TextView badge;
    private final FrameLayout frame;
    private final ConstraintLayout container;
    private final AppCompatTextView name;
    private final AppCompatTextView originalPrice;
    private GoodsItem item;
    /**
     * Created once. It needs no item data, so it is attached only on a full refresh.
     */
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public ItemMyGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.price = (AppCompatTextView) bindings[4];
        this.price.setTag(null);
        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.name = (AppCompatTextView) bindings[5];
        this.name.setTag(null);
        this.originalPrice = (AppCompatTextView) bindings[8];
        this.originalPrice.setTag(null);
        this.sales = (AppCompatTextView) bindings[6];
        this.sales.setTag(null);
        this.stock = (AppCompatTextView) bindings[7];
        this.stock.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.badge = (TextView) bindings[9];
        this.badge.setTag(null);
        setRootTag(root);
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in the 0x9, 0xb and 0xd masks and alone gates the click listener, so
            // a full refresh rewrites every view.
            mDirtyFlags = 0x8L;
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
            setItem((GoodsItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(GoodsItem Item) {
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
                return onChangeItem((GoodsItem) object, fieldId);
        }
        return false;
    }

    /**
     * Property 4 (0x2) refreshes only the alpha, property 23 (0x4) refreshes only the divider, and
     * id 0 refreshes everything tied to the item.
     */
    private boolean onChangeItem(GoodsItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        int badgeVisibility = 0;
        java.lang.String priceText = null;
        com.elviren.jewelry.business.user.model.GoodsItem dataItem = this.item;
        float alpha = 0;
        int dividerVisibility = 0;
        java.lang.String salesText = null;
        java.lang.String dataItemName = null;
        int stockVisibility = 0;
        java.lang.String regularPrice = null;
        java.lang.String stockText = null;
        java.lang.String imageUrl = null;
        SpannableString dataItemOriginalPriceSpan = null;


        // Declared at this level because the price choice further down reads it after the item
        // block has ended.
        boolean dataItemIsPromotion = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Item fields are reread only for a new item or a full refresh. A change of property 4
            // or 23 alone skips this block.
            if ((dirtyFlags & 0x9L) != 0) {
                int stockCount = 0;
                int itemType = 0;

                if (dataItem != null) {
                    stockCount = dataItem.stock;
                    dataItemIsPromotion = dataItem.isPromotion();
                    itemType = dataItem.type;
                    stockText = dataItem.getStockText();
                    imageUrl = dataItem.imageUrl;
                    dataItemOriginalPriceSpan = dataItem.getOriginalPriceSpan();
                    dataItemName = dataItem.name;
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    // These bits choose the price getter called below: 0x20 selects the
                    // promotional price and 0x10 the regular price, so only one getter runs.
                    if (dataItemIsPromotion) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // A null item leaves stockCount at 0, so the row counts as sold out: stock is
                // hidden and the sales text is key_198.
                boolean soldOut = stockCount == 0;
                boolean isTypeThree = itemType == 3;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (soldOut) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isTypeThree) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // Example: stock 5 with type 3 shows the stock, sales text key_142 and the badge.
                // Stock 0 with type 1 hides the stock, uses key_198 and shows no badge.
                stockVisibility = soldOut ? View.GONE : View.VISIBLE;


                if (soldOut) {
                    salesText = sales.getResources().getString(R.string.key_198);
                } else {
                    salesText = sales.getResources().getString(R.string.key_142);
                }
                badgeVisibility = isTypeThree ? View.VISIBLE : View.GONE;
            }

            // Mask 0xb means the alpha follows item replacement, property 4 or a full refresh. A
            // null item leaves it at 0, which makes the container fully transparent.
            if ((dirtyFlags & 0xbL) != 0) {
                if (dataItem != null) {
                    alpha = dataItem.getAlpha();
                }
            }
            // Example: a sales count of 3 shows the divider, while 0 or a negative count hides it.
            if ((dirtyFlags & 0xdL) != 0) {
                int salesCount = 0;
                if (dataItem != null) {
                    salesCount = dataItem.getSalesCount();
                }
                boolean hasSales = salesCount > 0;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasSales) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                dividerVisibility = hasSales ? View.VISIBLE : View.GONE;
            }
        }
        // Reached only when 0x20 was set above, that is, when the item was reloaded and is a
        // promotion.
        java.lang.String promotionPrice = null;
        if ((dirtyFlags & 0x20L) != 0) {
            if (dataItem != null) {
                promotionPrice = dataItem.getPromotionPrice();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (dataItem != null) {
                regularPrice = dataItem.getPrice();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Example: isPromotion true takes getPromotionPrice, otherwise getPrice is used.
                // The getter that was not chosen never ran, so its variable is null.
                priceText = ((dataItemIsPromotion) ? (promotionPrice) : (regularPrice));

        }

        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            ViewBindings.loadImage(this.image, imageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, dataItemOriginalPriceSpan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sales, salesText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stock, stockText);
            this.stock.setVisibility(stockVisibility);
            this.badge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // View.setAlpha exists only from API level 11, so on older builds the container's
            // alpha is left unchanged.
            if (getBuildSdkInt() >= 11) {
                this.container.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener looks up the item when tapped, so it does not need to be reattached
            // when the item changes.
            this.container.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        {
            // A tap before any item is set, or after setItem(null), does nothing.
            final com.elviren.jewelry.business.user.model.GoodsItem dataItem = this.item;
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
    public static ItemMyGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_my_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGoodsBinding(bindingComponent, view);
    }
}
