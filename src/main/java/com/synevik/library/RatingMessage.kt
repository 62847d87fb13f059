package com.synevik.library

/** The text the help API sends back with a vote, if any. */
data class RatingMessage(
    val text: String? = null
)
