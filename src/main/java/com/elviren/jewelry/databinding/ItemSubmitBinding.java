/*
 * Binds an ActionItem to one button: the item's label becomes the button text and its
 * clickListener the button's click handler. Setting the item, or the item changing as a whole,
 * sets bit 0x1, and a full invalidation sets 0x2. Either bit makes executeBindings copy both
 * fields to the button in the same step.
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
import android.widget.Button;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.viewmodel.ActionItem;

public class ItemSubmitBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ActionItem item;
    /**
     * Bit meanings: 0x1 means the item was replaced or changed as a whole, and 0x2 means a full
     * rebind. No bit exists for single fields, so a change to label or clickListener alone shows
     * only after the item reports id 0 or setItem runs again.
     */
    private long mDirtyFlags = -1l;
    private final ConstraintLayout rootLayout;
    public final Button submitButton;

    public ItemSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views: the root at index 0 and the button at index 1. Both have their tags
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2l;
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
     * Registers the new item under local id 0 in place of the old one, marks 0x1 and notifies
     * property id 48 before the rebind.
     */
    public void setItem(ActionItem Item) {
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
                return onChangeItem((ActionItem) object, fieldId);
        }
        return false;
    }
    /**
     * Any change id other than 0 returns false, so no rebind follows.
     */
    private boolean onChangeItem(ActionItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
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
        java.lang.String itemText = null;
        android.view.View.OnClickListener itemClickListener = null;
        com.elviren.jewelry.business.find.viewmodel.ActionItem item = this.item;



        // With a null item both locals stay null. The pass then clears the click handler and the
        // text rather than keeping the previous item's values.
        if ((dirtyFlags & 0x3l) != 0) {


                if (item != null) {
                    // read item.label
                    itemText = item.label;

                    // read item.clickListener
                    itemClickListener = item.clickListener;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {

            // Example: after setItem(null), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
            // setOnClickListener(null) and setText(null) both run.
            this.submitButton.setOnClickListener(itemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, itemText);
        }
    }
    public static ItemSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSubmitBinding)DataBindingUtil.inflate(inflater, R.layout.item_submit, root, attachToRoot, bindingComponent);
    }
    public static ItemSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so only matching views are wrapped.
        if (!"layout/item_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubmitBinding(bindingComponent, view);
    }
}
