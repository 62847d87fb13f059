package com.synevik.library;

/**
 * A Kotlin property reference with its getter ({@code eu3.a}), as {@link PropertyReference}
 * extends them; its callers use no member of them.
 */
public interface eu3<V> {
    interface a<V> {
    }
}
