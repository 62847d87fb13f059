package com.synevik.library;

/**
 * The state SharedInstanceHolder shares.
 */
public final class SharedState {
}
