/*
 * Callback contract that receives a single successful result of type T through onSuccess.
 */
package com.eldevio.pos.common.helper;

public interface SimpleCallbackListener<T> {
    void onSuccess(T data);
}
