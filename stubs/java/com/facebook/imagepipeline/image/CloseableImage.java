// Stand-in for Fresco's CloseableImage (not served as a jar): one decoded bitmap.
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

/**
 * Fresco's is abstract, without getBitmap.
 */
public class CloseableImage implements ImageInfo {
    private final Bitmap bitmap;

    public CloseableImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
