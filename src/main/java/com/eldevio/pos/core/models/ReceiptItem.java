package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.kj5;

import java.util.List;

/**
 * Line item on a receipt. Every getter and its setter carry the same kj5 key, and many keys differ
 * from the Java names. Change a key on both sides, or the getter and setter disagree.
 */
public final class ReceiptItem {
    /**
     * Primitive long, so an item that never had its time set reads 0.
     */
    private long timeAdded;

    private Boolean isTrackStock;

    private Double baseSellingPrice;

    private Double costPrice;

    /**
     * discountAmount ("nPrice") and discountValue ("d") are stored separately next to
     * isDiscountInPercentage. Nothing here derives one from the other.
     */
    private Double discountAmount;

    private Double discountValue;

    private String displayColor;

    private String displayShape;

    private Boolean isDiscountInPercentage;

    private Boolean isInclusiveOfTaxes;

    private String itemName;

    private Double listPrice;

    /**
     * isQtyAFraction ("ff") sits beside quantityUnit ("q", Long) and quantityFraction ("f",
     * Double), and nothing in this class picks one or keeps them consistent. The same holds for
     * remainingStockUnit ("s") and remainingStockFraction ("ft").
     */
    private boolean isQtyAFraction;

    private Double quantityFraction;

    private Long quantityUnit;

    private Double remainingStockFraction;

    private Long remainingStockUnit;

    /**
     * sellingPrice is the only primitive price, so it reads 0.0 when never set. baseSellingPrice,
     * listPrice, sellingPriceOverride, costPrice and taxPrice are Double and read null instead.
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
     * id is keyed "riId", while the key "id" belongs to variantId and "oid" belongs to itemId.
     * Renaming a key by its field name alone would swap them.
     */
    private String id = "";

    private String itemId = "";

    private List<String> enabledModifierSetIds = CollectionsKt.emptyList();

    private String categoryId = "";

    private List<RecipeEntry> recipe = null;

    private List<SaleItemModifier> modifiers = null;

    @kj5("baseSellingPrice")
    public final Double getBaseSellingPrice() {
        return this.baseSellingPrice;
    }

    @kj5("cid")
    public final String getCategoryId() {
        return this.categoryId;
    }

    @kj5("c")
    public final Double getCostPrice() {
        return this.costPrice;
    }

    @kj5("nPrice")
    public final Double getDiscountAmount() {
        return this.discountAmount;
    }

    @kj5("d")
    public final Double getDiscountValue() {
        return this.discountValue;
    }

    @kj5("colour")
    public final String getDisplayColor() {
        return this.displayColor;
    }

    @kj5("shape")
    public final String getDisplayShape() {
        return this.displayShape;
    }

    @kj5("modifier")
    public final List<String> getEnabledModifierSetIds() {
        return this.enabledModifierSetIds;
    }

    @kj5("riId")
    public final String getId() {
        return this.id;
    }

    @kj5("img")
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @kj5("oid")
    public final String getItemId() {
        return this.itemId;
    }

    @kj5("name")
    public final String getItemName() {
        return this.itemName;
    }

    @kj5("listPrice")
    public final Double getListPrice() {
        return this.listPrice;
    }

    @kj5("modifierList")
    public final List<SaleItemModifier> getModifiers() {
        return this.modifiers;
    }

    @kj5("f")
    public final Double getQuantityFraction() {
        return this.quantityFraction;
    }

    @kj5("q")
    public final Long getQuantityUnit() {
        return this.quantityUnit;
    }

    @kj5("recipe")
    public final List<RecipeEntry> getRecipe() {
        return this.recipe;
    }

    @kj5("ft")
    public final Double getRemainingStockFraction() {
        return this.remainingStockFraction;
    }

    @kj5("s")
    public final Long getRemainingStockUnit() {
        return this.remainingStockUnit;
    }

    @kj5("price")
    public final double getSellingPrice() {
        return this.sellingPrice;
    }

    @kj5("ePrice")
    public final Double getSellingPriceOverride() {
        return this.sellingPriceOverride;
    }

    @kj5("tPrice")
    public final Double getTaxPrice() {
        return this.taxPrice;
    }

    @kj5("t")
    public final Double getTaxRate() {
        return this.taxRate;
    }

