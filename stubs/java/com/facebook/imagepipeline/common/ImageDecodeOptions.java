// Stand-in for Fresco's ImageDecodeOptions (not served as a jar): the default decode options.
package com.facebook.imagepipeline.common;

public class ImageDecodeOptions {
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This builder has no setters, unlike Fresco's.
     */
    public static class Builder {
        public ImageDecodeOptions build() {
            return new ImageDecodeOptions();
        }
    }
}
