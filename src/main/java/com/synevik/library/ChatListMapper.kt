package com.synevik.library

/** Maps each chat of a chats page with ChatMapper, in order. */
class ChatListMapper(
    private val repository: Repository,
    private val messageItemMapper: MessageItemMapper2
) {
    fun map(chats: List<ConversationData>): List<ConversationData> {
        val mapper = ChatMapper(repository, messageItemMapper)
        return chats.mapNotNull { mapper.map(it) }
    }
}
