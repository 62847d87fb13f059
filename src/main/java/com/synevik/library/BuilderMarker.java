package com.synevik.library;

/**
 * The generated code's marker argument of a builder's public constructor; always null.
 */
public final class BuilderMarker {

    private BuilderMarker() {
    }
}
