/*
 * Binds a CityItem to a form row with these views: a status label, a hint label, an action text
 * with a click listener, an editable value field with its own hint, and a unit label. Each
 * observed field id of the item maps to one dirty bit: 6→0x4, 7→0x2, 30→0x20, 31→0x8, 32→0x10. A
 * new item sets 0x1 and a full invalidation sets 0x40. executeBindings runs only the
 * read-and-apply groups whose mask meets a set bit. Text typed into editInput goes back through
 * mCallback19 into setDescription, and getDescription fills the same field, so the value is linked
 * both ways.
 */
package com.elviren.jewelry.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;

public class ItemPublishBaseBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three divider lines carry no bindings, so they are located by id into slots 6 to 8
        // and keep their tags.
        sViewsWithIds.put(R.id.line0, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.line2, 8);
    }

    // views
    public final android.widget.EditText editInput;
    public final android.view.View viewLine0;
    public final android.view.View viewLine1;
    public final android.view.View viewLine2;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView textAction;
    public final android.widget.TextView textStatus;
    public final android.widget.TextView textHint;
    public final android.widget.TextView textUnit;
    // variables
    private com.elviren.jewelry.business.find.viewmodel.CityItem mPresenter;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mCallback19 = new android.databinding.InverseBindingListener() {
        // Fires on each text change. It reads mPresenter at that moment and calls setDescription
        // with the current text. While no presenter is set, the text goes nowhere.
        @Override
        public void onChange(){
            // Inverse of presenter.value
            //         is presenter.setValue((java.lang.String) callbackArg_0)
            java.lang.String editInputGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(editInput);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.elviren.jewelry.business.find.viewmodel.CityItem presenter = mPresenter;
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.setDescription(editInputGetTextString);
            }
        }
    };

    public ItemPublishBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot: the CityItem at slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editInput = (android.widget.EditText) bindings[5];
        this.editInput.setTag(null);
        this.viewLine0 = (android.view.View) bindings[6];
        this.viewLine1 = (android.view.View) bindings[7];
        this.viewLine2 = (android.view.View) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textAction = (android.widget.TextView) bindings[2];
        this.textAction.setTag(null);
        this.textStatus = (android.widget.TextView) bindings[1];
        this.textStatus.setTag(null);
        this.textHint = (android.widget.TextView) bindings[3];
        this.textHint.setTag(null);
        this.textUnit = (android.widget.TextView) bindings[4];
        this.textUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Every group mask in executeBindings includes 0x40. Setting it alone therefore
                // reapplies every view and also attaches the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(com.elviren.jewelry.business.find.viewmodel.CityItem Presenter) {
        // Shifts the slot 0 change listener onto the new presenter, so only its field
        // notifications reach onChangePresenter.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.elviren.jewelry.business.find.viewmodel.CityItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.elviren.jewelry.business.find.viewmodel.CityItem Presenter, int fieldId) {
        // Each case ORs in one bit and returns true, which schedules executeBindings. Field ids
        // not listed return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterShowStatus = false;
        boolean presenterShowWarn = false;
        int textHintTextColor = 0;
        java.lang.String presenterValue = null;
        java.lang.String presenterSubTitle = null;
        int textStatusTextColor = 0;
        android.view.View.OnClickListener presenterAction = null;
        java.lang.String presenterHint = null;
        com.elviren.jewelry.business.find.viewmodel.CityItem presenter = mPresenter;
        java.lang.String presenterActionText = null;
        java.lang.String presenterUnit = null;

        // 0x7f spans bits 0 to 6. The higher bits, 0x80 to 0x400, are only ever set in the local
        // copy during this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Hint, subtitle and clickListener are only reread for a new presenter or a full
                // invalidation. If the presenter is null, the bind clears the EditText hint,
                // removes the click listener and empties textHint.
                if ((dirtyFlags & 0x41L) != 0) {

                        if (presenter != null) {
                            // read presenter.hint
                                presenterHint = presenter.hint;
                            // read presenter.subTitle
                                presenterSubTitle = presenter.subtitle;
                            // read presenter.clickListener
                                presenterAction = presenter.clickListener;
                        }
                }
                // For example, fieldId 7 sets 0x2, and 0x2 & 0x43 is nonzero, so only isVisible is
                // reread and textStatus recolored. The 0x41, 0x45, 0x49, 0x51 and 0x61 groups are
                // skipped.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (presenter != null) {
                            // read presenter.isVisible()
                                presenterShowStatus = presenter.isVisible();
                        }
                    // The branch bits land only in the local dirtyFlags, since mDirtyFlags was
                    // already zeroed. A null presenter leaves presenterShowStatus false, which
                    // selects the gray color.
                    if((dirtyFlags & 0x43L) != 0) {
                        if(presenterShowStatus) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read presenter.isVisible() ? @color/theme_red : @color/theme_gray
                        textStatusTextColor = (presenterShowStatus) ? getColorFromResource(textStatus, R.color.theme_red) : getColorFromResource(textStatus, R.color.theme_gray);
                }
                // Only a new presenter, a full invalidation or fieldId 30 (0x20) rereads the
                // description into editInput.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (presenter != null) {
                            // read presenter.getDescription()
                                presenterValue = presenter.getDescription();
                        }
                }
                // A fieldId 31 change sets 0x8, and 0x8 & 0x49 is nonzero, so isEnabled is reread
                // and textHint switches between the red and gray theme colors. A null presenter
                // gives gray.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (presenter != null) {
                            // read presenter.isEnabled()
                                presenterShowWarn = presenter.isEnabled();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(presenterShowWarn) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read presenter.isEnabled() ? @color/theme_red : @color/theme_gray
                        textHintTextColor = (presenterShowWarn) ? getColorFromResource(textHint, R.color.theme_red) : getColorFromResource(textHint, R.color.theme_gray);
                }
                // The unit label follows fieldId 32 (0x10) plus the presenter and
                // full-invalidation bits.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (presenter != null) {
                            // read presenter.getLabel()
                                presenterUnit = presenter.getLabel();
                        }
                }
                // The action text follows fieldId 6 (0x4). The click listener is not refreshed
                // here; it is read only in the 0x41 group.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (presenter != null) {
                            // read presenter.getTag()
                                presenterActionText = presenter.getTag();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

                // The EditText hint and the textHint label come from different presenter fields:
                // hint and subtitle.
                this.editInput.setHint(presenterHint);
                this.textAction.setOnClickListener(presenterAction);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textHint, presenterSubTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // TextViewBindingAdapter.setText skips views whose text is already equal. Pushing
                // back the value the user just typed therefore does not reset the field.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.editInput, presenterValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher is attached only on a full invalidation, not on every presenter or field
            // change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCallback19);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, presenterActionText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

                // The color int was already resolved from resources above. Only the final
                // setTextColor is gated here.
                this.textStatus.setTextColor(textStatusTextColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                this.textHint.setTextColor(textHintTextColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                // A null presenter leaves presenterUnit null, so the unit label is cleared.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textUnit, presenterUnit);
        }
    }

    public static ItemPublishBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemPublishBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPublishBaseBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_publish_base, root, attachToRoot, bindingComponent);
    }

    public static ItemPublishBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Wrapping a view from another layout fails fast with a RuntimeException that shows the
        // tag found.
        if (!"layout/item_publish_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishBaseBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.showStatus
        flag 2 (0x4L): presenter.actionText
        flag 3 (0x8L): presenter.showWarn
        flag 4 (0x10L): presenter.unit
        flag 5 (0x20L): presenter.value
        flag 6 (0x40L): null
        flag 7 (0x80L), flag 8 (0x100L): presenter.showWarn ? @color/theme_red : @color/theme_gray
        flag 9 (0x200L), flag 10 (0x400L): presenter.showStatus ? @color/theme_red : @color/theme_gray
    flag mapping end*/
}
