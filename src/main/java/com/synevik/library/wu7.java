package com.synevik.library;

import java.util.ArrayList;
import java.util.List;

/** One category of the top category report v2: a() its id, b() the distinct items sold in it. */
public final class wu7 {
    private final String category;
    private final List<String> itemIds = new ArrayList<>();

    public wu7(String category) {
        this.category = category;
    }

    public final String a() {
        return category;
    }

    public final List<String> b() {
        return itemIds;
    }

    /** Adds an item sold in the category, once. */
    public final void c(String itemId) {
        if (!itemIds.contains(itemId)) {
            itemIds.add(itemId);
        }
    }
}
