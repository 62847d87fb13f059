package com.synevik.library

/** A knowledge-base category as the help screens show it: its title, description and articles. */
data class KbCategory(
    val id: Int,
    val title: String,
    val description: String?,
    val position: Int,
    val articles: List<KbArticle>
)
