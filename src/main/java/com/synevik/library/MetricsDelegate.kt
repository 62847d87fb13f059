/*
 * Maps message and broadcast events to repository calls chosen by metadata type: TARGETED and
 * MANUAL_CHAT each lead to a different call, and any other type makes none. onMessageClicked uses
 * the type and chat id passed in, while the two broadcast methods use the broadcastData given at
 * construction. Each launch is fire-and-forget, so the methods return before the repository work
 * finishes.
 */
package com.synevik.library

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs repository calls in coroutines on Dispatchers.Default; exceptions are printed, not rethrown.
 */
class MetricsDelegate(
    val repository: Repository,
    val broadcastData: ChatMessage3.MessageMetadata,
    val listener: BroadcastListener
) : CoroutineScope {

    fun onMessageClicked(type: ChatMessage3.MessageMetadata.MessageMetadataDetail?, chatId: Int?) {
        // A null chat id or a null type returns without launching anything.
        chatId ?: return
        type ?: return
        launch {
            try {
                when(type) {
                    ChatMessage3.MessageMetadata.MessageMetadataDetail.TARGETED -> repository.retryMessage(chatId)
                    ChatMessage3.MessageMetadata.MessageMetadataDetail.MANUAL_CHAT -> repository.pinChat(chatId)
                    else -> { }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setBroadcastChatOpened() {
        launch {
            try {
                when(broadcastData.type) {
                    ChatMessage3.MessageMetadata.MessageMetadataDetail.TARGETED -> repository.markChatAsSeen(broadcastData.chatId)
                    ChatMessage3.MessageMetadata.MessageMetadataDetail.MANUAL_CHAT -> repository.unpinChat(broadcastData.chatId)
                    else -> { }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setBroadcastMessageReplied() {
        launch {
            try {
                when(broadcastData.type) {
                    ChatMessage3.MessageMetadata.MessageMetadataDetail.TARGETED -> repository.archiveChat(broadcastData.chatId)
                    ChatMessage3.MessageMetadata.MessageMetadataDetail.MANUAL_CHAT -> repository.readChat(broadcastData.chatId)
                    else -> { }
                }
                // The listener runs only after the repository call returns without throwing, and
                // also for types that make no call. It runs on a Default dispatcher thread, not
                // the main thread.
                listener.onMessageReplied()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface BroadcastListener {
        fun onMessageReplied()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

}
