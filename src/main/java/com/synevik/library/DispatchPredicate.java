package com.synevik.library;

/**
 * A check over a Dispatcher's work: hasItems says whether anything is still to run.
 */
public abstract class DispatchPredicate {

    public abstract boolean hasItems();
}
