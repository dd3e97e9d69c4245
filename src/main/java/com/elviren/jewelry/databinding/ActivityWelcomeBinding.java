/*
 * Binds the welcome screen's layout to one observable AdItem. When the item has a picture, the
 * image view is shown with that picture and is clickable while the four text views are hidden;
 * when isPicEmpty reports true the reverse holds. setItem and the item's change callback set bit
 * 0x1, refresh sets 0x2, and executeBindings applies everything whenever either bit is set. A
 * click on the image reaches _internalCallbackOnClick, which opens the current item's target.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.main.module.AdItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityWelcomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
            
    /**
     * Only the time text is found by id, in slot 6. Slots 0 to 5 are the root, the image and the
     * four text views, which are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    private final SimpleDraweeView image;
    public final ConstraintLayout root;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public final TextView timeText;
    private AdItem item;
    // runtime
    private long dirtyFlags = -1;
    /**
     * Created once in the constructor and reused on every pass; it forwards clicks to
     * _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener clickListener;
    static {
        sViewsWithIds.put(R.id.time_tv, 6);
    }

    public ActivityWelcomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.textOne = (android.widget.TextView) bindings[2];
        this.textOne.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[3];
        this.textTwo.setTag(null);
        this.textThree = (android.widget.TextView) bindings[4];
        this.textThree.setTag(null);
        this.textFour = (android.widget.TextView) bindings[5];
        this.textFour.setTag(null);
        this.timeText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        refresh();
    }
    /**
     * 0x2 is the full-refresh bit. With the item bit 0x1 it forms mask 0x3, so any pending change
     * rewrites every binding.
     */
    public void refresh() {
        synchronized(this) { 
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setItem(AdItem Item) {
        // Registers Item in observed slot 0 so its notifications reach onChangeItem, where only
        // fieldId 0 marks the item dirty.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AdItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(AdItem Item, int fieldId) {
        // Any fieldId other than 0 returns false, so such a notification leaves the views as they
        // are.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int itemTextVisibility = 0;
        int itemImageVisibility = 0;
        long dirtyFlags = 0;
        java.lang.String itemImageUrl = null;
        boolean itemImageHidden = false;
        // Snapshot and reset happen under one lock, so a change made during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdItem Item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, itemImageHidden stays false, so the image is made visible with
                // a null URL and the four texts are hidden.
                if (Item != null) {
                    // read Item.isPicEmpty()
                    itemImageHidden = Item.isPicEmpty();
                    // read Item.pic
                    itemImageUrl = Item.pic;
                }

                // read Item.isPicEmpty() ? View.GONE : View.VISIBLE
                itemImageVisibility = ((itemImageHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read Item.isPicEmpty() ? View.VISIBLE : View.GONE
                itemTextVisibility = ((itemImageHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: an item whose isPicEmpty is true gives GONE and no click handling for
                // the image, and VISIBLE for all four texts.
                this.image.setVisibility(itemImageVisibility);
                ViewBindings.loadImage(this.image, itemImageUrl);
            // the image is clickable only while it is shown
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.image, clickListener, !itemImageHidden);
            this.textOne.setVisibility(itemTextVisibility);
            this.textTwo.setVisibility(itemTextVisibility);
            this.textThree.setVisibility(itemTextVisibility);
            this.textFour.setVisibility(itemTextVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the item at click time. A click after setItem(null) does nothing, and a click
        // after a new setItem opens the new item's target.
        AdItem item = this.item;
        if (item != null) {
            item.openTarget();
        }
    }
    public static ActivityWelcomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries the welcome layout's tag.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
