// Stand-in for Fresco's DraweeView (not served as a jar): an ImageView that shows what its controller loads.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;

public class DraweeView<DH extends GenericDraweeHierarchy> extends ImageView {
    private DH hierarchy;
    private DraweeController controller;

    public DraweeView(Context context) {
        super(context);
    }

    public DraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHierarchy(DH hierarchy) {
        this.hierarchy = hierarchy;
        setScaleType(hierarchy.scaleType.type);
    }

    public DraweeController getController() {
        return controller;
    }

    /** Shows the placeholder, then the controller's image once loaded (unless another controller was set meanwhile). */
    public void setController(DraweeController controller) {
        if (controller == this.controller) return;
        this.controller = controller;
        setImageDrawable(hierarchy == null ? null : hierarchy.placeholder);
        controller.submit(getContext(), bitmap -> {
            if (this.controller != controller) return;
            setImageBitmap(bitmap);
            if (hierarchy != null && hierarchy.fadeDuration > 0) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(hierarchy.fadeDuration);
            }
        });
    }
}
