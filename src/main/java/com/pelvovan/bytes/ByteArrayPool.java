package com.pelvovan.bytes;

import android.util.Log;

import java.util.Queue;

/**
 * A global pool of reusable temporary byte arrays.
 */
public final class ByteArrayPool {
    private static final ByteArrayPool instance = new ByteArrayPool();

    // Size of every pooled array; arrays of any other size are not pooled.
    private static final int TEMP_BYTES_SIZE = 64 * 1024;
    private static final int MAX_BYTES_SLOTS = 32;

    /**
     * Shared by every caller, so each read or write of the queue is wrapped in synchronized(pool).
     */
    private final Queue<byte[]> pool = Util.createQueue(0);

    private ByteArrayPool() {
    }

    /**
     * Returns the single instance.
     *
     * @return the shared pool
     */
    public static ByteArrayPool getInstance() {
        return instance;
    }

    /**
     * Clear pool.
     */
    public void clear() {
        synchronized (pool) {
            pool.clear();
        }
    }

    /**
     * acquire a temp byte array.
     * note: may return a pooled array that still holds old data.
     *
     * @return an array of {@link #TEMP_BYTES_SIZE} bytes
     */
    public byte[] acquire() {
        byte[] buffer;

        synchronized (pool) {
            // Only the poll is under the lock. Allocating a new array happens outside it, so other
            // threads are not held up by it.
            buffer = pool.poll();
        }

        // An empty pool gives a fresh 65,536-byte array. Nothing caps how many are created, only
        // how many are kept.
        if (buffer == null) {
            buffer = new byte[TEMP_BYTES_SIZE];
            if (Log.isLoggable("ByteArrayPool", Log.DEBUG)) {
                Log.d("ByteArrayPool", "Created temp bytes");
            }
        }

        return buffer;
    }

    /**
     * release a temp byte array.
     *
     * @param buf the array to give back
     * @return true if the array was put into the pool
     */
    public boolean release(byte[] buf) {
        // Arrays of any other length are dropped and false is returned. A null array throws
        // NullPointerException here.
        if (buf.length == TEMP_BYTES_SIZE) {
            synchronized (pool) {
                // The size check and offer share one lock, so at most 32 arrays (2 MiB) are ever
                // pooled.
                if (pool.size() < MAX_BYTES_SLOTS) {
                    pool.offer(buf);
                    return true;
                }
            }
        }
        return false;
    }
}
