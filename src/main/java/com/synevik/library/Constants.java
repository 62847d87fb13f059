/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.synevik.library;

public final class Constants {}
