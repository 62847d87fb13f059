/*
 * Abstract base whose subclasses implement addSuppressedException for two throwables.
 */
package com.synevik.library;

public abstract class SuppressionHandler {


    public SuppressionHandler() {
    }


    public abstract void addSuppressedException(Throwable param1Throwable1, Throwable param1Throwable2);
}
