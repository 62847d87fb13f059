/*
 * Declares an empty final class with no members or behavior.
 */
package com.synevik.library;

public final class EmptyHolder2 {
}
