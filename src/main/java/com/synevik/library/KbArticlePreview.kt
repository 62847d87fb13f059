package com.synevik.library

/** The short form of an article that a chat message links to: its name and opening text. */
data class KbArticlePreview(
    val id: Int = 0,
    val name: String = "",
    val text: String = ""
)
