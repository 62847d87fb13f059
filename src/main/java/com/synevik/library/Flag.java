package com.synevik.library;

/**
 * A named configuration flag of the measurement service: {@link #get} is its value.
 */
public abstract class Flag {
    public abstract Object get();
}
