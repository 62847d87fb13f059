/*
 * Declares a single no-argument callback that signals something has completed.
 */
package com.synevik.library;

public interface Callback2 {
    void onComplete();
}
