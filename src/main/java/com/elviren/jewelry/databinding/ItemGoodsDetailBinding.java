/*
 * Keeps a goods detail row in step with a GoodsBean, its user and two adapters through dirty bits.
 * setItem registers the item as observed field 1, and each binding pass registers item.user again
 * as field 0, so notices from either one arrive through onFieldChange and set bits.
 * executeBindings copies and clears the bits under the lock and reads only what those bits need.
 * It rewrites a view only when a mask covering its inputs matches, and 0x40, set by invalidateAll,
 * matches every mask. Taps on the avatar or the nickname call chat on the item held at tap time.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.business.find.model.Property;
import com.elviren.jewelry.business.find.ui.adapter.FindImageAdapter;
import com.elviren.jewelry.business.find.ui.adapter.JsonItemAdapter;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.widget.MyRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Binds a GoodsBean: demand, number, status text, the avatar and nickname from item.user, the
 * properties visibility, and two recycler adapters.
 */
public class ItemGoodsDetailBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The top view and the bottom line have no expressions and are found by id at slots 9 and
        // 10.
        sViewsWithIds.put(R.id.top_view, 9);
        sViewsWithIds.put(R.id.buttom_line, 10);
    }
    // views
    public final View bottomLine;
    public final TextView demandText;
    public final SimpleDraweeView image;
    public final View propertiesLine;
    private final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final MyRecyclerView listView;
    public final TextView nicknameText;
    public final TextView numberText;
    public final TextView statusText;
    public final ConstraintLayout topView;
    // variables
    private JsonItemAdapter viewModel;
    private FindImageAdapter handler;
    private GoodsBean item;
    // listeners
    private final View.OnClickListener nicknameChatListener;
    private final View.OnClickListener avatarChatListener;

    public ItemGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is item.user and 1 is item.
        super(bindingComponent, root, 2);
        // Eleven slots: 0 root, 1 avatar, 2 nickname, 3 number, 4 status, 5 properties list, 6
        // properties line, 7 demand, 8 image recycler, 9 top view, 10 bottom line.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[10];
        this.demandText = (TextView) bindings[7];
        this.demandText.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.propertiesLine = (View) bindings[6];
        this.propertiesLine.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        this.listView = (MyRecyclerView) bindings[5];
        this.listView.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.numberText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.topView = (ConstraintLayout) bindings[9];
        setRootTag(root);
        // Callback id 2 is the nickname and id 1 the avatar; both end in the same chat call.
        nicknameChatListener = new OnClickListener(this, 2);
        avatarChatListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full refresh. With it every view section runs, and fixed size is
                // requested on both lists.
                mDirtyFlags = 0x40L;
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
    /**
     * Bit 0x4 only reattaches this adapter to listView; no item value is read again.
     */
    public void setViewModel(JsonItemAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only reattaches this adapter to recyclerView.
     */
    public void setHandler(FindImageAdapter handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(GoodsBean item) {
        // Registering as field 1 replaces the observation of any earlier item. The user is
        // registered later, during executeBindings.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user and 1 the item; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUser((UserInfo) object, fieldId);
            case 1 :
                return onChangeItem((GoodsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field 18 sets 0x10, which redraws only the avatar. Field 28 sets 0x20, which redraws only
     * the nickname. A whole-user change (field 0) sets 0x1 and redraws both.
     */
    private boolean onChangeItemUser(UserInfo itemUser, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 18:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 28:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeItem(GoodsBean Item, int fieldId) {
        // Only a whole-item notice (field 0) is handled; notices for single item fields return
        // false and schedule no rebind.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        boolean itemIsPrice = false;
        JsonItemAdapter viewModel = this.viewModel;
        FindImageAdapter handler = this.handler;
        java.lang.String itemDemand = null;
        GoodsBean item = this.item;
        java.lang.String itemNumber = null;
        int propertiesVisibility;
        java.lang.String itemUserNickname;
        SpannableString itemStatus;
        java.lang.String itemUserAvatarUrl;

        // 0x73 collects every bit that touches item or item.user.
        if ((dirtyFlags & 0x73L) != 0) {
            // 0x42 is the item bit or a full refresh. A change to the user alone skips these reads
            // and leaves these views untouched.
            if ((dirtyFlags & 0x42L) != 0) {
                List<Property> itemProperties;
                if (item != null) {
                    // read item.isPrice
                    itemIsPrice = item.isPrice;
                    // read item.demand
                    itemDemand = item.demand;
                    // read item.buildStatusText
                    itemStatus = item.buildStatusText();
                    // read item.properties
                    itemProperties = item.properties;
                    // read item.number
                    itemNumber = item.number;
                } else {
                    itemDemand = null;
                    itemStatus = null;
                    itemNumber = null;
                    itemProperties = null;
                }

                // read item.properties.size() > 0
                boolean hasProperties = (itemProperties != null ? itemProperties.size() : 0) > 0;
                if((dirtyFlags & 0x42L) != 0) {
                    // 0x100 marks the non-empty side of the visibility choice and 0x80 the empty
                    // side.
                    if(hasProperties) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                propertiesVisibility = hasProperties ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never shown, because the 0x42 write block below is skipped in
                // the same cases.
                itemIsPrice = false;
                propertiesVisibility = 0;
                itemDemand = null;
                itemStatus = null;
                itemNumber = null;
            }

            UserInfo itemUser;
            if (item != null) {
                // read item.user
                itemUser = item.user;
            } else {
                itemUser = null;
            }
            // Registering again on each pass makes the user now on item the observed one. A
            // replaced user stops notifying.
            updateRegistration(0, itemUser);
            // The nickname is read for a user change, field 28, a new item or a full
            // invalidation.
            if ((dirtyFlags & 0x63L) != 0 && itemUser != null) {
                // read item.user.getNickname
                itemUserNickname = itemUser.getNickname();
            } else {
                itemUserNickname = null;
            }
            // 0x53 joins the user, item, avatar-field and full-refresh bits, the inputs of the
            // avatar.
            if ((dirtyFlags & 0x53L) != 0 && itemUser != null) {
                // read item.user.getAvatarUrl
                itemUserAvatarUrl = itemUser.getAvatarUrl();
            } else {
                itemUserAvatarUrl = null;
            }
        } else {
            // Reached only when an adapter bit (0x4 or 0x8) is set alone; no view that uses these
            // values is rewritten then.
            itemStatus = null;
            itemUserAvatarUrl = null;
            propertiesVisibility = 0;
            itemUserNickname = null;
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.demandText, itemDemand);
            // The avatar and the nickname are clickable only while item.isPrice is true, because
            // setOnClick sets clickable from that flag.
            ViewBindingAdapter.setOnClick(this.image, avatarChatListener, itemIsPrice);
            // The divider line and the properties list always share one visibility.
            this.propertiesLine.setVisibility(propertiesVisibility);
            this.listView.setVisibility(propertiesVisibility);
            ViewBindingAdapter.setOnClick(this.nicknameText, nicknameChatListener, itemIsPrice);
            TextViewBindingAdapter.setText(this.numberText, itemNumber);
            TextViewBindingAdapter.setText(this.statusText, itemStatus);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            ViewBindings.loadImage(this.image, itemUserAvatarUrl);
        }
        // The handler adapter goes to recyclerView when the handler bit is set or on a full
        // refresh.
        if ((dirtyFlags & 0x48L) != 0) {

            ViewBindings.setRecyclerAdapter(this.recyclerView, handler);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Fixed size is requested only on a full refresh; item and adapter changes leave it as
            // it was set.
            ViewBindings.setFixedSize(this.recyclerView, true);
            ViewBindings.setFixedSize(this.listView, true);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The viewModel adapter goes to listView when its bit is set or on a full refresh.
            ViewBindings.setRecyclerAdapter(this.listView, viewModel);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, itemUserNickname);
        }
    }
    public final void _internalCallbackOnClick(int fieldId, android.view.View callbackArg_0) {
        // Both ids read this.item at tap time and pass the tapped view to chat; a tap with no item
        // set does nothing.
        switch(fieldId) {
            case 1: {

                final GoodsBean item = this.item;
                // item != null
                final boolean trueItemJavaLangObjectNull = (item) != (null);
                if (trueItemJavaLangObjectNull) {

                    item.chat(callbackArg_0);
                }
                break;
            }
            case 2: {

                final GoodsBean item = this.item;
                // item != null
                final boolean trueItemJavaLangObjectNull = (item) != (null);
                if (trueItemJavaLangObjectNull) {

                    item.chat(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.user
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): item.user.getAvatarUrl
        flag 5 (0x20L): item.user.getNickname
        flag 6 (0x40L): null
        flag 7 (0x80L): item.properties.size() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.properties.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static ItemGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return(ItemGoodsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.item_goods_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of this layout is accepted; any other tag
        // throws.
        if (!"layout/item_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsDetailBinding(bindingComponent, view);
    }
}
