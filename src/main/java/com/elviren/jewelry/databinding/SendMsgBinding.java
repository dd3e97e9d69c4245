/*
 * Gives the message-sending screen typed access to its bottom bar, message input and send button,
 * all found by ID when the binding is built. The super constructor is given 0 observed objects and
 * nothing is registered, which is why onFieldChange() always returns false.
 */
package com.elviren.jewelry.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elviren.jewelry.R;

/**
 * Binding for "layout/activity_send_msg_0" with no variables. executeBindings() only clears the flags.
 */
public class SendMsgBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, with all bits set, and is replaced by 0x1 in the constructor's markDirty().
     */
    private long dirtyFlags = -1L;

    public final ConstraintLayout bottomView;
    private final CoordinatorLayout coordinatorLayout;
    public final EditText msgEt;
    public final Button sendBt;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottomView, 1);
        viewsWithIds.put(R.id.msg_et, 2);
        viewsWithIds.put(R.id.send_bt, 3);
    }

    public SendMsgBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots: 0 is the root and 1 to 3 come from viewsWithIds. The size must stay one
        // above the largest index there.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.bottomView = (ConstraintLayout) bindings[1];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.msgEt = (EditText) bindings[2];
        this.sendBt = (Button) bindings[3];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until the next pass clears it.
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
            // Nothing reads the flags after the clear. A pass only resets the state that hasPendingBindings()
            // reports.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Callers must pass the root of the send-message layout. Its tag is checked first, and a
     * mismatch throws before any lookup runs.
     */
    public static SendMsgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_send_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendMsgBinding(bindingComponent, view);
    }
}
