package com.synevik.library

import android.content.Context
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends the customer's messages to the help API (the "device" HcApi): into the chat set by
 * [setChatId], or, with no chat yet, by starting a new chat whose first message it is. Listeners
 * hear of each message once the server has stored it, or of the failure.
 */
class MessagesSender(
    private val context: Context,
    private val hcApi: HcApi,
    private val botApi: BotApi,
    private val scope: CoroutineScope,
    chatId: Int,
    /** The author role the messages are sent as ("customer"). */
    val senderRole: String
) {

    /**
     * The form HcSdkModule calls: bit 8 of mask takes the default scope (main thread, so listeners
     * are called there), bit 16 the default chat (-1, none yet).
     */
    constructor(
        context: Context,
        hcApi: HcApi,
        botApi: BotApi,
        scope: CoroutineScope?,
        chatId: Int,
        senderRole: String,
        mask: Int,
        marker: Any?
    ) : this(
        context,
        hcApi,
        botApi,
        if (mask and 8 != 0 || scope == null) CoroutineScope(SupervisorJob() + Dispatchers.Main) else scope,
        if (mask and 16 != 0) -1 else chatId,
        senderRole
    )

    interface MessagesListener {
        /** The server stored [message]; [chatId] is the chat it went into (new when one was started). */
        fun onMessagesSent(chatId: Int, message: ChatMessageData)

        fun onMessageFailed(chatId: Int, text: String, error: Throwable)
    }

    private val listeners = LinkedHashSet<MessagesListener>()

    /** The chat messages go into; -1 until one is chosen or started. */
    var chatId: Int = chatId
        private set

    fun addListener(listener: MessagesListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MessagesListener) {
        listeners.remove(listener)
    }

    fun setChatId(id: Int) {
        chatId = id
    }

    /**
     * Sends [text] into [chatId], or starts a chat with it when [chatId] is not above zero. Blank
     * text is not sent. The chat started becomes this sender's chat. An [attachment] (a file the
     * help API stored) goes with the message.
     */
    @JvmOverloads
    fun sendMessage(
        chatId: Int,
        text: String,
        format: String? = null,
        preChat: String? = null,
        isHasUnreadChats: Boolean = false,
        openedFromPush: Boolean = false,
        attachment: MessageOutModel.Attachment? = null
    ) {
        if (text.isBlank()) return
        val params = HashMap<String, Any>()
        params["text"] = text
        params["role"] = senderRole
        if (format != null) params["format"] = format
        if (preChat != null) params["preChat"] = preChat
        if (openedFromPush) params["openedFromPush"] = true
        if (attachment != null) params["attachments"] = attachment
        scope.launch {
            try {
                val sent: ChatMessageData
                val targetChat: Int
                if (chatId > 0) {
                    sent = hcApi.sendMessageAsync(chatId, params).data
                    targetChat = chatId
                } else {
                    val chat = hcApi.createChatAsync(params).data
                    targetChat = chat.id
                    this@MessagesSender.chatId = chat.id
                    sent = ChatMessageData(chatId = chat.id, text = text, fromUser = true, attachments = attachment)
                }
                listeners.toList().forEach { it.onMessagesSent(targetChat, sent) }
            } catch (e: Exception) {
                LogHelper.logError("HCLog", "Can't send the message: ${e.message}")
                listeners.toList().forEach { it.onMessageFailed(chatId, text, e) }
            }
        }
    }
}
