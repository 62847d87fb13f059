/*
 * Marker interface with two type parameters and no members.
 */
package com.synevik.library;

public interface TypePair<T1, T2> {
}
