/*
 * Single-method source of an int value.
 */
package com.synevik.library;

public interface IntProvider {
    int getValue();
}
