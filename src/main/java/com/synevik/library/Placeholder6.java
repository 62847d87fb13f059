/*
 * Declares an empty class with no fields, methods or state.
 */
package com.synevik.library;

public class Placeholder6 {
}
