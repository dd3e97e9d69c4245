/*
 * Shows one FindItem in a RelativeLayout card: image, description, subtitle, status tag, count
 * with unit, price, and a root alpha that dims the card. setItem registers the item as observed
 * field 0 and sets bit 0x1, and the item's own change notices come in through onFieldChange as bit
 * 0x1 or 0x2. executeBindings copies the dirty bits and reads the item. It adds local bits 0x8 to
 * 0x100 to choose which side of each conditional to read, then writes the views. A tap on the card
 * calls clickItem on whatever item is set at that moment.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.find.model.CategoryBean;
import com.elviren.jewelry.business.find.viewmodel.FindItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFindBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The number text has no expression and is found by its id at slot 7.
        sViewsWithIds.put(R.id.number, 7);
    }
    // views
    public final SimpleDraweeView image;
    public final AppCompatTextView numberText;
    private final RelativeLayout rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView subtitleText;
    private final AppCompatTextView tagText;
    public final AppCompatTextView countText;
    public final AppCompatTextView priceText;
    // variables
    private FindItem item;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemFindBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the item, at index 0.
        super(bindingComponent, root, 1);
        // Eight slots: 0 root, 1 image, 2 title, 3 subtitle, 4 count, 5 price, 6 tag and 7 number.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.tagText = (AppCompatTextView) bindings[6];
        this.tagText.setTag(null);
        this.numberText = (AppCompatTextView) bindings[7];
        this.countText = (AppCompatTextView) bindings[4];
        this.countText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // Callback id 1 routes taps on this listener to _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit, and it is the only bit that installs the click
                // listener.
                mDirtyFlags = 0x4L;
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
    public void setItem(FindItem item) {
        // Moves observation to the new item, so the earlier item no longer triggers rebinds here.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FindItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FindItem Item, int fieldId) {
        // Field 0 means the whole item changed and refreshes every view. Field 29 sets 0x2, which
        // reruns only the alpha. Any other field returns false.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 29:
                {
                    synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPrice = 0;
        CategoryBean itemModel = null;
        java.lang.String itemName = null;
        int itemCount = 0;
        java.lang.String itemImage = null;
        SpannableString itemTagSpan = null;
        FindItem item = this.item;
        boolean itemModelIsNull = false;
        boolean itemModelIsNotNull = false;
        java.lang.String stringValueOfItemPrice = null;
        float alpha = 0.0f;

        // 0x7 covers the item bit, the field 29 bit and the full-refresh bit.
        if ((dirtyFlags & 0x7L) != 0) {
            // Texts and the image are read only for the item bit or a full refresh; a field 29
            // change alone skips them.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, price and count stay 0 and category stays null, so the price
                // shows "0" and the count "0".
                if (item != null) {
                    // read item.priceTimes
                    itemPrice = item.priceTimes;
                    // read item.category
                    itemModel = item.category;
                    // read item.getDescription()
                    itemName = item.getDescription();
                    // read item.number
                    itemCount = item.number;
                    // read item.image
                    itemImage = item.image;
                    // read item.getStatusText()
                    itemTagSpan = item.getStatusText();
                }

                // read String.valueOf(item.priceTimes)
                stringValueOfItemPrice = java.lang.String.valueOf(itemPrice);

                // read item.category == null
                itemModelIsNull = itemModel == null;
                // read item.category != null
                itemModelIsNotNull = itemModel != null;
                // 0x10 picks the category-null side (item.type) and 0x8 the category-name side;
                // these bits gate the reads further down.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemModelIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // 0x40 means the category unit is appended to the count; 0x20 is the empty-string
                // side.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemModelIsNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // canFold() is read on every pass through this block, including a pass triggered
            // only by bit 0x2.
            boolean itemShouldFollow = false;
            if (item != null) {
                // read item.canFold()
                itemShouldFollow = item.canFold();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemShouldFollow) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read item.canFold() ? 1.0f : 0.5f
            alpha = (itemShouldFollow) ? (1.0f) : (0.5f);
        }
        java.lang.String itemModelName = null;
        // Each read is guarded by its chosen bit and a null check, so a missing category or item
        // never reaches a field access.
        if ((dirtyFlags & 0x8L) != 0 && itemModel != null) {
            // read item.category.name
            itemModelName = itemModel.name;
        }
        java.lang.String itemModelUnit = null;
        if ((dirtyFlags & 0x40L) != 0 && itemModel != null) {
            // read item.category.unit
            itemModelUnit = itemModel.unit;
        }
        java.lang.String itemGemstone = null;
        if ((dirtyFlags & 0x10L) != 0 && item != null) {
            // read item.type
            itemGemstone = item.type;
        }
        java.lang.String subtitle = null;
        java.lang.String itemCountUnit = null;
        // Example: number 3 with category unit "g" gives "3g"; with no category the count is "3"
        // and the subtitle is item.type.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.category == null ? item.type : item.category.name
            subtitle = itemModelIsNull ? itemGemstone : itemModelName;
            // read item.number + (item.category != null ? item.category.unit : "")
            itemCountUnit = itemCount + (itemModelIsNotNull ? itemModelUnit : "");
        }
        // The image and all five texts are rewritten together, only for the item bit or a full
        // refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.loadImage(this.image, itemImage);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.tagText, itemTagSpan);
            TextViewBindingAdapter.setText(this.countText, itemCountUnit);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfItemPrice);
        }
        // Alpha is applied for any of the three main bits, so a field 29 change alone still
        // updates it.
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha needs API 11
            if (getBuildSdkInt() >= 11) {

                this.rootLayout.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed once per full refresh. The listener reads this.item at tap time, so
            // replacing the item needs no new listener.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    public final void _internalCallbackOnClick(int fieldId, android.view.View callbackArg_0) {

        final FindItem item = this.item;
        // item != null
        final boolean trueItemJavaLangObjectNull = (item) != (null);
        // A tap while no item is set does nothing.
        if (trueItemJavaLangObjectNull) {

            item.clickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.shouldFollow
        flag 2 (0x4L): null
        flag 3 (0x8L): item.model == null ? item.gemstone : item.model.name
        flag 4 (0x10L): item.model == null ? item.gemstone : item.model.name
        flag 5 (0x20L): item.model != null ? item.model.unit : ""
        flag 6 (0x40L): item.model != null ? item.model.unit : ""
        flag 7 (0x80L): item.shouldFollow ? 1.0f : 0.5f
        flag 8 (0x100L): item.shouldFollow ? 1.0f : 0.5f
    flag mapping end*/
    public static ItemFindBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of this layout is accepted; any other tag
        // throws.
        if (!"layout/item_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFindBinding(bindingComponent, view);
    }
}
