/*
 * Lists two orientation values, HORIZONTAL and VERTICAL, with no extra data.
 */
package com.synevik.library;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    Orientation() {
    }
}
