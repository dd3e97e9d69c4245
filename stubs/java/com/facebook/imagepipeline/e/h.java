// Stand-in for Fresco's ImagePipelineConfig (not served as a jar).
package com.facebook.imagepipeline.e;

import android.content.Context;

import com.facebook.b.b.c_2;

public class h {
    public final c_2 mainDiskCacheConfig;

    h(Builder b) {
        mainDiskCacheConfig = b.diskCacheConfig != null ? b.diskCacheConfig : c_2.a(b.context).a();
    }

    /** newBuilder(Context) */
    public static Builder a(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        c_2 diskCacheConfig;

        Builder(Context context) {
            this.context = context;
        }

        /** setMainDiskCacheConfig(DiskCacheConfig) */
        public Builder a(c_2 diskCacheConfig) {
            this.diskCacheConfig = diskCacheConfig;
            return this;
        }

        /** build() */
        public h a() {
            return new h(this);
        }
    }
}
