/*
 * Holds the views of the take-photo layout, a content container and three buttons, with no bound
 * data. Nothing is observed, and executeBindings only clears dirtyFlags. The constructor looks
 * views up through mapBindings, then calls refresh so a first, empty pass runs.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elviren.jewelry.R;

public class ActivityTakePhotoBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
            
    /**
     * Maps ids to slots 1 to 4 of the bindings array; slot 0 is the root, which is located by its
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public final Button button5;
    public final LinearLayout content;
    private final CoordinatorLayout root;
    public final Button picture;
    public final Button takePhoto;
    // runtime
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.take_photo, 2);
        sViewsWithIds.put(R.id.picture, 3);
        sViewsWithIds.put(R.id.button5, 4);
    }

    public ActivityTakePhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the number of observed objects, since this binding has no variables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.button5 = (android.widget.Button) bindings[4];
        this.content = (android.widget.LinearLayout) bindings[1];
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.picture = (android.widget.Button) bindings[3];
        this.takePhoto = (android.widget.Button) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        refresh();
    }
    public void refresh() {
        synchronized(this) { 
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means that no change notification ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. There are no expressions to evaluate, so hasPendingBindings turns
        // false after the first pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityTakePhotoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, which includes a view with no tag.
        if (!"layout/activity_take_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakePhotoBinding(bindingComponent, view);
    }
}
