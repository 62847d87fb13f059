package com.synevik.library

/** A row of the knowledge-base search results and what a click on it opens. */
sealed class ItemAction {
    class Category(val category: KbCategory) : ItemAction()

    /** A category known by its id only. */
    class CategoryRef(val category: KbCategory) : ItemAction()

    class Article(val article: KbArticle) : ItemAction()
}

/** A row of a category's page: the category itself (its header) or one of its articles. */
data class CategoryItem(
    val id: Int,
    val name: String,
    val description: String? = null,
    val isArticle: Boolean = false
)
