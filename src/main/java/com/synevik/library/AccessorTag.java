package com.synevik.library;

/**
 * The generated code's marker argument of FieldAccessor's constructor; always null.
 */
public final class AccessorTag {

    private AccessorTag() {
    }
}
