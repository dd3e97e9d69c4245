package com.elviren.jewelry.databinding;

import android.a.d_2;
import android.a.e_2;
import android.a.m;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.widget.MyRecyclerView;

/**
 * Binding for item_add_images. Its only bound expression fixes the size of the recycler view.
 */
public class ItemAddImagesBinding extends m {

    private static final m.b_2 sIncludes = null;
    /**
     * The slots start at 2 because slot 1 is recyclerView, which has no entry here and is reached
     * by position only.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.line1, 3);
    }

    public final AppCompatTextView info;
    public final View line1;
    private final ConstraintLayout rootLayout;
    public final MyRecyclerView recyclerView;

    public ItemAddImagesBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the array size, covering slots 0 to 3.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.info = (AppCompatTextView) bindings[2];
        this.line1 = (View) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        a(root);
        markAllDirty();
    }
    private long mDirtyFlags = -1;
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        g();
    }

    // Whether any binding is still dirty.
    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings.
    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by markAllDirty, so setFixedSize runs on the first pass and again
        // only if markAllDirty is called.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.setFixedSize(this.recyclerView, true);
        }
    }

    // Called when an observed field changes.
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ItemAddImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e_2.a());
    }
    public static ItemAddImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d_2 bindingComponent) {
        return (ItemAddImagesBinding)e_2
            .a(inflater, com.elviren.jewelry.R.layout.item_add_images, root, attachToRoot, bindingComponent);
    }
    public static ItemAddImagesBinding bind(View view, d_2 bindingComponent) {
        // A view with a null or different tag throws here.
        if (!"layout/item_add_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddImagesBinding(bindingComponent, view);
    }
}
