package com.synevik.library

/** A page of the messages of a chat, oldest first. */
data class ChatMessagesResponse(
    val data: List<ChatMessageData> = emptyList()
)

/** One message of a chat: who wrote it (the user or an agent), its text, the file sent with it and when. */
data class ChatMessageData(
    val id: Int = 0,
    val chatId: Int = 0,
    val text: String? = null,
    val fromUser: Boolean = true,
    val createdAt: String? = null,
    val attachments: MessageOutModel.Attachment? = null
)
