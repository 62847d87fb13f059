package com.synevik.library;

/**
 * Event handed to ResultCallback2.onResult.
 */
public interface ev9 {
}
