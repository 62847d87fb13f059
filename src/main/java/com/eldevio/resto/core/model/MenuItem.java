/*
 * Describes one ordered line: the identifiers of the item, product and category, a title and
 * variant name, a double price, current and previous quantities, a modifier list and an embedded
 * TableOrderItemStatus. Firestore maps it through the getters and setters and skips document
 * fields it does not recognise. No setter validates or copies its argument. The stored list and
 * status object are therefore the same instances the caller passed in, and later changes to them
 * show through this item.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.eldevio.pos.common.model.SaleItemModifier;

import java.util.List;

@IgnoreExtraProperties
public final class MenuItem {
    private String categoryId;
    private String id;
    private String itemId;
    /**
     * This field is held next to qtyMillis so both the previous and current quantity travel
     * together. setQtyMillis never touches it, so the old value must be set separately. If it is
     * never set, it stays 0.
     */
    private long oldQtyMillis;
    private double price;
    private String productId;
    private long qtyMillis;
    /**
     * This field stays null until set or read from a document that has it. Callers iterating it
     * must handle null as well as an empty list.
     */
    private List<SaleItemModifier> saleItemModifier;
    /**
     * This is a nested object rather than a reference id, so the whole status is written inside
     * this item's document.
     */
    private TableOrderItemStatus tableOrderStatus;
    private String title;
    private String variantName;

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final long getOldQtyMillis() {
        return this.oldQtyMillis;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final long getQtyMillis() {
        return this.qtyMillis;
    }

    public final List<SaleItemModifier> getSaleItemModifier() {
        return this.saleItemModifier;
    }

    public final TableOrderItemStatus getTableOrderStatus() {
        return this.tableOrderStatus;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVariantName() {
        return this.variantName;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final void setOldQtyMillis(long oldQtyMillis) {
        this.oldQtyMillis = oldQtyMillis;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setQtyMillis(long qtyMillis) {
        this.qtyMillis = qtyMillis;
    }

    public final void setSaleItemModifier(List<SaleItemModifier> saleItemModifier) {
        this.saleItemModifier = saleItemModifier;
    }

    public final void setTableOrderStatus(TableOrderItemStatus tableOrderStatus) {
        this.tableOrderStatus = tableOrderStatus;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVariantName(String variantName) {
        this.variantName = variantName;
    }
}
