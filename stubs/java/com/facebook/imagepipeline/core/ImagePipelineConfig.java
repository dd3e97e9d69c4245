// Stand-in for Fresco's ImagePipelineConfig (not served as a jar).
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

public class ImagePipelineConfig {
    public final DiskCacheConfig mainDiskCacheConfig;

    ImagePipelineConfig(Builder b) {
        mainDiskCacheConfig = b.diskCacheConfig != null ? b.diskCacheConfig : DiskCacheConfig.newBuilder(b.context).build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        DiskCacheConfig diskCacheConfig;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig diskCacheConfig) {
            this.diskCacheConfig = diskCacheConfig;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
