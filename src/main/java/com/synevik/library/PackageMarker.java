/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.synevik.library;

public final class PackageMarker {}
