/*
 * Three-valued setting, ALWAYS, ADAPTIVE or NEVER, with no extra state.
 */
package com.synevik.library;

public enum VisibilityMode {
    ALWAYS,
    ADAPTIVE,
    NEVER;

    VisibilityMode() {}
}
