// Stand-in for Fresco's ScalingUtils (not served as a jar): its scale types map onto ImageView's.
package com.facebook.drawee.e;

import android.widget.ImageView;

public class o {
    /** ScalingUtils.ScaleType: c = FIT_CENTER, g = CENTER_CROP. */
    public static final class c_2 {
        public static final c_2 c = new c_2(ImageView.ScaleType.FIT_CENTER);
        public static final c_2 g = new c_2(ImageView.ScaleType.CENTER_CROP);
        public final ImageView.ScaleType type;

        private c_2(ImageView.ScaleType type) {
            this.type = type;
        }
    }
}
