/*
 * Two-argument function that may throw a checked Exception.
 */
package com.synevik.library;

public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
