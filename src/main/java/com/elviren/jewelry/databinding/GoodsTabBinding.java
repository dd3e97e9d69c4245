/*
 * Holds references to a tab layout and a divider line inside a ConstraintLayout row; no value is
 * pushed into either view. onFieldChange treats observed field 0 as a LabelValue and marks bit 1,
 * and invalidateAll marks bit 2. executeBindings reads no model fields and only consumes and
 * clears those bits. The row is obtained through inflate or bind, and both views are exposed as
 * public fields.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.find.model.LabelValue;

public class GoodsTabBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =  null  ;
    private static final SparseIntArray sViewsWithIds;
    public final View line;
    /**
     * Bit 1 is the LabelValue change and bit 2 is the rebind-all request set by invalidateAll.
     */
    private long mDirtyFlags =  -1L  ;
    private final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    static {
        // Both views have ids but no bound values, so they are located through this map into slots
        // 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public GoodsTabBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] mapBindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds  );
        this.line = (View) mapBindings[1];
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) mapBindings[2];
        setRootTag(view);
        // The pass this schedules only resets mDirtyFlags to 0, after which hasPendingBindings
        // reports false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags =  2L  ;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTab((LabelValue) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true; other field ids are ignored and return false.
     */
    private boolean onChangeTab(LabelValue labelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads these bits; clearing them is what keeps hasPendingBindings false
            // between passes.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static GoodsTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsTabBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_tab, root, attachToRoot, bindingComponent);
    }

    public static GoodsTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag on the root throws instead of building the binding.
        if ("layout/item_goods_tab_0".equals(view.getTag())) {
            return new GoodsTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
