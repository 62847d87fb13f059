package com.synevik.library;

/**
 * A mutable int shared with a lambda (the role of Kotlin's Ref.IntRef): a is the count of items
 * handled so far.
 */
public final class g66 {
    public int a;
}
