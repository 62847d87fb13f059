/*
 * Final class with no members.
 */
package com.synevik.library;

public final class ReservedNamespace {
}
