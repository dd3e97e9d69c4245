/*
 * Binds the goods detail layout to a GoodsBean item and a quoted flag. setItem registers the item
 * so its property changes arrive in onChangeItem, which turns property ids into dirty bits.
 * executeBindings() derives visibilities, colors, a weight, a text and enabled states from the
 * item's priceTimes, status, checked and status label and from quoted, applying each group only
 * when its bit mask matches. Click listeners built in the constructor carry source ids that
 * _internalCallbackOnClick maps to GoodsBean methods, each called only when an item is set.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.widget.LoadView;

/**
 * Binding for "layout/activity_goods_detail_0". Bound values are item (a GoodsBean) and quoted.
 * Clicks from seven listeners come back through _internalCallbackOnClick(int, View), keyed by source id 1 to 7.
 */
public class ActivityGoodsDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Controls chatText visibility and whether quoteText is enabled.
     */
    private boolean quoted;
    /**
     * May be null. executeBindings() then uses zero or false defaults, and clicks do nothing.
     */
    private GoodsBean item;
    /**
     * All bits set until the first executeBindings(), so a pending rebind is reported before then.
     */
    private long mDirtyFlags = -1L;
    public final AppCompatTextView commentText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView chatText;
    public final AppCompatTextView statusText;
    public final LoadView loadView;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    private final AppCompatTextView confirmText;
    private final AppCompatTextView shareText;
    private final AppCompatTextView closeText;
    private final View divider;
    public final LinearLayout actionLayout;
    public final AppCompatTextView quoteText;
    public final com.elviren.jewelry.widget.MyRecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Created once in the constructor and only attached on a full rebind, so they outlive item
     * changes.
     */
    private final android.view.View.OnClickListener closeListener;
    private final android.view.View.OnClickListener confirmListener;
    private final android.view.View.OnClickListener quoteListener;
    private final android.view.View.OnClickListener shareListener;
    private final android.view.View.OnClickListener commentListener;
    private final android.view.View.OnClickListener chatListener;
    private final android.view.View.OnClickListener statusConfirmListener;

    static {
        // Slots 12 and 13 are found by id and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.load_view, 13);
    }

    public ActivityGoodsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable field slot, which is used by updateRegistration(0, item).
        super(bindingComponent, root, 1);
        // Fills 14 slots. Slots 0 to 11 are tagged views whose tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.commentText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.commentText.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.chatText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.chatText.setTag(null);
        this.statusText = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.statusText.setTag(null);
        this.loadView = (com.elviren.jewelry.widget.LoadView) bindings[13];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.confirmText.setTag(null);
        this.shareText = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.shareText.setTag(null);
        this.closeText = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.closeText.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.actionLayout = (LinearLayout) bindings[6];
        this.actionLayout.setTag(null);
        this.quoteText = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.quoteText.setTag(null);
        this.recyclerView = (com.elviren.jewelry.widget.MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick(int, View). Ids 6 and 7 both end in confirm.
        this.closeListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.confirmListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.quoteListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.shareListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.commentListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.chatListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.statusConfirmListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Runs after the listener fields are assigned, because the full-rebind pass it requests
        // attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 falls inside every mask in executeBindings() (0x11, 0x12, 0x15, 0x19, 0x1d). The first
            // pass after this recomputes everything and attaches the click listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 lies only in mask 0x12, so this touches chatText and quoteText alone. Property id 17
     * is notified to observers.
     */
    public void setQuoted(boolean quoted) {
        this.quoted = quoted;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x1 lies in masks 0x11, 0x15, 0x19 and 0x1d, so replacing the item refreshes every
     * item-derived view.
     */
    public void setItem(GoodsBean item) {
        // Local field id 0 matches case 0 in onFieldChange(int, Object, int), which routes item changes to
        // onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((GoodsBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (whole object) sets 0x1 for a full item refresh. 42 sets 0x4 (mask 0x15, status
     * and checked group). 43 sets 0x8 (mask 0x19, status label). Any other id returns false, so no
     * rebind is scheduled.
     */
    private boolean onChangeItem(GoodsBean item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Dirty flag bits: 0x1 item, 0x2 quoted, 0x4 and 0x8 item properties, 0x10 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both values are read once, and everything below uses these copies.
        boolean quoted = this.quoted;
        int statusTextColor = 0;
        int dividerViewINVISIBLEIntVISIBLE = 0;
        boolean statusTextViewStatus3 = false;
        int itemStatus = 0;
        boolean statusTextViewShowPrice = false;
        boolean itemStatusIsOne = false;
        float floatJavaLangObjectLayoutOrderTextWeightSumDouble1Double35 = 0.0F;
        boolean itemChecked = false;
        boolean itemNotChecked = false;
        java.lang.String itemStatusLabel = null;
        GoodsBean item = this.item;
        int chatTextViewGONEIntVISIBLE = 0;
        boolean quoteTextEnabled = false;
        // Runs only for bit 0x2 or 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if(quoted) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // quoted true shows chatText and disables quoteText. false hides chatText (GONE)
            // and enables quoteText.
            chatTextViewGONEIntVISIBLE = ((quoted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            quoteTextEnabled = !quoted;
        }
        // Mask 0x1d covers the item bits 0x1, 0x4 and 0x8 plus full rebind 0x10, but not quoted.
        if ((dirtyFlags & 0x1dL) != 0) {


                if((dirtyFlags & 0x11L) != 0) {
                        int itemPriceTimes = 0;
                        if(item != null) {
                            itemPriceTimes = item.priceTimes;
                        }


                        // A null item counts as priceTimes 0. Example: priceTimes 2 shows
                        // confirmText and divider and gives closeText weight 1.5. priceTimes 0
                        // hides both and uses weight 3.5.
                        boolean hasPriceTimes = (itemPriceTimes) > (0);
                    if((dirtyFlags & 0x11L) != 0) {
                        if(hasPriceTimes) {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x10000000L;
                        } else {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x8000000L;
                        }
                    }


                        dividerViewINVISIBLEIntVISIBLE = ((hasPriceTimes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        floatJavaLangObjectLayoutOrderTextWeightSumDouble1Double35 = ((hasPriceTimes) ? (1.5F) : (3.5F));
                }
                // With a null item, status stays 0 and checked stays false, so every derived view
                // below is hidden or not clickable.
                if((dirtyFlags & 0x15L) != 0) {


                        if(item != null) {
                            itemStatus = item.getStatus();
                            itemChecked = item.checked;
                        }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemChecked) {
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                        // True only when an item is present. It gates the showPrice computation
                        // further down.
                        statusTextViewShowPrice = (item != null);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(statusTextViewShowPrice) {
                                dirtyFlags |= 0x10000L;
                        } else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // statusTextColor uses colorPrimary when status is above 1 and dialog_gray
                        // otherwise. Example: status 2 gives primary, status 1 gives gray.
                        boolean statusAboveOne = (itemStatus) > (1);
                        statusTextViewStatus3 = (itemStatus) == (3);

                        itemNotChecked = !(itemChecked);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(statusAboveOne) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(statusTextViewStatus3) {
                                dirtyFlags |= 0x1000000L;
                        } else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemNotChecked) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        statusTextColor = ((statusAboveOne) ? (getColorFromResource(this.statusText, R.color.colorPrimary)) : (getColorFromResource(this.statusText, R.color.dialog_gray)));
                }
                // A null item leaves the label null, which setText shows as empty.
                if((dirtyFlags & 0x19L) != 0) {
                        if(item != null) {
                            itemStatusLabel = item.getStatusLabel();
                        }
                }
        }
        // 0x100 marks not checked and 0x100000 marks checked, so whenever the 0x15 group ran, one
        // of them is set and this is computed. Example: status 1 gives true.
        if ((dirtyFlags & 0x900100L) != 0) {
                itemStatusIsOne = (itemStatus) == (1);
        }
        // 0x10000 is set only for a non-null item. Example: status 2 gives true and status 1 gives
        // false.
        boolean showPrice = ((dirtyFlags & 0x10000L) != 0) ? ((itemStatus) != (1)) : (false);
        int statusTextViewShowCartShowOrderContentLayoutInVISIBLEIntVISIBLE = 0;
        int statusTextViewShowPriceGONEIntVISIBLE = 0;
        int actionLayoutVISIBLEGONELoadCompleteContentLayoutInVISIBLEInt0 = 0;
        boolean statusTextClickable = false;
        if ((dirtyFlags & 0x15L) != 0) {

                // Example: checked false and status 1 show contentLayout. checked true, or status
                // 2, hide it (GONE).
                boolean showContent = ((itemNotChecked) ? (itemStatusIsOne) : (false));
                // Forces showPrice off for a null item, in line with the 0x10000 check above.
                if(!statusTextViewShowPrice) {
                        showPrice = false;
                }
                // Example: checked true and status 1 show actionLayout. Any other combination
                // hides it.
                boolean showActions = ((itemChecked) ? (itemStatusIsOne) : (false));
                // Example: status 3 or 1 makes statusText clickable, and status 2 does not.
                statusTextClickable = ((statusTextViewStatus3) ? (true) : (itemStatusIsOne));
            if((dirtyFlags & 0x15L) != 0) {
                if(showContent) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(showPrice) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(showActions) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }

                statusTextViewShowPriceGONEIntVISIBLE = ((showPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                actionLayoutVISIBLEGONELoadCompleteContentLayoutInVISIBLEInt0 = ((showActions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusTextViewShowCartShowOrderContentLayoutInVISIBLEIntVISIBLE = ((showContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind, since they never change. By source id:
            // commentText 1 sendMessage, chatText 2 chat, confirmText 6 confirm,
            // shareText 4 share, closeText 5 close, quoteText 3 openPrice.
            this.commentText.setOnClickListener(this.commentListener);
            this.chatText.setOnClickListener(this.chatListener);
            this.confirmText.setOnClickListener(this.confirmListener);
            this.shareText.setOnClickListener(this.shareListener);
            this.closeText.setOnClickListener(this.closeListener);
            this.quoteText.setOnClickListener(this.quoteListener);
            // Set once on each full rebind, since it does not depend on any bound value.
            ViewBindings.setFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.contentLayout.setVisibility(statusTextViewShowCartShowOrderContentLayoutInVISIBLEIntVISIBLE);
            // The resolved color becomes a plain color drawable used as the statusText background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, android.databinding.adapters.Converters.convertColorToDrawable(statusTextColor));
            this.statusText.setVisibility(statusTextViewShowPriceGONEIntVISIBLE);
            // statusText gets statusConfirmListener (source id 7, confirm) together with
            // statusTextClickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.statusText, this.statusConfirmListener, statusTextClickable);
            this.actionLayout.setVisibility(actionLayoutVISIBLEGONELoadCompleteContentLayoutInVISIBLEInt0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.chatText.setVisibility(chatTextViewGONEIntVISIBLE);
            this.quoteText.setEnabled(quoteTextEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text is applied under mask 0x19, separately from statusText's background and
            // visibility, which use 0x15.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatusLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.confirmText.setVisibility(dividerViewINVISIBLEIntVISIBLE);
            // Runs only for bits 0x1 and 0x10, so property ids 42 and 43 alone never change this
            // weight or the confirm and divider visibility.
            ViewBindings.setWeight(this.closeText, floatJavaLangObjectLayoutOrderTextWeightSumDouble1Double35);
            this.divider.setVisibility(dividerViewINVISIBLEIntVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean itemLocalFieldId0ItemLocalFieldId0 = false;
                boolean itemLocalFieldId0ItemLocalFieldId0JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId0ItemLocalFieldId0JavaLangObjectNull = (item != null);
                itemLocalFieldId0ItemLocalFieldId0 = itemLocalFieldId0ItemLocalFieldId0JavaLangObjectNull;
                if (itemLocalFieldId0ItemLocalFieldId0) {
                    item.sendMessage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean itemLocalFieldId1ItemLocalFieldId1 = false;
                boolean itemLocalFieldId1ItemLocalFieldId1JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId1ItemLocalFieldId1JavaLangObjectNull = (item != null);
                itemLocalFieldId1ItemLocalFieldId1 = itemLocalFieldId1ItemLocalFieldId1JavaLangObjectNull;
                if (itemLocalFieldId1ItemLocalFieldId1) {
                    item.chat(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean itemLocalFieldId2ItemLocalFieldId2 = false;
                boolean itemLocalFieldId2ItemLocalFieldId2JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId2ItemLocalFieldId2JavaLangObjectNull = (item != null);
                itemLocalFieldId2ItemLocalFieldId2 = itemLocalFieldId2ItemLocalFieldId2JavaLangObjectNull;
                if (itemLocalFieldId2ItemLocalFieldId2) {
                    item.openPrice(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean itemLocalFieldId3ItemLocalFieldId3 = false;
                boolean itemLocalFieldId3ItemLocalFieldId3JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId3ItemLocalFieldId3JavaLangObjectNull = (item != null);
                itemLocalFieldId3ItemLocalFieldId3 = itemLocalFieldId3ItemLocalFieldId3JavaLangObjectNull;
                if (itemLocalFieldId3ItemLocalFieldId3) {
                    item.share(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean itemLocalFieldId4ItemLocalFieldId4 = false;
                boolean itemLocalFieldId4ItemLocalFieldId4JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId4ItemLocalFieldId4JavaLangObjectNull = (item != null);
                itemLocalFieldId4ItemLocalFieldId4 = itemLocalFieldId4ItemLocalFieldId4JavaLangObjectNull;
                if (itemLocalFieldId4ItemLocalFieldId4) {
                    item.close(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean itemLocalFieldId5ItemLocalFieldId5 = false;
                boolean itemLocalFieldId5ItemLocalFieldId5JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId5ItemLocalFieldId5JavaLangObjectNull = (item != null);
                itemLocalFieldId5ItemLocalFieldId5 = itemLocalFieldId5ItemLocalFieldId5JavaLangObjectNull;
                if (itemLocalFieldId5ItemLocalFieldId5) {
                    item.confirm(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean itemLocalFieldId6ItemLocalFieldId6 = false;
                boolean itemLocalFieldId6ItemLocalFieldId6JavaLangObjectNull = false;
                GoodsBean item = this.item;
                itemLocalFieldId6ItemLocalFieldId6JavaLangObjectNull = (item != null);
                itemLocalFieldId6ItemLocalFieldId6 = itemLocalFieldId6ItemLocalFieldId6JavaLangObjectNull;
                if (itemLocalFieldId6ItemLocalFieldId6) {
                    item.confirm(callbackArg_0);
                }
                break;
            }
        }
    }

    public static ActivityGoodsDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws RuntimeException.
        if (!"layout/activity_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailBinding(bindingComponent, view);
    }
}
