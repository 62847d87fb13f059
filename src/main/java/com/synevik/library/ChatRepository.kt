package com.synevik.library

/**
 * What the help SDK's view models ask of the chat data (Repository implements it over the
 * separate stores; SocketModule binds it as a singleton).
 */
interface ChatRepository {

    /** The text saved unsent in this conversation; null when there is none. */
    suspend fun loadDraftMessage(conversationId: Int): String?
}
