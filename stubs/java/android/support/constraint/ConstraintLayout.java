// Stand-in for the ConstraintLayout library (not served as a jar): a RelativeLayout, so layouts place their
// children with RelativeLayout's attributes.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Constraint attributes have no effect here, unlike the library's ConstraintLayout.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
