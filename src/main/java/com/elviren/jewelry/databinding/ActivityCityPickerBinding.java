/*
 * Holds references to the city picker layout: the tagged root plus a picker container and two
 * NumberPickers found by id. No variables or observed fields exist, so the binding cycle only sets
 * and clears one dirty bit and writes nothing to any view. The public fields are the only way this
 * class offers to reach the pickers.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import com.elviren.jewelry.R;

public class ActivityCityPickerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    public final NumberPicker provincePicker;
    public final NumberPicker cityPicker;
    public final ConstraintLayout pickerContainer;

    public ActivityCityPickerBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0, the only tagged view, and slots 1 to 3 from the id table.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.provincePicker =  (NumberPicker) bindings[2];
        this.cityPicker =  (NumberPicker) bindings[3];
        this.pickerContainer =  (ConstraintLayout) bindings[1];
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Sets the single bit; executeBindings() clears it without using it.
     */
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
        // Only clears pending flags and writes nothing to views. hasPendingBindings() therefore reports pending
        // work only until the first pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ActivityCityPickerBinding bind( View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_city_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCityPickerBinding(bindingComponent, view);
        }
    }

    static {
        // pick_view is the container at slot 1; numberPicker and numberPicker2 become
        // provincePicker and cityPicker at slots 2 and 3.
        sViewsWithIds.put(R.id.pick_view, 1);
        sViewsWithIds.put(R.id.numberPicker, 2);
        sViewsWithIds.put(R.id.numberPicker2, 3);
    }
}
