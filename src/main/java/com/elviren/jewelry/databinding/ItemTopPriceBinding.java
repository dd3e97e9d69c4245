/*
 * Holds the views of a row that has no bound variable: a list, an info text and a bottom line. Its
 * only binding marks the list as fixed-size. That happens on the pass after each invalidateAll,
 * including the one the constructor triggers.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ItemTopPriceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id rather than by binding tag and stored at the given array
     * index: info_tv at 2 and buttom_line at 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_tv, 2);
        sViewsWithIds.put(R.id.buttom_line, 3);
    }

    public final View bottomLine;
    public final AppCompatTextView infoText;
    public final MyRecyclerView recyclerView;
    /**
     * The single bit 0x1 means a full rebind and is the only state this binding tracks.
     */
    private long mDirtyFlags = -1l;
    private final ConstraintLayout rootLayout;

    public ItemTopPriceBinding(DataBindingComponent bindingComponent, View root) {
        // With zero observable slots nothing is ever registered, so onFieldChange has no change to
        // handle and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The views found by id keep their tags; only the tagged root and list have theirs
        // cleared.
        this.bottomLine = (View) bindings[3];
        this.infoText = (AppCompatTextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1l) != 0) {

            // Runs only when invalidateAll has set 0x1; a pass with no bits set leaves the list
            // untouched.
            com.elviren.jewelry.base.ViewBindings.setFixedSize(this.recyclerView, true);
        }
    }
    public static ItemTopPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTopPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTopPriceBinding)DataBindingUtil.inflate(inflater, R.layout.item_top_price, root, attachToRoot, bindingComponent);
    }
    public static ItemTopPriceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so only matching views are wrapped.
        if (!"layout/item_top_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopPriceBinding(bindingComponent, view);
    }
}
