package com.synevik.library

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The help SDK's stored data (ServiceModule builds it over the RoomRepository): the drafts of the
 * conversations, read and written off the main thread.
 */
class StorageRepository(private val roomRepository: RoomRepository) {

    /** The draft saved last, as it changes (null when there is none). */
    @Suppress("UNCHECKED_CAST")
    val draftsLiveData: LiveData<DraftMessage?>
        get() = roomRepository.draftMessageLiveData() as LiveData<DraftMessage?>

    suspend fun getDraftMessage(conversationId: Int): DraftMessage? = withContext(Dispatchers.IO) {
        roomRepository.getDraftMessage(conversationId)
    }

    /** Saves the text as the conversation's draft; a blank text drops the draft. */
    suspend fun saveDraftMessage(conversationId: Int, messageText: String) = withContext(Dispatchers.IO) {
        if (messageText.isBlank()) {
            roomRepository.removeDraftMessage(conversationId)
        } else {
            roomRepository.saveDraftMessage(conversationId, messageText)
        }
    }

    suspend fun clearDraftMessage(conversationId: Int) = withContext(Dispatchers.IO) {
        roomRepository.removeDraftMessage(conversationId)
    }

    /** The user's votes on articles, by article id, kept for the run. */
    private val ratings = java.util.concurrent.ConcurrentHashMap<Int, ArticleRating>()

    /** The customer's id at the help API, as the registration answered it. */
    @Volatile
    var serverId: Int? = null
        private set

    fun getArticleRating(articleId: Int): ArticleRating? = ratings[articleId]

    /** The id of the user's vote on the article; null before a vote. */
    fun getRatingId(articleId: Int): Int? = ratings[articleId]?.id

    fun saveRating(rating: ArticleRating) {
        ratings[rating.articleId] = rating
    }

    fun setServerId(serverId: Int) {
        this.serverId = serverId
    }
}
