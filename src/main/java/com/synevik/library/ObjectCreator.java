/*
 * Single-method factory: create turns an s61 input into an my7.
 */
package com.synevik.library;

public interface ObjectCreator {
    my7 create(s61 input);
}
