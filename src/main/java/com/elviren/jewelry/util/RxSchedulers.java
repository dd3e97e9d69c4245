package com.elviren.jewelry.util;

import d.a.h_2;

public class RxSchedulers {
    /**
     * 线程调度设置
     */
    public static <T> h_2<T, T> ioToMainScheduler() {
        // A fresh transformer is built on each call, typed to the caller's T.
        return new h_2<T, T>() {

            @Override
            public org.b.a_2<T> a(d.a.d_2<T> upstream) {
                return upstream.c(d.a.j.a_2.b())
                        .b(d.a.j.a_2.b())
                        .a(d.a.a.b.a_2.a());
            }
        };
    }
}
