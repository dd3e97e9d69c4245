/*
 * Shows one Property as a title and content pair: the label from getDisplayLabel and the JSON
 * value rendered as text. setItem and whole-object change notifications set 0x1, and invalidateAll
 * sets 0x2. executeBindings takes and clears mDirtyFlags, and writes both texts together whenever
 * either bit is set. Nothing writes back from the views to the item.
 */
package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.google.gson.JsonElement;

public class ItemPropertieChildBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView textContent;
    public final android.widget.TextView textTitle;
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    private com.elviren.jewelry.business.find.model.Property mItem;

    public ItemPropertieChildBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot: the Property registered at slot 0 by setItem.
        super(bindingComponent, root, 1);
        // There are 3 view slots: root 0, textTitle 1, textContent 2. All are found by tag and
        // then untagged.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        this.textContent = (android.widget.TextView) bindings[2];
        this.textContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so a full invalidation
                // refreshes both texts.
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

    public void setItem(com.elviren.jewelry.business.find.model.Property Item) {
        // Re-points the slot 0 listener to the new Property, so change notices from the old one no
        // longer mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elviren.jewelry.business.find.model.Property) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.elviren.jewelry.business.find.model.Property Item, int fieldId) {
        // Only fieldId 0 sets a bit. A notification for any other field returns false and does not
        // schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        com.elviren.jewelry.business.find.model.Property item = mItem;
        java.lang.String propertieChildItemValueAsString = null;
        java.lang.String propertieChildItemDisplayLabel = null;
        JsonElement itemValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, both strings stay null and both TextViews are set to null text.
                if (item != null) {
                    // read item.value
                        itemValue = item.value;
                    // read item.displayLabel
                        propertieChildItemDisplayLabel = item.getDisplayLabel();
                }
                // Gson's getAsString suits only primitives: a Java or JSON null shows nothing, and
                // an object or array shows as its JSON text.
                if (itemValue != null && !itemValue.isJsonNull()) {
                    // read item.value.asString
                        propertieChildItemValueAsString = itemValue.isJsonPrimitive() ? itemValue.getAsString() : itemValue.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, propertieChildItemDisplayLabel);
                // The JSON string primitive "gold" shows as gold through getAsString, whereas
                // toString would show it with quotes. An object such as {"a":1} shows exactly as
                // {"a":1}.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, propertieChildItemValueAsString);
        }
    }

    public static ItemPropertieChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPropertieChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPropertieChildBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_propertie_child, root, attachToRoot, bindingComponent);
    }

    public static ItemPropertieChildBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not item_propertie_child's marker, and includes the actual
        // tag in the message.
        if (!"layout/item_propertie_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPropertieChildBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
