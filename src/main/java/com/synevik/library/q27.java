package com.synevik.library;

/**
 * RxJava 2's SingleSource under its obfuscated name: c = subscribe.
 */
public interface q27<T> {
    void c(k27<? super T> observer);
}
