package com.synevik.library;

/**
 * Listener that a BaseAnimatorController holds.
 */
public interface AnimationListener {
}
