/*
 * Binds an editable form row to a PropertyItem in both directions. Going forward, executeBindings
 * puts the item's name on titleView, its hint and selected value on inputView and its unit on
 * valueView, and colours titleView red or gray by isSelected(). Going back, the textAttrChanged
 * listener, attached on a full refresh, writes each edit in inputView back through
 * setSelectedValue. setItem and onChangeItem only record dirty bits, and executeBindings consumes
 * them and touches only the views those bits cover.
 */
package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class PriceFillBinding extends android.databinding.ViewDataBinding   {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id alone, and all four views get their tags cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.EditText inputView;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView valueView;
    // variables
    private com.elviren.jewelry.business.find.viewmodel.PropertyItem item;

    /**
     * Bits are 0x1 for the item replaced or changed as a whole, 0x2 for item field 14, 0x4 for
     * item field 44 and 0x8 for a full invalidation. 0x10 and 0x20 are set only on the local copy
     * inside executeBindings. Starting at -1 keeps hasPendingBindings true until invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public PriceFillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inputView = (android.widget.EditText) bindings[2];
        this.inputView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(com.elviren.jewelry.business.find.viewmodel.PropertyItem Item) {
        // Registers the item under local id 0, which onFieldChange(int, Object, int) routes to onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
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
                return onChangeItem((com.elviren.jewelry.business.find.viewmodel.PropertyItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field 14 (0x2) drives the title colour and field 44 (0x4) the input text. Any other field id
     * returns false and sets no bit.
     */
    private boolean onChangeItem(com.elviren.jewelry.business.find.viewmodel.PropertyItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 44: {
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
        // Flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elviren.jewelry.business.find.viewmodel.PropertyItem Item = this.item;
        java.lang.String itemUnit = null;
        java.lang.String itemHint = null;
        java.lang.String itemName = null;
        int androidRColorThemeRedAndroidRColorThemeGray = 0;
        java.lang.String itemInputValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Name, hint and unit are read only on 0x9, so a notification for field 14 or 44
            // leaves them as they are.
            if ((dirtyFlags & 0x9L) != 0 && Item != null) {
                // read item.name
                itemName = Item.getName();
                // read item.hint
                itemHint = Item.getHint();
                // read Item.unit
                itemUnit = Item.unit;
            }
            // 0xb adds field 14. For example, with isSelected() true the title gets theme_red,
            // resolved through titleView's resources. With a null item, itemSelected stays false,
            // so the title falls back to theme_gray.
            if ((dirtyFlags & 0xbL) != 0) {
                boolean itemSelected = false;
                if (Item != null) {
                    // read Item.isSelected()
                    itemSelected = Item.isSelected();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (itemSelected) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read Item.isSelected() ? @color/theme_red : @color/theme_gray
                androidRColorThemeRedAndroidRColorThemeGray = ((itemSelected) ? (getColorFromResource(this.titleView, R.color.theme_red)) : (getColorFromResource(this.titleView, R.color.theme_gray)));
            }
            // 0xd adds field 44, so a new selected value refreshes inputView without re-reading
            // name, hint or unit.
            if ((dirtyFlags & 0xdL) != 0 && Item != null) {
                // read Item.getSelectedValue()
                itemInputValue = Item.getSelectedValue();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.inputView.setHint(itemHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemUnit);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, itemInputValue);
        }
        // The watcher is installed only on a full refresh (0x8), so setting a new item keeps the
        // same watcher. It reads this.item when it fires, so it writes to whichever item is bound
        // at that moment.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleView.setTextColor(androidRColorThemeRedAndroidRColorThemeGray);
        }
    }

    // copies the edited text back into the item
    private android.databinding.InverseBindingListener textAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(PriceFillBinding.this.inputView);
            com.elviren.jewelry.business.find.viewmodel.PropertyItem item = PriceFillBinding.this.item;

            // With no item bound, the edited text is dropped.
            if (item != null) {
                item.setSelectedValue(callbackArg_0);
            }
        }
    } ;

    public static PriceFillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PriceFillBinding inflate(LayoutInflater inflaterMe, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_price_fill through DataBindingUtil with the given component. The
        // three-argument overload above passes the default component.
        return (PriceFillBinding)android.databinding.DataBindingUtil.inflate(inflaterMe, R.layout.item_price_fill, root, attachToRoot, bindingComponent);
    }

    public static PriceFillBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag, a null tag included.
        if (!"layout/item_price_fill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PriceFillBinding(bindingComponent, view);
    }

}
