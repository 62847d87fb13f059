package com.synevik.library;

/**
 * Extra information handed to ResultCallback6.onResult.
 */
public interface ResultInfo {
}
