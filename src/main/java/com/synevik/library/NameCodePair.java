/*
 * Immutable pair of a name string and an integer code, exposed through final fields and matching
 * getters.
 */
package com.synevik.library;

public final class NameCodePair {
    public final String name;
    public final int code;

    public NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }
}
