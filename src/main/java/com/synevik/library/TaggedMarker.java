/*
 * Empty marker interface; implementing it adds no methods, only a type.
 */
package com.synevik.library;

public interface TaggedMarker {
}
