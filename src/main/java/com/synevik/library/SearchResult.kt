package com.synevik.library

/** The knowledge-base articles that match a search, best first. */
data class SearchResult(
    val data: List<KbArticle> = emptyList()
)
