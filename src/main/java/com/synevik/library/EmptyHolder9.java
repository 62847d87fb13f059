/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.synevik.library;

public final class EmptyHolder9 {}
