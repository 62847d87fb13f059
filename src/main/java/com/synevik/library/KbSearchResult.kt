package com.synevik.library

/** An article found by a knowledge-base search: its id, title and category. */
data class KbSearchResult(val id: Int, val title: String, val categoryId: Int)
