// Stand-in for Fresco's RotationOptions (not served as a jar).
package com.facebook.imagepipeline.d;

public class e_2 {
    public final boolean autoRotate;

    private e_2(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    /** autoRotate(): turn the image as its EXIF orientation says. */
    public static e_2 a() {
        return new e_2(true);
    }
}
