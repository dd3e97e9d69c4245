/*
 * Binds the edit-menu layout by mapping its views into fields and turning one boolean, dirty, into
 * the text of statusText. invalidateAll() and setDirty(boolean) record pending work as bits in
 * mDirtyFlags under the object lock and then call requestRebind(). executeBindings() later takes
 * and clears those bits and updates only the views whose masks match. bind(View,
 * DataBindingComponent) checks the root view's tag before it builds the binding.
 */
package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.MyRecyclerView;

public class ActivityEditMenuBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Here those are slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;

    private boolean dirty;
    /**
     * Starts as -1 (all bits set), so hasPendingBindings() reports true until the first
     * executeBindings() clears it. invalidateAll() in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    public final TextView statusText;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final com.elviren.jewelry.widget.MyRecyclerView recyclerView;
    public final android.support.v7.widget.AppCompatCheckBox checkBox;
    public final android.support.v7.widget.Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textView74, 4);
    }

    public ActivityEditMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 5 slots. Slots 0 to 2 come from tagged views and slots 3 and 4 from sViewsWithIds.
        // The casts below depend on these slot positions.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.statusText = (TextView) bindings[1];
        // Only the tagged views get their tag cleared. checkBox and toolbar come from the id map
        // and keep their tags.
        this.statusText.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass can set statusText and the
        // list size.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2. That bit also falls inside the 0x3 mask in executeBindings(), so a full rebind
            // sets the status text as well as fixing the list size.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /** true once the user changed the tabs */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear happen under the lock. A bit set while executeBindings() runs survives for the next
            // pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        boolean dirtyJavaLangBooleanValueDirty = false;
        String statusTextJavaLangObjectStatusTextResourcesGetStringR_string_key_158StatusTextResourcesGetStringR_string_key_154 = null;
        dirtyJavaLangBooleanValueDirty = this.dirty;
        // Example: dirty true sets statusText to string key_158, and false sets key_154. Bits 0x8
        // and 0x4 are set only in the local copy.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if (dirtyJavaLangBooleanValueDirty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            statusTextJavaLangObjectStatusTextResourcesGetStringR_string_key_158StatusTextResourcesGetStringR_string_key_154 = ((dirtyJavaLangBooleanValueDirty) ? (this.statusText.getResources().getString(R.string.key_158)) : (this.statusText.getResources().getString(R.string.key_154)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextJavaLangObjectStatusTextResourcesGetStringR_string_key_158StatusTextResourcesGetStringR_string_key_154);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, which happens only through invalidateAll(), never
            // through setDirty.
            ViewBindings.setFixedSize(this.recyclerView, true);
        }
    }

    public static ActivityEditMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws RuntimeException instead of binding.
        if (!"layout/activity_edit_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditMenuBinding(bindingComponent, view);
    }
}
