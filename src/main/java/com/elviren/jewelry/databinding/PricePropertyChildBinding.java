package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class PricePropertyChildBinding extends android.a.m   {
    private static final android.a.m.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.radioButton6 fills slot 1 (radioButton), which keeps its tag.
        sViewsWithIds.put(R.id.radioButton6, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RadioButton radioButton;

    private long mDirtyFlags = -1;

    public PricePropertyChildBinding(android.a.d_2 bindingComponent, View root) {
        // The 0 means there are no observed locals, so a(int, Object, int) has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit. d() clears it without touching any view.
            mDirtyFlags = 1;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // this layout binds nothing; only the dirty flags are cleared
    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PricePropertyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }

    public static PricePropertyChildBinding inflate(LayoutInflater inflaterMe, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (PricePropertyChildBinding)android.a.e_2.a(inflaterMe, R.layout.item_price_propertie_child, root, attachToRoot, bindingComponent);
    }

    public static PricePropertyChildBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_price_propertie_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PricePropertyChildBinding(bindingComponent, view);
    }

}
