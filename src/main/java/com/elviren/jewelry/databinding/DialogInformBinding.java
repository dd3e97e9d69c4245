/*
 * Gives callers typed access to the dialog_inform layout's text, button, divider, radio group and
 * its three radio buttons, without binding any data to them. The id table places the seven views
 * in slots 1 to 7, behind the ConstraintLayout root in slot 0, and the constructor casts each slot
 * to its field. markAllDirty() sets the one dirty bit and schedules a pass, after which
 * hasPendingBindings() turns false. Instances come only from bind(), which checks the layout
 * marker tag first.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class DialogInformBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the indexes the constructor reads back, so a change on one side
        // needs the matching change on the other.
        sViewsWithIds.put(R.id.textView67, 1);
        sViewsWithIds.put(R.id.button8, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.rb0, 5);
        sViewsWithIds.put(R.id.rb1, 6);
        sViewsWithIds.put(R.id.rb2, 7);
    }

    public final Button button;
    private final ConstraintLayout rootLayout;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton radioButton0;
    public final AppCompatRadioButton radioButton1;
    public final AppCompatRadioButton radioButton2;
    public final TextView textView;
    public final View divider;

    public DialogInformBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 8 is the root plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[4];
        this.radioButton0 = (AppCompatRadioButton) bindings[5];
        this.radioButton1 = (AppCompatRadioButton) bindings[6];
        this.radioButton2 = (AppCompatRadioButton) bindings[7];
        this.textView = (TextView) bindings[1];
        this.divider = (View) bindings[3];
        setRootTag(root);
        markAllDirty();
    }
    /**
     * The initial -1 is replaced by 0x1 when the constructor calls markAllDirty().
     */
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    // Applies the pending bindings.
    @Override
    protected void executeBindings() {
        // Nothing is bound here, so the pass only resets the flags so that hasPendingBindings() returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static DialogInformBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout would fill the slots with the wrong widget types, so the tag
        // is checked before any cast.
        if (!"layout/dialog_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInformBinding(bindingComponent, view);
    }
}
