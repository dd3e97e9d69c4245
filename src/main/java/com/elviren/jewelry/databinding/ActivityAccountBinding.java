/*
 * Connects the account screen layout to a UserInfo object. The constructor looks up the views
 * once. setItem stores the user and subscribes to its property changes, and executeBindings later
 * writes phone, nickname, avatar and status into the views. All pending work is tracked in the
 * mDirtyFlags bit set: setItem, onChangeItem and invalidateAll raise bits under the object lock,
 * and executeBindings reads and clears them. Each single-property bit maps to one group of views,
 * so a change to one user property refreshes only the views that read it.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityAccountBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id only.
     * executeBindings never writes to these views, so the constructor leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.textView10, 8);
        sViewsWithIds.put(R.id.imageView1, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.textView11, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.textView17, 18);
    }

    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView arrow;
    public final View line1;
    public final View line2;
    public final View line3;
    public final SimpleDraweeView avatar;
    public final TextView nickname;
    public final TextView phone;
    public final AppCompatTextView account;
    public final TextView label;
    public final TextView value;
    public final TextView submit;
    public final TextView status;
    public final TextView hint;
    public final Toolbar toolbar;
    public final View divider;
    private final CoordinatorLayout coordinator;
    private UserInfo item;
    /**
     * Bit 0x1 means the user was replaced or changed as a whole. Bits 0x2, 0x4, 0x8 and 0x10 are
     * changes of property ids 18, 28, 34 and 33, and 0x20 is a full refresh. The field starts at
     * -1, so hasPendingBindings reports work even before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has nineteen slots. Slots 0 to 6 are the root and the views written by
        // executeBindings; slots 7 to 18 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.icon1 = (ImageView) bindings[9];
        this.icon2 = (ImageView) bindings[12];
        this.icon3 = (ImageView) bindings[15];
        this.arrow = (ImageView) bindings[5];
        // Views that receive bound values carry a layout tag, which is cleared once the view has
        // been mapped.
        this.arrow.setTag(null);
        this.line1 = (View) bindings[13];
        this.line2 = (View) bindings[16];
        this.line3 = (View) bindings[17];
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.nickname = (TextView) bindings[8];
        this.phone = (TextView) bindings[11];
        this.account = (AppCompatTextView) bindings[2];
        this.account.setTag(null);
        this.label = (TextView) bindings[14];
        this.value = (TextView) bindings[3];
        this.value.setTag(null);
        this.submit = (TextView) bindings[4];
        this.submit.setTag(null);
        this.status = (TextView) bindings[6];
        this.status.setTag(null);
        this.hint = (TextView) bindings[18];
        this.toolbar = (Toolbar) bindings[7];
        this.divider = (View) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view, even if setItem is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here because 0x20 falls inside every mask
            // checked in executeBindings.
            mDirtyFlags = 0x20L;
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

        // Only variable id 46 is accepted. Returning false tells the caller that this layout has
        // no such variable.
        if (46 == variableId) {
            setItem((UserInfo) variable);
            return true;
        }
        return false;
    }

    public void setItem(UserInfo Item) {
        // Slot 0 routes the user's change notifications to onFieldChange with localFieldId 0.
        // Passing null drops the subscription to the previous user.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((UserInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id of the observed user into a dirty bit and returns true so the framework
     * schedules a rebind. Id 0 is the whole-object change, and its bit 0x1 lies in every group's
     * mask.
     */
    private boolean onChangeItem(UserInfo Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing under the lock means changes that arrive during the bind raise
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = null;
        java.lang.String accountAccount = null;
        com.elviren.jewelry.business.user.model.UserInfo dataItem = this.item;
        java.lang.String phoneNumber = null;
        boolean phoneEmpty = false;
        java.lang.String statusText = null;
        java.lang.String valueValue = null;
        int arrowVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers user replacement, property 33 and a full refresh. For example, a
            // change of only property 34 (0x8) skips this block and rewrites only the value view.
            if ((dirtyFlags & 0x31L) != 0) {

                if (dataItem != null) {
                    phoneNumber = dataItem.getPhone();
                }
                // a missing item counts as having no phone
                phoneEmpty = TextUtils.isEmpty(phoneNumber);


                if ((dirtyFlags & 0x31L) != 0) {
                    if (phoneEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // With no phone, the status shows key_49, the arrow is visible and submit is
                // enabled. With a phone, the status shows key_48, the arrow is hidden and submit
                // is disabled.
                if (phoneEmpty) {
                    statusText = status.getResources().getString(R.string.key_49);
                } else {
                    statusText = status.getResources().getString(R.string.key_48);
                }
                arrowVisibility = ((phoneEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // A change of property 18 (0x2) refreshes only the avatar.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (dataItem != null) {
                        avatarUrl = dataItem.getAvatarUrl();
                    }
            }
            // The phone is read again for the value view, so property 34 can update it without
            // recomputing the status group.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (dataItem != null) {
                        valueValue = dataItem.getPhone();
                    }
            }
            // The nickname fills the account view and is refreshed by property 28 (0x4).
            if ((dirtyFlags & 0x25L) != 0) {

                    if (dataItem != null) {
                        accountAccount = dataItem.getNickname();
                    }
            }
        }

        // Reading and writing are kept apart, and each group is written only when one of its bits
        // was set, so unchanged views keep their current state.
        if ((dirtyFlags & 0x31L) != 0) {
            this.arrow.setVisibility(arrowVisibility);
            this.submit.setEnabled(phoneEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindings.loadImage(this.avatar, avatarUrl);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.account, accountAccount);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, valueValue);
        }
    }

    /**
     * Accepts only a root view whose tag matches the one this layout assigns, and throws
     * otherwise.
     */
    public static ActivityAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBinding(bindingComponent, view);
    }
}
