/*
 * Three constants, DEFAULT, SIGNED and FIXED, with no fields or methods.
 */
package com.synevik.library;

public enum NumberMode2 {
    DEFAULT,
    SIGNED,
    FIXED
}
