package com.synevik.library

/** A section of a knowledge-base category, grouping some of its articles. */
data class HelpSection(
    val id: Int = 0,
    val title: String = "",
    val position: Int = 0
)
