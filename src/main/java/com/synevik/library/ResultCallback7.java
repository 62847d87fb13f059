/*
 * Single-method callback that receives a g93 result and a v3 value through onResult.
 */
package com.synevik.library;

public interface ResultCallback7 {
    void onResult(g93 result, v3 value);
}
