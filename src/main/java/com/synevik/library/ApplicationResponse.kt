package com.synevik.library

/** The help-centre application (project) the SDK was initialized for, as the help API answers it. */
data class ApplicationResponse(
    val id: Int = 0,
    val name: String? = null,
    val language: String? = null,
    val isEnabled: Boolean = true,
    val isKbDisabled: Boolean = false,
    val isWriteEnabled: Boolean = true,
    val isFileUploadEnabled: Boolean = true,
    val isOnline: Boolean? = null,
    /** The chat assignment mode code and group; -1 and null when the application sets none. */
    val assignedToMode: Int = -1,
    val groupId: Int? = null,
    val needsResponse: Boolean? = null,
    val counters: ChatCounters? = null,
    val chatData: ApplicationChatData? = null,
    val openChatList: SyncedChats? = null,
    val closedChatList: SyncedChats? = null,
    val additionalData: AdditionalData? = null
) {
    /** The open chats (true) or the closed ones (false); an empty unsynchronized list when absent. */
    fun getOpenChats(open: Boolean): SyncedChats =
        (if (open) openChatList else closedChatList) ?: SyncedChats()

    /** The messages the application data carries, by their id. */
    data class ApplicationChatData(val messages: Map<String, ChatMessageData>? = null)

    data class AdditionalData(val additionalCustomer: AdditionalCustomer? = null)

    data class AdditionalCustomer(val name: String? = null)
}
