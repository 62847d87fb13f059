package com.synevik.library;

/**
 * A function from F to T.
 */
public interface Mapper<F, T> {

    T apply(F input);
}
