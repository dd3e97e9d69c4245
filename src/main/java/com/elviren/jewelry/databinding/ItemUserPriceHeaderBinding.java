/*
 * Binds a header row to a PriceRecord, showing its price, type and created strings in three tagged
 * text views; two lines and two more text views are found by id and never written. setItem()
 * stores the record and observes it, but onChangeHeader() reacts only to field id 0, so
 * notifications for single properties change nothing on screen. Bit 1 marks a new or wholly
 * changed record and bit 2 a full rebind, and both lead to the same rewrite of all three texts.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.model.PriceRecord;

public class ItemUserPriceHeaderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final View topLine;
    public final View bottomLine;
    private final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView labelText;
    public final TextView descriptionText;
    public final TextView valueText;
    public final TextView priceLabelText;
    private PriceRecord mHeader;

    public ItemUserPriceHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.topLine = (View) bindings[4];
        this.bottomLine = (View) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.priceLabelText = (TextView) bindings[6];
        setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setItem(PriceRecord item) {
        // Registered as local field 0, so the record's own changes reach onChangeHeader.
        updateRegistration(0, item);
        this.mHeader = item;
        synchronized (this) {
            // Bit 1 leads to the same rewrite as a full rebind, since mask 3 covers both bits.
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
                return this.onChangeHeader((PriceRecord) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(PriceRecord Header, int fieldId) {
        // Only id 0 counts; any other property id returns false, so no rebind is requested and the
        // texts stay as they are until setItem() or invalidateAll().
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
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

        String headerPrice = null;
        String headerType = null;
        String headerCreated = null;
        PriceRecord Header = this.mHeader;
        // Fields are read directly, not through getters; a null record leaves all three strings
        // null, so all three texts are set to null.
        if ((dirtyFlags & 3L) != 0L) {
            if (Header != null) {
                headerPrice = Header.price;
                headerType = Header.type;
                headerCreated = Header.created;
            }
        }

        // Price goes to nameText, type to descriptionText and created to valueText.
        if ((dirtyFlags & 3L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, headerPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, headerType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, headerCreated);
        }

    }

    public static ItemUserPriceHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout makes this throw.
        if (!"layout/item_user_price_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUserPriceHeaderBinding(bindingComponent, view);
        }
    }

    static {
        // line1 and line2 fill slots 4 and 5, and textView60 and textView38 fill slots 6 and 7;
        // all four are exposed but never written here.
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.textView60, 6);
        sViewsWithIds.put(R.id.textView38, 7);
    }
}
