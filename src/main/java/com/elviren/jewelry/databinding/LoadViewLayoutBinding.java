/*
 * Binds the load-state layout, whose only bound behaviour is the retry button's click listener;
 * the info text and progress bar are found by id, exposed as public fields and never written here.
 * setClickListener() stores the listener and sets bit 1, invalidateAll() sets bit 2, and
 * executeBindings() attaches the stored listener when either bit is set.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class LoadViewLayoutBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final TextView infoText;
    public final Button retryButton;
    private final ConstraintLayout rootLayout;
    public final ContentLoadingProgressBar progressBar;
    private View.OnClickListener mClickListener;

    public LoadViewLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: root 0 and retry button 1 are tagged; info text 2 and progress bar 3 come
        // from the id table.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.infoText =  (TextView) bindings[2];
        this.retryButton =  (Button) bindings[1];
        this.retryButton.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar =  (ContentLoadingProgressBar) bindings[3];
        setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Stored right away but attached only when executeBindings() runs, so until then the
        // button keeps its previous listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

       notifyPropertyChanged(24);
        super.requestRebind();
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers both bits, so the listener is reattached on a listener change or a full
        // rebind; a null listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 3L) != 0L) {
            this.retryButton.setOnClickListener(clickListener);
        }

    }

    public static LoadViewLayoutBinding bind( View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/load_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoadViewLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.info_tv, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
}
