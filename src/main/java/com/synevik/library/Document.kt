package com.synevik.library

/** A document on the device that the file picker lists and a chat message can attach. */
data class Document(
    val id: Int = 0,
    val name: String? = null,
    val path: String? = null,
    val size: String? = null,
    val mimeType: String? = null
)
