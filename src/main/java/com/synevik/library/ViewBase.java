/*
 * Subclasses CollectionsKt and adds no members of its own.
 */
package com.synevik.library;

public class ViewBase extends CollectionsKt {
}
