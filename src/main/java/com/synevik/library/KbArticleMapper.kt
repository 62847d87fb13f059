package com.synevik.library

/** Turns a knowledge-base article of the help API into the article the screens show. */
class KbArticleMapper {
    fun map(article: KbArticle): Article {
        val result = Article()
        result.id = article.id
        result.title = article.title
        result.content = article.content
        result.displayOrder = article.position
        result.updatedAt = article.updatedAt
        return result
    }
}
