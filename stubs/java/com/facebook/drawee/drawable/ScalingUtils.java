// Stand-in for Fresco's ScalingUtils (not served as a jar): its scale types map onto ImageView's.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {
    /**
     * Only two types here; Fresco's ScaleType interface has more.
     */
    public static final class ScaleType {
        public static final ScaleType FIT_CENTER = new ScaleType(ImageView.ScaleType.FIT_CENTER);
        public static final ScaleType CENTER_CROP = new ScaleType(ImageView.ScaleType.CENTER_CROP);
        public final ImageView.ScaleType type;

        private ScaleType(ImageView.ScaleType type) {
            this.type = type;
        }
    }
}
