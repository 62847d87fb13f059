/*
 * A final class with no members, fields or behavior of its own.
 */
package com.synevik.library;

public final class EmptyHolder4 {
}
