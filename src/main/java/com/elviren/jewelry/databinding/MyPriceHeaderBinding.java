/*
 * Binds a header layout to a ReplyAuthor item: the avatar URL goes to imageView through
 * ViewBindings.loadImage, the nickname to titleView and the subtitle field to priceView. setItem
 * and onChangeItem only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes just the views whose bits are set. countView
 * and labelView are mapped from the layout but receive no data here. Instances come from bind,
 * which rejects a view whose tag is not this layout's tag.
 */
package com.elviren.jewelry.databinding;

import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;

public class MyPriceHeaderBinding extends android.databinding.ViewDataBinding   {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-only views to their slots in the bindings array: textView64 to 4 (labelView)
     * and textView63 to 5 (countView).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView64, 4);
        sViewsWithIds.put(R.id.textView63, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView countView;
    public final android.widget.TextView labelView;
    // variables
    private com.elviren.jewelry.business.find.model.ReplyAuthor mItem;

    /**
     * Bits are 0x1 for the item replaced or changed as a whole, 0x2 for item field 18, 0x4 for
     * item field 28 and 0x8 for a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public MyPriceHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single local id, 0, which onFieldChange(int, Object, int) routes to onChangeItem.
        super(bindingComponent, root, 1);
        // There are 6 slots, 0 to 5. Only slots 0 to 3 have their tags cleared below, so the
        // id-only views at 4 and 5 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.countView = (android.widget.TextView) bindings[5];
        this.labelView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setItem(com.elviren.jewelry.business.find.model.ReplyAuthor item) {
        // Registered as local field 0, so the item's own changes reach onChangeItem.
        updateRegistration(0, item);
        mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its property 48 changed, then schedules a rebind
        // that picks up bit 0x1.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elviren.jewelry.business.find.model.ReplyAuthor) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id returns false and sets no dirty bit, so executeBindings has nothing to
     * react to.
     */
    private boolean onChangeItem(com.elviren.jewelry.business.find.model.ReplyAuthor Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        com.elviren.jewelry.business.find.model.ReplyAuthor Item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;

        // 0xf covers every bit. Each mask below adds one field bit to 0x9 (item set or full
        // refresh): field 28 (0x4) gives 0xd for the title, and field 18 (0x2) gives 0xb for the
        // image. The subtitle refreshes only on 0x9.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0 && Item != null) {
                    // read Item.getNickname()
                    itemTitle = Item.getNickname();
                }
                if ((dirtyFlags & 0x9L) != 0 && Item != null) {
                    // read item.subtitle
                    itemSubtitle = Item.subtitle;
                }
                if ((dirtyFlags & 0xbL) != 0 && Item != null) {
                    // read Item.getAvatarUrl()
                    itemImageUrl = Item.getAvatarUrl();
                }
        }
        // With a null item the three values stay null and are still passed to the views.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.loadImage(this.imageView, itemImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemSubtitle);
        }
    }

    public static MyPriceHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose plain tag is this layout's binding tag. Any other tag, a null
        // one included, throws a RuntimeException.
        if (!"layout/item_my_price_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPriceHeaderBinding(bindingComponent, view);
    }
}
