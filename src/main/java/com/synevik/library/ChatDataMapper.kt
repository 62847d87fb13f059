package com.synevik.library

/** Turns a message of the application data into the chat's message. */
class ChatDataMapper {
    fun map(data: ChatMessageData): ChatMessage {
        val message = ChatMessage()
        message.id = data.id
        message.body = data.text
        message.kind = if (data.fromUser) ChatMessage.MessageKind.CUSTOMER else ChatMessage.MessageKind.OPERATOR
        message.displayDate = data.createdAt
        return message
    }
}
