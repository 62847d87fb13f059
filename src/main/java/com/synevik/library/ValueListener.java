/*
 * Callback that receives a string paired with a double through onValue.
 */
package com.synevik.library;

public interface ValueListener {
    void onValue(String str, double d);
}
