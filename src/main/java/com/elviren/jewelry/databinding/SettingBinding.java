/*
 * Gives the settings screen typed access to its toolbar, three text entries and a rate row, all
 * looked up by ID once at construction. Nothing is observed and there are no variables, so the
 * binding pass has no view to update. It only resets the dirty bits that hasPendingBindings()
 * reports.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elviren.jewelry.R;

public class SettingBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    private final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView about;
    public final AppCompatTextView attention;
    public final AppCompatTextView msg;
    public final RelativeLayout rate;
    public final Toolbar toolbar;

    static {
        viewsWithIds = new SparseIntArray();
        // Field names drop the set_ prefix of the IDs: set_attention fills attention, set_msg
        // fills msg, set_rate fills rate and set_about fills about. Slot 0 is the root, so the
        // mapBindings size is 6.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.set_attention, 2);
        viewsWithIds.put(R.id.set_msg, 3);
        viewsWithIds.put(R.id.set_rate, 4);
        viewsWithIds.put(R.id.set_about, 5);
    }

    public SettingBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.about = (AppCompatTextView) bindings[5];
        this.attention = (AppCompatTextView) bindings[2];
        this.msg = (AppCompatTextView) bindings[3];
        this.rate = (RelativeLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Any value other than 0 keeps hasPendingBindings() true until a pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            // The copied flags are not read afterwards. The pass only clears the shared field
            // under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout, or one without a tag, makes this throw instead of building
        // the binding.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
