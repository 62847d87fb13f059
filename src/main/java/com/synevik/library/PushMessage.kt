package com.synevik.library

import com.google.firebase.messaging.RemoteMessage
import java.io.Serializable

/**
 * A help-chat push as the SDK hands it on in its ordered broadcast: the push's data, with the
 * chat it is about, its title and text and the user's count of unread chats.
 */
internal class PushMessage(val data: Map<String, String>) : Serializable {

    constructor(message: RemoteMessage) : this(HashMap(message.data))

    val chatId: String? get() = data["chatId"]

    val title: String? get() = data["title"]

    val body: String? get() = data["body"] ?: data["message"]

    /** 0 when the push does not carry a count. */
    fun unreadCount(): Int = data["unreadCount"]?.toIntOrNull() ?: 0

    /** The notification id of this chat's pushes, so that a newer push replaces the older one. */
    fun notificationId(): Int = (chatId ?: "").hashCode()

    override fun toString(): String = "PushMessage(chatId=$chatId, title=$title, body=$body, unread=${unreadCount()})"
}
