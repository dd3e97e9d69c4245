/*
 * Binds the publish-success layout and pushes one string, successMessage, into messageText.
 * setSuccessMessage() stores the string, sets dirty bit 0x1 and requests a rebind, while
 * markDirty() sets bit 0x2 for a full refresh. executeBindings() takes and clears the bits under
 * the lock. If either bit was set, it hands the stored string to the text setter for messageText,
 * and a null message is passed on as null.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class PublishSuccessBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    public final Button button6;
    public final ImageView imageView7;
    private final CoordinatorLayout coordinatorLayout;
    public final TextView textView44;
    public final TextView messageText;
    public final TextView textView52;
    public final Toolbar toolbar;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.imageView7, 3);
        viewsWithIds.put(R.id.textView44, 4);
        viewsWithIds.put(R.id.button6, 5);
        viewsWithIds.put(R.id.textView52, 6);
    }

    private String successMessage;
    private long dirtyFlags = -1L;

    public PublishSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Seven slots: 0 is the root, 1 is messageText found by its tag, and 2 to 6 come from
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
        this.button6 = (Button) bindings[5];
        this.imageView7 = (ImageView) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.textView44 = (TextView) bindings[4];
        // messageText is the only view executeBindings() writes to, so its tag is cleared along with the root's.
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.textView52 = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. This does no harm because
            // executeBindings() tests both bits together with the mask 0x3.
            dirtyFlags = 0x2L;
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

    public void setSuccessMessage(String successMessage) {
        // The field is written before the bit is set, so the pass that sees 0x1 reads the new
        // value.
        this.successMessage = successMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String successMessage = this.successMessage;
        // Example: after setSuccessMessage("x") the flags are 0x1, so 0x1 & 0x3 is nonzero and
        // messageText receives "x". With flags at 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, successMessage);
        }
    }

    public static PublishSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or one with no tag, throws here.
        if (!"layout/activity_publish_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSuccessBinding(bindingComponent, view);
    }
}
