package com.synevik.library;

/**
 * The Kotlin collections facade part that {@link ViewBase} extends; its callers use no member of
 * it.
 */
public class CollectionsKt {
}
