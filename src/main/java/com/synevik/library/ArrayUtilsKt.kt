/*
 * Builds an empty array sharing another array's runtime element type, and rejects an end index
 * beyond a size.
 */
package com.synevik.library

@PublishedApi
internal fun <T> newArrayOfNulls(reference: Array<T>, size: Int): Array<T> =
    java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

@PublishedApi
internal fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size)
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
