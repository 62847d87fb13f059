package com.synevik.library;

/**
 * Marker argument of the ClassPairKey constructor.
 */
public final class ClassPairKeyMarker {
    private ClassPairKeyMarker() {
    }
}
