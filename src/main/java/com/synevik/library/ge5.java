package com.synevik.library;

/**
 * RxJava 2's Predicate under its obfuscated name.
 */
public interface ge5<T> {
    boolean test(T value) throws Exception;
}
