/*
 * Coordinates a chat and knowledge-base client by delegating to injected repositories for the
 * remote API, secure storage, customer record, settings, local storage, in-memory cache and
 * socket. It keeps no state of its own, so every property reads through to those repositories each
 * time it is accessed. loadApplicationData pulls application data from the server or the settings
 * cache and spreads its flags, chat lists and mode into settings and memory. updateUser registers
 * or updates the customer and records the returned ids. The socket is set up with domain and
 * application in initSocket, then given token and customer id in connectSocket, and logout
 * disconnects it before clearing local data.
 */
package com.synevik.library

import androidx.lifecycle.LiveData
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.HCPreChatForm
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements ChatRepository by forwarding to the constructor's repositories, so two instances
 * built over the same repositories see the same data.
 */
class Repository(
    val remoteRepository: RemoteRepository,
    val domainRepository: DomainRepository,
    val secureRepository: SecureRepository,
    val customerRepository: CustomerRepository3,
    val settingsRepository: SettingsRepository,
    val storageRepository: StorageRepository,
    val advancedSettingsRepository: AdvancedSettingsRepository,
    override val socketRepository: SocketRepository,
    val memoryRepository: MemoryRepository,
    val messageItemMapper: MessageItemMapper2
) : ChatRepository {

    /**
     * A new ChatItem is built on each access; it is null whenever no customer is stored.
     */
    val currentCustomerInfo: ChatItem?
        get() {
            val user = customerData ?: return null
            return ChatItem(user)
        }

    val currentApplication: AppInfo?
        get() = secureRepository.currentApplication

    val cachedCustomers: List<ChatItem>
        get() = memoryRepository.getCachedCustomers()

    val cachedAppState: ChatSourceDescriptor?
        get() = memoryRepository.getCachedAppState()

    fun getCachedCustomer(customerId: Int): ChatItem =
        memoryRepository.getCachedCustomer(customerId)

    /**
     * A non-null AppState value overrides the stored setting, which is read only when AppState
     * holds null.
     */
    val isKbEnabled: Boolean
        get() = AppState.isKbEnabled ?: settingsRepository.isKbEnabled

    val isOnline: Boolean
        get() = memoryRepository.isOnline

    val isChatsLoading: Boolean
        get() = memoryRepository.isChatsLoading

    override val cachedVisitorId: String?
        get() = memoryRepository.visitorId

    val customerData: HCUser?
        get() = customerRepository.customer

    /**
     * Merges cached form fields with the pre-chat fields from the options; distinctBy keeps the
     * first item per id, so cached fields win. Example: cached ids [1, 2] and option ids [2, 3]
     * give [1, 2 from the cache, 3].
     */
    val preChatFields: List<FormField>
        get() {
            val fields = memoryRepository.formFields
            val preChatFormSettings: HCPreChatForm? = chatOptions.preChatFormSettings
            val preChatFields = preChatFormSettings?.data?.toList()
            var result: List<FormField> =
                (fields + (preChatFields ?: emptyList())).distinctBy { it.id }.toMutableList()
            val gdpr = gdprSettings
            // The GDPR consent checkbox is appended after the regular fields when it has to be asked
            if (gdpr?.shouldAsk(isOnline) == true) {
                val gdprField = FormField(FormField.Type.GDPR_CHECKBOX, true)
                gdprField.name = gdpr?.checkBoxText
                result = result + gdprField
            }
            return result
        }

    /**
     * Unlike preChatFields, this reads only the cached fields and never adds option fields or the
     * GDPR checkbox.
     */
    val visibleFormFields: List<FormField>
        get() = memoryRepository.formFields
            .filter { it.customFormField.isVisible }

    val isPreChatEnabled: Boolean
        get() = settingsRepository.preChatEnabled

    val isHasUnreadChats: Boolean
        get() = memoryRepository.isHasUnreadChats

    val hasCachedMessages: Boolean
        get() = memoryRepository.hasCachedMessages

    override val hasCachedChats: Boolean
        get() = memoryRepository.hasCachedChats

    val isCustomerRegistered: Boolean
        get() = customerRepository.isRegistered

    val customerChatId: Int?
        get() = customerRepository.chatId

    /**
     * Needs both a server id and a local id other than -1, which stands for no local record.
     */
    val hasCustomerSaved: Boolean
        get() = customerRepository.serverId != null && customerRepository.localId != -1

    val gdprSettings: GdprSettings?
        get() = memoryRepository.gdprSettings

    /**
     * Falls back to HCOptions.default when no options are stored, so callers never see null.
     */
    val chatOptions: HCOptions
        get() = settingsRepository.options ?: HCOptions.default

    val customerHash: String?
        get() = customerRepository.customerHash

    override val draftsLiveData: LiveData<DraftMessage?>
        get() = storageRepository.draftsLiveData

    override val isFirstLoad: Boolean
        get() = memoryRepository.isFirstLoad

    val isNotificationEnabled: Boolean
        get() = AppState.isNotificationEnabled ?: settingsRepository.isNotificationEnabled

    /**
     * A null params map is sent as an empty map, tagged with the customer's local id.
     */
    suspend fun requestWithParams(action: String, params: Map<String, Any>?): String? {
        return remoteRepository.sendCustomerEvent(customerRepository.localId, action, params ?: emptyMap())
    }

    /**
     * Throws IllegalStateException when no current application is set. With fetchArticles true it
     * always goes to the server; with false it tries the cached application data first and only
     * asks the server when that returns null.
     */
    suspend fun loadApplicationData(fetchArticles: Boolean) {
        val app = secureRepository.currentApplication ?: throw IllegalStateException("Application id not found")
        val applicationId = app.id
        val loadedData =
            if (fetchArticles) remoteRepository.loadApplication(applicationId)
            else settingsRepository.getApplicationData(applicationId)
        // Falls back to the server when nothing was loaded
        val applicationData = loadedData ?: remoteRepository.loadApplication(applicationId)
        val chatDataMapper = ChatDataMapper()
        // Maps chat messages by id; on duplicate ids the later one wins, and the map is null when
        // chat data or its messages are missing.
        val cachedMap =
            applicationData.chatData?.messages?.values?.map { it.id to chatDataMapper.map(it) }
                ?.toMap()
        settingsRepository.setKbDisabled(applicationData.isKbDisabled)
        settingsRepository.setEnabled(applicationData.isEnabled)
        settingsRepository.language = applicationData.language
        memoryRepository.isWriteEnabled = applicationData.isWriteEnabled
        memoryRepository.isFileUploadEnabled = applicationData.isFileUploadEnabled
        val chatSyncBuffer = ChatSyncBuffer()
        // The boolean argument picks open (true) or closed (false) chats; a list that is not
        // synchronized is cleared rather than left stale in memory.
        val openChats = applicationData.getOpenChats(true)
        val closedChats = applicationData.getOpenChats(false)
        if (openChats.isSynchronized) {
            memoryRepository.setOpenChats(chatSyncBuffer.map(openChats.value))
        } else {
            memoryRepository.clearOpenChats()
        }
        if (closedChats.isSynchronized) {
            memoryRepository.setClosedChats(chatSyncBuffer.map(closedChats.value))
        } else {
            memoryRepository.clearClosedChats()
        }
        // Counters are replaced only when at least one list is synchronized, otherwise the earlier
        // counters stay.
        if (openChats.isSynchronized || closedChats.isSynchronized) {
            memoryRepository.counters = applicationData.counters
        }
        memoryRepository.setOpenChatsSynced(openChats.isSynchronized)
        memoryRepository.setClosedChatsSynced(closedChats.isSynchronized)
        // An AppState assigned mode of -1 means no override, and the mode and group then come from
        // the application data; otherwise both come from AppState.
        val descriptor = if (AppState.assignedMode != -1) {
            ChatSourceDescriptor.fromCodes(AppState.assignedMode, AppState.groupId)
        } else {
            ChatSourceDescriptor.fromCodes(applicationData.assignedToMode, applicationData.groupId)
        }
        memoryRepository.setMode(descriptor)
        // Missing online and needs-response values are treated as true.
        setOnlineStatus(applicationData.isOnline ?: true)
        setHasUnread(applicationData.needsResponse ?: true)
        if (cachedMap != null) {
            memoryRepository.setCachedMap(cachedMap)
        }
        // Saving the data here is what lets a later call with fetchArticles false skip the server.
        settingsRepository.setApplicationData(applicationId, applicationData)
        val memory = memoryRepository
        // The title becomes an empty string when no additional customer name is present.
        memory.title = applicationData.additionalData?.additionalCustomer?.name.orEmpty()
    }

    /**
     * Applies a partial update: each null field leaves its current value untouched. Settings store
     * a disabled flag for the knowledge base, so kbEnabled is inverted before it is saved.
     */
    fun setSettings(update: SettingsUpdate) {
        val title = update.title
        if (title != null) {
            memoryRepository.title = title
        }
        val enabled = update.enabled
        if (enabled != null) {
            settingsRepository.setEnabled(enabled)
        }
        val writeEnabled = update.writeEnabled
        if (writeEnabled != null) {
            memoryRepository.isWriteEnabled = writeEnabled
        }
        val kbEnabled = update.kbEnabled
        if (kbEnabled != null) {
            settingsRepository.setKbDisabled(!kbEnabled)
        }
        val filesEnabled = update.filesEnabled
        if (filesEnabled != null) {
            memoryRepository.isFileUploadEnabled = filesEnabled
        }
    }

    suspend fun getKbCategories(): List<KbCategory> {
        val categories = remoteRepository.getKbCategories()
        return KbCategoriesListMapper().map(categories)
    }

    /**
     * The server article is merged with the locally stored rating; rating stays null when the
     * article was never rated here.
     */
    suspend fun getKbArticle(articleId: Int): Article {
        val articleResponse = remoteRepository.getKbArticle(articleId)
        val articleRating = storageRepository.getArticleRating(articleId)
        val article = KbArticleMapper().map(articleResponse)
        article.rating = articleRating?.value
        return article
    }

    suspend fun getKbArticlePreview(articleId: Int): ChatMessage3.MessageArticle {
        val preview = remoteRepository.getKbArticlePreview(articleId)
        return ChatMessage3.MessageArticle(articleId, preview.name, preview.text)
    }

    /**
     * Returns an empty list without a network call when no application is set. Offline it shows
     * all departments, online only the online ones.
     */
    suspend fun loadDepartments(): List<DepartmentItem> {
        val application = secureRepository.currentApplication ?: return emptyList()
        val departmentsResponse = remoteRepository.loadDepartments(application.id)
        val mapper = DepartmentMapper()
        return if (!isOnline) {
            mapper.map(departmentsResponse.departments)
        } else {
            mapper.map(departmentsResponse.onlineDepartments)
        }
    }

    suspend fun getKbCategory(categoryId: Int): KbCategory {
        val category = remoteRepository.getKbCategory(categoryId)
        return KbCategoryMapper().map(category)
    }

    /**
     * The socket is disconnected before anything else. A null or blank domain returns early and
     * remote errors are swallowed, but the finally block runs in every case, so local data is
     * still cleared.
     */
    suspend fun logout() {
        disconnectSocket()
        try {
            val domain = domainRepository.domain
            if (domain.isNullOrBlank()) return
            remoteRepository.logout()
        } catch (e: Exception) {
            // Server logout errors are ignored, local data is cleared anyway
        } finally {
            // Clearing runs on the main dispatcher. Application and customer data are cleared only
            // for a non-null domain, while the memory cache is always cleared.
            withContext(Dispatchers.Main) {
                val domain = domainRepository.domain
                if (domain != null) {
                    secureRepository.clearApplicationData(domain)
                    customerRepository.clearCustomerData()
                }
                memoryRepository.clear()
            }
        }
    }

    override suspend fun loadDraftMessage(conversationId: Int): String? =
        storageRepository.getDraftMessage(conversationId)?.text

    fun clearCustomerDataBase() {
        customerRepository.clear()
    }

    suspend fun clearCustomerSession() {
        // A negative local id means no customer session exists, so no reset is sent.
        if (customerRepository.localId < 0) return
        remoteRepository.resetSession()
    }

    /**
     * A missing application is passed to the socket as id -1.
     */
    fun initSocket() {
        val domain = domainRepository.domain
        val application = secureRepository.currentApplication
        val applicationId = application?.id ?: -1
        socketRepository.setup(domain, applicationId)
    }

    fun connectSocket() {
        val session = secureRepository.session
        // A missing server id is sent as -1; the token comes from the secure session.
        val serverId = customerRepository.serverId ?: -1
        val socket = socketRepository
        socket.setToken(session)
        socket.setCustomerId(serverId)
        socket.connect()
    }

    /**
     * Without nextPageState it pages by offset, e.g. pageSize 20 and pageIndex 3 give limit 20,
     * offset 60. With nextPageState only the "before" cursor is sent and pageSize is used just by
     * the mapper.
     */
    suspend fun loadMessagesPage(
        chatId: Int,
        pageSize: Int,
        pageIndex: Int,
        nextPageState: Long?,
        isBroadcast: Boolean
    ): MessagesPage {
        val params: HashMap<String, Any> = HashMap()
        if (nextPageState == null) {
            params["limit"] = pageSize
            params["offset"] = pageIndex * pageSize
        } else {
            params["before"] = nextPageState
        }
        val messagesResponse = if (isBroadcast)
            remoteRepository.getBroadcastChatMessages(chatId, params)
        else
            remoteRepository.getChatMessages(chatId, params)
        // A new mapper is built per call around the shared messageItemMapper.
        return MessagesPageMapper(messageItemMapper).map(messagesResponse.data, pageSize)
    }

    fun addTag(tag: String) {
        customerRepository.addTag(tag)
    }

    fun sendEvent(event: String, customerId: Int) {
        socketRepository.sendEvent(event, customerId)
    }

    suspend fun sendReadReceipt(conversationId: Int, messageId: Int) {
        remoteRepository.sendReadReceipt(conversationId, messageId)
    }

    suspend fun deleteChat(chatId: Int) {
        remoteRepository.deleteChat(chatId)
    }

    suspend fun pinChat(chatId: Int) {
        remoteRepository.setManualMessageClicked(chatId)
    }

    suspend fun markChatAsSeen(chatId: Int) {
        remoteRepository.setAutoMessageOpened(chatId)
    }

    suspend fun setOptions(options: HCOptions) {
        settingsRepository.setOptions(options)
    }

    suspend fun retryMessage(messageId: Int) {
        remoteRepository.setAutoMessageClicked(messageId)
    }

    suspend fun clearDraftMessage(conversationId: Int) {
        storageRepository.clearDraftMessage(conversationId)
    }

    suspend fun saveDraftMessage(conversationId: Int, messageText: String) {
        storageRepository.saveDraftMessage(conversationId, messageText)
    }

    fun disconnectSocket() {
        socketRepository.disconnect()
    }

    override fun setHasChats(hasChats: Boolean) {
        memoryRepository.setHasChats(hasChats)
    }

    /**
     * Offset is page times limit, e.g. page 2 with the default limit 100 gives offset 200. A blank
     * query is left out, and assignee is sent only when positive, so the default -1 means no
     * filter.
     */
    suspend fun getChatsPage(
        page: Int,
        limit: Int = 100,
        assignee: Int = -1,
        searchQuery: String? = null,
        orderBy: String = "unread"
    ): List<ConversationData> {
        val params: HashMap<String, Any> = HashMap()
        params["limit"] = limit
        params["offset"] = page * limit
        params["orderBy"] = orderBy
        if (!searchQuery.isNullOrBlank()) {
            params["searchQuery"] = searchQuery
        }
        if (assignee > 0) {
            params["assignee"] = assignee
        }
        val chatsResponse = remoteRepository.searchChatsAsync(params)
        return ChatListMapper(this, messageItemMapper).map(chatsResponse)
    }

    suspend fun loadChat(chatId: Int, isBroadcast: Boolean): ConversationData? {
        val chatResponse =
            if (isBroadcast) remoteRepository.getBroadcastChat(chatId) else remoteRepository.getChat(
                chatId
            )
        val mapper = ChatMapper(this, messageItemMapper)
        return mapper.map(chatResponse.data)
    }

    /**
     * Does nothing for an unsaved customer; otherwise fetches a single chat to find out whether
     * any exist.
     */
    suspend fun checkCustomerHaveChats() {
        if (!hasCustomerSaved) return
        val chats = getChatsPage(0, 1)
        setHasChats(!chats.isEmpty())
    }

    /**
     * The first call stores the new user id and drops the old token. A later call with a different
     * id throws, and the same id goes on.
     */
    suspend fun updateUser(newUser: UpdateUserRequest, selectDepartment: Boolean): HCUser? {
        val customerId = newUser.userId
        val savedCustomerId = customerRepository.customerId
        if (savedCustomerId.isNullOrBlank()) {
            secureRepository.clearToken()
            customerRepository.setCustomerId(customerId)
        } else if (savedCustomerId != customerId) {
            throw IllegalStateException("Forbidden to update the user_id field. Call logout first")
        }
        val userResponse = try {
            // An existing saved customer is updated in place unless a department is being
            // selected, in which case the device is registered again.
            if (hasCustomerSaved && !selectDepartment) {
                remoteRepository.updateUser(customerRepository.localId, newUser)
            } else {
                remoteRepository.registerDevice(newUser)
            }
        } catch (e: Exception) {
            customerRepository.logout()
            throw if (e.message == null) IllegalStateException("Can't update user: $newUser") else e
        }
        return applyUserResponse(userResponse)
    }

    /**
     * Uses the first user entry of type "customers" and copies its server id onto the user. A null
     * user is logged but still stored, which clears the saved customer and id.
     */
    private fun applyUserResponse(userResponse: UserResponse): HCUser? {
        val firstUserData = userResponse.userData.firstOrNull { it.type == "customers" }
        val userData = firstUserData?.user?.apply {
            serverId = firstUserData.serverId
        }
        if (userData == null) LogHelper.logError("HCLog", "Can't update user. The userData is null")
        customerRepository.customer = userData
        customerRepository.customerId = userData?.userId
        customerRepository.customerHash = userResponse.visitor.id
        // An existing server id is kept; the response only fills it in when none is stored yet.
        if (customerRepository.serverId == null) {
            customerRepository.serverId = firstUserData?.serverId
        }
        val serverId = customerRepository.serverId
        if (serverId != null) {
            storageRepository.setServerId(serverId)
        }
        // The user counts as blocked only when the flag is explicitly true, so a null user leaves
        // the customer unblocked.
        memoryRepository.isUserBlocked = userData?.blocked == true
        return userData
    }

    fun setCustomerData(localId: Int, hasChats: Boolean) {
        customerRepository.localId = localId
        customerRepository.setHasChats(hasChats)
    }

    suspend fun markChatAsRead(chatId: Int) {
        remoteRepository.readChat(chatId)
    }

    /**
     * Reuses the stored rating id so a repeat rating updates the earlier one, or sends -1 for a
     * first rating. Any exception, including a failed local save, yields false.
     */
    suspend fun rateArticle(articleId: Int, rating: Int): Boolean {
        return try {
            val ratingId = storageRepository.getRatingId(articleId)
            val postRatingResponse =
                remoteRepository.rateArticle(articleId, rating, ratingId ?: -1)
            val articleRating = ArticleRatingMapper().map(postRatingResponse.data)
            storageRepository.saveRating(articleRating)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * retryMessage, pinChat, markChatAsSeen, unpinChat, archiveChat and readChat report what the
     * user did with a broadcast message (MetricsDelegate): clicked, opened or replied, for an
     * automatic (targeted) or a manual one.
     */
    suspend fun readChat(chatId: Int) {
        remoteRepository.setManualMessageReplied(chatId)
    }

    suspend fun archiveChat(chatId: Int) {
        remoteRepository.setAutoMessageReplied(chatId)
    }

    suspend fun unpinChat(chatId: Int) {
        remoteRepository.setManualMessageOpened(chatId)
    }

    suspend fun searchKb(searchQuery: String): List<KbSearchResult> {
        return KbSearchMapper().map(remoteRepository.search(searchQuery))
    }

    fun setHasUnread(hasUnread: Boolean) {
        memoryRepository.isHasUnreadChats = hasUnread
    }

    fun setOnlineStatus(isOnline: Boolean) {
        memoryRepository.setOnlineStatus(isOnline)
    }

    /**
     * Returns early when the new app equals the current one. Otherwise settings are cleared, the
     * customer becomes anonymous and the old app's data is cleared under its name, or null when
     * none was set, before the new app and its name as domain are stored.
     */
    suspend fun switchApplication(newApp: AppInfo) {
        val currentApp = secureRepository.currentApplication
        if (currentApp == newApp) return
        if (currentApp != newApp) {
            settingsRepository.clear()
            customerRepository.isAnonymous = true
            secureRepository.clearApplicationData(if (currentApp == null) null else currentApp.name)
        }
        secureRepository.setCurrentApplication(newApp)
        domainRepository.domain = newApp.name
    }

    /**
     * May return null, which callers must handle apart from a count of zero.
     */
    suspend fun getUnreadCount(): Int? {
        return remoteRepository.getUnreadChatsCountAsync()
    }

    suspend fun setChatStatus(chatId: Int, status: Boolean) {
        remoteRepository.setChatStatus(chatId, status)
    }

    companion object

}
