package com.synevik.library;

import kotlinx.coroutines.DebugStringsKt;

/**
 * kotlinx-coroutines' DebugStrings under its obfuscated name: a = classSimpleName, b = hexAddress
 * (of the object's identity hash code).
 */
public final class dd1 {
    private dd1() {
    }

    public static String a(Object value) {
        return DebugStringsKt.getClassSimpleName(value);
    }

    public static String b(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
