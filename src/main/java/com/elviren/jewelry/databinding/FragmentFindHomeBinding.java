/*
 * Gives typed access to the tab layout, edit-menu image and view pager of the fragment_find_home
 * layout, with nothing bound from data. mapBindings() fills a four-slot array, with the
 * ConstraintLayout root in slot 0 and the three id-mapped views in the slots the static table
 * assigns, and the constructor casts each slot to its field. markAllDirty() sets the one dirty bit
 * and requests a rebind, and executeBindings() only clears it.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.elviren.jewelry.R;

public class FragmentFindHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tab layout sits in slot 1, the image in slot 2 and the pager in slot 3, matching the
        // casts below.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.menu_edit_iv, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private final ConstraintLayout rootLayout;
    public final ImageView menuEditIv;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentFindHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared here before setRootTag(root) records this binding on the root.
        this.rootLayout.setTag(null);
        this.menuEditIv = (ImageView) bindings[2];
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static FragmentFindHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, so the casts in the constructor see
        // the expected widgets.
        if (!"layout/fragment_find_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindHomeBinding(bindingComponent, view);
    }
}
