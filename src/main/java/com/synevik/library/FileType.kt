package com.synevik.library

import java.util.Locale

/**
 * The kind of a document as its row shows it: an icon, and the extension as the label on the
 * generic file icon.
 */
class FileType(val title: String, val drawable: Int)

/** The document's kind by the extension of its name; null when the name has none. */
val Document.fileType: FileType?
    get() {
        val extension = name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: return null
        return FileType(extension.uppercase(Locale.ROOT), DrawableRes2.ic_file_generic)
    }
