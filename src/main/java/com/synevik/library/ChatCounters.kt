package com.synevik.library

/** How many chats the user has open and closed, and how many of them have unread messages. */
data class ChatCounters(val open: Int = 0, val closed: Int = 0, val unread: Int = 0)
