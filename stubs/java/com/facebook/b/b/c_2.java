// Stand-in for Fresco's DiskCacheConfig (not served as a jar): where the image pipeline keeps downloaded images, and how much.
package com.facebook.b.b;

import android.content.Context;

import java.io.File;

public class c_2 {
    public final File directory;
    public final long maxSize;

    c_2(Builder b) {
        directory = new File(b.basePath == null ? b.context.getCacheDir() : b.basePath, b.name + "/v" + b.version);
        maxSize = b.maxSize;
    }

    /** newBuilder(Context) */
    public static Builder a(Context context) {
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

        /** setBaseDirectoryPath(File) */
        public Builder a(File basePath) {
            this.basePath = basePath;
            return this;
        }

        /** setBaseDirectoryName(String) */
        public Builder a(String name) {
            this.name = name;
            return this;
        }

        /** setMaxCacheSize(long) */
        public Builder a(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** setMaxCacheSizeOnLowDiskSpace(long): the host reports no low disk space, so only maxSize applies. */
        public Builder b(long size) {
            return this;
        }

        /** setMaxCacheSizeOnVeryLowDiskSpace(long): as b(long). */
        public Builder c(long size) {
            return this;
        }

        /** setVersion(int) */
        public Builder a(int version) {
            this.version = version;
            return this;
        }

        /** build() */
        public c_2 a() {
            return new c_2(this);
        }
    }
}
