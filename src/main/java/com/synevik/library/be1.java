package com.synevik.library;

/**
 * Kotlin's DefaultConstructorMarker: the type of the last parameter of the synthetic constructors
 * and methods that fill in default arguments. Callers pass null; no instance is ever made.
 */
public final class be1 {
    private be1() {
    }
}
