package com.elviren.jewelry.databinding;

import android.a.d_2;
import android.a.e_2;
import android.a.m;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elviren.jewelry.R;

/**
 * Binding for dialog_confirm_goods. The button and textView fields are plain view references with
 * no expressions bound to them.
 */
public class DialogConfirmGoodsBinding extends m {

    private static final m.b_2 sIncludes = null;
    /**
     * Each value is a slot in the bindings array. The casts in the constructor read the same
     * slots, so a number changed here must change there too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView81, 1);
        sViewsWithIds.put(R.id.button10, 2);
    }

    public final Button button;
    private final ConstraintLayout rootLayout;
    public final TextView textView;

    public DialogConfirmGoodsBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size, giving slots 0 to 2. Slots 1 and 2 come from the map above.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        a(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        g();
    }

    // Whether any binding is still dirty.
    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings.
    @Override
    protected void d() {
        // No expressions are bound, so the pass only resets the flags to 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogConfirmGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e_2.a());
    }
    public static DialogConfirmGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d_2 bindingComponent) {
        return (DialogConfirmGoodsBinding)e_2
            .a(inflater, com.elviren.jewelry.R.layout.dialog_confirm_goods, root, attachToRoot, bindingComponent);
    }
    public static DialogConfirmGoodsBinding bind(View view, d_2 bindingComponent) {
        // Only a view tagged "layout/dialog_confirm_goods_0" is accepted. A null tag also throws.
        if (!"layout/dialog_confirm_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmGoodsBinding(bindingComponent, view);
    }
}
