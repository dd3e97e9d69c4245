// Stand-in for Fresco's ImageDecodeOptions (not served as a jar): the default decode options.
package com.facebook.imagepipeline.d;

public class a_2 {
    /** newBuilder() */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        /** build() */
        public a_2 h() {
            return new a_2();
        }
    }
}
