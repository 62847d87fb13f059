/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.synevik.library;

public interface PrintableMarker {
}
