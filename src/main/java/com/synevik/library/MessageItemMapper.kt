/*
 * Turns a MessageOutModel into a ChatMessage by copying ids and timestamps, picking a body text,
 * adding text items, classifying the role and appending file items, then replacing all items with
 * one location item when the content is a location message. mapItem feeds a MessageRecord through
 * the same path as a minimal MessageOutModel.
 */
package com.synevik.library

class MessageItemMapper(
    private val textReplacementData: Map<String, String>,
) : BaseMessageMapper() {

    override suspend fun parse(model: MessageOutModel): ChatMessage = parseMessage(model)
    suspend fun parseMessage(model: MessageOutModel): ChatMessage {
        // The first non-null of title, subject, body and caption wins; with all four null the body
        // is an empty string.
        val bodyText = model.title ?: model.subject ?: model.body ?: model.caption.orEmpty()

        val message = ChatMessage()
        message.id = model.id
        // A missing index becomes -1.
        message.index = model.index ?: -1
        message.createdAt = model.createdAt
        message.sentTs = model.sentTs
        message.sender = model.sender
        message.kind = ChatMessage.MessageKind.parse(model.type)
        message.isPrivate = model.visibility == "private"
        message.hasArticle = model.article != null
        message.article = toArticle(model.article)
        message.body = bodyText

        val textItems = buildTextItems(
            message,
            message.body.orEmpty(),
            model.type,
            textReplacementData,
            message.metaData,
        )
        message.items.addAll(textItems)

        // Runs after the text items are added and before the file items, so the multi flag counts
        // text items only; the role is parsed only when a subject is present.
        message.roleInfo = MessageClassifier.Builder(model.subject?.let { RoleParser.parse(it) }).apply {
            setRole(model.type)
            setMulti(message.items.size > 1)
            setHasLocation(model.location != null)
        }.build()

        val fileResolver = FileResolver(message.body)
        // The single attachment is wrapped in a one-element list, so a null attachment leaves
        // files null and adds no items, and a null from the resolver leaves an empty list.
        val files = model.attachments?.let { listOf(it) }?.mapNotNull { fileResolver.resolve(it) }
        message.files = files
        files?.let { message.items.addAll(it.toFileItems()) }

        message.kind = ChatMessage.MessageKind.parse(model.type)
        message.replyTo = null
        message.hasEmbed = EmbedUtils.hasEmbed(model.subject)
        message.displayDate = message.sentTimestamp.format()
        message.isLocal = false
        message.isPinned = false
        message.avatarUrl = model.avatarUrl
        message.isSynced = true
        message.isSelected = buildState(isSelectable = message.isForwarded && !message.content.isBlank)

        // location content is shown as a single location item instead of the text and file items
        if (message.content.isLocationMessage) {
            // Drops the text and file items built above; a missing location yields id 0 with a
            // null title and url.
            message.items.clear()
            message.items.add(
                MessageItem.LocationItem(
                    ChatMessage.Location(
                        model.location?.id ?: 0,
                        model.location?.title,
                        model.location?.url,
                    )
                )
            )
        }
        return message
    }

    /** The message a socket event or call carries (a MessageRecord), as the chat list shows it. */
    suspend fun mapItem(entity: MessageRecord): ChatMessage = parseMessage(
        MessageOutModel(
            id = if (entity.primaryId == 0) entity.fallbackId else entity.primaryId,
            sentTs = entity.timestamp.millis,
            type = entity.type,
            body = entity.text
        )
    )
}
