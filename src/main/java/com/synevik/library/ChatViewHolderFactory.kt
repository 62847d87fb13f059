/*
 * Builds view holders for the chat list. It creates an inflater and RTL layout controller from the
 * first parent it sees, inflates an outer layout and usually a content layout inside it, then
 * picks a service, image or text holder. initViewPool creates the ViewPool once and prefetches
 * holders for each item type except NONE on the main dispatcher. The class also passes each
 * listener call it overrides on to an optional listener set by setListener; with none set, those
 * calls do nothing. setThemeController must be called before any holder is built, or reading the
 * lateinit field throws.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatViewHolderFactory : ChatEventListener, CoroutineScope {

    // A new context is built on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    private lateinit var layoutsRtlController: LayoutsRtlController
    private lateinit var inflater: LayoutInflater
    private lateinit var themeController: ThemeController
    private var listener: ChatEventListener? = null

    lateinit var viewPool: ViewPool
        private set

    /**
     * Both are created only once, from the first parent's context, and every later parent reuses
     * them.
     */
    private fun ensureInflaterAndRtl(parent: ViewGroup) {
        if (!::layoutsRtlController.isInitialized) {
            layoutsRtlController =
                LayoutsRtlController(parent.context.resources.getBoolean(HcBoolIds.rtlEnabled))
        }
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
    }

    /**
     * Agent and outgoing items share getAgentLayoutId, keyed by isAgent, so an outgoing non-agent
     * item gets the false variant. attachToRoot is false because RecyclerView attaches the item
     * view itself.
     */
    private fun inflateView(parent: ViewGroup, chatItemType: ChatItemType): View {
        return if (chatItemType.isAgent || chatItemType.isOutgoing) {
            inflater.inflate(
                layoutsRtlController.getAgentLayoutId(chatItemType.isAgent),
                parent, false
            )
        } else {
            inflater.inflate(
                layoutsRtlController.getLayoutId(chatItemType),
                parent, false
            )
        }
    }

    private fun createItemView(parent: ViewGroup, chatItemType: ChatItemType): View {
        val itemView = inflateView(parent, chatItemType)
        // The content layout is skipped only when the type both has an extra layout and is media.
        // A media type without an extra layout, or a non-media type with one, still gets it.
        if (!chatItemType.hasExtraLayout ||
            !chatItemType.isMedia) {
            val layoutId = layoutsRtlController.getContentLayoutId(chatItemType)
            // If the layout has no content container, the safe call skips this and the outer view
            // is returned without content.
            itemView.findViewById<FrameLayout>(HcResourceIds.contentContainer)?.apply {
                // Inflating against the container gives the child its layout params, and addView
                // then attaches it.
                inflater.inflate(layoutId, this, false).run { addView(this) }
            }
        }
        return itemView
    }

    /**
     * Sets how many holders to prefetch per type: 30 for agent and customer text, 2 for every
     * other type.
     */
    private fun itemCount(chatItemType: ChatItemType): Int {
        return when (chatItemType) {
            ChatItemType.TEXT_AGENT,
            ChatItemType.TEXT_CUSTOMER -> 30

            else -> 2
        }
    }

    private fun prefetchItems(tmpViewPool: ChatItemsSource) {
        // The coroutine runs on Dispatchers.Main, taken from coroutineContext.
        launch {
            ChatItemType.values().filter { it != ChatItemType.NONE }.forEach { chatItemType ->
                val viewType = chatItemType.viewType()
                val count = itemCount(chatItemType)

                // Each holder is built inside withContext(coroutineContext), so inflation happens
                // on the main dispatcher.
                tmpViewPool.prefetch(viewType, count) { viewGroup: ViewGroup, type: Int ->
                    withContext(coroutineContext) { createViewHolder(viewGroup, type) }
                }
            }
        }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ensureInflaterAndRtl(parent)

        val chatItemType = ChatItemType.Factory.create(viewType)
        val itemView = createItemView(parent, chatItemType)

        val isOutgoing = chatItemType.isOutgoing

        // System and service items get a service holder, image, file and media (audio, video)
        // items an image holder, and every other item a text holder.
        return when {
            // The branches are checked in order, so a type flagged as both service and media gets
            // a service holder.
            chatItemType.isSystem
                    || chatItemType.isService -> {
                ChatServiceMessageHolder(itemView, themeController)
            }
            chatItemType.isImage
                    || chatItemType.isFile
                    || chatItemType.isMedia -> {
                // Image and text holders receive this factory as their listener, so their events
                // reach the listener set here.
                ChatImageMessageHolder(itemView, themeController, this)
            }
            else -> {
                ChatTextMessageHolder(itemView, themeController, isOutgoing, this)
            }
        }
    }

    /**
     * The pool is built and prepared only once, but prefetchItems runs on every call, so each
     * repeat call starts another round of prefetching.
     */
    fun initViewPool(context: Context) {
        if (!::viewPool.isInitialized) {
            viewPool = ViewPool(context, this).apply { prepare() }
        }
        prefetchItems(viewPool)
    }

    override fun onMessageInserted(messageGuid: String?, model: ChatMessage) {
        listener?.onMessageInserted(messageGuid, model)
    }

    override fun onFormRequested(messageId: String?, callback: (ChatFormData) -> Unit) {
        listener?.onFormRequested(messageId, callback)
    }

    override fun onMessageDeleted(
        messageGuid: String?, metadataDetail: ChatMessage.MessageMetadata.MessageMetadataDetail?,
        messageStatus: Int?
    ) {
        listener?.onMessageDeleted(messageGuid, metadataDetail, messageStatus)
    }

    override fun onMessageUpdated(
        messageGuid: String?, formKey: String?, value: String?,
        metadataValue: String?, text: String?, metadataDetail: ChatMessage.MessageMetadata.MessageMetadataDetail?,
        messageStatus: Int?
    ) {
        listener?.onMessageUpdated(
            messageGuid, formKey, value, metadataValue, text, metadataDetail, messageStatus)
    }

    override fun onMessageCreated(id: String?, cardType: String?, mention: MentionData?, message: ChatMessage) {
        listener?.onMessageCreated(id, cardType, mention, message)
    }

    override fun onArticleRequested(articleId: Int, callback: (ChatMessage.MessageArticle) -> Unit) {
        listener?.onArticleRequested(articleId, callback)
    }

    override fun onArticle(article: ChatMessage.MessageArticle) {
        listener?.onArticle(article)
    }

    override fun onMessageRead(
            messageGuid: String?, metadataDetail: ChatMessage.MessageMetadata.MessageMetadataDetail?,
            messageStatus: Int?
    ) {
        listener?.onMessageRead(messageGuid, metadataDetail, messageStatus)
    }

    override fun onMessageStatus(
        id: String?, statusDetail: ChatMessage.MessageMetadata.MessageMetadataDetail?, statusCode: Int?
    ) {
        listener?.onMessageStatus(id, statusDetail, statusCode)
    }

    override fun onCardNumber(cardNumber: String) {
        listener?.onCardNumber(cardNumber)
    }

    override fun onReset() {
        listener?.onReset()
    }

    /**
     * Returns null when no listener is set.
     */
    override fun getChatItem(position: Int?): ChatItem? {
        return listener?.getChatItem(position)
    }

    override fun getChatItemOne(): ChatItem? {
        return listener?.getChatItemOne()
    }

    override fun getChatItemTwo(): ChatItem? {
        return listener?.getChatItemTwo()
    }

    /**
     * With no listener set, this reports false.
     */
    override fun isEnabled(): Boolean {
        return listener?.isEnabled() ?: false
    }

    fun setListener(listener: ChatEventListener) {
        this.listener = listener
    }

    fun setThemeController(themeController: ThemeController) {
        this.themeController = themeController
    }

    /**
     * After this, forwarded calls are dropped and the getters return null or false until
     * setListener is called again.
     */
    fun clearListener() {
        listener = null
    }

    override fun onMentionAdded(
        mentionedUserName: String?,
        mentionedUserData: MentionData?,
        mentionedUserText: String?
    ) {
        listener?.onMentionAdded(mentionedUserName, mentionedUserData, mentionedUserText)
    }
}
