/*
 * Serializable value pairing a display title with one or more file extensions.
 */
package com.synevik.library.core.options.files

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FileExtension(
    val title: String,
    val extensions: Array<String>
) : Serializable {

    constructor(title: String, extension: String) : this(title, arrayOf(extension))

    /**
     * Array properties compare by identity in generated data-class code, so equals and hashCode
     * compare the title and extensions by content, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileExtension

        if (title != other.title) return false
        if (!extensions.contentEquals(other.extensions)) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode() * 31 + extensions.contentHashCode()
    }
}
