package com.synevik.library

/** Turns the search's articles into the results listed, best first. */
class KbSearchMapper {
    fun map(result: SearchResult): List<KbSearchResult> =
        result.data.map { KbSearchResult(it.id, it.title, it.categoryId) }
}
