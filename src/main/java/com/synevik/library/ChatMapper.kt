package com.synevik.library

/** Turns a chat of the help API into the chat shown: its last message as the user reads it. */
class ChatMapper(
    private val repository: Repository,
    private val messageItemMapper: MessageItemMapper2
) {
    fun map(chat: ConversationData?): ConversationData? {
        chat ?: return null
        return chat.copy(lastMessage = chat.lastMessage?.let { messageItemMapper.mapText(it) })
    }
}
