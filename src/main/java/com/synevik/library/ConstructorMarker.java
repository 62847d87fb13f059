package com.synevik.library;

/**
 * The marker type of the library's defaults constructors (kotlin.jvm.internal.ConstructorMarker
 * under the name its Java code uses): the last parameter of a constructor that takes a mask of
 * arguments left out. Callers pass null; no instance is made.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
