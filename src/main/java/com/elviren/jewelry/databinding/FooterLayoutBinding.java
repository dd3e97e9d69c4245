/*
 * Drives a load-more footer from a LoadMoreFooter model whose three ObservableInt fields give the
 * text colour, the text resource id and a state. setModel() and the fields' change callbacks each
 * set their own bit in mDirtyFlags and request a rebind; executeBindings() then re-reads only the
 * fields whose bits are set, re-registers them under local ids 0 to 2, and updates the matching
 * views. The state decides whether the whole footer and its progress bar are shown, and a click
 * anywhere on the root calls the model's retryIfFailed(). The click listener is attached only on a
 * full-refresh pass, which the constructor starts through markAllDirty().
 */
package com.elviren.jewelry.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elviren.jewelry.business.common.LoadMoreFooter;

public class FooterLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView textView;
    private final android.view.View.OnClickListener clickListener;

    public FooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the local ids 0 to 2 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, the only click source in
        // this class.
        this.clickListener = new OnClickListener(this, 1);
        markAllDirty();
    }
    /**
     * Bits: 0x1 colour, 0x2 text, 0x4 state, 0x8 model, 0x10 full refresh. markAllDirty sets 0x10,
     * which every mask in executeBindings() includes.
     */
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    private LoadMoreFooter model;

    public void setModel(LoadMoreFooter model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x8 is in all three masks of executeBindings(), so a new model refreshes colour,
            // text and state together and moves all three registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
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
        ObservableInt modelTextColor = null;
        LoadMoreFooter model = this.model;
        int textColor = 0;
        int textRes;
        int rootVisibility;
        int progressVisibility;

        // 0x1f is the union of every bit; with none set, all four outputs keep their zero defaults
        // and no view is touched below.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelTextColor = model.textColor;
                }
                // Ties local id 0 to the current colour field, so its later changes arrive as
                // onFieldChange case 0; a null model passes null here.
                updateRegistration(0, modelTextColor);
                if (modelTextColor != null) {
                    textColor = modelTextColor.get();
                }
            }
            // Trace: a text change alone gives flags 0x2, which passes 0x1a but fails 0x19 and
            // 0x1c, so only setText runs.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt modelText = null;
                if (model != null) {
                    modelText = model.text;
                }
                updateRegistration(1, modelText);
                if (modelText != null) {
                    textRes = modelText.get();
                } else {
                    textRes = 0;
                }
            } else {
                textRes = 0;
            }
            // With a null model or a null field, state stays 0, which shows both the root and the
            // progress bar.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt modelState = null;
                if (model != null) {
                    modelState = model.state;
                }
                updateRegistration(2, modelState);
                int state = 0;
                if (modelState != null) {
                    state = modelState.get();
                }
                boolean stateIsZero = state == 0;
                boolean stateIsOne = state == 1;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (stateIsZero) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (stateIsOne) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // state 1 hides the whole footer, state 0 shows the progress bar
                rootVisibility = stateIsOne ? View.GONE : View.VISIBLE;
                // Example: state 2 is neither 0 nor 1, so the root stays VISIBLE and the progress
                // bar is GONE.
                progressVisibility = stateIsZero ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = 0;
                progressVisibility = 0;
            }
        } else {
            textRes = 0;
            progressVisibility = 0;
            textColor = 0;
            rootVisibility = 0;
        }
        // The listener is set only on full-refresh passes, not when a model is assigned, so it
        // stays attached across model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.textView.setText(textRes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.textView.setTextColor(textColor);
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings(): 0 colour, 1 text, 2
        // state; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTextColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelText((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTextColor(ObservableInt modelTextColor, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableInt reports from set();
            // returning true lets the base class schedule the pass that picks up this bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelText(ObservableInt modelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelState(ObservableInt modelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // Click callback of the root layout
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        LoadMoreFooter model = this.model;

        // With no model set, a click does nothing; the model is read at click time, so a later
        // setModel() takes effect without re-attaching the listener.
        boolean hasModel = (model) != (null);
        if (hasModel) {
            model.retryIfFailed();
        }
    }
    public static FooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterLayoutBinding(bindingComponent, view);
    }
}
