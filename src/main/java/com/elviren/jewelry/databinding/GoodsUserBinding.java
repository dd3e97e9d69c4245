/*
 * Shows a UserInfo's avatar image and nickname in a row that also holds a follow button and a
 * divider line. setUser registers the user as observed field 0, so both a new user and later
 * property changes on it set bits in mDirtyFlags and request a rebind. executeBindings reads those
 * bits and refreshes only the avatar, only the name, or both, depending on which are set.
 * followButton and line are exposed without bound values.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsUserBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =  null  ;
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView avatar;
    public final Button followButton;
    public final View line;
    /**
     * Bits: 1 means the user was replaced or fully changed, 2 is field id 18, 4 is field id 28 and
     * 8 is rebind-all; the constructor's invalidateAll overwrites this -1 start with 8.
     */
    private long mDirtyFlags =  -1L  ;
    private UserInfo mUser;
    public final TextView nameText;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views carry no bound values, so they are found by id into slots 3 and 4.
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.button4, 4);
    }

    public GoodsUserBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Slot 0 is the root, and slots 1 and 2 are the avatar and the name text.
        Object[] mapBindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds  );
        this.followButton = (Button) mapBindings[4];
        this.line = (View) mapBindings[3];
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (SimpleDraweeView) mapBindings[1];
        this.avatar.setTag(null);
        this.nameText = (TextView) mapBindings[2];
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags =  8L  ;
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

    public void setUser(UserInfo User) {
        // Registering the user as field 0 routes its change notifications through onFieldChange
        // into onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserInfo) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each field id to its own bit so that one property change can refresh one view: id 18
     * feeds the avatar bit, id 28 the name bit, and id 0 both through bit 1.
     */
    private boolean onChangeUser(UserInfo User, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 18:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 28:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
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
            this.mDirtyFlags = 0;
        }
        UserInfo user = this.mUser;
        String userAvatarUrl = null;
        String userNickname = null;
        // Mask 15 matches any bit; the inner masks decide which getters are called, so an
        // unaffected value is not read.
        if ((dirtyFlags & 15) != 0) {
            // Mask 11 is bits 1, 2 and 8: a field 18 change gives dirtyFlags 2, and 2 & 11 = 2, so
            // the avatar URL is read, while 2 & 13 = 0, so the nickname is not.
            if ((dirtyFlags & 11) != 0 && user != null) {
                userAvatarUrl = user.getAvatarUrl();
            }
            // Mask 13 is bits 1, 4 and 8, so a field 28 change (dirtyFlags 4) refreshes only the
            // name.
            if ((dirtyFlags & 13) != 0 && user != null) {
                userNickname = user.getNickname();
            }
        }
        // This runs even for a null user and then loads a null URL into the avatar.
        if ((dirtyFlags & 11) != 0) {
            ViewBindings.loadImage(this.avatar, userAvatarUrl);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userNickname);
        }
    }

    public static GoodsUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsUserBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_user, root, attachToRoot, bindingComponent);
    }

    public static GoodsUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, or a RuntimeException is thrown.
        if ("layout/item_goods_user_0".equals(view.getTag())) {
            return new GoodsUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
