/*
 * Receipt line item holding item and variant identity, prices, discount and tax values, quantity
 * and stock figures, display hints, modifiers and a recipe, exchanged with Firestore under short
 * keys. Nothing here computes anything: sellingPrice, sellingPriceOverride, discountAmount,
 * taxPrice and the rest are stored exactly as set, with no check that they agree. Most numeric and
 * flag values are boxed types that start null, so a reader must tell a missing value from zero;
 * sellingPrice, timeAdded and isQtyAFraction are primitives that default to 0 or false.
 */
package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;

import java.util.List;

/**
 * Line item on a receipt. Every getter and its setter carry the same PropertyName key, and many keys differ
 * from the Java names. Change a key on both sides, or the getter and setter disagree.
 */
public final class ReceiptItem {
    /**
     * timeAdded is a primitive long, so a document without the timeAdded key reads back as 0
     * rather than null.
     */
    private long timeAdded;

    /**
     * Boxed Boolean flags can be null, and unboxing one into a boolean, as in if
     * (item.isTrackStock()), throws NullPointerException when it is null.
     */
    private Boolean isTrackStock;

    private Double baseSellingPrice;

    private Double costPrice;

    private Double discountAmount;

    private Double discountValue;

    private String displayColor;

    private String displayShape;

    private Boolean isDiscountInPercentage;

    private Boolean isInclusiveOfTaxes;

    private String itemName;

    private Double listPrice;

    /**
     * quantityFraction and quantityUnit are separate fields, and setting isQtyAFraction or either
     * quantity clears neither of the others, so both quantities may hold values at once.
     */
    private boolean isQtyAFraction;

    private Double quantityFraction;

    private Long quantityUnit;

    private Double remainingStockFraction;

    private Long remainingStockUnit;

    /**
     * sellingPrice is the only primitive price, so it defaults to 0.0 and can never be null,
     * unlike sellingPriceOverride and the other Double prices.
     */
    private double sellingPrice;

    private Double sellingPriceOverride;

    private Double taxPrice;

    private Double taxRate;

    private String variantId;

    private String variantName;

    private String zeroPriceType;

    /**
     * imageUrl, recipe and modifiers start null, and their setters accept null. id, itemId,
     * categoryId and enabledModifierSetIds start non-null, and their setters pass the value
     * through Intrinsics.checkNotNullParameter first.
     */
    private String imageUrl = null;

    /**
     * The Java name id maps to the key riId, while the key id belongs to variantId, so a
     * document's id field fills variantId and getId returns what was stored under riId.
     */
    private String id = "";

    /**
     * itemId maps to the key oid, which differs only in case from the Receipt key oId; Firestore
     * field names are case-sensitive, so the two keys are distinct.
     */
    private String itemId = "";

    /**
     * enabledModifierSetIds (key modifier) and modifiers (key modifierList) are separate lists;
     * this start value is Kotlin's read-only empty list, so adding to it before
     * setEnabledModifierSetIds runs throws UnsupportedOperationException.
     */
    private List<String> enabledModifierSetIds = CollectionsKt.emptyList();

    private String categoryId = "";

    /**
     * Because recipe and modifiers start null rather than empty, callers iterating them must check
     * for null first.
     */
    private List<RecipeEntry> recipe = null;

    private List<SaleItemModifier> modifiers = null;

    @PropertyName("baseSellingPrice")
    public final Double getBaseSellingPrice() {
        return this.baseSellingPrice;
    }

    @PropertyName("cid")
    public final String getCategoryId() {
        return this.categoryId;
    }

    @PropertyName("c")
    public final Double getCostPrice() {
        return this.costPrice;
    }

    /**
     * discountAmount and discountValue are distinct fields under distinct keys; nothing here
     * derives one from the other or from isDiscountInPercentage.
     */
    @PropertyName("nPrice")
    public final Double getDiscountAmount() {
        return this.discountAmount;
    }

    @PropertyName("d")
    public final Double getDiscountValue() {
        return this.discountValue;
    }

    @PropertyName("colour")
    public final String getDisplayColor() {
        return this.displayColor;
    }

    @PropertyName("shape")
    public final String getDisplayShape() {
        return this.displayShape;
    }

    @PropertyName("modifier")
    public final List<String> getEnabledModifierSetIds() {
        return this.enabledModifierSetIds;
    }

    @PropertyName("riId")
    public final String getId() {
        return this.id;
    }

    @PropertyName("img")
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @PropertyName("oid")
    public final String getItemId() {
        return this.itemId;
    }

    @PropertyName("name")
    public final String getItemName() {
        return this.itemName;
    }

    @PropertyName("listPrice")
    public final Double getListPrice() {
        return this.listPrice;
    }

    @PropertyName("modifierList")
    public final List<SaleItemModifier> getModifiers() {
        return this.modifiers;
    }

    @PropertyName("f")
    public final Double getQuantityFraction() {
        return this.quantityFraction;
    }

    @PropertyName("q")
    public final Long getQuantityUnit() {
        return this.quantityUnit;
    }

    @PropertyName("recipe")
    public final List<RecipeEntry> getRecipe() {
        return this.recipe;
    }

    @PropertyName("ft")
    public final Double getRemainingStockFraction() {
        return this.remainingStockFraction;
    }

    @PropertyName("s")
    public final Long getRemainingStockUnit() {
        return this.remainingStockUnit;
    }

