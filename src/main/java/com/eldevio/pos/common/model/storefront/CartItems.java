/*
 * Represents one item in a cart, with stock, price, tax, image, modifier and variant fields that
 * Firestore maps by name and that setters store without checks. getProfit is the only computed
 * value: it combines qty, costPrice and either the special or the regular amount of price to give
 * the profit on this line.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.eldevio.pos.common.model.ModifiersList;

import java.util.List;

@IgnoreExtraProperties
public class CartItems {

    public String categoryId;
    public double costPrice;
    public double currentStock;
    public String description;
    public String id;
    public String image;
    public List<Images> images;
    public boolean inclTax;
    /**
     * SerializedName fixes the Gson key as "isFraction", and the getIsFraction and setIsFraction
     * pair keeps the Firestore bean name the same; Expose only matters when Gson is built to skip
     * fields that lack it.
     */
    @SerializedName("isFraction")
    @Expose
    public boolean isFraction;
    public String itemId;
    public List<ModifiersList> modifierList;
    public Price price;
    /**
     * Kept as a double, so a fractional quantity such as 0.5 multiplies straight into getProfit.
     */
    public double qty;
    public double stock;
    public double tax;
    public String title;
    public String variantId;
    public String variantName;

    /**
     * Returns 0 when costPrice is zero or negative, before price is read; otherwise price must be
     * non-null. A positive special price takes precedence over the regular one. Example: qty 2,
     * costPrice 60, special 0 and regular 100 give 2 × (100 − 60) = 80; with special 90 the result
     * is 2 × (90 − 60) = 60. Selling below cost yields a negative value.
     */
    public double getProfit() {
        if(costPrice <= 0){
            return 0;
        }
        Double itemPrice = price.special > 0 ? price.special : price.regular;
        return qty * (itemPrice - costPrice);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public double getCurrentStock() {
        return currentStock;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<Images> getImages() {
        return images;
    }

    public boolean getInclTax() {
        return inclTax;
    }

    public boolean getIsFraction() {
        return isFraction;
    }

    public String getItemId() {
        return itemId;
    }

    public List<ModifiersList> getModifierList() {
        return modifierList;
    }

    public Price getPrice() {
        return price;
    }

    public double getQty() {
        return qty;
    }

    public double getStock() {
        return stock;
    }

    public double getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCurrentStock(double currentStock) {
        this.currentStock = currentStock;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setInclTax(boolean inclTax) {
        this.inclTax = inclTax;
    }

    public void setIsFraction(boolean isFraction) {
        this.isFraction = isFraction;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setModifierList(List<ModifiersList> modifierList) {
        this.modifierList = modifierList;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }
}
