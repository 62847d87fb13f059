package com.synevik.library;

/**
 * The generated code's unused marker type of MessageBuilder's public constructor (always passed
 * null).
 */
public final class tqb {
    private tqb() {
    }
}
