package com.synevik.library;

/**
 * RxJava 2's Maybe under its obfuscated name: u = subscribeActual, the subclass's work for each
 * observer that subscribes.
 */
public abstract class fc4<T> {
    public abstract void u(wc4<? super T> observer);
}
