/*
 * Wraps four injected remote API clients in suspend functions covering chats, knowledge-base
 * articles, device registration, user updates and auto or manual message tracking. Most calls go
 * through CoroutineRetry.retry, and a few pass an explicit attempt count; pingOnline and
 * uploadFile call their client once without retry. Several methods unwrap a response envelope and
 * return only its data field, or data.count. The class keeps no state of its own beyond the four
 * clients, so calls can be made in any order.
 */
package com.synevik.library

import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi

/**
 * apiDevice and apiProduct share the HcApi type, so which instance serves which group of calls
 * depends only on what the caller passes here.
 */
class RemoteRepository(
    val apiDevice: HcApi,
    val apiProduct: HcApi,
    val kbApi: KbApi,
    val botApi: BotApi,
) {

    suspend fun loadApplication(productId: Int): ApplicationResponse {
        // Passing no count leaves the number of attempts to CoroutineRetry's default.
        return CoroutineRetry.retry {
            apiProduct.getApplicationAsync(productId)
        }
    }

    suspend fun getKbArticlePreview(id: Int): KbArticlePreview {
        // Five attempts are requested explicitly for article previews.
        return CoroutineRetry.retry(5) {
            kbApi.getKbArticlePreviewAsync(id)
        }
    }

    suspend fun pingOnline() {
        // Called once with no retry, so any exception from the client reaches the caller directly.
        apiDevice.pingOnlineAsync()
    }

    suspend fun logout() {
        CoroutineRetry.retry {
            apiDevice.logoutAsync()
        }
    }

    suspend fun getChat(id: Int): ChatResponse {
        return CoroutineRetry.retry {
            apiDevice.getChatAsync(id)
        }
    }

    suspend fun getChatMessages(chatId: Int, params: HashMap<String, Any>): ChatMessagesResponse {
        return CoroutineRetry.retry {
            apiDevice.getChatMessagesAsync(chatId, params)
        }
    }

    suspend fun getBroadcastChat(id: Int): ChatResponse {
        return CoroutineRetry.retry {
            apiDevice.getBroadcastChatAsync(id)
        }
    }

    suspend fun search(query: String): SearchResult {
        return CoroutineRetry.retry {
            // The query string is sent as the single "searchQuery" entry of the parameter map.
            kbApi.searchKbArticlesAsync(
                hashMapOf("searchQuery" to query)
            )
        }
    }

    suspend fun registerDevice(payload: UserPayload): UserResponse {
        return CoroutineRetry.retry {
            apiProduct.registerDeviceAsync(payload)
        }
    }

    suspend fun uploadFile(filePart: FilePart): FileUploadResponse {
        // Not retried, so each call sends the file part at most once.
        return apiDevice.uploadFileAsync(filePart)
    }

    suspend fun readChat(id: Int, isBroadcast: Boolean) {
        CoroutineRetry.retry {
            // The branch sits inside the retry block, so every attempt re-reads isBroadcast and
            // always repeats the same endpoint.
            if (isBroadcast) {
                apiDevice.readBroadcastChatAsync(id)
            } else {
                apiDevice.readChatAsync(id)
            }
        }
    }

    suspend fun getBroadcastChatMessages(id: Int, params: HashMap<String, Any>): ChatMessagesResponse {
        return CoroutineRetry.retry {
            apiDevice.getBroadcastChatMessagesAsync(id, params)
        }
    }

    suspend fun updateUser(id: Int, payload: UserPayload): UserResponse {
        return CoroutineRetry.retry {
            apiDevice.updateUserAsync(id, payload)
        }
    }

    suspend fun endChat(id: Int) {
        CoroutineRetry.retry {
            // Sends only the "status" field, with the value 5, through the same update endpoint
            // that rateChat and setChatStatus use.
            apiDevice.updateChatAsync(id, hashMapOf(
                "status" to 5
            ))
        }
    }

    suspend fun rateChat(id: Int, rating: Int) {
        CoroutineRetry.retry {
            // Only "rating" is sent, so other chat fields are not part of this request.
            apiDevice.updateChatAsync(id, hashMapOf(
                "rating" to rating
            ))
        }
    }

    suspend fun rateArticle(id: Int, rating: Int, voteId: Int): RatingResponse {
        // Three attempts are requested. A positive voteId updates that existing vote, while zero
        // or a negative value creates a new one. For example, voteId 7 sends article, type and id
        // 7 to the update call, and voteId 0 sends only article and type to the create call.
        return CoroutineRetry.retry(3) {
            if (voteId > 0) {
                kbApi.updateRateKbArticleAsync(
                    voteId,
                    hashMapOf(
                        "article" to id,
                        "type" to rating,
                        "id" to voteId
                    )
                )
            } else {
                kbApi.rateKbArticleAsync(
                    hashMapOf(
                        "article" to id,
                        "type" to rating
                    )
                )
            }
        }
    }

    suspend fun setManualMessageReplied(id: Int) {
        CoroutineRetry.retry {
            apiDevice.setManualMessageRepliedAsync(id)
        }
    }

    suspend fun setManualMessageOpened(id: Int) {
        CoroutineRetry.retry {
            apiDevice.openManualMessageAsync(id)
        }
    }

    suspend fun setManualMessageClicked(id: Int) {
        CoroutineRetry.retry {
            apiDevice.setManualMessageClickedAsync(id)
        }
    }

    suspend fun setAutoMessageReplied(id: Int) {
        CoroutineRetry.retry {
            apiDevice.setAutoMessageRepliedAsync(id)
        }
    }

    suspend fun setAutoMessageOpened(id: Int) {
        CoroutineRetry.retry {
            apiDevice.openAutoMessageAsync(id)
        }
    }

    suspend fun setAutoMessageClicked(id: Int) {
        CoroutineRetry.retry {
            apiDevice.setAutoMessageClickedAsync(id)
        }
    }

    suspend fun loadDepartments(id: Int): DepartmentsData {
        return CoroutineRetry.retry {
            // .data is read only after retry returns, so the envelope is unwrapped once, from a
            // completed call.
            apiProduct.loadDepartments(id)
        }.data
    }

    suspend fun getKbCategory(categoryId: Int): HelpCategory {
        return CoroutineRetry.retry {
            kbApi.getKbCategoryAsync(categoryId)
        }.data
    }

    suspend fun getKbArticle(articleId: Int): KbArticle {
        return CoroutineRetry.retry {
            kbApi.getKbArticleAsync(articleId)
        }.data
    }

    suspend fun getUnreadChatsCountAsync(): Int {
        return CoroutineRetry.retry {
            // Only the count inside the envelope's data is returned.
            apiDevice.getUnreadChatsCountAsync()
        }.data.count
    }

    suspend fun searchChatsAsync(params: HashMap<String, Any>): MutableList<ConversationData> {
        return CoroutineRetry.retry {
            apiDevice.searchChatsAsync(params)
        }.data
    }

    suspend fun sendCustomerEvent(userId: Int, eventName: String, data: Map<String, Any>): String {
        // The attributes map holds the event name, a creation timestamp and the caller's data map
        // under "data".
        val eventDataAttributes = HashMap<String, Any>()
        eventDataAttributes["name"] = eventName
        // The timestamp is taken before retry starts, so every attempt sends the same created_at.
        eventDataAttributes["created_at"] = DateUtils.format(DateUtils.now())
        eventDataAttributes["data"] = data

        val payload = HashMap<String, Any>()
        // The payload's "data" is an array holding one entry, whose "attributes" is the map built
        // above.
        payload["data"] = arrayOf(
            hashMapOf(
                "attributes" to eventDataAttributes
            )
        )

        CoroutineRetry.retry {
            apiDevice.customerEventAsync(userId, payload)
        }
        // Returns the event name that was passed in, not anything from the server response.
        return eventName
    }

    suspend fun getKbCategories(): List<HelpCategory> {
        return CoroutineRetry.retry {
            kbApi.getKbCategoriesAsync()
        }.data
    }

    suspend fun readChat(id: Int) {
        // Always uses the non-broadcast endpoint.
        readChat(id, false)
    }

    suspend fun resetSession() {
        CoroutineRetry.retry {
            apiDevice.resetSessionAsync()
        }
    }

    suspend fun deleteChat(id: Int) {
        CoroutineRetry.retry {
            apiDevice.deleteChatAsync(id)
        }
    }

    suspend fun sendReadReceipt(chatId: Int, messageId: Int) {
        CoroutineRetry.retry {
            // Both the chat id and the message id go to the client on each attempt.
            apiDevice.readMessageAsync(chatId, messageId)
        }
    }

    /** Only the "status" key is sent, as endChat does. */
    suspend fun setChatStatus(id: Int, status: Boolean) {
        // The Boolean goes into the map as given, whereas endChat sends the Int 5 under the same
        // key.
        CoroutineRetry.retry {
            apiDevice.updateChatAsync(id, hashMapOf(
                "status" to status
            ))
        }
    }
}
