/*
 * Holds the canonical class names of PrimaryTarget and SecondaryTarget as non-null strings.
 */
package com.synevik.library

internal object ClassNames {
    val firstCanonicalName = PrimaryTarget::class.java.canonicalName as String
    val secondCanonicalName = SecondaryTarget::class.java.canonicalName as String
}
