package com.synevik.library;

/**
 * Empty final class with no members; it cannot be subclassed.
 */
public final class Placeholder {
}
