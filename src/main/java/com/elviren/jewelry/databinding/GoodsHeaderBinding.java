/*
 * Binds a JoinUser to a header row: an image loaded from its head image URL, plus three text views
 * for its nickname, its note and a status span that the JoinUser builds. Callers inflate or bind
 * the layout and then call setItem. setItem and the item's change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and pushes
 * the item's values into the views. Every read or write of the flag field happens under the
 * binding's own lock.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.find.model.JoinUser;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =  null  ;
    private static final SparseIntArray sViewsWithIds;
    public final View line1;
    /**
     * Bit 1 means the item changed and bit 2 means everything must be rebound; the constructor's
     * invalidateAll replaces this all-ones start value with just bit 2.
     */
    private long mDirtyFlags =  -1L  ;
    private JoinUser mItem;
    private final ConstraintLayout rootLayout;
    public final SimpleDraweeView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;

    static {
        sViewsWithIds = new SparseIntArray();
        // line1 has an id but no bound value, so it is found through this map and lands in slot 5
        // of the mapped view array.
        sViewsWithIds.put(R.id.line1, 5);
    }

    public GoodsHeaderBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Slots 0 to 4 hold the root, image, title, subtitle and price views that carry bound
        // values; 6 is the total slot count.
        Object[] mapBindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds  );
        this.line1 = (View) mapBindings[5];
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.image = (SimpleDraweeView) mapBindings[1];
        this.image.setTag(null);
        this.title = (TextView) mapBindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) mapBindings[3];
        this.subtitle.setTag(null);
        this.price = (TextView) mapBindings[4];
        this.price.setTag(null);
        setRootTag(view);
        // Forces a first pass even if setItem is never called; with a null item, that pass loads a
        // null URL and sets all three texts to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags =  2L  ;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setItem(JoinUser item) {
        // Registers the item as observed field 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((JoinUser) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the item dirty; any other field id returns false and leaves the views
     * alone.
     */
    private boolean onChangeItem(JoinUser JoinUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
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
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        JoinUser item = this.mItem;
        String itemNickname = null;
        String itemHeadImgUrl = null;
        String itemNote = null;
        SpannableString itemStatusText = null;
        // Mask 3 covers the item bit and the rebind-all bit; after setItem alone, dirtyFlags is 1
        // and 1 & 3 = 1, so the fields are read.
        if ((dirtyFlags & 3) != 0 && item != null) {
            itemNickname = item.nickname;
            itemHeadImgUrl = item.headImgUrl;
            itemNote = item.note;
            itemStatusText = item.buildStatusText();
        }
        // This check has no null test, so a null item still runs the updates and blanks every view
        // with null values.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.loadImage(this.image, itemHeadImgUrl);
            TextViewBindingAdapter.setText(this.title, itemNickname);
            TextViewBindingAdapter.setText(this.subtitle, itemNote);
            TextViewBindingAdapter.setText(this.price, itemStatusText);
        }
    }

    public static GoodsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_header, root, attachToRoot, bindingComponent);
    }

    public static GoodsHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout marker; any other tag, including null, throws.
        if ("layout/item_goods_header_0".equals(view.getTag())) {
            return new GoodsHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
