// Stand-in for Fresco's ImageRequest (not served as a jar): which image to fetch and how to decode it.
package com.facebook.imagepipeline.l;

import android.net.Uri;

import com.facebook.imagepipeline.d.d_2;

public class a_2 {
    /** ImageRequest.RequestLevel */
    public enum b_2 {FULL_FETCH}

    public final Uri uri;
    public final d_2 resize;
    public final boolean autoRotate;

    public a_2(Uri uri, d_2 resize, boolean autoRotate) {
        this.uri = uri;
        this.resize = resize;
        this.autoRotate = autoRotate;
    }

    /** The decoded bitmap's cache key: the URL, plus the size it is decoded to. */
    public String key() {
        return resize == null ? uri.toString() : uri + "#" + resize.width + "x" + resize.height;
    }
}
