// Stand-in for Fresco's ImageRequestBuilder (not served as a jar).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;

public class ImageRequestBuilder {
    private final Uri uri;
    private ResizeOptions resize;
    private boolean autoRotate;

    protected ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setRotationOptions(RotationOptions rotation) {
        autoRotate = rotation.autoRotate;
        return this;
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resize) {
        this.resize = resize;
        return this;
    }

    /** The pipeline decodes with the defaults only. */
    public ImageRequestBuilder setImageDecodeOptions(ImageDecodeOptions decodeOptions) {
        // The options are dropped here, while Fresco's builder keeps them and the built request
        // decodes with them.
        return this;
    }

    /** Every fetch is a full fetch (FULL_FETCH). */
    public ImageRequestBuilder setLowestPermittedRequestLevel(ImageRequest.RequestLevel lowestLevel) {
        return this;
    }

    /** Images are shown once fully decoded. */
    public ImageRequestBuilder setProgressiveRenderingEnabled(boolean progressive) {
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(uri, resize, autoRotate);
    }
}
