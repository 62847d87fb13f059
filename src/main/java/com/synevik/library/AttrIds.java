/*
 * Holds three single-entry attribute id arrays, each paired with index 0; leadingAttrs and
 * trailingAttrs contain the same id.
 */
package com.synevik.library;

public final class AttrIds {
    public static final int[] leadingAttrs = {16842755};
    public static final int leadingIndex = 0;
    public static final int[] trailingAttrs = {16842755};
    public static final int trailingIndex = 0;
    public static final int[] styleAttrs = {2130969016};
    public static final int styleIndex = 0;

    private AttrIds() {
    }
}
