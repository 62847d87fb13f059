/*
 * Empty final class with no members or behaviour.
 */
package com.synevik.library;

public final class LibraryMarker {
}
