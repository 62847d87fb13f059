package com.synevik.library;

import java.util.Set;

/** The distinct items sold of one category, as the overview page counts them. */
public final class CategoryItemSummary {
    private final String categoryId;
    private Set<String> itemIds;

    public CategoryItemSummary(String categoryId, Set<String> itemIds) {
        this.categoryId = categoryId;
        this.itemIds = itemIds;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final Set<String> getItemIds() {
        return itemIds;
    }

    public final void setItemIds(Set<String> itemIds) {
        this.itemIds = itemIds;
    }
}
