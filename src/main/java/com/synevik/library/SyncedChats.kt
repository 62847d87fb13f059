package com.synevik.library

/** A list of chats the application data carries, and whether the server had it synchronized. */
data class SyncedChats(
    val isSynchronized: Boolean = false,
    val value: List<ConversationData> = emptyList()
)
