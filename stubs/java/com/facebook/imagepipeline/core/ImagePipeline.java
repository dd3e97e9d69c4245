// Stand-in for Fresco's ImagePipeline (not served as a jar): fetches an image (http(s) through a small disk cache
// keyed by URL, file, res, content), decodes it with BitmapFactory on worker threads and keeps decoded bitmaps in memory.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.LruCache;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePipeline {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-pipeline");
        t.setDaemon(true);
        return t;
    });
    private final Context context;
    private final DiskCacheConfig disk;
    /**
     * A fixed 32 MB here, whereas Fresco sizes its bitmap cache from the device's memory.
     */
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(32 << 20) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public ImagePipeline(Context context, ImagePipelineConfig config) {
        this.context = context;
        this.disk = config.mainDiskCacheConfig;
    }

    /**
     * callerContext is ignored here.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest request, Object callerContext) {
        return new DataSource<>(CompletableFuture.supplyAsync(() -> {
            try {
                return new CloseableReference<>(new CloseableImage(decode(request)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }, WORKERS));
    }

    public boolean isInDiskCacheSync(Uri uri) {
        return diskFile(uri).exists();
    }

    private Bitmap decode(ImageRequest request) throws IOException {
        Bitmap bitmap = memory.get(request.key());
        if (bitmap != null) return bitmap;
        byte[] bytes = read(request.uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (request.resize != null) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / request.resize.width, options.outHeight / request.resize.height));
            options.inJustDecodeBounds = false;
        }
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) throw new IOException("Cannot decode " + request.uri);
        if (request.autoRotate) {
            int orientation = new ExifInterface(new ByteArrayInputStream(bytes)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int degrees = orientation == 6 ? 90 : orientation == 3 ? 180 : orientation == 8 ? 270 : 0;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            if (degrees != 0) bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        memory.put(request.key(), bitmap);
        return bitmap;
    }

    private byte[] read(Uri uri) throws IOException {
        String scheme = String.valueOf(uri.getScheme());
        InputStream in;
        if (scheme.startsWith("http")) {
            File file = diskFile(uri);
            if (!file.exists()) download(uri, file);
            in = new FileInputStream(file);
        } else if (scheme.equals("res")) {
            in = context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()));
        } else if (scheme.equals("file")) {
            in = new FileInputStream(uri.getPath());
        } else {
            in = context.getContentResolver().openInputStream(uri);
        }
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private File diskFile(Uri uri) {
        return new File(disk.directory, UUID.nameUUIDFromBytes(uri.toString().getBytes()).toString());
    }

    /** Downloads into the disk cache, then drops the oldest files while it holds more than its size. */
    private void download(Uri uri, File file) throws IOException {
        disk.directory.mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(uri.toString()).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File[] files = disk.directory.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; total > disk.maxSize && i < files.length - 1; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
