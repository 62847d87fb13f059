/*
 * Holds one mutable Runnable reference in a public field.
 */
package com.synevik.library;

public final class RunnableHolder {
    public Runnable task;
}
