package com.synevik.library

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.design.HCTheme
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The look the knowledge-base screens take: the help SDK's theme. */
class KbSettings(val theme: HCTheme = HCOptions.Builder().build().theme)

private const val TAG = "HcKb"

/** The knowledge base's categories, and the articles that match a search. */
class CategoriesViewModel(private val remote: RemoteRepository) : ViewModel() {
    val settings = KbSettings()

    /** Cards without descriptions. */
    val compact = false

    val categories = MutableLiveData<List<KbCategory>>()
    val searchResults = MutableLiveData<List<ItemAction>>()

    private var searchJob: Job? = null

    fun loadCategories() {
        viewModelScope.launch {
            try {
                categories.value = KbCategoriesListMapper().map(remote.getKbCategories())
                    .sortedBy { it.position }
            } catch (e: Exception) {
                Log.w(TAG, "categories not loaded: ${e.message}")
                categories.value = emptyList()
            }
        }
    }

    /** A newer search replaces one still running. */
    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchResults.value = try {
                remote.search(query).data.map { ItemAction.Article(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "search failed: ${e.message}")
                emptyList()
            }
        }
    }
}

/** One category's page: its header and its articles in order. */
class CategoryDetailsViewModel(private val remote: RemoteRepository) : ViewModel() {
    val appearance = KbSettings()
    val showIcons = false

    val categories = MutableLiveData<List<CategoryItem>>()
    val loadState = MutableLiveData<Variant>()

    fun selectCategory(categoryId: Int) {
        loadState.value = Variant.FirstVariant.INSTANCE
        viewModelScope.launch {
            try {
                val category = KbCategoryMapper().map(remote.getKbCategory(categoryId))
                categories.value = listOf(CategoryItem(category.id, category.title, category.description)) +
                    category.articles.map { CategoryItem(it.id, it.title, isArticle = true) }
                loadState.value = Variant.FourthVariant.INSTANCE
            } catch (e: Exception) {
                Log.w(TAG, "category $categoryId not loaded: ${e.message}")
                loadState.value = Variant.SecondVariant.INSTANCE
                categories.value = emptyList()
            }
        }
    }
}

/** An article of the knowledge base and the reader's vote on it (helpful or not). */
class HcKbArticleViewModel(private val remote: RemoteRepository) : ViewModel() {
    val settings = KbSettings()

    val article = MutableLiveData<KbArticle?>()

    /** The vote the help centre recorded (RATING_HELPFUL or RATING_NOT_HELPFUL). */
    val rated = MutableLiveData<Int>()

    /** The reader's vote on this article, once voted; a second vote updates it. */
    private var voteId = 0

    fun loadArticle(articleId: Int) {
        viewModelScope.launch {
            article.value = try {
                remote.getKbArticle(articleId)
            } catch (e: Exception) {
                Log.w(TAG, "article $articleId not loaded: ${e.message}")
                null
            }
        }
    }

    fun rate(articleId: Int, helpful: Boolean) {
        viewModelScope.launch {
            try {
                val response = remote.rateArticle(articleId, if (helpful) RATING_HELPFUL else RATING_NOT_HELPFUL, voteId)
                voteId = response.data.id
                rated.value = response.data.type
            } catch (e: Exception) {
                Log.w(TAG, "vote on article $articleId failed: ${e.message}")
            }
        }
    }

    companion object {
        const val RATING_HELPFUL = 1
        const val RATING_NOT_HELPFUL = 2
    }
}
