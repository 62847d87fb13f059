/*
 * Wraps the HcSdkDatabase DAOs for per-conversation draft messages and draft entities, forwarding
 * each call to one DAO method.
 */
package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.repository.storage.database.HcSdkDatabase

class RoomRepository (private val database: HcSdkDatabase) {


    suspend fun getDraftMessage(conversationId: Int): DraftMessage? = database
        .draftMessageDao()
        .getDraftMessage(conversationId)

    /**
     * Reads the draft first and deletes that row. When the conversation has no draft, nothing is
     * deleted.
     */
    suspend fun removeDraftMessage(conversationId: Int) {
        getDraftMessage(conversationId)?.let {
            database.draftMessageDao().deleteDraftMessage(it)
        }
    }

    suspend fun saveDraftMessage(conversationId: Int, messageText: String) {
        database.draftMessageDao().insertDraftMessage(DraftMessage(conversationId, messageText))
    }

    fun draftMessageLiveData(): LiveData<DraftMessage> = database.draftMessageDao().getDraftMessageLiveData()

    suspend fun saveDraftEntity(draftMessageEntity: DraftMessageEntity) {
        database.draftEntityDao().insertDraftEntity(draftMessageEntity)
    }

    /**
     * Returns how many entities match this conversation and message.
     */
    suspend fun getDraftEntityCount(conversationId: Int, messageId: Int): Int =
        database.draftEntityDao().countDraftEntities(conversationId, messageId)

    /**
     * The return type is non-null, so callers expect a matching entity to exist.
     */
    suspend fun getDraftEntity(conversationId: Int, messageId: Int): DraftMessageEntity =
        database.draftEntityDao().getDraftEntity(conversationId, messageId)

}
