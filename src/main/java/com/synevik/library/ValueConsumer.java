package com.synevik.library;

/**
 * RxJava 2's Consumer under the name its operators use: takes a value and may throw.
 */
public interface ValueConsumer<T> {
    void accept(T value) throws Exception;
}
