/*
 * Keeps a list of chats current by loading pages from the repository and applying socket events to
 * them. Page loads go through loadChats, which allows one request at a time and posts Loading,
 * then Success or Error, to firstPageState for page 0 or to nextPageState otherwise. Message and
 * chat events are mapped to ChatInfo and passed to ChatListManager, whose listener reports each
 * change through chatUpdates and fills the local chats cache it searches by id. Online-status
 * changes are tracked in a map and batched by RefreshDebouncer into refreshEvent.
 */
package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.launch

internal class ChatsListViewModel(
    context: Context,
    private val repository: ChatRepository,
    private val mappers: MessageMappers
) : BaseViewModel(context, repository), SocketRepository.Listener {

    class RefreshDebouncer(
        looper: Looper = Looper.getMainLooper(),
        private val action: Runnable
    ) : Handler(looper) {
        
        companion object {
            private const val INITIAL_DELAY = 5000L
            private const val MAX_CALLS = 5
        }
        
        /**
         * Time of the first call in the current batch; 0 means no batch is open.
         */
        private var lastCallTime = 0L
        private var callCount = 0

        // Posts the action only once enough calls have piled up or enough time has passed since the first of them
        fun scheduleRefresh() {
            callCount++
            val timeSinceLastCall = if (lastCallTime == 0L) {
                lastCallTime = System.currentTimeMillis()
                0L
            } else {
                System.currentTimeMillis() - lastCallTime
            }

            // A single call never posts by itself. Example: calls at 0, 1, 2, 3 and 4 s post on
            // the fifth, by count; calls at 0 and 6 s post on the second, since 6000 > 5000.
            if (callCount >= MAX_CALLS || timeSinceLastCall > INITIAL_DELAY) {
                // A new post drops any pending one, so at most one run of action is queued at a time.
                removeCallbacks(action)
                postDelayed(action, INITIAL_DELAY)
                lastCallTime = 0L
                callCount = 0
            }
        }
    }

    /**
     * Shared through currentParams, where page is the only field that changes, so refreshChats and
     * loadPage reuse one instance and only move its page.
     */
    class ChatsPageParams(
        val limit: Int = defaultLimit,
        var page: Int = 0,
        val afterId: Int = -1,
        val search: String? = null,
        orderBy: String = "unread",
        resetOrder: Boolean = false
    )

    companion object {
        const val defaultLimit = 20
    }

    /**
     * Local copy of loaded pages and added chats, cleared when page 0 reloads; findChatById
     * searches it.
     */
    private val chats = mutableListOf<ChatInfo>()
    private val chatListManager = ChatListManager(createListener())

    val firstPageState = SingleLiveEvent<Resource<List<ChatInfo>>>()
    val nextPageState = SingleLiveEvent<Resource<List<ChatInfo>>>()
    val refreshEvent = SingleLiveEvent<Boolean>()
    // Pairs of change kind (0 = added, 1 = updated, 2 = removed) and the changed chat
    val chatUpdates = MutableLiveData<Pair<Int, ChatInfo>>()
    /**
     * Last known online flag per user id, seeded in init from the cached customers.
     */
    private val onlineStatuses = linkedMapOf<Int, Boolean>()

    val currentUser: ChatParticipant? = repository.getCurrentCustomerInfo()

    var currentParams = ChatsPageParams()
    /**
     * Set from the first page's count of chats with unread messages, then replaced by socket
     * unread-count events.
     */
    var unreadCount = 0
        private set

    /**
     * Reset in makeChatsRequest's finally block, whatever the outcome.
     */
    private var isRequesting = false

    private val refreshDebouncer = RefreshDebouncer(action = Runnable {
        refreshEvent.postValue(true)
    })

    val repositoryLiveData
        get() = repository.draftsLiveData

    val currentUserName
        get() = repository.cachedVisitorId

    init {
        // Registered here and removed in onCleared, so socket events arrive for the view model's
        // whole lifetime.
        repository.socketRepository.addListener(this)
        onlineStatuses.putAll(repository.allCachedCustomers.map { it.id to it.isOnline })
    }

    override fun onUserOnlineChanged(userChangedData: UserChangedData) {
        val isOnline = userChangedData.isOnline
        // Null for an unseen user, so a first non-null report for that user counts as a change.
        val oldValue = onlineStatuses[userChangedData.userId]

        if (oldValue != isOnline) {
            // A null status is stored as offline.
            onlineStatuses[userChangedData.userId] = isOnline ?: false
            refreshDebouncer.scheduleRefresh()
        }
    }

    override fun onNewMessage(message: SocketMessage) {
        // Mapping runs inside launch, so this callback returns before the chat reaches
        // chatListManager.
        launch {
            val chat = ChatMessageMapper(mappers.messageItemMapper).map(message)
            chatListManager.updateChat(chat)
        }
    }

    override fun onGotNewChat(new: SocketChat) {
        launch {
            val chat = MessageMapper(repository, mappers.messageItemMapper).mapMessage(new)
            chatListManager.updateChat(chat)
        }
    }

    override fun onChatChanged(changed: ChatChangedData) {
        launch {
            val chat = ChatChangeMapper().mapChange(changed)
            chatListManager.updateChat(chat)
        }
    }

    override fun onChatDeleted(deleted: SocketChat) {
        launch {
            val chat = MessageMapper(
                chatRepository = repository,
                messageMapper = mappers.messageItemMapper
            ).mapMessage(deleted)
            // Deletions are mapped like new chats but go to removeChat.
            chatListManager.removeChat(chat)
        }
    }

    override fun onChatCreated(data: ChatAssigneeData) {
        // Only the id and assignment fields are set; an assigneeId of 0 marks the chat as
        // unassigned. Unlike the other socket callbacks, this one calls chatListManager directly,
        // without launch.
        val chat = ChatInfo().apply {
            id = data.chatId
            isUnassigned = data.assigneeId == 0
            isAssigned = data.assigneeId != 0
            assigneeId = data.assigneeId
        }

        chatListManager.updateChat(chat)
    }

    override fun onUnreadCountChanged(data: UnreadCountData) {
        unreadCount = data.count
    }

    private fun createListener() = object : ChatListManager.Listener {
        // Also appends the chat to the local cache, so later findChatById calls can see it.
        override fun onChatAdded(chat: ChatInfo) {
            chatUpdates.postValue(0 to chat)
            repository.setHasChats(true)
            chats.add(chat)
        }

        override fun onChatUpdated(chat: ChatInfo) {
            chatUpdates.postValue(1 to chat)
        }

        override fun onChatRemoved(chat: ChatInfo) {
            chatUpdates.postValue(2 to chat)
        }

        override suspend fun findChatById(id: Int): ChatInfo? {
            return chats.find { it.id == id }
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.socketRepository.removeListener(this)
    }

    fun isUserOnline(id: Int): Boolean {
        var isOnline = onlineStatuses.getOrElse(id) { false }
        // An unknown id counts as offline.
        return isOnline
    }

    fun refreshChats() {
        // With no customer, nothing is requested and the first page resolves at once to an empty
        // success.
        if (repository.getCustomer() == null) {
            firstPageState.postValue(Resource.Success(emptyList()))
            return
        }

        // Page 0 makes makeChatsRequest clear both caches and recount unread chats.
        currentParams.page = 0
        loadChats(currentParams)
    }

    fun refreshIfNeeded() {
        // Reloads only when the socket is neither connected nor reconnecting.
        if (!repository.socketRepository.isConnected() && !repository.socketRepository.isReconnecting()) {
            refreshChats()
        }
    }

    fun loadChats(params: ChatsPageParams) {
        // A call made while a request is running is dropped, not queued.
        if (isRequesting) return
        isRequesting = true

        makeChatsRequest(params)
    }

    private fun makeChatsRequest(params: ChatsPageParams) {
        // Chooses which LiveData receives the Loading, Success and Error states of this request.
        val isFirstPage = params.page == 0

        launch {
            postChatsState(isFirstPage, Resource.Loading("chats"))
            try {
                val loadedChats = repository.getChatsPage(params.page, params.limit, params.afterId, params.search)
                if (params.page == 0) {
                    chats.clear()
                    chatListManager.clear()
                    // Example: a first page of 20 chats, 3 with unread messages, gives unreadCount
                    // 3.
                    unreadCount = loadedChats.filter { it.unreadMessagesCount > 0 }.size
                }
                // chatListManager gets only this page's ids, after the page-0 clear above.
                chatListManager.setChatIds(loadedChats.map { it.id })
                chats.addAll(loadedChats)
                postChatsState(isFirstPage, Resource.Success(loadedChats, "chats"))
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures become an Error resource with the exception's localized message instead
                // of being rethrown.
                postChatsState(isFirstPage, Resource.Error("chats", message = e.localizedMessage))
            } finally {
                isRequesting = false
            }
        }
    }

    private fun postChatsState(isFirst: Boolean, resource: Resource<List<ChatInfo>>) {
        if (isFirst) {
            firstPageState.value = resource
        } else {
            nextPageState.value = resource
        }
    }

    fun loadPage(page: Int) {
        // Moves the shared currentParams to this page; refreshChats later sets it back to 0.
        currentParams.page = page
        loadChats(currentParams)
    }
}
