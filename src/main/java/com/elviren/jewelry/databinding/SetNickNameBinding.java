/*
 * Shows a UserInfo's nickname in the nickName edit text. setViewModel() registers the UserInfo as
 * observed object 0 and sets bit 0x1. Its change notifications set 0x1 for field id 0 or 0x2 for
 * field id 28, and markDirty() sets 0x4. Any of the three bits makes the next pass read
 * getNickname() and write the result into the edit text.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.user.model.UserInfo;

public class SetNickNameBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    public final EditText nickName;
    public final ImageView imageView6;
    private final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.imageView6, 3);
    }

    private UserInfo viewModel;
    private long dirtyFlags = -1L;

    public SetNickNameBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // One observed-object slot, filled by setViewModel().
        super(bindingComponent, view, 1);
        // Four slots: 0 is the root, 1 is nickName, found by tag and then untagged, and 2 and 3
        // come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.nickName = (EditText) bindings[1];
        this.nickName.setTag(null);
        this.imageView6 = (ImageView) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Replaces the whole mask with 0x4. Because the pass tests 0x7, every dirty state
            // leads to the same full update.
            dirtyFlags = 0x4L;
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

    public void setViewModel(UserInfo viewModel) {
        // Local field id 0 here is the same id dispatched in onFieldChange(int, Object, int) below.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((UserInfo) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelChanged(UserInfo ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 28 has its own bit, but executeBindings() treats it the same as 0x1.
            case 28: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Unknown field ids return false, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elviren.jewelry.business.user.model.UserInfo viewModel = this.viewModel;
        java.lang.String viewModelNickName = null;
        // Example: a field-28 change leaves the flags at 0x2, and 0x2 & 0x7 is nonzero, so the
        // nickname is read again and written. A null model writes null to the edit text.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read ViewModel.nickName
                viewModelNickName = viewModel.getNickname();
            }

            // This runs on every pass that has any bit set, so text the user has typed is replaced
            // by the model's nickname whenever such a pass runs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, viewModelNickName);
        }
    }

    public static SetNickNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the nickname layout tag.
        if (!"layout/activity_set_nick_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetNickNameBinding(bindingComponent, view);
    }
}
