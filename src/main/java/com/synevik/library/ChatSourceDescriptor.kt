package com.synevik.library

/** Whom new chats go to: the assignment mode code and the group (department), when one is set. */
data class ChatSourceDescriptor(val assignedMode: Int, val groupId: Int?) {
    companion object {
        @JvmStatic
        fun fromCodes(assignedMode: Int, groupId: Int?): ChatSourceDescriptor =
            ChatSourceDescriptor(assignedMode, groupId)
    }
}
