/*
 * Declares an empty final class with no members or behaviour.
 */
package com.synevik.library;

public final class Placeholder7 {
}
