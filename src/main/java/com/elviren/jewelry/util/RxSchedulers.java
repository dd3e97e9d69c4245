/*
 * Supplies a FlowableTransformer for compose that subscribes and cancels on the io scheduler and
 * hands items downstream on the Android main thread.
 */
package com.elviren.jewelry.util;

import io.reactivex.FlowableTransformer;

public class RxSchedulers {
    /**
     * 线程调度设置
     */
    public static <T> FlowableTransformer<T, T> ioToMainScheduler() {
        return new FlowableTransformer<T, T>() {

            @Override
            public org.reactivestreams.Publisher<T> apply(io.reactivex.Flowable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
