/*
 * Subclass of rg8 that adds nothing of its own.
 */
package com.synevik.library;

public class LibraryThreadBase extends rg8 {
}
