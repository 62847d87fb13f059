/*
 * Declares an empty final class that has no members, state or behavior.
 */
package com.synevik.library;

public final class EmptyStub {
}
