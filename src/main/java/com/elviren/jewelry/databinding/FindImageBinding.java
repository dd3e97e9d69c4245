/*
 * Binds one image tile: setUrl and setOnClick store a value, set a dirty bit (0x1 for the url, 0x2
 * for the listener) and ask for a rebind. executeBindings later applies only the marked values to
 * the SimpleDraweeView. The flag word is the only state the setters share with the binding pass,
 * and every access to it is synchronized on the binding. Instances come from inflate, or from bind
 * on a view whose tag shows it was inflated from find_image.
 */
package com.elviren.jewelry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for find_image: one image of a strip, loaded from url, with a click listener.
 */
public class FindImageBinding extends ViewDataBinding {
    private final ConstraintLayout rootLayout;
    public final SimpleDraweeView image;
    private String url;
    private View.OnClickListener onClick;
    /**
     * Starts with every bit set, so the first binding pass applies both the url and the listener
     * even if neither setter was called, passing null in that case.
     */
    private long mDirtyFlags = -1;

    public FindImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: index 0 is the root layout and index 1 the image, and their layout
        // tags are cleared once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, then applied outside it; a setter
            // that runs during this pass sets its bit again and gets another pass. Example: setUrl
            // then setOnClick before a pass leave 0x3, and one pass applies both.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.loadImage(this.image, url);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(onClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FindImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FindImageBinding) DataBindingUtil.inflate(inflater, com.elviren.jewelry.R.layout.find_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/find_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindImageBinding(bindingComponent, view);
    }
}
