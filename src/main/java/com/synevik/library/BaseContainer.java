/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.synevik.library;

public class BaseContainer {
}
