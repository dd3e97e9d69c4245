/*
 * Exposes the chat-settings layout as typed fields: a toolbar, a text view, three switches and
 * four divider views, all found by ID. No values are bound into the views, so the binding pass
 * only clears the dirty bits. Callers must read or set any switch state through the public fields.
 */
package com.elviren.jewelry.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class SetChatBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    public final View line0;
    public final View line1;
    public final View line2;
    public final View line3;
    private final CoordinatorLayout coordinatorLayout;
    public final Switch switch1;
    public final Switch switch2;
    public final Switch switch3;
    public final TextView textView68;
    public final Toolbar toolbar;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot order follows the layout, not the field names: switch3 takes slot 4, ahead of
        // switch1 in slot 6 and switch2 in slot 8. Index 0 is the root, so the array size stays
        // 10.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.textView68, 2);
        viewsWithIds.put(R.id.line0, 3);
        viewsWithIds.put(R.id.switch3, 4);
        viewsWithIds.put(R.id.line3, 5);
        viewsWithIds.put(R.id.switch1, 6);
        viewsWithIds.put(R.id.line1, 7);
        viewsWithIds.put(R.id.switch2, 8);
        viewsWithIds.put(R.id.line2, 9);
    }

    public SetChatBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 10, includes, viewsWithIds);
        this.line0 = (View) bindings[3];
        this.line1 = (View) bindings[7];
        this.line2 = (View) bindings[9];
        this.line3 = (View) bindings[5];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.switch1 = (Switch) bindings[6];
        this.switch2 = (Switch) bindings[8];
        this.switch3 = (Switch) bindings[4];
        this.textView68 = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(view);
        markDirty();
    }
    // Invalidate flag for dependencies

    public void markDirty() {
        synchronized (this) {
            // Sets one bit and schedules a pass. hasPendingBindings() stays true until
            // executeBindings() runs.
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
        // The super constructor is given 0 observed objects and nothing is registered, so no
        // change here ever asks for a rebind.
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

    public static SetChatBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not the chat-settings layout tag,
        // including when the tag is null.
        if (!"layout/activity_set_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetChatBinding(bindingComponent, view);
    }
}
