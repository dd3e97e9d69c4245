/*
 * Binds one PropertyItem to a row: the value text and its color, a toggle label whose right-hand
 * icon switches between two drawables, a content area that hides when the item reports enabled,
 * and a list marked fixed-size. setItem and the item's change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the item once per pass and touches
 * only the views whose bits are set, so a change to a single field redraws just the views that
 * depend on it.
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
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ItemPublishPropertieBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final View contentView;
    public final TextView toggleView;
    public final MyRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView valueView;
    private PropertyItem item;
    /**
     * Bit meanings: 0x1 means the item was replaced or changed as a whole, 0x2, 0x4 and 0x8 mean
     * single item fields changed, and 0x10 means a full rebind. Every read and write happens under
     * synchronized(this), so a bit set during a pass is not lost. The starting -1 is overwritten
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1l;

    public ItemPublishPropertieBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local id 0, which setItem fills with the item.
        super(bindingComponent, root, 1);
        // Collects the five tagged views of the layout into an array by index, with the root at 0.
        // Each view's tag is then set to null, which leaves it free for other uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentView = (View) bindings[3];
        this.contentView.setTag(null);
        this.toggleView = (TextView) bindings[2];
        this.toggleView.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies every binding even when no item has
        // been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x10 is in every mask executeBindings() tests, so this one bit
            // forces a full rebind, including the setFixedSize call that nothing else triggers.
            mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains; executeBindings() clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Moves the observer to the new item under local id 0, so its changes reach onFieldChange and
     * the old item's no longer do. It then marks 0x1 and announces property id 48 on this binding
     * before asking for a rebind. A null item is allowed: the next pass shows empty texts, a
     * visible content area, the ic_pack_down icon and the gray color.
     */
    public void setItem(PropertyItem Item) {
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
        // Local id 0 is the only registered slot, so any other id is ignored. A true return lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PropertyItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's change ids to dirty bits: 0 (the whole item) sets 0x1, 14 sets 0x2 (text
     * color), 39 sets 0x4 (content visibility and icon), and 38 sets 0x8 (toggle text). Unknown
     * ids return false and cause no rebind. The formatted name has no bit of its own, so it
     * refreshes only on 0x1 or 0x10.
     */
    private boolean onChangeItem(PropertyItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them in one locked step. A change arriving mid-pass sets
        // fresh bits and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentViewVisibility = 0;
        java.lang.String propertiesActionText = null;
        android.graphics.drawable.Drawable iconExpand = null;
        java.lang.String valueContent = null;
        boolean valueHighlight = false;
        boolean valueExpand = false;
        // Reading the field once keeps the same item for the whole pass, even if setItem runs
        // meanwhile.
        com.elviren.jewelry.business.find.viewmodel.PropertyItem item = this.item;
        int valueViewTextColor = 0;

        // 0x1f covers every input bit. Example: after only field 39 changes, dirtyFlags is 0x4.
        // Since 0x4 & 0x19, 0x4 & 0x11 and 0x4 & 0x13 are all 0, while 0x4 & 0x15 is not, only
        // isEnabled() is read and only the content area and toggle icon are updated below.
        if ((dirtyFlags & 0x1fl) != 0) {


                // 0x19 is 0x1, 0x8 and 0x10, so the toggle text follows item replacement, field 38
                // and full rebinds only.
                if ((dirtyFlags & 0x19l) != 0) {

                        if (item != null) {
                            // read item.getHint()
                            propertiesActionText = item.getHint();
                        }
                }

                if ((dirtyFlags & 0x11l) != 0) {

                        if (item != null) {
                            // read item.getFormattedName()
                            valueContent = item.getFormattedName();
                        }
                }

                // When isEnabled() is true, the content area is set to GONE and ic_pack_up is
                // used. When it is false or the item is null, the area is VISIBLE and ic_pack_down
                // is used.
                if ((dirtyFlags & 0x15l) != 0) {

                        if (item != null) {
                            // read item.isEnabled()
                            valueExpand = item.isEnabled();
                        }
                    if((dirtyFlags & 0x15l) != 0) {
                        if(valueExpand) {
                                dirtyFlags |= 0x40l;
                                dirtyFlags |= 0x400l;
                        }
                        else {
                                dirtyFlags |= 0x20l;
                                dirtyFlags |= 0x200l;
                        }
                    }


                        // read item.isEnabled() ? 8 : 0
                        contentViewVisibility = (valueExpand) ? (View.GONE) : (View.VISIBLE);


                        // read item.isEnabled() ? @drawable/ic_pack_up : @drawable/ic_pack_down
                        iconExpand = (valueExpand) ? (getDrawableFromResource(toggleView, R.drawable.ic_pack_up)) : (getDrawableFromResource(toggleView, R.drawable.ic_pack_down));
                }

                // A selected value gets theme_red text; all others, including a null item, get
                // theme_gray. The color is resolved from resources on each pass that needs it.
                if ((dirtyFlags & 0x13l) != 0) {

                        if (item != null) {
                            // read item.isSelected()
                            valueHighlight = item.isSelected();
                        }
                    if((dirtyFlags & 0x13l) != 0) {
                        if(valueHighlight) {
                                dirtyFlags |= 0x100l;
                        }
                        else {
                                dirtyFlags |= 0x80l;
                        }
                    }


                        // read item.isSelected() ? @color/theme_red : @color/theme_gray
                        valueViewTextColor = (valueHighlight) ? (getColorFromResource(valueView, R.color.theme_red)) : (getColorFromResource(valueView, R.color.theme_gray));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15l) != 0) {

            // Both views depend only on isEnabled(), so they share the 0x15 test with the block
            // that computed their values.
            this.contentView.setVisibility(contentViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.toggleView, iconExpand);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.toggleView, propertiesActionText);
        }
        if ((dirtyFlags & 0x10l) != 0) {

            // Only the full-rebind bit reaches this call, so the list is marked fixed-size once
            // per invalidateAll, never on item changes.
            com.elviren.jewelry.base.ViewBindings.setFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x11l) != 0) {

            // Uses the same 0x11 test as the read above, so field-level changes never reset the
            // name text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueContent);
        }
        if ((dirtyFlags & 0x13l) != 0) {

            // Runs under 0x13 like the isSelected() read, so a field-14 change updates only the
            // color.
            this.valueView.setTextColor(valueViewTextColor);
        }
    }
    public static ItemPublishPropertieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form lets a caller pass its own
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPublishPropertieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPublishPropertieBinding)DataBindingUtil.inflate(inflater, com.elviren.jewelry.R.layout.item_publish_propertie, root, attachToRoot, bindingComponent);
    }
    public static ItemPublishPropertieBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag and throws otherwise, so a view from
        // another layout is never wrapped by this binding.
        if (!"layout/item_publish_propertie_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishPropertieBinding(bindingComponent, view);
    }
}
