package com.synevik.library

/** One message of a chat as the help API sends it (what MessageItemMapper turns into a ChatMessage). */
data class MessageOutModel(
    val id: Int = 0,
    val index: Int? = null,
    val createdAt: Long? = null,
    val sentTs: Long? = null,
    val sender: String? = null,
    /** Who wrote it ("customer", "operator", "bot", "tech") or "location". */
    val type: String? = null,
    /** "private" for a note the customer does not see. */
    val visibility: String? = null,
    val title: String? = null,
    val subject: String? = null,
    val body: String? = null,
    val caption: String? = null,
    val article: Article? = null,
    val location: Location? = null,
    val attachments: Attachment? = null,
    val avatarUrl: String? = null
) {
    /** A knowledge-base article the message links. */
    data class Article(val id: Int = 0, val name: String? = null, val text: String? = null)

    /** A place the message shares. */
    data class Location(val id: Int? = null, val title: String? = null, val url: String? = null)

    /** The file sent with the message. */
    data class Attachment(
        val url: String? = null,
        val name: String? = null,
        val mimeType: String? = null,
        val size: Long? = null,
        val thumbnailUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null
    )
}
