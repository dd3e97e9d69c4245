/*
 * Binds one expandable price list row to a FindFoldItem, the item's UserInfo and a
 * FindImageAdapter. executeBindings reads the item's flags to show or hide the detail area, status
 * label, fold container and gallery, picks the expand icon, and fills title, subtitle, note and
 * the user's nickname and avatar. The item is observed as local 1. The user is re-registered as
 * local 0 on each item pass, so its changes keep reaching onChangeUser. Clicks on imageView,
 * originalPriceView and layoutContainer reach _internalCallbackOnClick through three listeners
 * created once in the constructor.
 */
package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;

public class PriceItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are the id-only views: top_view at slot 14 (actionLayout) and buttom_line at 15
     * (bottomLine). Neither gets its tag cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 14);
        sViewsWithIds.put(R.id.buttom_line, 15);
    }
    // views
    public final android.view.View bottomLine;
    public final android.widget.FrameLayout layoutContainer;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView expandIcon;
    public final android.support.constraint.ConstraintLayout detailLayout;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.view.View topDivider;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.RecyclerView propertyList;
    public final com.elviren.jewelry.widget.MyRecyclerView galleryView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView originalPriceView;
    public final android.widget.TextView unitView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView noteView;
    public final android.support.constraint.ConstraintLayout actionLayout;
    // variables
    private com.elviren.jewelry.business.find.ui.adapter.FindImageAdapter viewModel;
    /**
     * Observed as local 1. Its user, read from item.user, is observed separately as local 0.
     */
    private com.elviren.jewelry.business.find.viewmodel.FindFoldItem item;
    // listeners
    private final android.view.View.OnClickListener mExpandClickListener;
    private final android.view.View.OnClickListener mImageClickListener;
    private final android.view.View.OnClickListener mPropertyClickListener;

    /**
     * Bits are 0x1 for the user changed as a whole, 0x2 for the item, 0x4 for viewModel, 0x8 for
     * user field 18, 0x10 for user field 28 and 0x20 for a full invalidation. 0x40 to 0x8000 are
     * set only on the local copy in executeBindings. -1 keeps hasPendingBindings true until the
     * constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    public PriceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches local ids 0 (user) and 1 (item) in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bottomLine = (android.view.View) bindings[15];
        this.layoutContainer = (android.widget.FrameLayout) bindings[13];
        this.layoutContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        this.expandIcon = (android.widget.ImageView) bindings[6];
        this.expandIcon.setTag(null);
        this.detailLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.detailLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.topDivider = (android.view.View) bindings[9];
        this.topDivider.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.propertyList = (android.support.v7.widget.RecyclerView) bindings[11];
        this.propertyList.setTag(null);
        this.galleryView = (com.elviren.jewelry.widget.MyRecyclerView) bindings[8];
        this.galleryView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[12];
        this.priceView.setTag(null);
        this.originalPriceView = (android.widget.TextView) bindings[2];
        this.originalPriceView.setTag(null);
        this.unitView = (android.widget.TextView) bindings[3];
        this.unitView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.noteView = (android.widget.TextView) bindings[5];
        this.noteView.setTag(null);
        this.actionLayout = (android.support.constraint.ConstraintLayout) bindings[14];
        setRootTag(root);
        // listeners
        mExpandClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 given to these listeners come back as sourceId in
        // _internalCallbackOnClick: 1 for imageView, 2 for originalPriceView and 3 for
        // layoutContainer.
        mImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mPropertyClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-refresh bit. Every mask in executeBindings contains it, so all
            // values are recomputed and every view is set, including the once-only listener setup.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The adapter is not registered as an observed local, so changes inside it never set a dirty
     * bit. Only this setter (0x4) or a full refresh rebinds propertyList.
     */
    public void setViewModel(com.elviren.jewelry.business.find.ui.adapter.FindImageAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Registering under local 1 routes the item's field-0 notifications to onChangeItem, which
     * sets the same 0x2 bit as this setter.
     */
    public void setItem(com.elviren.jewelry.business.find.viewmodel.FindFoldItem Item) {
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Local 0 is the user taken from item.user and local 1 is the item. The adapter is not a local
     * and never arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.elviren.jewelry.business.user.model.UserInfo) object, fieldId);
            case 1 :
                return onChangeItem((com.elviren.jewelry.business.find.viewmodel.FindFoldItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field 18 (0x8) refreshes the avatar and field 28 (0x10) the nickname. Other ids are ignored.
     */
    private boolean onChangeUser(com.elviren.jewelry.business.user.model.UserInfo User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field 0 of the item is watched, so every item-level display refreshes together under
     * 0x2.
     */
    private boolean onChangeItem(com.elviren.jewelry.business.find.viewmodel.FindFoldItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // Flags are snapshotted and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemUnitBackground = null;
        com.elviren.jewelry.business.find.ui.adapter.FindImageAdapter viewModel = this.viewModel;
        com.elviren.jewelry.business.find.viewmodel.FindFoldItem Item = this.item;
        java.lang.String itemUserImageUrl = null;
        int itemFoldedViewGONEViewVISIBLE = 0;
        java.lang.String itemNote = null;
        android.graphics.drawable.Drawable itemFoldedPackDownPackUp = null;
        java.lang.String itemSubtitle = null;
        boolean itemFoldable = false;
        int itemHasUnitViewVISIBLEViewGONE = 0;
        java.lang.String itemUnitText = null;
        int itemPropertiesSizeViewVISIBLEViewGONE = 0;
        int itemFoldableViewVISIBLEViewGONE = 0;
        java.lang.String itemUserTitle = null;
        java.lang.String itemTitle = null;

        // 0x3b is every bit except 0x4, so a change of viewModel alone skips all item and user
        // reads, including the user re-registration below.
        if ((dirtyFlags & 0x3bL) != 0) {

            // 0x22 means the item changed or a full refresh. All the item's own values are read
            // and derived together under it.
            if ((dirtyFlags & 0x22L) != 0) {
                java.util.List<com.elviren.jewelry.business.find.model.Property> itemProperties = null;
                boolean itemFolded = false;
                boolean itemHasUnit = false;

                // With a null item every flag stays false. The detail area then shows; the fold
                // container, priceView, status label, divider and gallery hide; and the icon
                // becomes ic_pack_up.
                if (Item != null) {
                    itemFolded = Item.isSelected;
                    itemHasUnit = Item.isActionable();
                    itemUnitBackground = Item.getStatusBackground();
                    itemFoldable = Item.isAllowed;
                    itemSubtitle = Item.created;
                    itemUnitText = Item.getStatusLabel();
                    itemNote = Item.notes;
                    itemTitle = Item.getTitle();
                    itemProperties = Item.properties;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemFolded) {
                        dirtyFlags |= 0x800L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemHasUnit) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemFoldable) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read item.folded ? @drawable/ic_pack_down : @drawable/ic_pack_up
                itemFoldedPackDownPackUp = ((itemFolded) ? (getDrawableFromResource(this.expandIcon, R.drawable.ic_pack_down)) : (getDrawableFromResource(this.expandIcon, R.drawable.ic_pack_up)));
                // read item.folded ? View.GONE : View.VISIBLE
                itemFoldedViewGONEViewVISIBLE = ((itemFolded) ? (View.GONE) : (View.VISIBLE));
                // read item.hasUnit ? View.VISIBLE : View.GONE
                itemHasUnitViewVISIBLEViewGONE = ((itemHasUnit) ? (View.VISIBLE) : (View.GONE));
                // read item.foldable ? View.VISIBLE : View.GONE
                itemFoldableViewVISIBLEViewGONE = ((itemFoldable) ? (View.VISIBLE) : (View.GONE));
                // read (item.properties != null ? item.properties.size() : 0) > 0
                boolean itemPropertiesSizeGT0 = ((itemProperties != null) ? (itemProperties.size()) : (0)) > 0;
                if ((dirtyFlags & 0x22L) != 0) {
                    if (itemPropertiesSizeGT0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // For example, a properties list of size 3 gives VISIBLE, while a null or empty
                // list gives 0 > 0, which is false, so GONE. The same value drives topDivider and
                // galleryView.
                itemPropertiesSizeViewVISIBLEViewGONE = ((itemPropertiesSizeGT0) ? (View.VISIBLE) : (View.GONE));
            }

            com.elviren.jewelry.business.user.model.UserInfo itemUser = null;
            if (Item != null) {
                // read item.user
                itemUser = Item.user;
            }
            // Runs on every pass through this block. When item.user is replaced, the newly read
            // user becomes the one observed as local 0, and a null user leaves nothing observed
            // there.
            updateRegistration(0, itemUser);
            // 0x33 combines the user changed as a whole (0x1), the item, user field 28 (0x10) and
            // a full refresh, and it gates only the nickname.
            if ((dirtyFlags & 0x33L) != 0 && itemUser != null) {
                // read itemUser.getNickname()
                itemUserTitle = itemUser.getNickname();
            }
            // 0x2b swaps field 28 for field 18 (0x8), so an avatar change reloads only the image.
            if ((dirtyFlags & 0x2bL) != 0 && itemUser != null) {
                // read itemUser.getAvatarUrl()
                itemUserImageUrl = itemUser.getAvatarUrl();
            }
        }
        // These run only on a full refresh. The fold container's click listener and fixed sizes
        // for both lists are set there, and nothing else in this class changes them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layoutContainer.setOnClickListener(mExpandClickListener);
            ViewBindings.setFixedSize(this.propertyList, true);
            ViewBindings.setFixedSize(this.galleryView, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.layoutContainer.setVisibility(itemFoldableViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandIcon, itemFoldedPackDownPackUp);
            this.detailLayout.setVisibility(itemFoldedViewGONEViewVISIBLE);
            // imageView and originalPriceView get their listeners with clickable set to the item's
            // isAllowed value. layoutContainer keeps its listener at all times but is hidden when
            // isAllowed is false.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageView, mImageClickListener, itemFoldable);
            this.topDivider.setVisibility(itemPropertiesSizeViewVISIBLEViewGONE);
            this.galleryView.setVisibility(itemPropertiesSizeViewVISIBLEViewGONE);
            this.priceView.setVisibility(itemFoldableViewVISIBLEViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.originalPriceView, mPropertyClickListener, itemFoldable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.unitView, itemUnitBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, itemUnitText);
            this.unitView.setVisibility(itemHasUnitViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, itemNote);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            ViewBindings.loadImage(this.imageView, itemUserImageUrl);
        }
        // 0x24 rebinds the adapter when setViewModel is called or on a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindings.setRecyclerAdapter(this.propertyList, viewModel);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, itemUserTitle);
        }
    }

    // all three click sources open a chat with the item's user
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id passed to each OnClickListener in the constructor. Every case reads
        // the current item at click time and does nothing when none is bound.
        switch(sourceId) {
            case 1: {
                com.elviren.jewelry.business.find.viewmodel.FindFoldItem item = this.item;
                boolean itemNotNull = item != null;
                if (itemNotNull) {
                    item.contactUser();
                }
                break;
            }
            case 2: {
                com.elviren.jewelry.business.find.viewmodel.FindFoldItem item = this.item;
                boolean itemNotNull = item != null;
                if (itemNotNull) {
                    item.contactUser();
                }
                break;
            }
            case 3: {
                com.elviren.jewelry.business.find.viewmodel.FindFoldItem item = this.item;
                boolean itemNotNull = item != null;
                if (itemNotNull) {
                    item.contactUser();
                }
                break;
            }
        }
    }

    public static PriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_price through DataBindingUtil with the given component. The three-argument
     * overload passes the default component.
     */
    public static PriceItemBinding inflate(LayoutInflater inflaterMe, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PriceItemBinding)android.databinding.DataBindingUtil.inflate(inflaterMe, R.layout.item_price, root, attachToRoot, bindingComponent);
    }

    public static PriceItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag, a null tag included, throws a
        // RuntimeException.
        if (!"layout/item_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PriceItemBinding(bindingComponent, view);
    }
}
