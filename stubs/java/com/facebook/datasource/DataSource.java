// Stand-in for Fresco's DataSource (not served as a jar): the pending result of one fetch.
package com.facebook.datasource;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * A class wrapping a future here, whereas Fresco's DataSource is an interface.
 */
public class DataSource<T> {
    public final CompletableFuture<T> result;

    public DataSource(CompletableFuture<T> result) {
        this.result = result;
    }

    /** The subscriber runs on the executor once the fetch ends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribe(BaseBitmapDataSubscriber subscriber, Executor executor) {
        result.whenCompleteAsync((image, failure) -> subscriber.onResult((DataSource) this, (CloseableReference<CloseableImage>) image), executor);
    }
}
