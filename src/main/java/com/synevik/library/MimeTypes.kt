package com.synevik.library

import android.webkit.MimeTypeMap
import java.util.Locale

/** The MIME type of a file by the extension of its name. */
object MimeTypes {

    const val DEFAULT = "application/octet-stream"

    @JvmStatic
    fun getMimeType(fileName: String): String {
        val extension = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (extension.isEmpty()) return DEFAULT
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT
    }
}
