package com.synevik.library

/**
 * Base of the mappers that turn the help API's messages into [ChatMessage]s: the pieces every
 * mapping shares (the article, the text items, the files, the selection state, the date).
 */
abstract class BaseMessageMapper {

    abstract suspend fun parse(model: MessageOutModel): ChatMessage

    protected fun toArticle(article: MessageOutModel.Article?): ChatMessage3.MessageArticle? =
        article?.let { ChatMessage3.MessageArticle(it.id, it.name, it.text) }

    /**
     * The items of a message's text: a text that is a key of the replacement data shows its label
     * (the text before it is kept in [metaData] as "originalText"); the text is then cut into its
     * texts, images and embedded videos for the role of [type]. A blank text gives no item.
     */
    protected fun buildTextItems(
        message: ChatMessage,
        text: String,
        type: String?,
        textReplacementData: Map<String, String>,
        metaData: MutableMap<String, String>
    ): List<MessageItem> {
        val shown = ReplacementDataMapper(textReplacementData).map(text)
        if (shown != text) {
            metaData["originalText"] = text
            message.body = shown
        }
        if (shown.isBlank()) return emptyList()
        val classifier: MessageClassifier.Companion = MessageClassifier.Companion
        val parts = classifier.parseEmbeds(shown, type ?: "customer")
        if (parts.isNullOrEmpty()) return listOf(MessageItem.PartItem(MessagePart.Text(shown)))
        return parts.map { MessageItem.PartItem(it) }
    }

    protected fun buildState(isSelectable: Boolean): ChatMessage.SelectionState =
        ChatMessage.SelectionState(isSelectable)

    protected fun List<MessageContent.MessageFile>.toFileItems(): List<MessageItem> =
        map { MessageItem.FileItem(it) }

    /** A time of today relative to now, an older one as its day and time. */
    protected fun Long.format(): String = DateFormatter.formatTime(this)

    /**
     * A message of several items, or a location, is shown through its items, each of its own
     * type: the message itself is then classified as a regular one.
     */
    protected fun MessageClassifier.Builder.setMulti(multi: Boolean): MessageClassifier.Builder =
        setForced(forced || multi)

    protected fun MessageClassifier.Builder.setHasLocation(hasLocation: Boolean): MessageClassifier.Builder =
        setForced(forced || hasLocation)

    /** The classifier of the builder's text and flags. */
    protected fun MessageClassifier.Builder.build(): MessageClassifier {
        classify()
        return MessageClassifier(this)
    }
}

/** Reads the subject of a message as the text the classifier looks at. */
object RoleParser {
    /** The subject without its surrounding blanks; null for a blank one. */
    @JvmStatic
    fun parse(subject: String): String? = subject.trim().takeIf { it.isNotEmpty() }
}

/** Whether a text holds a video the chat embeds (YouTube, Vimeo ... as EmbedHostCheck knows them). */
object EmbedUtils {
    @JvmStatic
    fun hasEmbed(text: String?): Boolean = text != null && EmbedHostCheck.matches(text)
}

/**
 * Turns the file sent with a message into the file its view shows. A file without a name takes
 * the message's text (a file message's text is its file name), else the last part of its URL.
 */
class FileResolver(private val body: String?) {
    fun resolve(attachment: MessageOutModel.Attachment): MessageContent.MessageFile? {
        val url = attachment.url
        if (url.isNullOrBlank()) return null
        val name = attachment.name?.takeIf { it.isNotBlank() }
            ?: body?.takeIf { it.isNotBlank() }
            ?: url.substringAfterLast('/').substringBefore('?')
        return MessageContent.MessageFile(
            url, name, attachment.mimeType, attachment.size,
            attachment.thumbnailUrl, attachment.width, attachment.height
        )
    }
}
