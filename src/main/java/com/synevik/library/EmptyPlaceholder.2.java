package com.synevik.library;

/**
 * Declares nothing; it carries no fields or behaviour.
 */
public final class EmptyPlaceholder {
}
