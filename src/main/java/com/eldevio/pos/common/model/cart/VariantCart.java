/*
 * Models one cart line and works out its prices from its stored fields. Each price getter starts
 * from the main price, which is editPrice when above zero and otherwise price. It then subtracts
 * the discount, may subtract tax, and may multiply by qty. Any non-empty freeType makes every
 * price getter except the profit getter return zero. Fields are public and the setters only store
 * values, so results change as soon as a field does.
 */
package com.eldevio.pos.common.model.cart;

import java.util.List;

public class VariantCart {


    public String id;
    public String itemId;
    public String itemName;
    public String categoryId;
    public String variantName;
    /**
     * Override price; only a value above zero replaces price, so zero or a negative value falls
     * back to price.
     */
    public double editPrice;
    public double price;
    public double cost;
    public double qty;
    public double currentQty;
    public String type;
    public double discount;
    /**
     * Chooses how discount is read: true means a percent of the main price, false means a flat
     * amount per unit.
     */
    public boolean discountPercentage;
    public String shape;
    public String img;
    public String color;

    /**
     * Any non-null, non-empty value marks the line free, whatever the text is.
     */
    public String freeType;

    public boolean stockTracker;
    public boolean instant;

    public List<String> modifier;
    public List<String> modifierSelected;

    /**
     * When true, the tax from getTotalTaxedPrice is taken off the final price; when false, the
     * final price ignores tax.
     */
    public boolean inclTax;
    public double tax;
    public double newPrice;

    public VariantCart() {
    }

    /**
     * Example: price 100, editPrice 0, a 10 percent discount, and tax 5 with inclTax true. The
     * discount is 10 and the tax is (100 - 10) * 5 / 100 = 4.5, so the result is 100 - 10 - 4.5 =
     * 85.5 per unit.
     */
    public double getFinalPrice() {

        if (freeType != null && !freeType.isEmpty())
            return 0;
        else
            return (getMainPrice() - getTotalDiscountedPrice()) - (inclTax ? getTotalTaxedPrice() : 0);
    }

    /**
     * Same formula as getFinalPrice, multiplied by qty; with the example above and qty 2 the
     * result is 171.
     */
    public double getFinalPriceWithQty() {

        if (freeType != null && !freeType.isEmpty())
            return 0;
        else
            return ((getMainPrice() - getTotalDiscountedPrice()) - (inclTax ? getTotalTaxedPrice() : 0)) * qty;
    }

    public double getMainPrice() {
        if (freeType != null && !freeType.isEmpty())
            return 0;
        else
            return editPrice > 0 ? editPrice : price;
    }


    /**
     * Main price less the discount; getTotalTaxedPrice applies the tax rate to this amount.
     */
    public double getMainPriceTax() {
        if (freeType != null && !freeType.isEmpty())
            return 0;
        else
            return (editPrice > 0 ? editPrice : price) - (getTotalDiscountedPrice());
    }

    public double getMainPriceTaxWithQty() {
        if (freeType != null && !freeType.isEmpty())
            return 0;
        else
            return ((editPrice > 0 ? editPrice : price) - (getTotalDiscountedPrice())) * qty;
    }



    public double getMainPriceWithQty() {
        if (freeType != null && !freeType.isEmpty())
            return 0;
        else
            return (editPrice > 0 ? editPrice : price) * qty;
    }

    /**
     * Per-unit margin that ignores freeType, discount and qty; price 50 with cost 30 gives 20, and
     * a cost of zero or below gives 0.
     */
    public double getProfitTotal() {
        double itemPrice = editPrice > 0 ? editPrice : price;
        if (cost > 0) return itemPrice - cost;
        else return 0;
    }

    /**
     * A percent discount follows getMainPrice, so a free line gives 0; a flat discount is returned
     * as stored even when the line is free.
     */
    public double getTotalDiscountedPrice() {
        if (isDiscountPercentage()) {
            return (getMainPrice() * getDiscount() / 100);
        } else {
            return getDiscount();
        }
    }

    /**
     * Case-insensitive match on type; a null type is not a fraction.
     */
    public boolean isFraction(){
        if(type!=null) return type.equalsIgnoreCase("fraction");
        else return  false;
    }


    /**
     * tax is a percent: a taxable base of 90 with tax 5 gives 4.5.
     */
    public double getTotalTaxedPrice() {
        return getMainPriceTax() * getTax() / 100;
    }

    /**
     * Leaves a flat discount of zero, so getTotalDiscountedPrice then returns 0.
     */
    public void resetDiscount() {
        setDiscountPercentage(false);
        setDiscount(0);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getColor() {
        return color;
    }

    public double getCost() {
        return cost;
    }

    public double getCurrentQty() {
        return currentQty;
    }

    public double getDiscount() {
        return discount;
    }

    public double getEditPrice() {
        return editPrice;
    }

    public String getFreeType() {
        return freeType;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<String> getModifier() {
        return modifier;
    }

    public List<String> getModifierSelected() {
        return modifierSelected;
    }

    public double getPrice() {
        return price;
    }

    public double getQty() {
        return qty;
    }

    /**
     * Math.round rounds halves up, so 2.5 gives 3 and 2.4 gives 2.
     */
    public int getQtyInInt() {
        return (int) Math.round(qty);
    }

    public String getShape() {
        return shape;
    }

    public double getTax() {
        return tax;
    }

    public String getType() {
        return type;
    }

    public String getVariantName() {
        return variantName;
    }

    public boolean isDiscountPercentage() {
        return discountPercentage;
    }

    public boolean isInclTax() {
        return inclTax;
    }

    public boolean isInstant() {
        return instant;
    }

    public boolean isStockTracker() {
        return stockTracker;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCurrentQty(double currentQty) {
        this.currentQty = currentQty;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountPercentage(boolean discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setEditPrice(double editPrice) {
        this.editPrice = editPrice;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInclTax(boolean inclTax) {
        this.inclTax = inclTax;
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setModifier(List<String> modifier) {
        this.modifier = modifier;
    }

    public void setModifierSelected(List<String> modifierSelected) {
        this.modifierSelected = modifierSelected;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setStockTracker(boolean stockTracker) {
        this.stockTracker = stockTracker;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }
}
