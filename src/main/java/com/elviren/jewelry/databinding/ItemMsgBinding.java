/*
 * Binds one message row to a MsgItem. setItem stores the message and subscribes to it.
 * executeBindings derives visibility, click state and line limits from the message type, then
 * writes them along with the title, time, date, text and picture. Two click targets, the container
 * and the subtitle, both go through _internalCallbackOnClick to the current item's clickItem.
 * There are only two dirty bits, 0x1 for a new or wholly changed message and 0x2 for a full
 * refresh, and either one rewrites every view.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.message.model.MsgItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMsgBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view mapped in this layout is reached through its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final SimpleDraweeView avatar;
    public final ConstraintLayout container;
    public final TextView title;
    public final View divider;
    private final ConstraintLayout root;
    private final TextView subtitle;
    public final TextView time;
    public final TextView content;
    public final TextView status;
    private MsgItem item;
    /**
     * Listener ids 1 and 2 tell _internalCallbackOnClick which view was tapped. Both listeners are
     * created once and reused on every bind.
     */
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;
    /**
     * Starts non-zero so the binding reports pending work before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[5];
        this.avatar.setTag(null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.title = (TextView) bindings[6];
        this.title.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle = (TextView) bindings[8];
        this.subtitle.setTag(null);
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        this.content = (TextView) bindings[3];
        this.content.setTag(null);
        this.status = (TextView) bindings[4];
        this.status.setTag(null);
        setRootTag(root);
        this.clickCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {

        // Variable id 48 is the only one this row accepts.
        if (48 == variableId) {
            setItem((MsgItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(MsgItem Item) {
        // Registers the message as observable slot 0, replacing any earlier registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((MsgItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(MsgItem Item, int fieldId) {
        // Only the whole-object change id 0 is tracked. Any other property id returns false and
        // triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleMaxLines = 0;
        java.lang.String contentContent = null;
        java.lang.String titleTitle = null;
        int avatarVisibility = 0;
        int subtitleVisibility = 0;
        boolean clickable = false;
        java.lang.String avatarAvatar = null;
        java.lang.String stringValueCreatedTime = null;
        final MsgItem Item = this.item;
        java.lang.String stringValueCreatedDate = null;

        // A null item leaves type at 0 and every text null. Type 0 counts as clickable, so the row
        // then shows an empty three-line title, the subtitle and the divider, and no avatar.
        if ((dirtyFlags & 0x3L) != 0) {
            int type = 0;
            com.elviren.jewelry.business.message.model.MsgItem.MsgContent dataContent = null;
            if (Item != null) {
                titleTitle = Item.title;
                stringValueCreatedDate = Item.getCreatedDate();
                stringValueCreatedTime = Item.getCreatedTime();
                dataContent = Item.content;
                type = Item.type;
            }
            // Content can be null even when the item is not; in that case both the text and the
            // picture stay null.
            if (dataContent != null) {
                contentContent = dataContent.content;

                avatarAvatar = dataContent.pic;
            }

            // type 1 messages are not clickable and show their full title
            clickable = type != 1;


            // Example: type 2 gives clickable true, three title lines, a visible subtitle and
            // divider, and a visible avatar. Type 3 gives the same except that the avatar is
            // hidden.
            boolean isTypeTwo = type == 2;


            if ((dirtyFlags & 0x3L) != 0) {
                if (clickable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTypeTwo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            titleMaxLines = clickable ? 3 : 100;

            // The divider shares this value, so it appears and disappears together with the
            // subtitle.
            subtitleVisibility = clickable ? View.VISIBLE : View.GONE;

            avatarVisibility = isTypeTwo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setVisibility(avatarVisibility);
            // The picture is loaded even when the avatar is hidden for types other than 2.
            ViewBindings.loadImage(this.avatar, avatarAvatar);
            // setOnClick also sets the view's clickable state. For type 1, the container and
            // subtitle therefore have listeners but do not react to taps.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, clickCallback1, clickable);
            this.title.setMaxLines(titleMaxLines);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTitle);
            this.divider.setVisibility(subtitleVisibility);
            this.subtitle.setVisibility(subtitleVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.subtitle, clickCallback2, clickable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, stringValueCreatedTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentContent);
            // The creation date goes into the status view, while the creation time goes into the
            // time view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, stringValueCreatedDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        boolean dataNotNull = false;
        switch (viewId) {
            case 1: {
                final MsgItem dataItem = this.item;
                dataNotNull = (dataItem != null);
                if (dataNotNull) {
                    dataItem.clickItem();
                }
                break;
            }
            case 2: {
                final MsgItem dataItem = this.item;
                dataNotNull = (dataItem != null);
                if (dataNotNull) {
                    dataItem.clickItem();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout item_msg_1 through DataBindingUtil, which creates this binding for the
        // inflated root.
        return (ItemMsgBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_msg_1,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Accepts only a root view whose tag matches the one this layout assigns, and throws
     * otherwise.
     */
    public static ItemMsgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_msg_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBinding(bindingComponent, view);
    }
}
