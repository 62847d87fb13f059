package com.synevik.library;

/**
 * The Kotlin map-helper facade part that {@link MapEntriesKt} extends; its callers use no member
 * of it.
 */
public class w94 {
}
