package com.synevik.library

/** One chat of the user as the chat search answers it. */
data class ConversationData(
    val id: Int = 0,
    val status: Int = 0,
    val subject: String? = null,
    val lastMessage: String? = null,
    val unreadCount: Int = 0,
    val updatedAt: String? = null
)
