// Stand-in for Fresco's DataSource (not served as a jar): the pending result of one fetch.
package com.facebook.c;

import com.facebook.imagepipeline.f.b_2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class c_2<T> {
    public final CompletableFuture<T> result;

    public c_2(CompletableFuture<T> result) {
        this.result = result;
    }

    /** subscribe(DataSubscriber, Executor): the subscriber runs on the executor once the fetch ends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(b_2 subscriber, Executor executor) {
        result.whenCompleteAsync((image, failure) -> subscriber.onResult((c_2) this, (com.facebook.common.h.a_2) image), executor);
    }
}
