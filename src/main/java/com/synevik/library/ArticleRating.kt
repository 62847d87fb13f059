package com.synevik.library

/** The user's vote on an article: the vote's id, the article and the value voted. */
data class ArticleRating(val id: Int, val articleId: Int, val value: Int)
