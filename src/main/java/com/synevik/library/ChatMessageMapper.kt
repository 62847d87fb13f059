/*
 * Turns a stored message record into a chat summary: the id is primaryId, or fallbackId when
 * primaryId is 0, and a non-null priority becomes the only unread entry, otherwise the set is
 * empty.
 */
package com.synevik.library

open class ChatMessageMapper(
    private val messageItemMapper: MessageItemMapper
) {

    open suspend fun map(entity: MessageRecord): ChatInfo {
        val actualId = if (entity.primaryId == 0) entity.fallbackId else entity.primaryId
        val item = messageItemMapper.mapItem(entity)
        val timestamp = entity.timestamp.millis
        val priority = entity.priority
        return ChatInfo(
            id = actualId,
            lastMessageTimestamp = timestamp,
            lastMessage = item,
            unreadMessages = priority?.let { mutableSetOf(it) } ?: mutableSetOf()
        )
    }

}
