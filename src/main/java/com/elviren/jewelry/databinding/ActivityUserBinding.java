/*
 * Binds the user screen's layout to one observable UserInfo. Its badge count drives the badge
 * view's visibility, and its avatar URL is loaded into the avatar through ViewBindings.loadImage.
 * Its styled text and two counts fill three text views. setProfile and per-field change callbacks
 * set distinct bits in dirtyFlags, and executeBindings masks those bits so each view is touched
 * only when the profile, its own field or a full refresh is pending. The flags are read and
 * cleared under the object's lock.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityUserBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
            
    /**
     * Slots 6 to 15 are found by id. Slots 0 to 5 are the root and the five bound views: badge,
     * avatar, styled text and the two counts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public final SimpleDraweeView avatar;
    public final View badgeView;
    public final TextView goodsCountText;
    public final View line1;
    public final View line2;
    public final View line3;
    private final CoordinatorLayout root;
    public final TextView quoteCountText;
    public final AppCompatTextView styledText;
    public final TextView textView19;
    public final TextView textView21;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final Toolbar toolbar;
    private UserInfo profile;
    // runtime
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.textView19, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.textView21, 9);
        sViewsWithIds.put(R.id.textView23, 10);
        sViewsWithIds.put(R.id.textView24, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.textView25, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.textView26, 15);
    }

    public ActivityUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed object: the profile, held in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds);
        this.styledText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.styledText.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatar.setTag(null);
        this.line1 = (android.view.View) bindings[8];
        this.line2 = (android.view.View) bindings[12];
        this.line3 = (android.view.View) bindings[14];
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.badgeView = (android.view.View) bindings[1];
        this.badgeView.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[7];
        this.goodsCountText = (android.widget.TextView) bindings[4];
        this.goodsCountText.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[9];
        this.quoteCountText = (android.widget.TextView) bindings[5];
        this.quoteCountText.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[10];
        this.textView24 = (android.widget.TextView) bindings[11];
        this.textView25 = (android.widget.TextView) bindings[13];
        this.textView26 = (android.widget.TextView) bindings[15];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // rebind dirty flags
        refresh();
    }
    /**
     * 0x40 is the full-refresh bit. Every mask in executeBindings contains it, so the next pass
     * writes all five bound views.
     */
    public void refresh() {
        synchronized(this) { 
            dirtyFlags = 0x40L;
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
    public void setProfile(UserInfo Profile) {
        // Registers Profile in observed slot 0 so its notifications reach onChangeProfile. Bit 0x1
        // re-evaluates every view, since every mask includes it.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(UserInfo Profile, int fieldId) {
        // Each field id sets its own bit, which selects exactly one view in executeBindings. 11
        // sets 0x2 (badge), 18 sets 0x4 (avatar), 47 sets 0x8 (styled text), 10 sets 0x10 (goods
        // count) and 12 sets 0x20 (quote count), while 0 sets 0x1 (all of them). Unlisted ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 11 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 18 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 47 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 10 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 12 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int profileBadgeCount = 0;
        java.lang.String profileSecondCount = null;
        boolean hasBadge = false;
        int badgeVisibility = 0;
        SpannableString profileStyledText = null;
        java.lang.String profileFirstCount = null;
        long dirtyFlags = 0;
        java.lang.String profileAvatarUrl = null;
        // Snapshot and reset happen under one lock, so a change notified mid-pass sets new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo profile = this.profile;

        // 0x7f covers all seven bits, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x43 is profile, badge field or full refresh. Example: a badge count of 3 gives
                // hasBadge true and View.VISIBLE, while 0, a negative count or a null profile
                // gives View.GONE.
                if ((dirtyFlags & 0x43L) != 0) {
                        // read profile.getBadgeCount()
                        profileBadgeCount = (profile != null) ? profile.getBadgeCount() : 0;

                        // read profile.getBadgeCount() > 0
                        hasBadge = (profileBadgeCount) > (0);
                    if((dirtyFlags & 0x43L) != 0) {
                        if(hasBadge) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read profile.getBadgeCount() > 0 ? View.VISIBLE : View.GONE
                    badgeVisibility = (hasBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // 0x45 is profile, avatar field or full refresh; a null profile passes a null URL
                // to loadImage.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (profile != null) {
                            // read profile.getAvatarUrl()
                            profileAvatarUrl = profile.getAvatarUrl();
                        }
                }
                // 0x61 is profile, quote-count field or full refresh. The count is turned into
                // text by concatenation, so 12 becomes "12" and a null profile shows "0".
                if ((dirtyFlags & 0x61L) != 0) {

                        // read profile.getSecondCount()
                        profileSecondCount = "" + ((profile != null) ? profile.getSecondCount() : 0);
                }
                // 0x49 is profile, styled-text field or full refresh; a null profile clears the
                // text.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (profile != null) {
                            // read profile.getStyledText()
                            profileStyledText = profile.getStyledText();
                        }
                }
                // 0x51 is profile, goods-count field or full refresh. Example: if only field 10 is
                // notified, the flags are 0x10, which matches 0x51 and no other mask, so just
                // goodsCountText is rewritten.
                if ((dirtyFlags & 0x51L) != 0) {

                        // read profile.getFirstCount()
                        profileFirstCount = "" + ((profile != null) ? profile.getFirstCount() : 0);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
                // Each write below repeats the mask of its read above, so a view is set only from
                // a value computed in this pass.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.styledText, profileStyledText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                ViewBindings.loadImage(this.avatar, profileAvatarUrl);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                this.badgeView.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsCountText, profileFirstCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.quoteCountText, profileSecondCount);
        }
    }
    public static ActivityUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries the user layout's tag.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
}
