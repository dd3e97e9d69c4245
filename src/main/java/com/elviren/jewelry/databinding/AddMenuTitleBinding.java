package com.elviren.jewelry.databinding;

import android.a.d_2;
import android.a.e_2;
import android.a.m;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding for the add_menu_title layout. It has no variables, so its dirty state is only ever the
 * one bit set by markAllDirty.
 */
public class AddMenuTitleBinding extends m {

    private static final m.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    public AddMenuTitleBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 1 is the size of the returned array. Only slot 0 exists, and no view here has an id
        // mapping.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    /**
     * The -1 field initializer is overwritten here at the end of the constructor, which leaves
     * only bit 0x1.
     */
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
        // Nothing is bound, so this pass only clears the flags, and e() reports false afterwards.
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

    public static AddMenuTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e_2.a());
    }
    public static AddMenuTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d_2 bindingComponent) {
        return (AddMenuTitleBinding)e_2
            .a(inflater, com.elviren.jewelry.R.layout.add_menu_title, root, attachToRoot, bindingComponent);
    }
    public static AddMenuTitleBinding bind(View view, d_2 bindingComponent) {
        // A null or different tag fails this check and throws, with the tag value in the message.
        if (!"layout/add_menu_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMenuTitleBinding(bindingComponent, view);
    }
}
