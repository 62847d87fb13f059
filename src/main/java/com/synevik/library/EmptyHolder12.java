/*
 * An empty final class with no members of its own.
 */
package com.synevik.library;

public final class EmptyHolder12 {
}
