package com.synevik.library

/** An article as a knowledge-base category of the help API lists it. */
data class HelpArticle(
    val id: Int = 0,
    val title: String = "",
    val position: Int = 0,
    val sectionId: Int? = null
)
