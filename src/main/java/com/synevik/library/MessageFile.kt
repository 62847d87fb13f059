package com.synevik.library

/** A file attached to a chat message, as the chat socket sends it. */
data class MessageFile(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null,
    val size: Long = 0,
    val mimeType: String? = null
)
