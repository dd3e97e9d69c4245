// Stand-in for Fresco's CloseableReference (not served as a jar): holds a fetched value.
package com.facebook.common.h;

public class a_2<T> {
    private final T value;

    public a_2(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
