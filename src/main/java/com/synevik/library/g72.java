package com.synevik.library;

/**
 * The Kotlin file-helper facade part that {@link FileNameUtils} extends; its callers use no member
 * of it.
 */
public class g72 {
}
