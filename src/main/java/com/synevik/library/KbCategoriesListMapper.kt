/*
 * Converts help categories to knowledge-base categories in the same order, using one
 * KbCategoryMapper for each list.
 */
package com.synevik.library

internal class KbCategoriesListMapper {
    suspend fun map(list: List<HelpCategory>): List<KbCategory> = KbCategoryMapper().let { mapper ->
        list.map { mapper.map(it) }
    }
}
