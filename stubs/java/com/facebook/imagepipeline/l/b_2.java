// Stand-in for Fresco's ImageRequestBuilder under its shrunk name (behaviour in ImageRequestBuilder).
package com.facebook.imagepipeline.l;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class b_2 extends ImageRequestBuilder {
    private b_2(Uri uri) {
        super(uri);
    }

    /** newBuilderWithSource(Uri) */
    public static b_2 a(Uri uri) {
        return new b_2(uri);
    }
}
