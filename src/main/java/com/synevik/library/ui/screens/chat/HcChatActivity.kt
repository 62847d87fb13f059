package com.synevik.library.ui.screens.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synevik.library.ChatMessageData
import com.synevik.library.ConversationData
import com.synevik.library.HcServices
import com.synevik.library.ImageModel
import com.synevik.library.LogHelper
import com.synevik.library.MediaItem
import com.synevik.library.MentionData
import com.synevik.library.MessageOutModel
import com.synevik.library.MessagesSender
import com.synevik.library.R
import com.synevik.library.SelectionManager
import com.synevik.library.core.SyneVik
import com.synevik.library.ui.screens.filepicker.media.MediaDetailsActivity
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleActivity
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity
import com.synevik.library.utils.upload_download.UploadWorker
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/**
 * The help SDK's chat screen, opened by [SyneVik.showChatScreen]: the user's conversations from the
 * help API, newest first; a conversation's messages; and the field that sends a message into the
 * open conversation, or starts a new one from the list. Opening and closing are reported through
 * the "HC_EVENTS" broadcast (SCREEN_OPENED / SCREEN_CLOSED of [SyneVik.Screen.CHAT]), the first
 * message of a new conversation as FIRST_MESSAGE, and the reading of unread messages as
 * ON_UNREAD_COUNT_CHANGED. It opens the knowledge base, the media picker, whose picked files go into
 * the open conversation through the SDK's upload (UploadWorker), and the image previewer for a
 * picture of a message.
 */
class HcChatActivity : AppCompatActivity(), MessagesSender.MessagesListener {

    companion object {
        /** Opens this conversation at once instead of the list. */
        const val EXTRA_CHAT_ID = "hc_chat_id"

        private const val PAGE_SIZE = 100

        private const val REQUEST_ATTACH = 7

        @JvmStatic
        fun intent(context: Context): Intent = Intent(context, HcChatActivity::class.java)
    }

    private lateinit var title: TextView
    private lateinit var emptyText: TextView
    private lateinit var chatsList: ListView
    private lateinit var messagesList: ListView
    private lateinit var input: EditText
    private lateinit var sendButton: Button
    private lateinit var attachButton: Button

    private lateinit var sender: MessagesSender
    private val chats = mutableListOf<ConversationData>()
    private val messages = mutableListOf<ChatMessageData>()
    private lateinit var chatsAdapter: ArrayAdapter<String>
    private lateinit var messagesAdapter: ArrayAdapter<String>

    /** Conversations opened on this screen; a sent reply for one of them never starts a conversation. */
    private val openedChatIds = mutableSetOf<Int>()