    @kj5("timeAdded")
    public final long getTimeAdded() {
        return this.timeAdded;
    }

    @kj5("id")
    public final String getVariantId() {
        return this.variantId;
    }

    @kj5("unit")
    public final String getVariantName() {
        return this.variantName;
    }

    @kj5("g")
    public final String getZeroPriceType() {
        return this.zeroPriceType;
    }

    /**
     * Nullable Boolean, so unboxing it into a boolean throws when it was never set. isQtyAFraction
     * is the only primitive flag.
     */
    @kj5("p")
    public final Boolean isDiscountInPercentage() {
        return this.isDiscountInPercentage;
    }

    @kj5("i")
    public final Boolean isInclusiveOfTaxes() {
        return this.isInclusiveOfTaxes;
    }

    @kj5("ff")
    public final boolean isQtyAFraction() {
        return this.isQtyAFraction;
    }

    @kj5("u")
    public final Boolean isTrackStock() {
        return this.isTrackStock;
    }

    @kj5("baseSellingPrice")
    public final void setBaseSellingPrice(Double baseSellingPrice) {
        this.baseSellingPrice = baseSellingPrice;
    }

    @kj5("cid")
    public final void setCategoryId(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
        this.categoryId = categoryId;
    }

    @kj5("c")
    public final void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    @kj5("nPrice")
    public final void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    @kj5("p")
    public final void setDiscountInPercentage(Boolean isDiscountInPercentage) {
        this.isDiscountInPercentage = isDiscountInPercentage;
    }

    @kj5("d")
    public final void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    @kj5("colour")
    public final void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    @kj5("shape")
    public final void setDisplayShape(String displayShape) {
        this.displayShape = displayShape;
    }

    @kj5("modifier")
    public final void setEnabledModifierSetIds(List<String> enabledModifierSetIds) {
        Intrinsics.checkNotNullParameter(enabledModifierSetIds, "<set-?>");
        this.enabledModifierSetIds = enabledModifierSetIds;
    }

    @kj5("riId")
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @kj5("img")
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @kj5("i")
    public final void setInclusiveOfTaxes(Boolean isInclusiveOfTaxes) {
        this.isInclusiveOfTaxes = isInclusiveOfTaxes;
    }

    @kj5("oid")
    public final void setItemId(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "<set-?>");
        this.itemId = itemId;
    }

    @kj5("name")
    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @kj5("listPrice")
    public final void setListPrice(Double listPrice) {
        this.listPrice = listPrice;
    }

    @kj5("modifierList")
    public final void setModifiers(List<SaleItemModifier> modifiers) {
        this.modifiers = modifiers;
    }

    @kj5("ff")
    public final void setQtyAFraction(boolean isQtyAFraction) {
        this.isQtyAFraction = isQtyAFraction;
    }

    @kj5("f")
    public final void setQuantityFraction(Double quantityFraction) {
        this.quantityFraction = quantityFraction;
    }

    @kj5("q")
    public final void setQuantityUnit(Long quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    @kj5("recipe")
    public final void setRecipe(List<RecipeEntry> recipe) {
        this.recipe = recipe;
    }

    @kj5("ft")
    public final void setRemainingStockFraction(Double remainingStockFraction) {
        this.remainingStockFraction = remainingStockFraction;
    }

    @kj5("s")
    public final void setRemainingStockUnit(Long remainingStockUnit) {
        this.remainingStockUnit = remainingStockUnit;
    }

    @kj5("price")
    public final void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    @kj5("ePrice")
    public final void setSellingPriceOverride(Double sellingPriceOverride) {
        this.sellingPriceOverride = sellingPriceOverride;
    }

    @kj5("tPrice")
    public final void setTaxPrice(Double taxPrice) {
        this.taxPrice = taxPrice;
    }

    @kj5("t")
    public final void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    @kj5("timeAdded")
    public final void setTimeAdded(long timeAdded) {
        this.timeAdded = timeAdded;
    }

    @kj5("u")
    public final void setTrackStock(Boolean isTrackStock) {
        this.isTrackStock = isTrackStock;
    }

    @kj5("id")
    public final void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    @kj5("unit")
    public final void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    @kj5("g")
    public final void setZeroPriceType(String zeroPriceType) {
        this.zeroPriceType = zeroPriceType;
    }
}
