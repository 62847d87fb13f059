package com.synevik.library.core

import android.util.Log
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions

/**
 * Entry point of the bundled help-chat SDK. It keeps the project it was initialized for, the
 * options the chat was last opened with and the logged-in [HCUser]. Its screens report through
 * the "HC_EVENTS" broadcast, whose extras carry an [Event] and a [Screen].
 */
object SyneVik {

    enum class Event {
        FIRST_MESSAGE,
        ON_IMAGE_URL,
        ON_FILE_URL,
        ON_ANY_OTHER_URL,
        SCREEN_OPENED,
        SCREEN_CLOSED,
        ON_UNREAD_COUNT_CHANGED
    }

    enum class Screen {
        CHAT,
        IMAGE_PREVIEW
    }

    private const val TAG = "SyneVik"

    private var appId: String? = null
    private var projectId = 0
    private var secret: String? = null
    private var options: HCOptions? = null
    private var user: HCUser? = null

    /**
     * Chats with messages the user has not read. Reset at logout; no chat has been opened in this
     * build, so it stays at zero.
     */
    private var unreadChatsCount = 0

    /** A later call replaces the project; the logged-in user is kept. */
    @JvmStatic
    fun initialize(appId: String, projectId: Int, secret: String) {
        this.appId = appId
        this.projectId = projectId
        this.secret = secret
        Log.i(TAG, "initialized for project $projectId")
    }

    @JvmStatic
    fun isInitialized(): Boolean = appId != null && secret != null

    @JvmStatic
    fun getUser(): HCUser? = user

    /** Replaces the logged-in user, whoever it was. Fails before [initialize]. */
    @JvmStatic
    fun forceUpdateUser(user: HCUser, callback: Callback<HCUser>) {
        if (!isInitialized()) {
            callback.onError("not_initialized")
            return
        }
        this.user = user
        unreadChatsCount = 0
        callback.onSuccess(user)
    }

    /** Forgets the user and the options; the project stays initialized. */
    @JvmStatic
    fun logout(callback: Callback<Any?>) {
        user = null
        options = null
        unreadChatsCount = 0
        callback.onSuccess(null)
    }

    @JvmStatic
    fun getUnreadChatsCount(callback: Callback<Int>) {
        if (!isInitialized()) {
            callback.onError("not_initialized")
            return
        }
        callback.onSuccess(unreadChatsCount)
    }

    @JvmStatic
    fun trackEvent(category: String, key: String, value: String) {
        Log.i(TAG, "event $category: $key=$value (user ${user?.userId})")
    }

    /**
     * Keeps [options] for the chat screen. The SDK's chat screen is not part of this source tree,
     * so the call is logged and reported as "cant_open_chat".
     */
    @JvmStatic
    fun showChatScreen(options: HCOptions, callback: Callback<Any?>) {
        if (!isInitialized()) {
            callback.onError("not_initialized")
            return
        }
        this.options = options
        Log.w(TAG, "${Screen.CHAT} screen is not available for user ${user?.userId}")
        callback.onError("cant_open_chat")
    }
}
