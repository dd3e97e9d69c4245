/*
 * Binds a list row that holds a single RadioButton inside a LinearLayout, with no variables and no
 * observed data. The constructor maps the root by its tag and the RadioButton by its id.
 * executeBindings only clears dirty bits, so callers get typed access through the public
 * radioButton field and nothing more. inflate and bind are the two ways to obtain an instance.
 */
package com.elviren.jewelry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class PricePropertyChildBinding extends android.databinding.ViewDataBinding   {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Mapping radioButton6 to slot 1 means the RadioButton is found by its id and keeps its tag,
     * unlike the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radioButton6, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RadioButton radioButton;

    /**
     * Starts at -1 so hasPendingBindings is true from construction. invalidateAll then narrows it
     * to 1.
     */
    private long mDirtyFlags = -1;

    public PricePropertyChildBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observed locals, so onFieldChange(int, Object, int) has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit. executeBindings() clears it without touching any view.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // this layout binds nothing; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PricePropertyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PricePropertyChildBinding inflate(LayoutInflater inflaterMe, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_price_propertie_child through DataBindingUtil with the given component.
        // The three-argument overload above passes the default one.
        return (PricePropertyChildBinding)android.databinding.DataBindingUtil.inflate(inflaterMe, R.layout.item_price_propertie_child, root, attachToRoot, bindingComponent);
    }

    public static PricePropertyChildBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, an untagged one included, throws a RuntimeException.
        if (!"layout/item_price_propertie_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PricePropertyChildBinding(bindingComponent, view);
    }

}
