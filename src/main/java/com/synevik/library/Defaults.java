/*
 * Empty final class that declares no fields or methods of its own.
 */
package com.synevik.library;

public final class Defaults {}
