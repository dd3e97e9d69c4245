/*
 * Binds an image-list adapter and a caption string to a layout that holds a RecyclerView and a
 * text view. setItem and setText each store a value, set their own dirty bit and request a rebind.
 * executeBindings then applies only the parts whose bits are set. Neither value is registered for
 * observation, so onFieldChange always returns false, and changes made inside the adapter do not
 * trigger a rebind here.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ViewBindings;
import com.elviren.jewelry.business.find.ui.adapter.FindImageAdapter;

public class GoodsPicBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 is the adapter, 2 the text and 4 rebind-all; the constructor's invalidateAll
     * overwrites this -1 start with 4.
     */
    private long mDirtyFlags = -1;
    private FindImageAdapter mItem;
    private String mText;
    private final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textView;

    public GoodsPicBinding(DataBindingComponent bindingComponent, View view) {
        // The zero here means no observable fields are tracked, which matches setItem and setText
        // registering nothing.
        super(bindingComponent, view, 0);
        // Slot 1 is the text view and slot 2 the RecyclerView; the map of id-only views is null
        // because every view here carries a bound value.
        Object[] mapBindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) mapBindings[2];
        this.recyclerView.setTag(null);
        this.textView = (AppCompatTextView) mapBindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting only the adapter leaves dirtyFlags at 1, so the next pass swaps the adapter but
     * skips the text and fixed-size steps.
     */
    public void setItem(FindImageAdapter item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset together under the lock, so updates made during binding
            // are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FindImageAdapter item = this.mItem;
        String text = this.mText;
        // Mask 5 is the adapter bit or the rebind-all bit; after setItem alone, 1 & 5 = 1, so the
        // adapter is reattached, possibly as null.
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.setRecyclerAdapter(this.recyclerView, item);
        }
        // only on the first binding pass
        if ((dirtyFlags & 4) != 0) {
            ViewBindings.setFixedSize(this.recyclerView, true);
        }
        // Mask 6 is the text bit or the rebind-all bit; a null text is still passed to the setter.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    public static GoodsPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsPicBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_pic, root, attachToRoot, bindingComponent);
    }

    public static GoodsPicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout marker is accepted; anything else throws
        // RuntimeException.
        if ("layout/item_goods_pic_0".equals(view.getTag())) {
            return new GoodsPicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
