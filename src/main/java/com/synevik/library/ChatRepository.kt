package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.repository.socket.SocketRepository

/**
 * What the help SDK's view models ask of the chat data (Repository implements it over the
 * separate stores; SocketModule binds it as a singleton).
 */
interface ChatRepository {

    /** The text saved unsent in this conversation; null when there is none. */
    suspend fun loadDraftMessage(conversationId: Int): String?

    /** The live-chat socket, for the view models' listeners. */
    val socketRepository: SocketRepository

    /** The draft saved last, as it changes. */
    val draftsLiveData: LiveData<DraftMessage?>

    val cachedVisitorId: String?

    /** True until a chat list came synchronized from the server. */
    val isFirstLoad: Boolean

    val hasCachedChats: Boolean

    fun setHasChats(hasChats: Boolean)
}
