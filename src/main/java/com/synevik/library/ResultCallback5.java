/*
 * Single-method callback that receives a BarcodeBaseActivity as its result.
 */
package com.synevik.library;

public interface ResultCallback5 {
    void onResult(BarcodeBaseActivity result);
}
