/*
 * Binds a TitledItem to a row with an editable title field and a read-only subtitle, and writes
 * the user's edits back into the item. The constructor maps the views and calls invalidateAll.
 * setItem and the item's change callbacks set bits in mDirtyFlags. executeBindings takes those
 * bits and clears them under the lock, then pushes only the affected values into the views. The
 * inverse listener is attached on a full rebind. It reads the EditText and calls setTitle on
 * whichever item is bound at that moment, so the field and item.title stay linked both ways.
 */
package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class ItemPriceWeightBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. textView70 lands in slot 3 of the
     * bindings array and is exposed as textLabel.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView70, 3);
    }

    // views
    public final android.widget.EditText editInput;
    
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView textLabel;
    public final android.widget.TextView textValue;
    // variables
    private com.elviren.jewelry.business.find.model.TitledItem mItem;
    
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mEditInputAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in editInput. It reads mItem at that moment, so text typed
        // while no item is set is dropped.
        @Override
        public void onChange() {
            // Inverse of item.title
            //         is item.setTitle((java.lang.String) callbackArg_0)
            java.lang.String editInputGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(editInput);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.elviren.jewelry.business.find.model.TitledItem item = mItem;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setTitle(editInputGetTextString);
            }
        }
    };
    // End of Inverse Binding Event Handlers

    public ItemPriceWeightBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots. Slot 0 holds the item registered in setItem.
        super(bindingComponent, root, 1);
        // There are 4 view slots: root 0, editInput 1, textValue 2, textLabel 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editInput = (android.widget.EditText) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view. textLabel
        // keeps its tag because it was found through sViewsWithIds instead.
        this.editInput.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLabel = (android.widget.TextView) bindings[3];
        this.textValue = (android.widget.TextView) bindings[2];
        this.textValue.setTag(null);
        setRootTag(root);
        // The initial 0x4 makes the first executeBindings set both texts and also attach the text
        // watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is queued and executeBindings has not yet taken the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(com.elviren.jewelry.business.find.model.TitledItem Item) {
        // Moves the slot 0 change listener from the previous item to the new one, so only the
        // bound item can mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that a variable changed, then queues
        // executeBindings.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other localFieldId returns false, and no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elviren.jewelry.business.find.model.TitledItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.elviren.jewelry.business.find.model.TitledItem Item, int fieldId) {
        // fieldId 0 (whole-object change) sets 0x1 and fieldId 44 sets 0x2. Returning true makes
        // the base class schedule executeBindings. Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 44: {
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
            // The bits are copied and reset under the lock. A change that arrives mid-bind
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleItemSubtitle = null;
        com.elviren.jewelry.business.find.model.TitledItem item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The subtitle is read only for 0x1 or 0x4. For example, a fieldId 44 change gives
                // dirtyFlags 0x2, and 0x2 & 0x5 is 0, so textValue is left alone while the title
                // is still reread.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (item != null) {
                            // read item.subtitle
                                titleItemSubtitle = item.getSubtitle();
                        }
                }
                if (item != null) {
                    // read item.title
                        itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // With no item, itemTitle stays null and the field is cleared.
                // TextViewBindingAdapter.setText leaves the view untouched when the text is
                // already equal, so the title just typed is not written back over itself.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.editInput, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full invalidation (0x4), so changing the item does not reattach
            // the watcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEditInputAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // After setItem, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the subtitle is
                // refreshed along with the title.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, titleItemSubtitle);
        }
    }

    public static ItemPriceWeightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPriceWeightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPriceWeightBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_price_weight, root, attachToRoot, bindingComponent);
    }

    public static ItemPriceWeightBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not match this layout's marker, and reports the tag it
        // found.
        if (!"layout/item_price_weight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPriceWeightBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): null
    flag mapping end*/
}
