package com.synevik.library

/** A page of a chat's messages, oldest first, and whether no older page follows. */
class MessagesPage(private val items: List<ChatMessage>, private val lastPage: Boolean) {
    fun messages(): List<ChatMessage> = items

    fun isLastPage(): Boolean = lastPage
}
