package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.synevik.library.LogHelper
import com.synevik.library.UnreadCountData
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The live-chat socket of the help SDK: one WebSocket to the socket server, whose URL comes from
 * the setting pos.help.socket.url (system property, else the environment variable
 * POS_HELP_SOCKET_URL). Without that setting it stays disconnected, and the screens load their
 * data over the REST API instead. Frames are JSON objects {"event": name, "data": {...}}.
 */
class SocketRepository(private val gson: Gson) {

    interface Listener {
        /** The server's count of chats with unread messages changed. */
        fun onUnreadCountChanged(data: UnreadCountData) {}
    }

    companion object {
        const val SOCKET_URL_PROPERTY = "pos.help.socket.url"

        /** The socket server's URL, or null when none is set. */
        @JvmStatic
        fun socketUrl(): String? {
            val property = System.getProperty(SOCKET_URL_PROPERTY)
            val environment = System.getenv("POS_HELP_SOCKET_URL")
            return if (!property.isNullOrEmpty()) property
            else if (!environment.isNullOrEmpty()) environment
            else null
        }
    }

    private val listeners = LinkedHashSet<Listener>()
    private val client = OkHttpClient()
    private var socket: WebSocket? = null
    private var domain: String? = null
    private var applicationId = -1
    private var token: String? = null
    private var customerId = -1

    @Volatile
    private var connected = false

    @Volatile
    private var connecting = false

    /** Chats joined, joined again after a reconnect. */
    private val joinedChats = LinkedHashSet<Int>()

    fun setup(domain: String?, applicationId: Int) {
        this.domain = domain
        this.applicationId = applicationId
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun setCustomerId(customerId: Int) {
        this.customerId = customerId
    }

    fun addListener(listener: Listener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun isConnected(): Boolean = connected

    fun isConnecting(): Boolean = connecting

    /** A dropped socket is not reopened by itself; connect() opens it again. */
    fun isReconnecting(): Boolean = false

    /** Opens the socket unless it is open or opening, or no socket server is set. */
    fun connect() {
        if (connected || connecting) return
        val url = socketUrl() ?: return
        val request = Request.Builder().url(
            buildString {
                append(url)
                append(if (url.contains('?')) '&' else '?')
                append("app=").append(applicationId)
                append("&customer=").append(customerId)
                domain?.let { append("&domain=").append(it) }
            }
        ).apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        connecting = true
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connecting = false
                connected = true
                synchronized(joinedChats) { joinedChats.toList() }.forEach { send("join", chatData(it)) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                receive(text)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                connecting = false
                connected = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connecting = false
                connected = false
                LogHelper.logError("HCLog", "Socket failed: ${t.message}")
            }
        })
    }

    fun disconnect() {
        socket?.close(1000, null)
        socket = null
        connected = false
        connecting = false
    }

    fun joinChat(chatId: Int) {
        synchronized(joinedChats) { joinedChats.add(chatId) }
        send("join", chatData(chatId))
    }

    fun leaveChat(chatId: Int) {
        synchronized(joinedChats) { joinedChats.remove(chatId) }
        send("leave", chatData(chatId))
    }

    fun sendEvent(event: String, customerId: Int) {
        val data = JsonObject()
        data.addProperty("customerId", customerId)
        send(event, data)
    }

    private fun chatData(chatId: Int): JsonObject {
        val data = JsonObject()
        data.addProperty("chatId", chatId)
        return data
    }

    /** Sends one event frame; false when the socket is not open. */
    private fun send(event: String, data: JsonElement): Boolean {
        val open = socket ?: return false
        if (!connected) return false
        val frame = JsonObject()
        frame.addProperty("event", event)
        frame.add("data", data)
        return open.send(gson.toJson(frame))
    }

    private fun receive(text: String) {
        val frame = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            LogHelper.logError("HCLog", "Socket frame is not JSON: $text")
            return
        }
        val event = frame.get("event")?.asString ?: return
        val data = frame.get("data")
        val current = synchronized(listeners) { listeners.toList() }
        when (event) {
            "unread_count_changed" -> {
                val count = gson.fromJson(data, UnreadCountData::class.java) ?: return
                current.forEach { it.onUnreadCountChanged(count) }
            }
            else -> LogHelper.logDebug("HCLog", "Socket event $event")
        }
    }
}
