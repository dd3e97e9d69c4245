/*
 * Shows a title string in the TextView of the dialog_custom_title layout. setTitle() stores the
 * value, sets dirty bit 0x1 and requests a rebind; executeBindings() then copies the flags, zeroes
 * them under the lock, and pushes the stored title through TextViewBindingAdapter when either the
 * title bit or the full-refresh bit 0x2 is set. The constructor's markAllDirty() sets 0x2, so the
 * first pass writes the title even if setTitle() was never called, and at that point the title is
 * null.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogCustomTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView textView;

    public DialogCustomTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no id table, slots 0 and 1 are filled from the root and the text view; the count of
        // 2 matches those two views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            // Full refresh uses 0x2 because 0x1 belongs to the title.
            mDirtyFlags = 0x2L;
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
    private String title;

    /**
     * Only the title bit is marked here. The text itself is applied on the next pass of executeBindings(), not
     * by this setter.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the change at once, before the view's text
        // is updated.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    // Applies the pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // Mask 0x3 covers both bits: for example, flags of 0x1 after setTitle("Rings") or 0x2
        // after markAllDirty() each pass, while 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogCustomTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCustomTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogCustomTitleBinding)DataBindingUtil
            .inflate(inflater, com.elviren.jewelry.R.layout.dialog_custom_title, root, attachToRoot, bindingComponent);
    }
    public static DialogCustomTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_custom_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCustomTitleBinding(bindingComponent, view);
    }
}
