package com.synevik.library

/** A chat as the chat list shows it: its id, its last message and when it came, its unread messages. */
class ChatInfo(
    var id: Int = 0,
    var lastMessageTimestamp: Long = 0L,
    var lastMessage: ChatMessage? = null,
    val unreadMessages: MutableSet<Int> = mutableSetOf()
)
