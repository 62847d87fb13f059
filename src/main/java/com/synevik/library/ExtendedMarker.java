/*
 * Declares an interface that extends MarkerBase without adding members.
 */
package com.synevik.library;

public interface ExtendedMarker extends MarkerBase {
}
