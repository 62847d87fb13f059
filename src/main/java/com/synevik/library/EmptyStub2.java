/*
 * A final class without members; it can be instantiated but carries no state or behavior.
 */
package com.synevik.library;

public final class EmptyStub2 {
}
