/*
 * Generic single-method callback that receives one result of type S.
 */
package com.synevik.library;

public interface ResultCallback3<S> {
    public void onResult(S result);
}
