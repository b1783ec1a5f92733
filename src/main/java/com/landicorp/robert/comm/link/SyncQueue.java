package com.landicorp.robert.comm.link;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Queue between the thread that receives bytes from the reader and the one that reads them:
 * increase adds an item, decrease takes the oldest one, waiting up to a timeout.
 */
public class SyncQueue<T> {
    private final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<>();

    public void increase(T item) {
        queue.offer(item);
    }

    /**
     * The oldest item, or null when none arrives within timeoutMillis (or the wait is interrupted).
     */
    public T decrease(long timeoutMillis) {
        try {
            return queue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public void clear() {
        queue.clear();
    }
}
