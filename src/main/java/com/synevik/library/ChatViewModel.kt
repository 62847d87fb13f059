/*
 * Drives a chat screen by turning repository results, socket events and message-sender callbacks
 * into LiveData that the UI observes. A chat counts as new while its id is negative; sending the
 * first message can create a customer, and onChatCreated later gives the view model the real id
 * and switches it to an existing chat. For an existing chat the expected order is setChatIdFor,
 * which calls openChat and checkMessagesLoad, then loadMoreMessages(0) for the first page. Socket
 * and sender callbacks compare the event's chat id with the chatId field before posting.
 * unsubscribe detaches both listeners and leaves the chat.
 */
package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Listens to three sources: MessagesSender for sent and temporary messages, the socket repository
 * for live chat events, and ChatSettingsController for settings changes.
 */
class ChatViewModel(
    context: Context,
    repository: ChatRepository,
    private val videoService: VideoService,
    private val messagesSender: MessagesSender,
    private val preChatHelper: PreChatHelper,
    private val messageMappers: MessageMappers
) : BaseViewModel(context, repository), MessagesSender.MessagesListener, SocketRepository.Listener,
    ChatSettingsController.ChatSettingsListener {

    /**
     * A reusable Runnable whose argument is set before each post, so one instance can be removed
     * and posted again with a new value.
     */
    class DelayedCallback(private val onMessageOrTimeOut: (Int) -> Unit) : Runnable {
        /**
         * Holds the last value given to setData; run passes it on, so a later setData overwrites
         * an earlier one that has not run yet.
         */
        private var value: Int = 0

        fun setData(value: Int) {
            this.value = value
        }

        override fun run() {
            onMessageOrTimeOut.invoke(value)
        }
    }

    /**
     * Created only in loadMoreMessages for a chat opened from a push and holding settings;
     * onChatCreated stops it and onFinished drops it.
     */
    private var chatSettingsController: ChatSettingsController? = null

    var preChatValue: String? = null
        private set

    var openedFromPush = false
        private set

    /**
     * Makes sure the rating prompt state is posted once: showRatingPrompt sets it and
     * hideRatingPromptFor clears it.
     */
    private var ratingShown = false

    var currentCustomer: ChatParticipant? = null

    var chatOwner: ChatParticipant? = null

    var chatInfo: ChatInfo? = null

    /**
     * Makes sure the pre-chat or dismissed state is posted once per view model, shared by
     * hasUserLoaded and setChatIdFor.
     */
    private var interactionPrompted = false

    /**
     * Holds the UUID of a message queued while no user existed; createUserAndSendMessage parses it
     * to send that pending message.
     */
    private var delayedMessageUuid: String? = null

    /**
     * Set in loadMoreMessages and cleared in the finally block of loadMessagesPage, so only one
     * page load runs at a time through loadMoreMessages.
     */
    private var loadingMessages = false

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Used by onUnreadCountChanged to send only the last unread count to messageCountLiveData.
     */
    private val messageTimeoutCallback = DelayedCallback { updateMessageCount(it) }

    val hasCustomerLiveData = MutableLiveData<Boolean>()
    val chatInfoLiveData = MutableLiveData<ChatInfo>()
    val userOnlineLiveData = MutableLiveData<UserStatus>()
    val messagesLiveData = SingleLiveEvent<Resource<List<ChatMessage>>>()
    val messagesPageLiveData = SingleLiveEvent<Resource<List<ChatMessage>>>()
    val participantsLiveData = MutableLiveData<List<ChatParticipant>>()
    val messageEventsLiveData = SingleLiveEvent<MessageListEvent>()
    val readMessageIdsLiveData = MutableLiveData<List<Int>>()
    val messageCountLiveData = MutableLiveData<Int>()
    val actionLiveData = MutableLiveData<ChatState>()
    val pendingStateLiveData = MutableLiveData<ChatState>()
    val draftLiveData = MutableLiveData<String?>()

    val debugCodeMatchedEvent = SingleLiveEvent<Boolean>()

    /**
     * Despite its name, this set is filled with participant ids from chat info and chat-changed
     * events, and is passed to postParticipants and clearDraftCache.
     */
    private val loadedMessageIds = LinkedHashSet<Int>()

    private var debugCode = StringBuilder()

    /**
     * Stays -1 while the chat is new; setChatId keeps this field and messagesSender in step.
     */
    var chatId: Int = -1
        private set

    var hasCachedChats: Boolean = repository.hasCachedChats()
        private set

    var isNewChat = true
        private set

    /**
     * Registers with the sender before any message can be sent, then, if the user is authorized,
     * subscribes to the socket and loads the current customer.
     */
    init {
        messagesSender.addListener(this)
        reloadCurrentCustomer()
    }

    companion object

    /**
     * Returns only operators who are not deleted. For example, a list with one customer and two
     * operators, one of them deleted, returns one participant.
     */
    private fun allParticipants(): List<ChatParticipant> =
        repository.getParticipants().filter { it.isOperator() && !it.isDeleted() }

    /**
     * A null id never reaches the video service; the callback gets a preview built from null
     * straight away.
     */
    fun loadVideoPreview(id: String?, complete: (VideoPreviewModel) -> Unit) {
        if (id == null) {
            complete(VideoPreviewModel.create(id))
            return
        }
        videoService.loadPreview(id, { complete(it) })
    }

    /**
     * Returns true at once for an existing chat. For a new chat that needs pre-chat, the first
     * call posts PreChatRequired and returns false, and later calls return true. Without pre-chat
     * and with no stored user, it starts customer creation and returns false.
     */
    fun hasUserLoaded(): Boolean {
        if (!isNewChat) {
            return true
        }
        if (preChatHelper.isRequired()) {
            if (!interactionPrompted) {
                pendingStateLiveData.postValue(ChatState.PreChatRequired)
                interactionPrompted = true
                return false
            }
        } else if (repository.getUser() == null) {
            createUserAndSendMessage()
            return false
        }
        return true
    }

    /**
     * Reads the unread flag before hasUserLoaded runs, because that call may start creating a
     * user.
     */
    fun sendMessageInternal(text: String?, preChat: String?, format: String?, mention: MentionData?) {
        val isHasUnreadChats = repository.hasUnreadChats()
        val hasUserLoaded = hasUserLoaded()

        if (isNewChat) {
            // For a new chat, an empty success is posted to messagesLiveData first, so the list
            // shows as loaded and empty.
            setMessagesLoading(true, Resource.Success(emptyList()))
        }

        if (!hasUserLoaded) {
            // The message is kept until the user is created
            val messageUuid = UUID.randomUUID().toString()
            delayedMessageUuid = messageUuid
            // The message waits in the sender under this UUID until createUserAndSendMessage sends
            // it with sendPendingMessage.
            messagesSender.sendDelayedMessage(messageUuid, text, format, mention)
            return
        }

        // The rating prompt is offered only when the first message of a new chat can go out
        // straight away.
        if (hasUserLoaded && isNewChat) {
            showRatingPrompt()
        }

        // Text and mention are sent on their own, so a call with both sends two items; only a text
        // send clears the draft.
        text?.let {
            messagesSender.sendMessage(chatId, it, format, preChat, isHasUnreadChats, openedFromPush)
            clearDraft()
        }
        mention?.let {
            messagesSender.sendMention(chatId, mention, openedFromPush = openedFromPush)
        }
    }

    private fun setOnlineStatusForChat(isOnline: Boolean) {
        userOnlineLiveData.value = if (isOnline)
            UserStatus(OnlineStatus.ONLINE) else UserStatus(OnlineStatus.OFFLINE)
    }

    /**
     * true routes the state to messagesLiveData, used for the first page, and false routes it to
     * messagesPageLiveData, used for older pages.
     */
    private fun setMessagesLoading(isMessagesPage: Boolean, state: Resource<List<ChatMessage>>) {
        if (isMessagesPage) {
            messagesLiveData.value = state
        } else {
            messagesPageLiveData.value = state
        }
    }

    /**
     * Rating is due only when rating is enabled, the page is the last one, the chat has no rating
     * yet, and its status is 5; without chat info it is never due.
     */
    private fun shouldShowRatingFor(page: MessagesPage): Boolean {
        val chatInfo = chatInfoLiveData.value ?: return false

        return repository.isRatingEnabled()
                && page.isLastPage()
                && chatInfo.rating() == null
                && chatInfo.status() == 5
    }

    /**
     * Despite its name, this returns participants: a null or empty set gives every active
     * operator, otherwise each id is looked up with findParticipant and ids with no match are
     * skipped. For example, ids {3, 9}, where only 3 matches, give a list of one.
     */
    fun updatePendingMessageIds(messageIds: Set<Int>?): List<ChatParticipant> {
        return if (messageIds == null || messageIds.isEmpty()) {
            allParticipants()
        } else {
            val participantsForPush = mutableListOf<ChatParticipant>()
            messageIds.forEach {
                val p = findParticipant(it) ?: return@forEach
                participantsForPush.add(p)
            }
            participantsForPush
        }
    }

    /**
     * openChat sets openedFromPush before calling this, so a chat opened from a push never loads
     * chat info here.
     */
    fun checkMessagesLoad(chatId: Int) {
        // Chat info is loaded once, and not for new chats or chats opened from a push
        if (chatInfoLiveData.value == null && !isNewChat && !openedFromPush) {
            launch {
                try {
                    val info = repository.loadChatInfo(chatId, openedFromPush)
                    chatInfo = info
                    chatOwner = chatInfo?.owner()
                    // The participant ids from chat info replace the whole set, so ids from
                    // earlier chat-changed events are dropped.
                    setLoadedMessageIds(info.participantIds())
                    setOnlineStatusForChat(chatInfo?.isOnline() == true)

                    chatInfoLiveData.value = chatInfo

                    postParticipants(info.participantIds().toSet())
                } catch (e: Exception) {
                    // Chat info stays empty when loading fails
                }
            }
        }
    }

    /**
     * Any negative id marks a new chat and is normalised to -1; zero and above open an existing
     * chat.
     */
    fun setChatIdFor(newChatId: Int, fromPush: Boolean) {
        isNewChat = newChatId < 0

        if (isNewChat) {
            setChatId(-1)
        }

        clearDraftCache()

        preChatHelper.setup(repository.getPreChatSettings(), repository.getUser())

        // Uses the chatId field, which for an existing chat still holds the previous id here;
        // openChat then calls setCurrentChat again with the new id.
        repository.setCurrentChat(chatId, fromPush)

        if (isNewChat) {
            // A new chat with pre-chat enabled, a stored user and an initialized repository gets
            // Dismissed once; otherwise the action state goes to Idle.
            if (isUserLoadedOrReady()) {
                if (!interactionPrompted) {
                    pendingStateLiveData.postValue(ChatState.Dismissed)
                    interactionPrompted = true
                }
            } else {
                actionLiveData.postValue(ChatState.Idle)
            }
            return
        }

        updateChatAvailability()
        openChat(newChatId, fromPush)
    }

    private fun hideRatingPromptFor() {
        if (ratingShown) {
            actionLiveData.postValue(ChatState.Cancelled)
            ratingShown = false
        }
    }

    /**
     * Collects input one piece at a time and compares it with the four-character code from
     * buildDebugCodeFor. With code "1234", "1" then "2" are kept because "12" occurs in it, and
     * adding "5" gives "125", which clears the buffer. The buffer is also cleared whenever it
     * reaches the code's length, whether it matched or not.
     */
    fun setDebugCode(v: String) {
        debugCode.append(v)
        val string = debugCode.toString()
        val debugCodeString = buildDebugCodeFor(repository.getDebugInfo()?.code())

        if (string == debugCodeString) {
            debugCodeMatchedEvent.value = true
        } else if (!debugCodeString.contains(string)) {
            debugCode.setLength(0)
        }
        if (string.length == debugCodeString.length) {
            debugCode.setLength(0)
        }
    }

    /**
     * Pads on the left with '9' up to four characters, so 42 gives "9942" and 7 gives "9997".
     * Values of four or more digits come back unchanged, and null gives "0000".
     */
    fun buildDebugCodeFor(debugCode: Int?): String {
        if (debugCode == null) {
            return "0000"
        }

        val stringDebugCode = debugCode.toString()

        if (stringDebugCode.length >= 4) {
            return stringDebugCode
        }

        val builder = StringBuilder()
        val zerosCount = 4 - stringDebugCode.length

        (0 until zerosCount).forEach { _ ->
            builder.append("9")
        }

        builder.append(stringDebugCode)
        return builder.toString()
    }

    /**
     * Pages hold 20 messages. Offset 0 reloads the newest page, marks the chat read, and for a
     * chat opened from a push starts a settings controller from the settings on the last message.
     */
    fun loadMoreMessages(offset: Int) {
        if (!isNewChat && !loadingMessages) {
            loadingMessages = true
            loadMessagesPage(chatId, 20, offset) { _, data ->
                if (offset == 0) {
                    if (openedFromPush) {
                        val settings = data.lastOrNull()?.getSettings()
                        if (settings != null) {
                            chatSettingsController = ChatSettingsController(repository, settings, this@ChatViewModel)
                            chatSettingsController?.start()
                        }
                    }
                    setChatReadState()
                }
            }
        }
    }

    /**
     * Nothing is sent for a new chat, when typing is disabled, or before the current customer has
     * loaded.
     */
    fun sendTyping(text: String?) {
        if (!isNewChat && !repository.isTypingDisabled()) {
            val customer = currentCustomer ?: return
            repository.socketRepository()
                .sendTyping(chatId, customer.getId(), customer.getName(), customer.getAvatar(), text)
        }
    }

    /**
     * Only authorized users are subscribed; hasCustomerLiveData is posted after the customer has
     * loaded.
     */
    private fun reloadCurrentCustomer() {
        if (repository.isUserAuthorized()) {
            subscribe()
            launch {
                currentCustomer = repository.getCurrentCustomer()
                hasCustomerLiveData.value = currentCustomer != null
            }
        }
    }

    /**
     * A null set just empties the ids.
     */
    fun setLoadedMessageIds(ids: Set<Int>?) {
        loadedMessageIds.clear()
        if (ids != null) {
            loadedMessageIds.addAll(ids)
        }
    }

    override fun onMessageCode(chatId: Int, messageCode: String) {
        if (chatId != this.chatId) return

        actionLiveData.postValue(ChatState.MessageCodeReceived(messageCode))
    }

    fun loadDraftMessage() {
        if (isNewChat) return

        launch {
            draftLiveData.value = repository.getDraft(chatId)
        }
    }

    /**
     * The listener is always added, but the socket connects only for an existing chat; for a new
     * chat createUserAndSendMessage connects it once the user exists.
     */
    fun subscribe() {
        repository.socketRepository().addListener(this)
        if (!isNewChat) {
            repository.connect()
        }
    }

    override fun onMessagesRead(chatId: Int, messagesIds: List<Int>) {
        if (chatId != this.chatId) return

        readMessageIdsLiveData.postValue(messagesIds)
    }

    /**
     * Availability is not reposted while a rating request is on screen, so the request state is
     * not overwritten.
     */
    override fun onSettingsChanged(settings: ChatSettings) {
        if (actionLiveData.value !is ChatState.RatingRequested) {
            updateChatAvailability()
        }
    }

    /**
     * Posts the prompt only once until hideRatingPromptFor resets the flag, and only if the prompt
     * is enabled and there are unread chats.
     */
    private fun showRatingPrompt() {
        if (!ratingShown && isRatingPromptAvailable()) {
            actionLiveData.postValue(ChatState.RatingPromptShown)
            ratingShown = true
        }
    }

    fun saveDraftMessage(text: String?) {
        if (isNewChat) return

        launch(Dispatchers.IO) {
            repository.saveDraft(chatId, text)
        }
    }

    /**
     * Reads are marked only for a real chat id and while the app is in the foreground; failures
     * are printed and ignored.
     */
    fun setChatReadState() {
        if (chatId >= 0 && repository.appState().isForeground()) {
            launch {
                try {
                    repository.markChatRead(chatId, openedFromPush)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * New state and active flag are written into the existing chatInfo object; if chatInfo is
     * null, null is posted. A participant id in the event is added to the set before participants
     * are reposted.
     */
    override fun onChatChanged(changed: ChatChangedEvent) {
        if (!isCurrentChat(changed.chatId())) return

        val state = changed.state()
        if (state != null) {
            val info = chatInfo?.apply {
                setState(state)
                setActive(changed.active() ?: isActive())
            }
            chatInfoLiveData.postValue(info)
        }
        changed.participantId()?.let { loadedMessageIds.add(it) }
        postParticipants(loadedMessageIds)
    }

    /**
     * Leaves the chat under the current chatId, which is -1 if no chat was ever created or opened.
     */
    fun unsubscribe() {
        messagesSender.removeListener(this)
        val socketRepository = repository.socketRepository()
        socketRepository.removeListener(this)
        socketRepository.leaveChat(chatId)
    }

    fun updatePreChat(value: String?) {
        preChatValue = value
        preChatHelper.setValue(value)
        updateChatAvailability()
        actionLiveData.postValue(ChatState.Idle)
    }

    private fun setChatId(id: Int) {
        chatId = id
        messagesSender.setChatId(id)
    }

    /**
     * The chat id is stored before joinChat so the socket joins this chat, and before
     * checkMessagesLoad, which then sees openedFromPush and may skip chat info.
     */
    fun openChat(chatId: Int, fromPush: Boolean) {
        repository.setCurrentChat(chatId, fromPush)
        setChatId(chatId)
        openedFromPush = fromPush
        repository.socketRepository().joinChat(this.chatId)
        if (fromPush) {
            actionLiveData.value = ChatState.OpenedFromPush
        }
        checkMessagesLoad(chatId)
    }

    fun isUserLoadedOrReady(): Boolean =
        preChatHelper.isEnabled() && isNewChat && repository.getUser() != null && repository.isInitialized()

    /**
     * With no user passed, no user data is sent to createCustomer; otherwise the stored user is
     * merged with the given one, and if no user is stored the given one is used as is. After the
     * user update succeeds it reloads the customer, connects the socket, sends the delayed message
     * and offers the rating prompt, and any failure is logged.
     */
    fun createUserAndSendMessage(user: HCUser? = null, text: String? = null) {
        val currentUser = repository.getUser()
        val mergedUser = if (user == null) null else currentUser?.merge(user) ?: user

        launch {
            try {
                val result = createCustomer(mergedUser)
                val updatedUser = repository.updateUser(result.userData(), false)
                if (updatedUser != null) {
                    reloadCurrentCustomer()
                    repository.connect()
                    messagesSender.sendPendingMessage(
                        chatId,
                        UUID.fromString(delayedMessageUuid),
                        text,
                        repository.hasUnreadChats()
                    )
                    showRatingPrompt()
                }
            } catch (e: Exception) {
                HcLogger.error("HCLog", "Can't update or create user: " + e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Overwrites the current action state with Available or Unavailable.
     */
    fun updateChatAvailability() {
        if (repository.isAvailable()) {
            actionLiveData.postValue(ChatState.Available)
        } else {
            actionLiveData.postValue(ChatState.Unavailable)
        }
    }

    /**
     * Reloads the first page only when the socket is neither connected nor connecting, the user is
     * authorized and the chat already exists, so live events are not expected to cover the gap.
     */
    fun refreshMessagesIfDisconnected() {
        val notConnected = !repository.socketRepository().isConnected()
        val notConnecting = !repository.socketRepository().isConnecting()
        val authorized = repository.isUserAuthorized()
        if (notConnected && notConnecting && authorized && !isNewChat) {
            loadMoreMessages(0)
        }
    }

    /**
     * listOffset 0 counts as a reload from the top and posts to messagesLiveData; any other offset
     * posts to messagesPageLiveData.
     */
    fun loadMessagesPage(
        chatId: Int,
        limit: Int,
        listOffset: Int,
        before: Long? = null,
        block: (offset: Int, messages: List<ChatMessage>) -> Unit
    ) {
        val reloadFromTop = listOffset == 0

        launch {
            setMessagesLoading(reloadFromTop, Resource.Loading("messages"))

            try {
                val chatPage = repository.loadMessages(
                    chatId,
                    limit,
                    listOffset,
                    before,
                    openedFromPush
                )

                val messages = chatPage.messages()

                // When rating is due the rating request wins; otherwise a top reload uses the
                // newest message to set the action state.
                if (shouldShowRatingFor(chatPage)) {
                    requestRatingFor()
                } else if (reloadFromTop) {
                    val lastMessage = messages.lastOrNull()
                    selectMessage(lastMessage)
                }

                // The callback gets every message, but the posted list drops messages of type
                // request_rating.
                block(listOffset, messages)

                setMessagesLoading(reloadFromTop, Resource.Success(messages.filter {
                    it.type() != "request_rating"
                }, "messages"))
            } catch (ex: Exception) {
                ex.printStackTrace()
                // An unauthorized error clears the session and hides the chat instead of posting
                // an error.
                if (!HttpErrors.isUnauthorized(ex)) {
                    setMessagesLoading(reloadFromTop, Resource.Error("messages", ex.localizedMessage))
                } else {
                    repository.clearSession()
                    actionLiveData.postValue(ChatState.Hidden)
                }
            } finally {
                loadingMessages = false
            }
        }
    }

    /**
     * A failed load still calls onSuccess, with an empty article.
     */
    fun loadArticle(id: Int, onSuccess: (ChatMessage.MessageArticle) -> Unit) {
        launch {
            try {
                val article = repository.loadArticle(id)
                onSuccess(article)
            } catch (ex: Exception) {
                onSuccess(ChatMessage.MessageArticle())
            }
        }
    }

    /**
     * Temporary messages for other chats are filtered out; if none are left, nothing is posted.
     */
    override fun onTempMessageDataCreated(page: List<MessageData>) {
        launch {
            val filteredPage = page.filter { it.chatId() == chatId }

            if (filteredPage.isEmpty()) return@launch

            val mapper = messageMappers.tempMessageMapper()
            val newMessages = filteredPage.map { mapper.map(it) }

            messageEventsLiveData.postValue(MessageListEvent.Added(newMessages))
        }
    }

    override fun onNewMessage(message: MessageRecord) {
        handleNewMessage(message)
    }

    /**
     * The chat id is checked inside the coroutine, after any earlier onChatCreated has had a
     * chance to set it. A request_rating message starts the rating request and is not added to the
     * list.
     */
    fun handleNewMessage(message: MessageRecord) {
        launch {
            if (message.chatId() != chatId) {
                return@launch
            }

            val newMessage = messageMappers.messageMapper().map(message)

            if (message.type() == "request_rating") {
                requestRatingFor()
                return@launch
            }

            selectMessage(newMessage)
            messageEventsLiveData.postValue(MessageListEvent.Added(listOf(newMessage)))

            // A message with an agent hides any open rating prompt.
            if (message.agent() != null) {
                hideRatingPromptFor()
            }
            if (message.isUnread()) {
                setChatReadState()
            }
        }
    }

    fun clearDraft() {
        launch {
            repository.clearDraft(chatId)
        }
    }

    /**
     * Replaces the temporary item in the list with the stored message as a Changed event; null and
     * other chats are ignored.
     */
    override fun onMessagesSent(message: MessageRecord?) {
        launch {
            if (message == null) {
                return@launch
            }

            if (message.chatId() != chatId) {
                return@launch
            }

            val newMessage = messageMappers.messageMapper().map(message)

            messageEventsLiveData.postValue(MessageListEvent.Changed(newMessage))
        }
    }

    override fun onMessageChanged(changed: MessageSocketEdit) {
        launch {

            val mapper = messageMappers.editMapper()

            if (changed.chatId() != chatId) {
                return@launch
            }

            messageEventsLiveData.postValue(
                MessageListEvent.Changed(
                    mapper.map(changed)
                )
            )
        }
    }

    /**
     * Sends a bare message carrying only the id and the deleted flag, so the list can find and
     * mark the item.
     */
    override fun onMessageDeleted(deleted: MessageDeletedEvent) {
        if (deleted.chatId() != this.chatId)
            return

        messageEventsLiveData.postValue(
            MessageListEvent.Deleted(ChatMessage().apply {
                setId(deleted.messageId())
                setDeleted(true)
            })
        )
    }

    override fun onTypingMessage(typingItem: ChatSettings2) {
        launch {
            val participant = MessageCounter().resolve(typingItem)
            userOnlineLiveData.postValue(UserStatus(OnlineStatus.SOMEONE_TYPING, participant))
        }
    }

    /**
     * Called when a new chat gets its server id. A chat opened from a push is first turned into a
     * normal chat. The chat id is set and isNewChat cleared before joining the socket and posting
     * the last message, because onMessagesSent drops messages whose chat id does not match.
     */
    override fun onChatCreated(chatData: ChatData) {
        launch {

            if (openedFromPush) {
                repository.sendEvent("removeChat", chatId)
                chatSettingsController?.stop()
                openedFromPush = false
            }

            val mapper = MessageMapper(repository, messageMappers.messageMapper())

            chatInfo = mapper.map(chatData)
            chatOwner = chatInfo?.owner()

            setChatId(chatData.chatId())

            repository.setCurrentChat(chatData.chatId(), openedFromPush)
            chatInfoLiveData.value = chatInfo

            isNewChat = false

            repository.socketRepository().joinChat(chatId)

            actionLiveData.postValue(ChatState.ChatCreated(chatData.chatId()))

            onMessagesSent(chatData.lastMessage())

            postParticipants(chatData.participantIds()?.toSet())
        }
    }

    fun onChatCreatedInternal(chatId: Int) {

    }

    fun onScreenShown() {

    }

    /**
     * Each event restarts the delay, so counts 3 and then 5 arriving one second apart post only 5,
     * two seconds after the second event.
     */
    override fun onUnreadCountChanged(data: ChatEvent) {
        // Only the last count within two seconds is posted
        mainHandler.removeCallbacks(messageTimeoutCallback)
        messageTimeoutCallback.setData(data.count())
        mainHandler.postDelayed(messageTimeoutCallback, 2000L)
    }

    /**
     * A null count is posted as 0.
     */
    fun updateMessageCount(count: Int?) {
        messageCountLiveData.postValue(count ?: 0)
    }

    fun isHasUnreadChats(): Boolean = repository.hasUnreadChats()

    fun isRatingPromptAvailable(): Boolean = repository.isRatingPromptEnabled() && repository.hasUnreadChats()

    fun isAvailable(): Boolean = repository.isAvailable()

    fun getUser(): HCUser? = repository.getUser()

    /**
     * Chat ids of zero or below never count as the current chat.
     */
    fun isCurrentChat(id: Int): Boolean = chatId > 0 && id == chatId

    /**
     * Despite its name, this only resets the participants: a new chat gets every active operator,
     * while an existing chat resolves the ids it holds.
     */
    fun clearDraftCache() {
        participantsLiveData.value = updatePendingMessageIds(if (isNewChat) emptySet() else loadedMessageIds)
    }

    private fun postParticipants(ids: Set<Int>?) {
        participantsLiveData.postValue(updatePendingMessageIds(ids))
    }

    override fun onMessageUserChanged(data: UserChangedData) {
        val newStatus =
            if (data.isOnline()) UserStatus(OnlineStatus.ONLINE, data.user())
            else UserStatus(OnlineStatus.OFFLINE, data.user())

        userOnlineLiveData.postValue(newStatus)
    }

    override fun onChatDeleted(deleted: ChatData) {
        actionLiveData.postValue(ChatState.Hidden)
    }

    override fun onFinished() {
        chatSettingsController = null
    }

    fun sendPredefinedMessage(
        parameters: ChatMessage.Parameters,
        option: ChatMessage.OptionItem? = null,
        messageId: String? = null,
        messageFormat: String? = null
    ) {
        messagesSender.sendPredefinedMessage(chatId, parameters, option, messageFormat, messageId)
        clearDraft()
        // Resets the action state right away.
        actionLiveData.value = ChatState.None
    }

    /**
     * A message with parameters turns into a Parameterized state that names its author if the
     * author id matches a participant; any other message, or null, resets the state to None.
     */
    private fun selectMessage(message: ChatMessage?) {
        if (message?.hasParameters() == true) {
            val prop = message.getParameters()!!
            val customerId = message.getAuthorId()?.toInt()
            sendRating(prop, if (customerId == null) null else findParticipant(customerId))
        } else {
            actionLiveData.value = ChatState.None
        }
    }

    /**
     * The RatingRequested state is posted 500 ms later on the main looper.
     */
    private fun requestRatingFor() {
        Handler(Looper.getMainLooper()).postDelayed({
            actionLiveData.postValue(ChatState.RatingRequested)
        }, 500L)
    }

    fun sendRating(parameters: ChatMessage.Parameters, participant: ChatParticipant?) {
        actionLiveData.value = ChatState.Parameterized(parameters, participant)
    }

    fun selectControllerOption(option: ChatMessage.Settings.Option?, value: Int?) {
        chatSettingsController?.select(option, value)
    }

    /**
     * Rated is posted only if the request succeeds; errors are printed.
     */
    fun rateChat(rating: Int) {
        launch {
            try {
                repository.rateChat(chatId, rating)
                actionLiveData.postValue(ChatState.Rated)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Ends the chat under the current chatId; errors are printed and no state is posted.
     */
    fun endChat() {
        launch {
            try {
                repository.endChat(chatId)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }
}
