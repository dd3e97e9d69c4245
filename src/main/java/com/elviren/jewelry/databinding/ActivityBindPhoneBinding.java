/*
 * Binds the phone-binding activity layout to a LoginPresenter and one shared click listener.
 * setViewModel() registers the presenter as observed field 0, so its property changes arrive in
 * onChangeViewModel(), which turns each known field id into one dirty bit; setClickListener() and
 * invalidateAll() set their own bits. executeBindings() snapshots and clears the flags under the
 * lock, rereads from the presenter only the values whose masks match, then writes enabled state,
 * text colour, tip text, tip visibility and listeners to the four tagged views. The toolbar,
 * divider, hint text and phone edit field are found by id and never written here.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.business.main.presenter.LoginPresenter;

public class ActivityBindPhoneBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final Button submitButton;
    public final AppCompatEditText phoneInput;
    private final CoordinatorLayout rootLayout;
    private final AppCompatTextView tipText;
    public final AppCompatButton sendCodeButton;
    public final EditText phoneEdit;
    public final TextView hintText;
    public final Toolbar toolbar;
    public final View dividerView;
    private LoginPresenter mViewModel;
    private View.OnClickListener mClickListener;

    public ActivityBindPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.phoneInput = (AppCompatEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (AppCompatTextView) bindings[3];
        this.tipText.setTag(null);
        this.sendCodeButton = (AppCompatButton) bindings[1];
        this.sendCodeButton.setTag(null);
        this.phoneEdit = (EditText) bindings[8];
        this.hintText = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[5];
        this.dividerView = (View) bindings[6];
        setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask in executeBindings(), so setting it alone forces a
            // pass that rereads every presenter value and reattaches the listener.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The new listener reaches the buttons only on the next executeBindings(), through mask 258
     * (bit 2 plus the full-rebind bit); a null listener is passed on as it is.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setViewModel(LoginPresenter viewModel) {
        // Registering under local field 0 makes later property changes of this presenter reach
        // onFieldChange().
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((LoginPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(LoginPresenter ViewModel, int fieldId) {
        // Each id maps to a bit tied to one presenter value: 8 colour (16), 15 error text (32), 25
        // submit enabled (128), 26 code button text (8), 27 code button enabled (4), 41 error
        // visibility (64). Id 0 sets bit 1, which every value mask contains, so everything is
        // reread. Unknown ids return false and request no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            case 25:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }

                return true;
            case 26:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            case 27:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            case 41:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean viewModelIsErrorVisible = false;
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a bit a setter sets after this point stays
        // in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults stand when the presenter is null: both buttons end up disabled, the tip
        // text null and INVISIBLE, and the text colour 0, which setTextColor takes as a fully
        // transparent ARGB value.
        int viewModelColor = 0;
        int viewModelIsErrorVisibleViewVISIBLEViewINVISIBLE = 0;
        View.OnClickListener clickListener = this.mClickListener;
        boolean viewModelIsCodeButtonEnabled = false;
        String viewModelCodeButtonText = null;
        String viewModelErrorText = null;
        boolean viewModelIsSubmitEnabled = false;
        LoginPresenter viewModel = this.mViewModel;
        // 509 is every bit except 2, so a change of only the click listener skips all presenter
        // reads.
        if ((dirtyFlags & 509L) != 0L) {
            // 321 = 1|64|256: isErrorVisible is reread when field 41 changes.
            if ((dirtyFlags & 321L) != 0L) {
                if (viewModel != null) {
                    viewModelIsErrorVisible = viewModel.isErrorVisible();
                }

                if ((dirtyFlags & 321L) != 0L) {
                    if (viewModelIsErrorVisible) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // 0 is View.VISIBLE, 4 is View.INVISIBLE
                viewModelIsErrorVisibleViewVISIBLEViewINVISIBLE = viewModelIsErrorVisible ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 385L) != 0L) {
                if (viewModel != null) {
                    viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                }
            }

            if ((dirtyFlags & 273L) != 0L) {
                if (viewModel != null) {
                    viewModelColor = viewModel.getColor();
                }
            }

            if ((dirtyFlags & 261L) != 0L) {
                if (viewModel != null) {
                    viewModelIsCodeButtonEnabled = viewModel.isCodeButtonEnabled();
                }
            }

            if ((dirtyFlags & 289L) != 0L) {
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorText();
                }
            }

            if ((dirtyFlags & 265L) != 0L) {
                if (viewModel != null) {
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
            }
        }

        // Example: the presenter reports field 25, which sets bit 128. 509 and 385 match, so
        // isSubmitEnabled() is read and written, while 321, 273, 261, 289 and 265 miss and the
        // other views keep what they show.
        if ((dirtyFlags & 385L) != 0L) {
            this.submitButton.setEnabled(viewModelIsSubmitEnabled);
        }

        // Both buttons share one listener, which receives the clicked view to tell them apart.
        if ((dirtyFlags & 258L) != 0L) {
            this.submitButton.setOnClickListener(clickListener);
            this.sendCodeButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 273L) != 0L) {
            this.phoneInput.setTextColor(viewModelColor);
        }

        if ((dirtyFlags & 289L) != 0L) {
           android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelErrorText);
        }

        if ((dirtyFlags & 321L) != 0L) {
            this.tipText.setVisibility(viewModelIsErrorVisibleViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 261L) != 0L) {
            this.sendCodeButton.setEnabled(viewModelIsCodeButtonEnabled);
        }

        if ((dirtyFlags & 265L) != 0L) {
           android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, viewModelCodeButtonText);
        }

    }

    public static ActivityBindPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a mismatch or missing tag throws.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityBindPhoneBinding(bindingComponent, view);
        }
    }

    static {
        // Views with no binding are found by these ids; their slots 5 to 8 follow the root at 0
        // and the four tagged views at 1 to 4.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.textView18, 7);
        sViewsWithIds.put(R.id.phoneEt, 8);
    }
}