    /** The conversation shown; -1 while the list is shown. */
    var openChatId: Int = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hc_chat_screen)
        title = findViewById(R.id.hc_chat_title)
        emptyText = findViewById(R.id.hc_chats_empty)
        chatsList = findViewById(R.id.hc_chats_list)
        messagesList = findViewById(R.id.hc_messages_list)
        input = findViewById(R.id.hc_message_input)
        sendButton = findViewById(R.id.hc_send_button)
        attachButton = findViewById(R.id.hc_attach_button)

        chatsAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        messagesAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        chatsList.adapter = chatsAdapter
        messagesList.adapter = messagesAdapter
        chatsList.setOnItemClickListener { _, _, position, _ -> openChat(chats[position].id) }
        sendButton.setOnClickListener { send() }
        messagesList.setOnItemClickListener { _, _, position, _ -> previewImage(messages[position]) }
        attachButton.setOnClickListener { pickFiles() }
        // The knowledge base opens on its categories (no article named).
        findViewById<View>(R.id.hc_kb_button).setOnClickListener {
            startActivity(Intent(this, HcKbArticleActivity::class.java).putExtra("enable_close", true))
        }

        sender = HcServices.messagesSender(this)
        sender.addListener(this)
        reportScreen(SyneVik.Event.SCREEN_OPENED)

        val chatId = intent.getIntExtra(EXTRA_CHAT_ID, -1)
        if (chatId > 0) openChat(chatId) else showChats()
    }

    override fun onDestroy() {
        if (::sender.isInitialized) {
            sender.removeListener(this)
            reportScreen(SyneVik.Event.SCREEN_CLOSED)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // From a conversation back goes to the list; from the list it leaves the screen.
        if (openChatId > 0 && !intent.hasExtra(EXTRA_CHAT_ID)) {
            showChats()
        } else {
            super.onBackPressed()
        }
    }

    /** Shows the list and loads the user's conversations into it. */
    fun showChats() {
        openChatId = -1
        sender.setChatId(-1)
        title.setText(R.string.hc_chats_title)
        messagesList.visibility = View.GONE
        attachButton.visibility = View.GONE
        chatsList.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val loaded = HcServices.remoteRepository()
                    .searchChatsAsync(hashMapOf("limit" to PAGE_SIZE, "offset" to 0))
                chats.clear()
                chats.addAll(loaded)
                chatsAdapter.clear()
                chatsAdapter.addAll(loaded.map { chatLabel(it) })
                emptyText.visibility = if (loaded.isEmpty() && openChatId < 0) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                failed(R.string.hc_chat_load_failed, e)
            }
        }
    }

    /** Shows one conversation: its messages, oldest first, then marks it read. */
    fun openChat(chatId: Int) {
        openChatId = chatId
        openedChatIds.add(chatId)
        sender.setChatId(chatId)
        emptyText.visibility = View.GONE
        chatsList.visibility = View.GONE
        messagesList.visibility = View.VISIBLE
        attachButton.visibility = View.VISIBLE
        chats.firstOrNull { it.id == chatId }?.let { title.text = chatTitle(it) }
        lifecycleScope.launch {
            try {
                val repository = HcServices.remoteRepository()
                val chat = repository.getChat(chatId).data
                if (openChatId != chatId) return@launch
                title.text = chatTitle(chat)
                val loaded = repository.getChatMessages(chatId, hashMapOf("limit" to PAGE_SIZE, "offset" to 0)).data
                if (openChatId != chatId) return@launch
                messages.clear()
                messagesAdapter.clear()
                loaded.forEach { addMessage(it) }
                repository.readChat(chatId, false)
                if (chat.unreadCount > 0) {
                    // The app refreshes its unread badge on this event.
                    reportEvent(SyneVik.Event.ON_UNREAD_COUNT_CHANGED, hashMapOf("chatId" to chatId))
                }
            } catch (e: Exception) {
                failed(R.string.hc_chat_load_failed, e)
            }
        }
    }

    /** Sends the typed text into the open conversation, or starts a conversation with it. */
    fun send() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        input.setText("")
        sender.sendMessage(openChatId, text)
    }

    /** The media picker, on all the device's pictures; the send action returns what was picked. */
    private fun pickFiles() {
        SelectionManager.clear()
        startActivityForResult(
            Intent(this, MediaDetailsActivity::class.java).putExtra(MediaItem::class.java.simpleName, MediaItem()),
            REQUEST_ATTACH
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_ATTACH || resultCode != Activity.RESULT_OK) return
        SelectionManager.selectedItems.forEach { upload(MentionData(this, Uri.fromFile(File(it)))) }
        SelectionManager.clear()
    }

    /** Uploads the file (UploadWorker); once stored, it is sent into the conversation under its name. */
    private fun upload(file: MentionData) {
        val chatId = openChatId
        val work = UploadWorker.enqueue(this, file, file.getUriFile().toString(), chatId)
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(work).observe(this) { info ->
            if (info?.state == WorkInfo.State.SUCCEEDED) {
                val out = info.outputData
                val name = out.getString("originalFilename") ?: file.getFileName().orEmpty()
                sender.sendMessage(chatId, name, attachment = MessageOutModel.Attachment(
                    out.getString("url"), name, out.getString("mimeType"), out.getLong("bytes", 0)
                ))
            } else if (info?.state == WorkInfo.State.FAILED) {
                Toast.makeText(this, R.string.hc_chat_upload_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A message with a picture opens it in the previewer. */
    private fun previewImage(message: ChatMessageData) {
        val file = message.attachments ?: return
        if (file.url == null || file.mimeType?.startsWith("image/") != true) return
        // A time without an offset is read as UTC, as TimeDataDeserializer reads it.
        val time = message.createdAt?.let { text ->
            runCatching { Instant.parse(text).toEpochMilli() }
                .recoverCatching { LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
        }
        val model = ImageModel(file.url, null, null, time ?: System.currentTimeMillis())
        startActivity(Intent(this, HCImagePreviewerActivity::class.java).putExtra("model", model))
    }

    override fun onMessagesSent(chatId: Int, message: ChatMessageData) {
        if (openChatId <= 0 && chatId !in openedChatIds) {
            // A conversation was started from the list: it opens with its first message.
            reportEvent(SyneVik.Event.FIRST_MESSAGE, hashMapOf("chatId" to chatId))
            openChat(chatId)
        } else if (chatId == openChatId) {
            addMessage(message)
        }
    }

    override fun onMessageFailed(chatId: Int, text: String, error: Throwable) {
        // The text goes back into the field so that it can be sent again.
        if (input.text.isEmpty()) input.setText(text)
        failed(R.string.hc_chat_send_failed, error)
    }

    /** The conversations shown in the list, as the server gave them. */
    fun getChats(): List<ConversationData> = chats.toList()

    /** The messages of the open conversation, oldest first. */
    fun getMessages(): List<ChatMessageData> = messages.toList()

    private fun addMessage(message: ChatMessageData) {
        if (message.id != 0 && messages.any { it.id == message.id }) return
        messages.add(message)
        val text = message.text.orEmpty()
        messagesAdapter.add(
            getString(if (message.fromUser) R.string.hc_chat_you else R.string.hc_chat_support, text)
        )
    }

    private fun chatTitle(chat: ConversationData): String =
        if (chat.subject.isNullOrBlank()) getString(R.string.hc_chat_untitled, chat.id) else chat.subject

    private fun chatLabel(chat: ConversationData): String {
        val name = chatTitle(chat)
        val label = if (chat.lastMessage.isNullOrBlank()) name else "$name\n${chat.lastMessage}"
        return if (chat.unreadCount > 0) getString(R.string.hc_chat_unread, label, chat.unreadCount) else label
    }

    private fun failed(message: Int, error: Throwable) {
        LogHelper.logError("HCLog", "${getString(message)} ${error.message}")
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun reportScreen(event: SyneVik.Event) {
        val data = HashMap<Any, Any>()
        SyneVik.getUser()?.userId?.let { data["userId"] = it }
        sendBroadcast(
            Intent("HC_EVENTS").setPackage(packageName)
                .putExtra("HC_EVENT_TYPE", event)
                .putExtra("HC_SCREEN_TYPE", SyneVik.Screen.CHAT)
                .putExtra("HC_EVENT_DATA", data)
        )
    }

    private fun reportEvent(event: SyneVik.Event, data: HashMap<Any, Any>) {
        sendBroadcast(
            Intent("HC_EVENTS").setPackage(packageName)
                .putExtra("HC_EVENT_TYPE", event)
                .putExtra("HC_EVENT_DATA", data)
        )
    }
}
