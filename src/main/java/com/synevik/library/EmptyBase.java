/*
 * Public class with only a no-argument constructor and no state.
 */
package com.synevik.library;

public class EmptyBase {
    public EmptyBase() {
    }
}
