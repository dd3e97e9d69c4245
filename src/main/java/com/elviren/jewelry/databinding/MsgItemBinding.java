/*
 * Binds a MsgItem into a message row. The row has an avatar, a tag, a quantity line, a price-times
 * line, a summary, title, date and time texts, and a styled content span. It also has a badge and
 * a time view that show only when the item reports a numeric time. setItem registers the item as
 * observed field 0 and marks bit 1, and invalidateAll marks bit 2. executeBindings copies the
 * item's values into the views when either bit is set, and it attaches two click listeners only on
 * a rebind-all pass. Clicks on the left layout and on the action text both route through
 * _internalCallbackOnClick to the current item.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.message.model.MsgItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class MsgItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes =  null  ;
    private static final SparseIntArray sViewsWithIds;
    public final TextView badgeText;
    private final TextView actionButton;
    /**
     * Listener with source id 2 for the action text; it dispatches into _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListenerAction;
    /**
     * Listener with source id 1 for the left layout; it dispatches into _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListenerContent;
    /**
     * Bit 1 means the item changed and bit 2 a full rebind; the constructor's invalidateAll
     * replaces this -1 start with 2.
     */
    private long mDirtyFlags =  -1L  ;
    private MsgItem mItem;
    public final SimpleDraweeView avatar;
    public final TextView contentText;
    public final View divider;
    public final ConstraintLayout leftLayout;
    public final TextView nameText;
    public final ConstraintLayout rightLayout;
    private final ConstraintLayout rootLayout;
    private final TextView tagText;
    public final TextView countText;
    public final TextView timeText;
    private final TextView timeView;
    public final TextView titleText;
    public final TextView subtitleText;
    private final TextView priceText;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two have ids but no bound values and are placed in slots 14 and 15 of the 16-slot
        // view array.
        sViewsWithIds.put(R.id.constraintLayout3, 14);
        sViewsWithIds.put(R.id.line, 15);
    }

    public MsgItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] mapBindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds  );
        this.badgeText = (TextView) mapBindings[9];
        this.badgeText.setTag(null);
        this.leftLayout = (ConstraintLayout) mapBindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (ConstraintLayout) mapBindings[14];
        this.avatar = (SimpleDraweeView) mapBindings[5];
        this.avatar.setTag(null);
        this.divider = (View) mapBindings[15];
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) mapBindings[11];
        this.timeView.setTag(null);
        this.priceText = (TextView) mapBindings[12];
        this.priceText.setTag(null);
        this.actionButton = (TextView) mapBindings[13];
        this.actionButton.setTag(null);
        this.tagText = (TextView) mapBindings[7];
        this.tagText.setTag(null);
        this.contentText = (TextView) mapBindings[8];
        this.contentText.setTag(null);
        this.subtitleText = (TextView) mapBindings[10];
        this.subtitleText.setTag(null);
        this.nameText = (TextView) mapBindings[1];
        this.nameText.setTag(null);
        this.timeText = (TextView) mapBindings[3];
        this.timeText.setTag(null);
        this.countText = (TextView) mapBindings[4];
        this.countText.setTag(null);
        this.titleText = (TextView) mapBindings[6];
        this.titleText.setTag(null);
        setRootTag(view);
        // The source ids given here, 2 and 1, are the values _internalCallbackOnClick switches on.
        this.clickListenerAction = new OnClickListener(this, 2);
        this.clickListenerContent = new OnClickListener(this, 1);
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

    public void setItem(MsgItem item) {
        // Registers the item as observed field 0, so its change notifications arrive in
        // onChangeItem.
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
                return onChangeItem((MsgItem) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the item dirty; other field ids return false and change nothing.
     */
    private boolean onChangeItem(MsgItem item, int fieldId) {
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
            // The flags are read and reset under the lock, so changes made during this pass
            // schedule another pass.
            this.mDirtyFlags = 0;
        }
        // The value 0 is View.VISIBLE, and it stays so unless the item lacks a numeric time.
        int timeTextVisibility = 0;
        MsgItem item = this.mItem;
        boolean itemHasNumericTime = false;
        String itemContentNumber = null;
        String itemContentPriceTimes = null;
        String itemContentText = null;
        String itemContentAvatarUrl = null;
        String itemTitle = null;
        String itemContentTag = null;
        String itemContentSummary = null;
        String itemCreatedDate = null;
        SpannableString itemContentSpan = null;
        String itemCreatedTime = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves every value null and itemHasNumericTime false, so the pass blanks
            // the texts, loads a null URL, and hides the badge and time views.
            if (item != null) {
                itemTitle = item.title;
                itemCreatedDate = item.getCreatedDate();
                itemHasNumericTime = item.hasNumericTime();
                itemCreatedTime = item.getCreatedTime();
                MsgItem.MsgContent itemContent = item.content;
                itemContentSpan = item.getContentSpan();
                // Without content, the summary, number, price times, unit, pic and type stay null,
                // while the title, date, time and span still come from the item.
                if (itemContent != null) {
                    itemContentSummary = itemContent.getSummary();
                    itemContentNumber = itemContent.number;
                    itemContentPriceTimes = itemContent.priceTimes;
                    itemContentText = itemContent.unit;
                    itemContentAvatarUrl = itemContent.pic;
                    itemContentTag = itemContent.type;
                }
            }
            // Null parts become empty strings before joining: number "3" and unit "g" give "3g", a
            // null number with unit "g" gives "g", and both null give an empty string rather than
            // null.
            String contentText = (itemContentNumber == null ? "" : itemContentNumber) + (itemContentText == null ? "" : itemContentText);
            if ((dirtyFlags & 3) != 0) {
                if (itemHasNumericTime) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // badge and time views are only shown for numeric times
            if (!itemHasNumericTime) {
                timeTextVisibility = View.GONE;
            }
            // The joined text reuses the unit variable, so contentText receives number plus unit
            // rather than the bare unit.
            itemContentText = contentText;
        }
        if ((dirtyFlags & 3) != 0) {
            // badgeText and timeView share one visibility value, so they always show or hide
            // together.
            this.badgeText.setVisibility(timeTextVisibility);
            ViewBindings.loadImage(this.avatar, itemContentAvatarUrl);
            this.timeView.setVisibility(timeTextVisibility);
            // Each assignment follows the mapped slot, not the view name: nameText gets the
            // created time, timeText the title, countText the created date and titleText the
            // content summary.
            TextViewBindingAdapter.setText(this.priceText, itemContentSpan);
            TextViewBindingAdapter.setText(this.tagText, itemContentTag);
            TextViewBindingAdapter.setText(this.contentText, itemContentText);
            TextViewBindingAdapter.setText(this.subtitleText, itemContentPriceTimes);
            TextViewBindingAdapter.setText(this.nameText, itemCreatedTime);
            TextViewBindingAdapter.setText(this.timeText, itemTitle);
            TextViewBindingAdapter.setText(this.countText, itemCreatedDate);
            TextViewBindingAdapter.setText(this.titleText, itemContentSummary);
        }
        // Bit 2 is set only by invalidateAll, so listeners are attached on the constructor's first
        // pass and on later full rebinds, not on setItem alone; because mItem is read at click
        // time, a newly set item still receives the clicks.
        if ((dirtyFlags & 2) != 0) {
            this.leftLayout.setOnClickListener(this.clickListenerContent);
            this.actionButton.setOnClickListener(this.clickListenerAction);
        }
    }

    // both click sources open the item
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean hasItem = true;
        MsgItem item;
        // The item is read when the click happens, and a null item makes the click do nothing.
        switch (sourceId) {
            case 1:
                item = this.mItem;
                if (item == null) {
                    hasItem = false;
                }
                if (hasItem) {
                    item.clickItem();
                    return;
                }
                return;
            // Source 2 is the action text, and it takes the same path as source 1.
            case 2:
                item = this.mItem;
                if (item == null) {
                    hasItem = false;
                }
                if (hasItem) {
                    item.clickItem();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static MsgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MsgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MsgItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_msg_0, root, attachToRoot, bindingComponent);
    }

    public static MsgItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout marker is accepted; anything else throws
        // RuntimeException.
        if ("layout/item_msg_0_0".equals(view.getTag())) {
            return new MsgItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
