// Stand-in for Fresco's ResizeOptions (not served as a jar): the size an image is decoded down to.
package com.facebook.imagepipeline.d;

public class d_2 {
    public final int width;
    public final int height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
