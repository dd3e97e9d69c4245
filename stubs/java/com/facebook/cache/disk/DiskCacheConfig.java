// Stand-in for Fresco's DiskCacheConfig (not served as a jar): where the image pipeline keeps downloaded images, and how much.
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {
    public final File directory;
    public final long maxSize;

    DiskCacheConfig(Builder b) {
        directory = new File(b.basePath == null ? b.context.getCacheDir() : b.basePath, b.name + "/v" + b.version);
        maxSize = b.maxSize;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        File basePath;
        String name = "image_cache";
        long maxSize = 40L << 20;
        int version = 1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setBaseDirectoryPath(File basePath) {
            this.basePath = basePath;
            return this;
        }

        public Builder setBaseDirectoryName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMaxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** The host reports no low disk space, so only maxSize applies. */
        public Builder setMaxCacheSizeOnLowDiskSpace(long size) {
            return this;
        }

        /** As setMaxCacheSizeOnLowDiskSpace. */
        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long size) {
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
