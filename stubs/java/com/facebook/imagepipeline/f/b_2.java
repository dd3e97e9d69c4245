// Stand-in for Fresco's BaseBitmapDataSubscriber (not served as a jar): gets the fetched bitmap, or the failed data source.
package com.facebook.imagepipeline.f;

import android.graphics.Bitmap;

import com.facebook.c.c_2;
import com.facebook.common.h.a_2;

public abstract class b_2 {
    /** onNewResultImpl(Bitmap) */
    protected abstract void a(Bitmap bitmap);

    /** onFailureImpl(DataSource) */
    protected abstract void a(c_2<a_2<com.facebook.imagepipeline.h.b_2>> dataSource);

    public void onResult(c_2<a_2<com.facebook.imagepipeline.h.b_2>> dataSource, a_2<com.facebook.imagepipeline.h.b_2> image) {
        if (image != null) a(image.get().getBitmap());
        else a(dataSource);
    }
}
