package com.synevik.library

/** What a knowledge-base fragment tells its host about the toolbar: the title and scrolling. */
interface ToolbarListener {
    fun onTitleChanged(title: String)

    fun onScrolled(offset: Float) {}
}

/** The host of the knowledge-base fragments: also told when an article is to be opened. */
interface HostListener : ToolbarListener {
    fun onArticleOpened(articleId: Int)
}
