package com.synevik.library.core

import android.content.Context
import android.content.Intent
import android.util.Log
import com.synevik.library.HcServices
import com.synevik.library.SelectionManager
import com.synevik.library.UserPayload
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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

    /** The application, handed over by [SyneVikInitProvider] when the process starts. */
    private var appContext: Context? = null

    /**
     * Also names the app's FileProvider (the manifest's "<package>.provider"), under which the SDK's
     * downloads (FileDownloader) are opened.
     */
    @JvmStatic
    fun attach(context: Context) {
        appContext = context.applicationContext ?: context
        SelectionManager.Config.providerAuthority = appContext!!.packageName + ".provider"
    }

    /** The SDK's calls to the help API run here; callbacks are called on the main thread. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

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

    /**
     * Registers [user] with the help API (its device session, whose token the SDK's calls then
     * carry, so that the chats are this user's) and makes it the logged-in user, whoever it was.
     * Fails before [initialize], or with the server's error.
     */
    @JvmStatic
    fun forceUpdateUser(user: HCUser, callback: Callback<HCUser>) {
        if (!isInitialized()) {
            callback.onError("not_initialized")
            return
        }
        scope.launch {
            try {
                val session = HcServices.remoteRepository().registerDevice(
                    UserPayload(user.userId, user.name, user.email, user.phone, user.company,
                        user.customData?.filterValues { it != null }?.mapValues { it.value!! })
                )
                HcServices.setSessionToken(session.token)
                this@SyneVik.user = user
                callback.onSuccess(user)
            } catch (e: Exception) {
                Log.w(TAG, "can't register user ${user.userId}: ${e.message}")
                callback.onError(e.message ?: "cant_register_user")
            }
        }
    }

    /** Forgets the user, its session and the options; the project stays initialized. */
    @JvmStatic
    fun logout(callback: Callback<Any?>) {
        user = null
        options = null
        HcServices.setSessionToken(null)
        callback.onSuccess(null)
    }

    /** Asks the help API how many of the user's chats have messages not read yet. */
    @JvmStatic
    fun getUnreadChatsCount(callback: Callback<Int>) {
        if (!isInitialized()) {
            callback.onError("not_initialized")
            return
        }
        scope.launch {
            try {
                callback.onSuccess(HcServices.remoteRepository().getUnreadChatsCountAsync())
            } catch (e: Exception) {
                callback.onError(e.message ?: "cant_count_chats")
            }
        }
    }

    @JvmStatic
    fun trackEvent(category: String, key: String, value: String) {
        Log.i(TAG, "event $category: $key=$value (user ${user?.userId})")
    }

    /**
     * Keeps [options] and opens the chat screen (HcChatActivity): the user's conversations and the
     * field that writes to support. Fails as "cant_open_chat" without the application's context.
     */
    @JvmStatic
    fun showChatScreen(options: HCOptions, callback: Callback<Any?>) {
        if (!isInitialized()) {
            callback.onError("not_initialized")
            return
        }
        this.options = options
        val context = appContext
        if (context == null) {
            Log.w(TAG, "${Screen.CHAT} screen can't open: no application context")
            callback.onError("cant_open_chat")
            return
        }
        context.startActivity(
            com.synevik.library.ui.screens.chat.HcChatActivity.intent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        callback.onSuccess(null)
    }
}
