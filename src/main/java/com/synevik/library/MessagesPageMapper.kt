package com.synevik.library

/** Turns a page of the help API's messages into a MessagesPage; texts go through the replacement mapper. */
class MessagesPageMapper(private val messageItemMapper: MessageItemMapper2) {
    /** A page shorter than pageSize is the last one. */
    fun map(messages: List<ChatMessageData>, pageSize: Int): MessagesPage {
        val mapper = ChatDataMapper()
        val items = messages.map { data ->
            mapper.map(data).also { it.body = data.text?.let { text -> messageItemMapper.mapText(text) } }
        }
        return MessagesPage(items, messages.size < pageSize)
    }
}
