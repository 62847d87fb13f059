/*
 * Turns one ConversationData into a ChatInfo. The message body is loaded from the repository by
 * chatId, and the last event is mapped through MessageItemMapper2. Most nullable fields are
 * replaced with fixed defaults, so ChatInfo receives concrete values.
 */
package com.synevik.library

open class MessageMapper constructor(
    private val repository: ChatRepository,
    private val messageItemMapper: MessageItemMapper2
) {

    /**
     * Timestamps become epoch milliseconds. A missing createdAt falls back to readAt, and a
     * missing updatedAt falls back to createdAt. Either is 0 when both are absent, while readAt
     * falls back straight to 0. A null customerTags gives null tags, not an empty list, and a null
     * mainChat counts as false.
     */
    open suspend fun mapMessage(conversation: ConversationData): ChatInfo {
        val message = ChatInfo(
            message = repository.loadMessage(
                conversation.chatId,
            ),
            chatId = conversation.chatId,
            createdAt = conversation.createdAt?.time
                ?: conversation.readAt?.time ?: 0,
            status = conversation.status,
            sentAt = conversation.sentAt.time,
            updatedAt = conversation.updatedAt?.time
                ?: conversation.createdAt?.time ?: 0,
            readAt = conversation.readAt?.time ?: 0,
            lastEvent = conversation.lastEvent?.let { messageItemMapper.mapLastEvent(it) },
            adminTypingData = MessageCounter().count(conversation.admin),
            type = conversation.type,
            attachments = conversation.attachments,
            extraMeta = conversation.extraMeta,
            lastEventAt = conversation.lastEventAt?.time,
            comments = conversation.comments,
            badge = conversation.badge,
            enabled = conversation.admin.enabled ?: false,
            priority = conversation.priority ?: 0,
            isClosed = conversation.status == 5,
            pin = conversation.pinned,
            orderSortKey = conversation.orderSortKey,
            orderStatus = conversation.orderStatus,
            tags = conversation.customerTags?.customerTagsData?.map {
                ItemModel(it)
            },
            isMainChat = conversation.mainChat == true
        )
        // messageIds are added to the collection ChatInfo holds once it is built. A null list
        // leaves that collection as ChatInfo created it.
        conversation.messageIds?.let { message.messageIds.addAll(it) }
        return message
    }
}
