// Stand-in for Fresco's RotationOptions (not served as a jar).
package com.facebook.imagepipeline.common;

public class RotationOptions {
    public final boolean autoRotate;

    private RotationOptions(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    /** Turn the image as its EXIF orientation says. */
    public static RotationOptions autoRotate() {
        return new RotationOptions(true);
    }
}
