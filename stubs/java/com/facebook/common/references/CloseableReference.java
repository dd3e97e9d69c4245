// Stand-in for Fresco's CloseableReference (not served as a jar): holds a fetched value.
package com.facebook.common.references;

/**
 * Has no close or release here.
 */
public class CloseableReference<T> {
    private final T value;

    public CloseableReference(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
