// Stand-in for the design library's CoordinatorLayout (not served as a jar): a FrameLayout that stacks its
// children.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Child behaviors and anchors have no effect here, unlike the library.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
