package com.synevik.library

/** Turns a category of the help API into the category the screens show, articles in order. */
internal class KbCategoryMapper {
    fun map(category: HelpCategory): KbCategory = KbCategory(
        id = category.id,
        title = category.title,
        description = category.description,
        position = category.position,
        articles = category.articles.orEmpty()
            .sortedBy { it.position }
            .map { KbArticle(id = it.id, title = it.title, categoryId = category.id, position = it.position) }
    )
}
