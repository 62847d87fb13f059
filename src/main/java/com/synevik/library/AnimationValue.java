package com.synevik.library;

/**
 * A value a BaseAnimatorController updates with.
 */
public interface AnimationValue {
}
