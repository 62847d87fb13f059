/*
 * Also a final class with no members; it declares no state or behaviour.
 */
package com.synevik.library;

public final class NoOpHolderTwo {
}