    @PropertyName("price")
    public final double getSellingPrice() {
        return this.sellingPrice;
    }

    @PropertyName("ePrice")
    public final Double getSellingPriceOverride() {
        return this.sellingPriceOverride;
    }

    @PropertyName("tPrice")
    public final Double getTaxPrice() {
        return this.taxPrice;
    }

    @PropertyName("t")
    public final Double getTaxRate() {
        return this.taxRate;
    }

    @PropertyName("timeAdded")
    public final long getTimeAdded() {
        return this.timeAdded;
    }

    @PropertyName("id")
    public final String getVariantId() {
        return this.variantId;
    }

    /**
     * The key unit belongs to variantName, not to quantityUnit, whose key is q.
     */
    @PropertyName("unit")
    public final String getVariantName() {
        return this.variantName;
    }

    @PropertyName("g")
    public final String getZeroPriceType() {
        return this.zeroPriceType;
    }

    /**
     * The getter is named isDiscountInPercentage but the setter setDiscountInPercentage; the
     * shared PropertyName p is what ties them to one key.
     */
    @PropertyName("p")
    public final Boolean isDiscountInPercentage() {
        return this.isDiscountInPercentage;
    }

    @PropertyName("i")
    public final Boolean isInclusiveOfTaxes() {
        return this.isInclusiveOfTaxes;
    }

    /**
     * Unlike the other is-getters here, this returns a primitive boolean, so it reads false when
     * the ff key is absent.
     */
    @PropertyName("ff")
    public final boolean isQtyAFraction() {
        return this.isQtyAFraction;
    }

    @PropertyName("u")
    public final Boolean isTrackStock() {
        return this.isTrackStock;
    }

    @PropertyName("baseSellingPrice")
    public final void setBaseSellingPrice(Double baseSellingPrice) {
        this.baseSellingPrice = baseSellingPrice;
    }

    @PropertyName("cid")
    public final void setCategoryId(String categoryId) {
        // The check runs before the assignment, so a null argument throws NullPointerException and
        // categoryId keeps its old value; setId, setItemId and setEnabledModifierSetIds behave the
        // same way.
        Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
        this.categoryId = categoryId;
    }

    @PropertyName("c")
    public final void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    @PropertyName("nPrice")
    public final void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    @PropertyName("p")
    public final void setDiscountInPercentage(Boolean isDiscountInPercentage) {
        this.isDiscountInPercentage = isDiscountInPercentage;
    }

    @PropertyName("d")
    public final void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    @PropertyName("colour")
    public final void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    @PropertyName("shape")
    public final void setDisplayShape(String displayShape) {
        this.displayShape = displayShape;
    }

    @PropertyName("modifier")
    public final void setEnabledModifierSetIds(List<String> enabledModifierSetIds) {
        Intrinsics.checkNotNullParameter(enabledModifierSetIds, "<set-?>");
        this.enabledModifierSetIds = enabledModifierSetIds;
    }

    @PropertyName("riId")
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @PropertyName("img")
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @PropertyName("i")
    public final void setInclusiveOfTaxes(Boolean isInclusiveOfTaxes) {
        this.isInclusiveOfTaxes = isInclusiveOfTaxes;
    }

    @PropertyName("oid")
    public final void setItemId(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "<set-?>");
        this.itemId = itemId;
    }

    @PropertyName("name")
    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @PropertyName("listPrice")
    public final void setListPrice(Double listPrice) {
        this.listPrice = listPrice;
    }

    @PropertyName("modifierList")
    public final void setModifiers(List<SaleItemModifier> modifiers) {
        this.modifiers = modifiers;
    }

    @PropertyName("ff")
    public final void setQtyAFraction(boolean isQtyAFraction) {
        this.isQtyAFraction = isQtyAFraction;
    }

    @PropertyName("f")
    public final void setQuantityFraction(Double quantityFraction) {
        this.quantityFraction = quantityFraction;
    }

    @PropertyName("q")
    public final void setQuantityUnit(Long quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    @PropertyName("recipe")
    public final void setRecipe(List<RecipeEntry> recipe) {
        this.recipe = recipe;
    }

    @PropertyName("ft")
    public final void setRemainingStockFraction(Double remainingStockFraction) {
        this.remainingStockFraction = remainingStockFraction;
    }

    @PropertyName("s")
    public final void setRemainingStockUnit(Long remainingStockUnit) {
        this.remainingStockUnit = remainingStockUnit;
    }

    @PropertyName("price")
    public final void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    @PropertyName("ePrice")
    public final void setSellingPriceOverride(Double sellingPriceOverride) {
        this.sellingPriceOverride = sellingPriceOverride;
    }

    @PropertyName("tPrice")
    public final void setTaxPrice(Double taxPrice) {
        this.taxPrice = taxPrice;
    }

    @PropertyName("t")
    public final void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    @PropertyName("timeAdded")
    public final void setTimeAdded(long timeAdded) {
        this.timeAdded = timeAdded;
    }

    @PropertyName("u")
    public final void setTrackStock(Boolean isTrackStock) {
        this.isTrackStock = isTrackStock;
    }

    @PropertyName("id")
    public final void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    @PropertyName("unit")
    public final void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    @PropertyName("g")
    public final void setZeroPriceType(String zeroPriceType) {
        // Stores any String, null included, with no check against a fixed set of values.
        this.zeroPriceType = zeroPriceType;
    }
}
