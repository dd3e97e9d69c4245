// Stand-in for Fresco's BaseBitmapDataSubscriber (not served as a jar): gets the fetched bitmap, or the failed data source.
package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

public abstract class BaseBitmapDataSubscriber {
    protected abstract void onNewResultImpl(Bitmap bitmap);

    protected abstract void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource);

    public void onResult(DataSource<CloseableReference<CloseableImage>> dataSource, CloseableReference<CloseableImage> image) {
        // The bitmap outlives the call here; Fresco releases its reference afterwards.
        if (image != null) onNewResultImpl(image.get().getBitmap());
        else onFailureImpl(dataSource);
    }
}
