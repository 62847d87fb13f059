/*
 * Holds a list of categories and a String-keyed map of categories as two values that are replaced
 * separately. Both start as empty Kotlin collections, so reads before any set give empty results,
 * not null.
 */
package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public final class CategoriesCache {
    private List<Category> categories = CollectionsKt.emptyList();
    private Map<String, Category> categoryById = MapsKt.emptyMap();

    public final List<Category> getCategories() {
        return this.categories;
    }

    public final Map<String, Category> getCategoryById() {
        return this.categoryById;
    }

    /**
     * Nothing ties the list to the map, so replacing one leaves the other as it was. Null is
     * rejected.
     */
    public final void setCategories(List<Category> categories) {
        Intrinsics.checkNotNullParameter(categories, "<set-?>");
        this.categories = categories;
    }

    public final void setCategoryById(Map<String, Category> categoryById) {
        Intrinsics.checkNotNullParameter(categoryById, "<set-?>");
        this.categoryById = categoryById;
    }
}
