package com.synevik.library

/** A message of a help chat as the chat shows it: who sent it, its text, its items and its state. */
class ChatMessage {
    var id: Int = 0

    /** Its place in the chat; -1 when it has none. */
    var index: Int = -1
    var createdAt: Long? = null
    var sentTs: Long? = null
    var sender: String? = null
    var kind: MessageKind = MessageKind.CUSTOMER
    var isPrivate: Boolean = false
    var hasArticle: Boolean = false
    var article: ChatMessage3.MessageArticle? = null
    var body: String? = null

    /** What the mapping learnt of the text (e.g. the text before a label replaced it). */
    val metaData: MutableMap<String, String> = HashMap()

    /** The pieces shown, in order: texts, images, embeds, files, or one location. */
    val items: MutableList<MessageItem> = ArrayList()
    var roleInfo: MessageClassifier? = null
    var files: List<MessageContent.MessageFile>? = null
    var replyTo: ChatMessage? = null
    var hasEmbed: Boolean = false
    var displayDate: String? = null
    var isLocal: Boolean = false
    var isPinned: Boolean = false
    var avatarUrl: String? = null
    var isSynced: Boolean = false
    var isForwarded: Boolean = false
    var isSelected: SelectionState = SelectionState(false)

    /** When it was sent: sentTs, else createdAt, else 0. */
    val sentTimestamp: Long
        get() = sentTs ?: createdAt ?: 0L

    val content: Content
        get() = Content(body, files, kind)

    /** Who wrote the message, from the API's type. */
    enum class MessageKind {
        CUSTOMER, OPERATOR, BOT, TECH, LOCATION;

        companion object {
            /** The kind named by [type] (any case); a customer's message for none or an unknown one. */
            @JvmStatic
            fun parse(type: String?): MessageKind =
                values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: CUSTOMER
        }
    }

    /** A place shared in a message. */
    data class Location(val id: Int, val title: String?, val url: String?)

    /** Whether the message can be picked (forwarded ones with content) and whether it is. */
    data class SelectionState(val isSelectable: Boolean, val isSelected: Boolean = false)

    /** What the message carries. */
    class Content(
        private val body: String?,
        private val files: List<MessageContent.MessageFile>?,
        private val kind: MessageKind
    ) {
        /** No text and no file. */
        val isBlank: Boolean
            get() = body.isNullOrBlank() && files.isNullOrEmpty()

        val isLocationMessage: Boolean
            get() = kind == MessageKind.LOCATION
    }
}

/** One piece of a message as its view shows it. */
sealed class MessageItem {
    /** A text, image or embedded video cut from the message's text. */
    data class PartItem(val part: MessagePart) : MessageItem()

    /** A file sent with the message. */
    data class FileItem(val file: MessageContent.MessageFile) : MessageItem()

    /** The place a location message shares. */
    data class LocationItem(val location: ChatMessage.Location) : MessageItem()
}
