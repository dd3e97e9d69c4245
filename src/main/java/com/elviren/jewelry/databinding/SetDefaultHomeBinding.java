/*
 * Connects the default-home layout to a DefaultHomeViewModel: the model's checkedListener goes
 * onto the radio group, and a click on the button calls the model's submit(). setViewModel()
 * registers the model as observed object 0, sets bit 0x1 and schedules a pass. markDirty() sets
 * bit 0x2, the only bit that re-attaches the click callback. When the model reports a change with
 * field id 0, bit 0x1 is set again. The click callback reads this.viewModel at click time, so it
 * follows whichever model is current without a rebind.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.user.viewmodel.DefaultHomeViewModel;

public class SetDefaultHomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    public final Button button;
    private final CoordinatorLayout coordinatorLayout;
    public final AppCompatRadioButton radioButton;
    public final AppCompatRadioButton radioButton2;
    public final AppCompatRadioButton radioButton3;
    public final AppCompatRadioButton radioButton4;
    public final AppCompatRadioButton radioButton5;
    public final RadioGroup radioGroup;
    public final Toolbar toolbar;
    /**
     * Built once in the constructor, and the same instance is reused on each pass that sees bit
     * 0x2.
     */
    private final android.view.View.OnClickListener callback;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.radioButton, 4);
        viewsWithIds.put(R.id.radioButton2, 5);
        viewsWithIds.put(R.id.radioButton3, 6);
        viewsWithIds.put(R.id.radioButton4, 7);
        viewsWithIds.put(R.id.radioButton5, 8);
    }

    private DefaultHomeViewModel viewModel;

    public SetDefaultHomeBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observed-object slot, which setViewModel() fills through
        // updateRegistration(0, ...).
        super(bindingComponent, view, 1);
        // Nine slots: 0 is the root, 1 is the radio group and 2 is the button, both found by tag
        // and untagged below, and 3 to 8 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, includes, viewsWithIds);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[4];
        this.radioButton2 = (AppCompatRadioButton) bindings[5];
        this.radioButton3 = (AppCompatRadioButton) bindings[6];
        this.radioButton4 = (AppCompatRadioButton) bindings[7];
        this.radioButton5 = (AppCompatRadioButton) bindings[8];
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(view);
        // Must be assigned before any pass reads it in executeBindings(). Otherwise the button would be given a
        // null listener.
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Overwrites any pending 0x1. The radio-group listener is still refreshed, because its
            // test uses the mask 0x3, which includes 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(DefaultHomeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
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
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((DefaultHomeViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelChanged(DefaultHomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                // Returning true tells the base class a rebind is needed. Any other field id
                // returns false and is ignored.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.widget.RadioGroup.OnCheckedChangeListener viewModelCheckedListener = null;
        DefaultHomeViewModel viewModel = this.viewModel;
        // Example: after setViewModel(m) the flags are 0x1. Since 0x1 & 0x3 is nonzero,
        // m.checkedListener is read and set on the group, while 0x1 & 0x2 is 0, so the click
        // callback is left alone. A null model sends a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read ViewModel.checkedListener
                viewModelCheckedListener = viewModel.checkedListener;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elviren.jewelry.base.ViewBindings.setCheckedListener(this.radioGroup, viewModelCheckedListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceView, View callbackArg_0) {
        // sourceView is not checked, because the only callback, built with id 1, routes here. With
        // a null model, the click does nothing.
        com.elviren.jewelry.business.user.viewmodel.DefaultHomeViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }

    public static SetDefaultHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_set_default_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetDefaultHomeBinding(bindingComponent, view);
    }
}
