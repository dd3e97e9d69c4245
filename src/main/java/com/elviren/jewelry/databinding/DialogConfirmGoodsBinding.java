/*
 * Exposes the text view and button of the dialog_confirm_goods layout to callers, with nothing
 * bound from data. The static table maps the two view ids to slots 1 and 2 of the array that
 * mapBindings() fills from the inflated tree, with the ConstraintLayout root in slot 0, and the
 * constructor casts each slot to its widget type. Dirty tracking uses a single bit that
 * markAllDirty() sets and executeBindings() clears, so hasPendingBindings() is true only between
 * those two calls.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class DialogConfirmGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the casts in the constructor: textView81 goes to slot 1
     * and button10 to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView81, 1);
        sViewsWithIds.put(R.id.button10, 2);
    }

    public final Button button;
    private final ConstraintLayout rootLayout;
    public final TextView textView;

    public DialogConfirmGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; the two id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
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

    public static DialogConfirmGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogConfirmGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogConfirmGoodsBinding)DataBindingUtil
            .inflate(inflater, com.elviren.jewelry.R.layout.dialog_confirm_goods, root, attachToRoot, bindingComponent);
    }
    public static DialogConfirmGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view of any other layout, or an untagged one, throws here instead of failing on a cast
        // inside the constructor.
        if (!"layout/dialog_confirm_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmGoodsBinding(bindingComponent, view);
    }
}
