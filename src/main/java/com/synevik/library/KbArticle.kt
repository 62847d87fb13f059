package com.synevik.library

/** A knowledge-base article: its place in its category and, when read whole, its content. */
data class KbArticle(
    val id: Int = 0,
    val title: String = "",
    val content: String? = null,
    val categoryId: Int = 0,
    val position: Int = 0,
    val updatedAt: String? = null
)
