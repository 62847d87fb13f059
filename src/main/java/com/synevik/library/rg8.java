package com.synevik.library;

/**
 * Base of the library's thread helpers (LibraryThreadBase).
 */
public abstract class rg8 {
}
