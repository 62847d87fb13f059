/*
 * Holds product lookups as five collections that are replaced separately: a list, a map from
 * strings to product lists, and three String-keyed maps of products or variants. Each starts as a
 * read-only Kotlin empty collection and the setters reject null. Nothing keeps the five in step,
 * so replacing one leaves the others as they were.
 */
package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public final class ProductsCache {
    private List<Product> items = CollectionsKt.emptyList();
    /**
     * Declared with a wildcard value type, so any Map whose values are subtypes of List<Product>
     * can be stored.
     */
    private Map<String, ? extends List<Product>> itemsByCategory = MapsKt.emptyMap();
    private Map<String, Product> allItemsMap = MapsKt.emptyMap();
    private Map<String, Product> itemsBySku = MapsKt.emptyMap();
    /**
     * Kept separate from itemsBySku, so the same String key can map to a product there and to a
     * variant here.
     */
    private Map<String, ProductVariant> variantsBySku = MapsKt.emptyMap();

    public final Map<String, Product> getAllItemsMap() {
        return this.allItemsMap;
    }

    public final List<Product> getItems() {
        return this.items;
    }

    public final Map<String, List<Product>> getItemsByCategory() {
        // The unchecked cast hands back the same map object, not a copy, narrowed to List<Product>
        // values.
        return (Map<String, List<Product>>) itemsByCategory;
    }

    public final Map<String, Product> getItemsBySku() {
        return this.itemsBySku;
    }

    public final Map<String, ProductVariant> getVariantsBySku() {
        return this.variantsBySku;
    }

    public final void setAllItemsMap(Map<String, Product> allItemsMap) {
        Intrinsics.checkNotNullParameter(allItemsMap, "<set-?>");
        this.allItemsMap = allItemsMap;
    }

    public final void setItems(List<Product> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void setItemsByCategory(Map<String, ? extends List<Product>> itemsByCategory) {
        Intrinsics.checkNotNullParameter(itemsByCategory, "<set-?>");
        this.itemsByCategory = itemsByCategory;
    }

    public final void setItemsBySku(Map<String, Product> itemsBySku) {
        Intrinsics.checkNotNullParameter(itemsBySku, "<set-?>");
        this.itemsBySku = itemsBySku;
    }

    public final void setVariantsBySku(Map<String, ProductVariant> variantsBySku) {
        Intrinsics.checkNotNullParameter(variantsBySku, "<set-?>");
        this.variantsBySku = variantsBySku;
    }

}
