/*
 * Holds direct references to the views of the publish-help screen: a title, a divider, a close
 * button, and the text and image views under them. The constructor finds all nineteen child views
 * by ID in one mapBindings() pass and stores them in public fields for callers. Dirty tracking
 * uses a single bit: markDirty() sets 0x1 and schedules a pass, and hasPendingBindings() reports
 * it. bind() refuses any root whose tag is not the expected layout tag.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.jewelry.R;

/**
 * Binding for "layout/activity_publish_help_0". It declares no variables, and executeBindings() only clears the
 * flags without updating any view.
 */
public class PublishHelpBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * -1L sets every bit until the constructor's markDirty() narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public final ImageView closeButton;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final View line1;
    private final ConstraintLayout constraintLayout;
    public final TextView textView41;
    public final TextView textView45;
    public final TextView textView46;
    public final TextView textView47;
    public final TextView textView48;
    public final TextView textView49;
    public final TextView textView50;
    public final TextView title;

    static {
        // Each ID maps to a slot index from 1 to 19, and slot 0 is kept for the root, so the array
        // size passed to mapBindings must stay 20. Adding a view means adding an ID here, raising
        // that size, and reading the new slot in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.line1, 2);
        // The close_bt ID fills the closeButton field through slot 3.
        viewsWithIds.put(R.id.close_bt, 3);
        viewsWithIds.put(R.id.textView41, 4);
        viewsWithIds.put(R.id.textView45, 5);
        viewsWithIds.put(R.id.textView46, 6);
        viewsWithIds.put(R.id.textView47, 7);
        viewsWithIds.put(R.id.textView48, 8);
        viewsWithIds.put(R.id.imageView8, 9);
        viewsWithIds.put(R.id.imageView9, 10);
        viewsWithIds.put(R.id.textView49, 11);
        viewsWithIds.put(R.id.imageView10, 12);
        viewsWithIds.put(R.id.imageView11, 13);
        viewsWithIds.put(R.id.imageView12, 14);
        viewsWithIds.put(R.id.textView50, 15);
        viewsWithIds.put(R.id.imageView13, 16);
        viewsWithIds.put(R.id.imageView14, 17);
        viewsWithIds.put(R.id.imageView15, 18);
        viewsWithIds.put(R.id.imageView16, 19);
    }

    public PublishHelpBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 20, includes, viewsWithIds);
        this.closeButton = (ImageView) bindings[3];
        this.imageView10 = (ImageView) bindings[12];
        this.imageView11 = (ImageView) bindings[13];
        this.imageView12 = (ImageView) bindings[14];
        this.imageView13 = (ImageView) bindings[16];
        this.imageView14 = (ImageView) bindings[17];
        this.imageView15 = (ImageView) bindings[18];
        this.imageView16 = (ImageView) bindings[19];
        this.imageView8 = (ImageView) bindings[9];
        this.imageView9 = (ImageView) bindings[10];
        this.line1 = (View) bindings[2];
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since every child was found by ID rather than by a tag.
        this.constraintLayout.setTag(null);
        this.textView41 = (TextView) bindings[4];
        this.textView45 = (TextView) bindings[5];
        this.textView46 = (TextView) bindings[6];
        this.textView47 = (TextView) bindings[7];
        this.textView48 = (TextView) bindings[8];
        this.textView49 = (TextView) bindings[11];
        this.textView50 = (TextView) bindings[15];
        this.title = (TextView) bindings[1];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Assigns instead of OR-ing. With only one bit in use, the result is the same.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PublishHelpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, and a view with no tag
        // also fails because equals(null) is false. Both cases throw a RuntimeException.
        if (!"layout/activity_publish_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishHelpBinding(bindingComponent, view);
    }
}
