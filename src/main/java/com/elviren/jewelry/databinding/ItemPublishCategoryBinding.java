/*
 * Binds a CategoryItem to an expandable section. A header shows the title with an up or down
 * arrow. A title label's color tracks the checked state. A divider is hidden while the section is
 * expanded, and a MyRecyclerView is marked fixed-size. setItem sets 0x1. Item notifications with
 * fieldIds 14, 39 and 37 set 0x2, 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings
 * evaluates only the groups whose masks meet the set bits. Nothing is written back to the item.
 */
package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class ItemPublishCategoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.view.View viewDivider;
    public final android.widget.TextView textHeader;
    public final com.elviren.jewelry.widget.MyRecyclerView recyclerView;
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView textTitle;
    // variables
    private com.elviren.jewelry.business.find.viewmodel.CategoryItem mItem;

    public ItemPublishCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot: the CategoryItem at slot 0.
        super(bindingComponent, root, 1);
        // There are 5 view slots: root 0, textTitle 1, textHeader 2, viewDivider 3, recyclerView
        // 4. sViewsWithIds is null, so all are found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.viewDivider = (android.view.View) bindings[3];
        this.viewDivider.setTag(null);
        this.textHeader = (android.widget.TextView) bindings[2];
        this.textHeader.setTag(null);
        this.recyclerView = (com.elviren.jewelry.widget.MyRecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the 0x13, 0x15 and 0x19 masks and gates setFixedSize, so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x10L;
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

    public void setItem(com.elviren.jewelry.business.find.viewmodel.CategoryItem Item) {
        // Re-registers slot 0 on the new item so that its field notifications drive onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elviren.jewelry.business.find.viewmodel.CategoryItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.elviren.jewelry.business.find.viewmodel.CategoryItem Item, int fieldId) {
        // Each handled fieldId ORs one bit and returns true to schedule a rebind. Other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        boolean itemSelected = false;
        boolean itemShowContent = false;
        android.graphics.drawable.Drawable textHeaderDrawable = null;
        int viewDividerVisibility = 0;
        int textTitleTextColor = 0;
        com.elviren.jewelry.business.find.viewmodel.CategoryItem item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // For example, fieldId 14 sets 0x2. 0x2 & 0x13 is nonzero, so isChecked is reread
                // and textTitle recolored. 0x2 & 0x15 and 0x2 & 0x19 are both 0, so the header and
                // divider keep their state.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (item != null) {
                            // read item.isChecked()
                                itemSelected = item.isChecked();
                        }
                    // The branch bits go only into the local copy. A null item leaves itemSelected
                    // false, which gives the gray title color.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(itemSelected) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read item.isChecked() ? @color/theme_red : @color/theme_gray
                        textTitleTextColor = (itemSelected) ? getColorFromResource(textTitle, R.color.theme_red) : getColorFromResource(textTitle, R.color.theme_gray);
                }
                // If isVisible is true, the divider is GONE and the header shows ic_pack_up. If it
                // is false, the divider is VISIBLE with ic_pack_down. A null item reads as false,
                // so it shows the collapsed look.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (item != null) {
                            // read item.isVisible()
                                itemShowContent = item.isVisible();
                        }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemShowContent) {
                                // Both the divider and drawable branches are recorded together,
                                // since one boolean picks both.
                                dirtyFlags |= 0x40L | 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L | 0x200L;
                        }
                    }

                        // read item.isVisible() ? View.GONE : View.VISIBLE
                        viewDividerVisibility = (itemShowContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                        // read item.isVisible() ? @drawable/ic_pack_up : @drawable/ic_pack_down
                        textHeaderDrawable = (itemShowContent) ? getDrawableFromResource(textHeader, R.drawable.ic_pack_up) : getDrawableFromResource(textHeader, R.drawable.ic_pack_down);
                }
                // The title follows fieldId 37 (0x8), along with the item and full-invalidation
                // bits.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (item != null) {
                            // read item.title
                                itemTitle = item.getTitle();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

                this.viewDivider.setVisibility(viewDividerVisibility);
                // setDrawableRight swaps only the right compound drawable of textHeader and keeps
                // its other drawables.
                android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textHeader, textHeaderDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The title text goes into textHeader. textTitle receives only a color in this
                // method.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textHeader, itemTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Item changes never set 0x10, so setFixedSize is called only on a full invalidation.
            com.elviren.jewelry.base.ViewBindings.setFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // The color was resolved above from the view's resources under the same 0x13 mask.
                this.textTitle.setTextColor(textTitleTextColor);
        }
    }

    public static ItemPublishCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPublishCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPublishCategoryBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_publish_category, root, attachToRoot, bindingComponent);
    }

    public static ItemPublishCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Checks that the root carries item_publish_category's tag before wrapping it, otherwise
        // it throws with the tag it found.
        if (!"layout/item_publish_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishCategoryBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): item.showContent
        flag 3 (0x8L): item.title
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 6 (0x40L), flag 9 (0x200L), flag 10 (0x400L): item.showContent branches
        flag 7 (0x80L), flag 8 (0x100L): item.selected ? @color/theme_red : @color/theme_gray
    flag mapping end*/
}
