/*
 * Binds a CommentItem to a message row: the author's avatar and nickname, the content and time
 * texts, and a reply view that shows only when the comment is expanded and calls reply() on click.
 * Two objects are observed: the comment under local id 1 and its user under local id 0. On each
 * pass executeBindings re-reads item.user and registers it again, so the observer follows
 * whichever user the comment holds. Each change source sets its own bit, so a change to one user
 * field updates only the name or only the avatar.
 */
package com.elviren.jewelry.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.model.CommentItem;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemUserMsgBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // reply_ll is found by id and stored at index 6, so the constructor does not clear its
        // tag.
        sViewsWithIds.put(R.id.reply_ll, 6);
    }

    public final SimpleDraweeView avatar;
    public final TextView contentText;
    public final LinearLayout replyLayout;
    public final TextView nameText;
    public final TextView replyView;
    public final TextView timeText;
    private CommentItem item;
    /**
     * Bit meanings: 0x1 means the user changed as a whole, 0x2 means the comment was replaced or
     * changed as a whole, 0x4 means user field 18 changed, 0x8 means user field 28 changed, and
     * 0x10 means a full rebind.
     */
    private long mDirtyFlags = -1l;
    private final ConstraintLayout rootLayout;
    /**
     * Routes clicks to _internalCallbackOnClick. It is created once in the constructor and
     * attached to the reply view only on a full rebind.
     */
    private final android.view.View.OnClickListener replyClickListener;

    public ItemUserMsgBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local id 0 for the user and local id 1 for the comment.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyLayout = (LinearLayout) bindings[6];
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.replyView = (TextView) bindings[4];
        this.replyView.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        // Callback id 1 is passed back to _internalCallbackOnClick, which does not use it because
        // this is the only callback.
        this.replyClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10l;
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
    public void setItem(CommentItem Item) {
        // The comment goes under local id 1, the id that onFieldChange(int, Object, int) routes to
        // onChangeItem.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserInfo) object, fieldId);
            case 1 :
                return onChangeItem((CommentItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-comment change (id 0) counts. It sets 0x2 like setItem, so the content, time,
     * expand flag, user and both user-derived views are all refreshed.
     */
    private boolean onChangeItem(CommentItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, id 18 sets 0x4 (avatar only) and id 28 sets 0x8 (nickname only); any other id
     * returns false.
     */
    private boolean onChangeUser(UserInfo User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
            case 28: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetNickname = null;
        com.elviren.jewelry.business.find.model.CommentItem item = this.item;
        java.lang.String itemContent = null;
        java.lang.String userGetAvatar = null;
        com.elviren.jewelry.business.user.model.UserInfo user = null;
        java.lang.String itemTime = null;
        boolean itemExpand = false;
        int replyViewVisibility = 0;



        // Example: the user reports id 28, so dirtyFlags is 0x8. Because 0x8 & 0x12 is 0, the
        // comment texts are skipped. The user is re-read and re-registered. Because 0x8 & 0x1b is
        // nonzero, the nickname is read, and because 0x8 & 0x17 is 0, the avatar stays as it is.
        if ((dirtyFlags & 0x1fl) != 0) {


                // Content, time and the expand flag come only from the comment, so only 0x2 or
                // 0x10 refresh them. With a null comment the texts become null and the reply view
                // is GONE.
                if ((dirtyFlags & 0x12l) != 0) {

                        if (item != null) {
                            // read item.content
                            itemContent = item.content;
                            // read item.created
                            itemTime = item.created;
                            // read item.expanded
                            itemExpand = item.expanded;
                        }
                    if((dirtyFlags & 0x12l) != 0) {
                        if(itemExpand) {
                                dirtyFlags |= 0x40l;
                        }
                        else {
                                dirtyFlags |= 0x20l;
                        }
                    }


                        // read item.expanded ? 0 : 8
                        replyViewVisibility = (itemExpand) ? (View.VISIBLE) : (View.GONE);
                }

                // The user is read on every pass that has any bit set, even when only a user field
                // changed. A null comment yields a null user, which is then passed to
                // updateRegistration as well.
                if (item != null) {
                    // read item.user
                    user = item.user;
                }
                // Hands the current user over under local id 0, the same id that onFieldChange(int, Object,
                // int) routes to onChangeUser.
                updateRegistration(0, user);


                if ((dirtyFlags & 0x1bl) != 0) {

                        if (user != null) {
                            // read item.user.nickname
                            userGetNickname = user.getNickname();
                        }
                }

                if ((dirtyFlags & 0x17l) != 0) {

                        if (user != null) {
                            // read item.user.avatar
                            userGetAvatar = user.getAvatarUrl();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x17l) != 0) {

            // A null user gives loadImage a null URL and the name text a null nickname.
            com.elviren.jewelry.base.ViewBindings.loadImage(this.avatar, userGetAvatar);
        }
        if ((dirtyFlags & 0x1bl) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userGetNickname);
        }
        if ((dirtyFlags & 0x12l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            this.replyView.setVisibility(replyViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
        if ((dirtyFlags & 0x10l) != 0) {

            // Only the full-rebind bit attaches the listener, so the same listener stays in place
            // across item changes; the click looks up the comment itself.
            this.replyView.setOnClickListener(replyClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // The comment is read at click time, so the click reaches whichever comment is set then.
        // With none set, the click does nothing.
        com.elviren.jewelry.business.find.model.CommentItem item = ItemUserMsgBinding.this.item;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.reply();
        }
    }
    public static ItemUserMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUserMsgBinding)DataBindingUtil.inflate(inflater, R.layout.item_user_msg, root, attachToRoot, bindingComponent);
    }
    public static ItemUserMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so only matching views are wrapped.
        if (!"layout/item_user_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserMsgBinding(bindingComponent, view);
    }
}
