// Stand-in for Fresco's ImageRequest (not served as a jar): which image to fetch and how to decode it.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {
    /**
     * Only FULL_FETCH here; Fresco also has cache-only levels.
     */
    public enum RequestLevel {FULL_FETCH}

    public final Uri uri;
    public final ResizeOptions resize;
    public final boolean autoRotate;

    public ImageRequest(Uri uri, ResizeOptions resize, boolean autoRotate) {
        this.uri = uri;
        this.resize = resize;
        this.autoRotate = autoRotate;
    }

    /** The decoded bitmap's cache key: the URL, plus the size it is decoded to. */
    public String key() {
        return resize == null ? uri.toString() : uri + "#" + resize.width + "x" + resize.height;
    }
}
