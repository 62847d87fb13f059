package com.synevik.library

/** How many chats of the user have messages not read yet. */
data class UnreadCount(
    val count: Int = 0
)
