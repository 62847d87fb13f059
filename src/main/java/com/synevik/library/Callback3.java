/*
 * Single-method callback that signals an operation has finished, passing no result.
 */
package com.synevik.library;

public interface Callback3 {
    void onComplete();
}
