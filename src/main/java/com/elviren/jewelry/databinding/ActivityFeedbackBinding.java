/*
 * Binds the feedback layout, with two booleans, selected and canSubmit, driving the spinner
 * background, the content layout background and the submit button's enabled state. Each setter
 * sets its dirty bit under the object lock, calls notifyPropertyChanged with its property id, and
 * requests a rebind. executeBindings() takes and clears the bits, then updates only the views
 * whose masks include one of them. invalidateAll() sets a bit that lies in every mask, so the
 * first pass after construction refreshes all three views.
 */
package com.elviren.jewelry.databinding;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Chooses between blue and gray borders on the spinner and gates the submit button.
     */
    private boolean selected;
    /**
     * Chooses the content layout border, and sets the button state when selected is true.
     */
    private boolean canSubmit;
    /**
     * All bits set until the first executeBindings(), so a pending rebind is reported before then.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.Button submitButton;
    public final android.support.constraint.ConstraintLayout contentLayout;
    public final ImageView downImage;
    public final EditText editText;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final Spinner spinner;
    public final TextView titleText;
    public final TextView hintText;
    public final android.support.v7.widget.Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are found by view id. They keep their tags because only tagged views are
        // cleared below.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textView27, 5);
        sViewsWithIds.put(R.id.down_iv, 6);
        sViewsWithIds.put(R.id.textView28, 7);
        sViewsWithIds.put(R.id.editText4, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public ActivityFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 10 slots. Slots 0 to 3 (root, spinner, content layout, submit button) are tagged
        // views whose tags are cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.downImage = (ImageView) bindings[6];
        this.editText = (EditText) bindings[8];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.spinner = (Spinner) bindings[1];
        this.spinner.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.hintText = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside every mask in executeBindings() (0x5, 0x6, 0x7), so a full rebind refreshes the
            // spinner, the content background and the button state.
            this.mDirtyFlags = 4L;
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

    /**
     * Bit 0x1 lies in masks 0x5 and 0x7, so this updates the spinner background and the button,
     * not the content background.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies in masks 0x6 and 0x7, so this updates the content background and the button,
     * not the spinner.
     */
    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = false;
        boolean canSubmit = false;
        boolean submitButtonEnabled = false;
        boolean dirtyJavaLangBooleanValueDirty = false;
        Drawable contentLayoutViewCanSubmitJavaLangObjectContentLayoutViewGetDrawableContentLayoutViewCanSubmitContentLayoutViewGetDrawableStaticIntDrawableBlue_border_white_bgContentLayoutViewGetDrawableStaticIntDrawableGray_border_white_bg = null;
        Drawable spinnerViewSelectedSpinnerViewGetDrawableSpinnerViewSelectedSpinnerViewGetDrawableStaticIntDrawableBlue_border_white_bgSpinnerViewGetDrawableStaticIntDrawableGray_border_white_bg = null;
        selected = this.selected;
        canSubmit = this.canSubmit;
        // Bits: 0x1 selected, 0x2 canSubmit, 0x4 full rebind. Bits 0x8 to 0x100 are set only in
        // this local copy to mark the branch taken.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                // Example: selected true gives the spinner blue_border_white_bg, and false gives
                // gray_border_white_bg.
                spinnerViewSelectedSpinnerViewGetDrawableSpinnerViewSelectedSpinnerViewGetDrawableStaticIntDrawableBlue_border_white_bgSpinnerViewGetDrawableStaticIntDrawableGray_border_white_bg = ((selected) ? (getDrawableFromResource(this.spinner, R.drawable.blue_border_white_bg)) : (getDrawableFromResource(this.spinner, R.drawable.gray_border_white_bg)));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(canSubmit) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: canSubmit true gives contentLayout the blue border, and false gives the
            // gray one.
            contentLayoutViewCanSubmitJavaLangObjectContentLayoutViewGetDrawableContentLayoutViewCanSubmitContentLayoutViewGetDrawableStaticIntDrawableBlue_border_white_bgContentLayoutViewGetDrawableStaticIntDrawableGray_border_white_bg = ((canSubmit) ? (getDrawableFromResource(this.contentLayout, R.drawable.blue_border_white_bg)) : (getDrawableFromResource(this.contentLayout, R.drawable.gray_border_white_bg)));
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(canSubmit) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: with selected true and canSubmit false, the button is disabled. With
                // selected false it takes the local dirtyJavaLangBooleanValueDirty, which nothing
                // above sets, so it is false.
                submitButtonEnabled = ((selected) ? (canSubmit) : (dirtyJavaLangBooleanValueDirty));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied whenever any of bits 0x1, 0x2 or 0x4 is set, since either input can change
            // the result.
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only canSubmit or a full rebind replaces this background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutViewCanSubmitJavaLangObjectContentLayoutViewGetDrawableContentLayoutViewCanSubmitContentLayoutViewGetDrawableStaticIntDrawableBlue_border_white_bgContentLayoutViewGetDrawableStaticIntDrawableGray_border_white_bg);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only selected or a full rebind replaces this background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.spinner, spinnerViewSelectedSpinnerViewGetDrawableSpinnerViewSelectedSpinnerViewGetDrawableStaticIntDrawableBlue_border_white_bgSpinnerViewGetDrawableStaticIntDrawableGray_border_white_bg);
        }
    }

    public static ActivityFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the feedback layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
