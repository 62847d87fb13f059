package com.synevik.library;

/**
 * RxJava 2's Single under the name SingleDoOnError extends (the twin of SingleTask): subscribe
 * hands the observer to the subclass's subscribeActual.
 */
public abstract class SingleBase<T> extends SingleTask<T> {
}
