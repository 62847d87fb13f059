/*
 * Marker interface with no members; types opt in by implementing it.
 */
package com.synevik.library;

public interface Tagged {
}
