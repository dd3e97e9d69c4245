// Stand-in for Fresco's ImageRequestBuilder (not served as a jar); com.facebook.imagepipeline.l.b_2 is its shrunk name.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.d.a_2;
import com.facebook.imagepipeline.d.d_2;
import com.facebook.imagepipeline.d.e_2;

public class ImageRequestBuilder {
    private final Uri uri;
    private d_2 resize;
    private boolean autoRotate;

    protected ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    /** setRotationOptions(RotationOptions) */
    public ImageRequestBuilder a(e_2 rotation) {
        autoRotate = rotation.autoRotate;
        return this;
    }

    /** setResizeOptions(ResizeOptions) */
    public ImageRequestBuilder a(d_2 resize) {
        this.resize = resize;
        return this;
    }

    /** setImageDecodeOptions(ImageDecodeOptions): the pipeline decodes with the defaults only. */
    public ImageRequestBuilder a(a_2 decodeOptions) {
        return this;
    }

    /** setLowestPermittedRequestLevel(RequestLevel): every fetch is a full fetch (FULL_FETCH). */
    public ImageRequestBuilder a(com.facebook.imagepipeline.l.a_2.b_2 lowestLevel) {
        return this;
    }

    /** setProgressiveRenderingEnabled(boolean): images are shown once fully decoded. */
    public ImageRequestBuilder a(boolean progressive) {
        return this;
    }

    /** build() */
    public com.facebook.imagepipeline.l.a_2 n() {
        return new com.facebook.imagepipeline.l.a_2(uri, resize, autoRotate);
    }
}
