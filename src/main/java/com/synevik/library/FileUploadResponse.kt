package com.synevik.library

/** A file the help API stored for a chat message: its id and where it can be read. */
data class FileUploadResponse(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null
)
