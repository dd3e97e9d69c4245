/*
 * Binds a DemandItem to one EditText in both directions: the item's caption becomes the hint and
 * its value the text, while typing flows back through textChangedListener into setValue. setItem
 * and the item's change callbacks set bits in mDirtyFlags. executeBindings reads the item for the
 * bits that are set and installs the text watcher, which carries the reverse direction, only on a
 * full rebind.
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
import android.widget.EditText;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.viewmodel.DemandItem;

public class ItemPublishTextBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final EditText editText;
    private DemandItem item;
    /**
     * Bit meanings: 0x1 means the item was replaced or changed as a whole, 0x2 means item field 44
     * changed, and 0x4 means a full rebind. The hint test 0x5 leaves out 0x2, so a field-44 change
     * resets only the text.
     */
    private long mDirtyFlags = -1l;
    private final ConstraintLayout rootLayout;
    /**
     * Runs on each text change once the watcher is installed. It reads the EditText's current text
     * and writes it into whichever item is set at that moment. With no item set, the typed text
     * stays in the view and is stored nowhere.
     */
    private android.databinding.InverseBindingListener textChangedListener = new android.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                // Inverse of:
                // item.text = string
                java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
                // localize variables for thread safety
                com.elviren.jewelry.business.find.viewmodel.DemandItem item = ItemPublishTextBinding.this.item;


                boolean ItemJavaLangObjectNull = false;

                ItemJavaLangObjectNull = (item) != (null);
                if (ItemJavaLangObjectNull) {




                    item.setValue(callbackArg0);
                }
            }
        };

    public ItemPublishTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views: the root at index 0 and the EditText at index 1. Both have their tags
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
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
     * Moves the observer to the new item under local id 0, marks 0x1 and announces property id 48
     * before the rebind. A null item clears the hint and the text on the next pass.
     */
    public void setItem(DemandItem Item) {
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
                return onChangeItem((DemandItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only ids 0 and 44 matter; any other id returns false and no rebind follows.
     */
    private boolean onChangeItem(DemandItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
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
        java.lang.String itemHint = null;
        java.lang.String itemText = null;
        com.elviren.jewelry.business.find.viewmodel.DemandItem item = this.item;



        // Both values are read under 0x7, so a pass that will only set the text still reads the
        // caption. The caption is read as a field, the text through getValue().
        if ((dirtyFlags & 0x7l) != 0) {


                if (item != null) {
                    // read item.caption
                    itemHint = item.caption;
                }


                if (item != null) {
                    // read item.getValue()
                    itemText = item.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5l) != 0) {

            this.editText.setHint(itemHint);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, itemText);
        }
        if ((dirtyFlags & 0x4l) != 0) {

            // The watcher is attached only under the full-rebind bit, which the constructor sets,
            // so it is normally attached once. It keeps calling textChangedListener, which reads
            // this.item afresh on each change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
    }
    public static ItemPublishTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPublishTextBinding)DataBindingUtil.inflate(inflater, R.layout.item_publish_text, root, attachToRoot, bindingComponent);
    }
    public static ItemPublishTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so only matching views are wrapped.
        if (!"layout/item_publish_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishTextBinding(bindingComponent, view);
    }
}
