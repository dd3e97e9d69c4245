// Stand-in for Fresco's CloseableImage (not served as a jar): one decoded bitmap.
package com.facebook.imagepipeline.h;

import android.graphics.Bitmap;

public class b_2 implements e_2 {
    private final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
