/*
 * Final class with no fields, only a public no-argument constructor.
 */
package com.synevik.library;

public final class EmptyHolderB {
    public EmptyHolderB() {
    }
}
