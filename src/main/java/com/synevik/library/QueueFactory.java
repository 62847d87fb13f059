package com.synevik.library;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Makes the queues of pooled objects.
 */
public final class QueueFactory {

    private QueueFactory() {
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
