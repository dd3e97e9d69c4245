/*
 * Binds the add-menu activity layout. The constructor pulls four views out of the inflated tree:
 * the root and the menu list are tagged views, and the bottom menu and image view are found by id.
 * No variable or observed field exists, so the only binding work is one call that marks the menu
 * list as fixed size. invalidateAll() sets the single dirty bit, requestRebind() schedules
 * executeBindings(), and that pass clears the flag and makes the call.
 */
package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ActivityAddMenuBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final FrameLayout bottomMenu;
    public final ImageView imageView;
    private final RelativeLayout rootLayout;
    public final MyRecyclerView menuList;

    public ActivityAddMenuBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Slots 0 and 1 are the tagged root and list; slots 2 and 3 come from the id table filled
        // in the static block.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.bottomMenu =  (FrameLayout) bindings[2];
        this.imageView =  (ImageView) bindings[3];
        this.rootLayout =  (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuList =  (MyRecyclerView) bindings[1];
        this.menuList.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll(), so setFixedSize runs once per full rebind and not
        // on any other pass.
        if ((dirtyFlags & 1L) != 0L) {
           ViewBindings.setFixedSize(this.menuList, true);
        }

    }

    public static ActivityAddMenuBinding bind( View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/activity_add_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAddMenuBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.bottomMenu, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }
}
