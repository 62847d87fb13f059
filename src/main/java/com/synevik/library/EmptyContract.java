/*
 * Declares an interface with no members; implementing it adds no methods.
 */
package com.synevik.library;

public interface EmptyContract {
}
