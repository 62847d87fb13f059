package com.synevik.library

/** Merges a synchronized chat list: one entry a chat id, the later entry winning, in first-seen order. */
class ChatSyncBuffer {
    fun map(chats: List<ConversationData>): List<ConversationData> {
        val byId = LinkedHashMap<Int, ConversationData>()
        chats.forEach { byId[it.id] = it }
        return byId.values.toList()
    }
}
