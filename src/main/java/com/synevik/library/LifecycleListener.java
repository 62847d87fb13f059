/*
 * Callback interface with argument-free onStart and onStop hooks.
 */
package com.synevik.library;

public interface LifecycleListener {
    void onStart();void onStop();
}
