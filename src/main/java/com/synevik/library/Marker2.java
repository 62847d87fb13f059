/*
 * Empty marker interface with no methods. Implementing it only tags a type.
 */
package com.synevik.library;

public interface Marker2 {}
