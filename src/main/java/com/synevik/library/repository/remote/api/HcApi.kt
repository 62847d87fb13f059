/*
 * Declares the help API's HTTP calls for Retrofit: each suspend function is one request whose path
 * is resolved against the client's base URL. Arguments marked @Path fill {id} and {messageId},
 * @QueryMap entries become query parameters, and @Body objects are written by the client's
 * converter. Functions with no return type ignore the response body, and on a non-2xx status
 * Retrofit throws HttpException from the suspended call.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.ApplicationResponse
import com.synevik.library.ChatMessageData
import com.synevik.library.ChatMessagesResponse
import com.synevik.library.ChatResponse
import com.synevik.library.ConversationData
import com.synevik.library.DataResponse
import com.synevik.library.DepartmentsData
import com.synevik.library.FilePart
import com.synevik.library.FileUploadResponse
import com.synevik.library.HUnreadChatsCount
import com.synevik.library.UserPayload
import com.synevik.library.UserResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The help API of the application (project) and of the device's user: registration, chats,
 * messages, files, departments and the automatic/manual message statistics.
 */
interface HcApi {
    /**
     * loadDepartments uses the same applications/{id} route with a departments segment added.
     */
    @GET("api/v1/applications/{id}")
    suspend fun getApplicationAsync(@Path("id") productId: Int): ApplicationResponse

    @POST("api/v1/devices/ping")
    suspend fun pingOnlineAsync()

    @POST("api/v1/devices/logout")
    suspend fun logoutAsync()

    @POST("api/v1/devices")
    suspend fun registerDeviceAsync(@Body payload: UserPayload): UserResponse

    @PATCH("api/v1/users/{id}")
    suspend fun updateUserAsync(@Path("id") id: Int, @Body payload: UserPayload): UserResponse

    @POST("api/v1/users/{id}/events")
    suspend fun customerEventAsync(@Path("id") userId: Int, @Body payload: Map<String, @JvmSuppressWildcards Any>)

    @GET("api/v1/chats/{id}")
    suspend fun getChatAsync(@Path("id") id: Int): ChatResponse

    /**
     * Each map entry becomes one query parameter with its value turned into a string; an empty map
     * adds none.
     */
    @GET("api/v1/chats/{id}/messages")
    suspend fun getChatMessagesAsync(@Path("id") chatId: Int, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): ChatMessagesResponse

    /** Starts a chat; "text" is its first message. */
    @POST("api/v1/chats")
    suspend fun createChatAsync(@Body params: Map<String, @JvmSuppressWildcards Any>): ChatResponse

    /** Sends the "text" of params into the chat; the answer is the stored message. */
    @POST("api/v1/chats/{id}/messages")
    suspend fun sendMessageAsync(@Path("id") chatId: Int, @Body params: Map<String, @JvmSuppressWildcards Any>): DataResponse<ChatMessageData>

    /**
     * PATCH sends only the keys present in params, and the response body is not read.
     */
    @PATCH("api/v1/chats/{id}")
    suspend fun updateChatAsync(@Path("id") id: Int, @Body params: Map<String, @JvmSuppressWildcards Any>)

    @POST("api/v1/chats/{id}/read")
    suspend fun readChatAsync(@Path("id") id: Int)

    @GET("api/v1/chats/unread")
    suspend fun getUnreadChatsCountAsync(): HUnreadChatsCount

    @GET("api/v1/chats")
    suspend fun searchChatsAsync(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): DataResponse<MutableList<ConversationData>>

    @GET("api/v1/broadcasts/{id}")
    suspend fun getBroadcastChatAsync(@Path("id") id: Int): ChatResponse

    @GET("api/v1/broadcasts/{id}/messages")
    suspend fun getBroadcastChatMessagesAsync(@Path("id") id: Int, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): ChatMessagesResponse

    @POST("api/v1/broadcasts/{id}/read")
    suspend fun readBroadcastChatAsync(@Path("id") id: Int)

    @Multipart
    @POST("api/v1/files")
    suspend fun uploadFileAsync(@Part filePart: FilePart): FileUploadResponse

    @GET("api/v1/applications/{id}/departments")
    suspend fun loadDepartments(@Path("id") id: Int): DataResponse<DepartmentsData>

    /**
     * The six statistic calls below differ only in the manual or auto segment and in replied,
     * opened or clicked; each posts to the message id with no body and reads no reply.
     */
    @POST("api/v1/messages/manual/{id}/replied")
    suspend fun setManualMessageRepliedAsync(@Path("id") id: Int)

    @POST("api/v1/messages/manual/{id}/opened")
    suspend fun openManualMessageAsync(@Path("id") id: Int)

    @POST("api/v1/messages/manual/{id}/clicked")
    suspend fun setManualMessageClickedAsync(@Path("id") id: Int)

    @POST("api/v1/messages/auto/{id}/replied")
    suspend fun setAutoMessageRepliedAsync(@Path("id") id: Int)

    @POST("api/v1/messages/auto/{id}/opened")
    suspend fun openAutoMessageAsync(@Path("id") id: Int)

    @POST("api/v1/messages/auto/{id}/clicked")
    suspend fun setAutoMessageClickedAsync(@Path("id") id: Int)

    /**
     * Removes the chat, sending no body and reading no reply.
     */
    @DELETE("api/v1/chats/{id}")
    suspend fun deleteChatAsync(@Path("id") id: Int)

    /** Tells that the user read this message of the chat. */
    @POST("api/v1/chats/{id}/messages/{messageId}/read")
    suspend fun readMessageAsync(@Path("id") chatId: Int, @Path("messageId") messageId: Int)

    /** Ends the device's user session (a new one starts with the next registration). */
    @POST("api/v1/devices/reset")
    suspend fun resetSessionAsync()
}
