package com.synevik.library

/** Turns the vote the help API answers into the rating kept for the article. */
class ArticleRatingMapper {
    fun map(data: RatingData): ArticleRating = ArticleRating(data.id, data.article, data.type)
}
