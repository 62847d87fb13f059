/*
 * Declares one step that maps a stack trace to a replacement trace.
 */
package com.synevik.library;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
