package com.synevik.library

/** One chat as the help API answers it. */
data class ChatResponse(
    val data: ConversationData = ConversationData()
)
