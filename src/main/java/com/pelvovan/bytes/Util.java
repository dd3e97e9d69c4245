/*
 * A package-private holder that is never instantiated and supplies queues backed by ArrayDeque,
 * which grows past its initial capacity.
 */
package com.pelvovan.bytes;

import java.util.ArrayDeque;
import java.util.Queue;

final class Util {

    private Util() {
    }

    /**
     * Creates a FIFO queue with the given initial capacity; it grows as needed.
     */
    static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
