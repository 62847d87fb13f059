/*
 * Models one line of a sale and computes its prices. from builds an item from a catalog variant
 * with quantity 0 and at most one tax. updateSubTotals then strips included taxes, adds modifier
 * prices, subtracts discounts, and writes per-unit prices and quantity-scaled amounts into this
 * item, its modifiers and its discounts. Those computed fields keep their old values until
 * updateSubTotals runs again, so it has to be called after any change to quantity, prices,
 * modifiers, discounts or taxes. clone copies the three lists that updateSubTotals rewrites.
 */
package com.eldevio.pos.common.model

import com.synevik.library.t34
import com.eldevio.pos.common.helper.PriceHelper.roundToPrecision

@Suppress("CanBeParameter", "unused")
class SaleItem : Cloneable {
    var id: String = ""
    var itemId: String = ""
    var variantId: String = ""
    var categoryId: String = ""
    var itemName: String = ""
    var variantName: String? = null
    var displayColor: String? = ""
    var displayShape: String? = ""
    var imageUrl: String? = null
    var quantity = 0.0
    var isQtyAFraction = false
    var listPrice = 0.0
    var costPrice: Double? = null
    var sellingPrice = 0.0
    var sellingPriceOverride: Double? = null
    var enabledModifierSetIds: MutableList<String?> = ArrayList()
    var modifiers: MutableList<SaleItemModifier> = ArrayList()
    var discounts: MutableList<SaleItemDiscount> = ArrayList()

    /**
     * The getter ignores the stored value and returns isGift or isFree; updateSubTotals uses it to
     * zero every discount.
     */
    var isZeroPrice: Boolean = false
        get() = isGift || isFree

    /**
     * Reads only the first discount, whose amount updateSubTotals sets to quantity times the
     * rounded unit discount; 0.0 when there are none.
     */
    val discountAmount: Double
        get() {
            if (discounts.isEmpty()) {
                return 0.0
            }

            return discounts[0].amount
        }

    val discountValue: Double
        get() {
            if (discounts.isEmpty()) {
                return 0.0
            }

            return discounts[0].value
        }

    /**
     * Gift or free wins over any override; otherwise a set override replaces sellingPrice.
     * updateSubTotals starts from this value.
     */
    val finalSellingPrice: Double
        get() {
            if (isGift || isFree) {
                return 0.0
            }
            return sellingPriceOverride?.toDouble() ?: sellingPrice
        }

    val isDiscountPercentage: Boolean
        get() {
            if (discounts.isEmpty()) {
                return false
            }

            return discounts[0].isPercentage
        }
    var taxes: MutableList<SaleItemTax> = ArrayList()

    /**
     * These fields through discountedAmount, plus the base and item cost prices, are written only
     * by updateSubTotals.
     */
    var baseSellingPrice = 0.0
    var itemSellingPrice = 0.0
    var discountedSellingPrice = 0.0
    var baseListPrice = 0.0
    var itemListPrice = 0.0
    var baseCostPrice: Double? = null
    var itemCostPrice: Double? = null
    var baseAmount = 0.0
    var itemAmount = 0.0
    var discountedAmount = 0.0
    var isInclusiveOfTaxes = false
    var isInstant = false
    var isGift = false
    var isFree = false
    var isTrackStock = false
    var preventNegativeStock = false
    var remainingStock: Double? = null
    var timeAdded: Long = 0
    var recipe: MutableList<RecipeEntry>? = null

    /**
     * A null variant name adds only a space, which trim removes; title builds the same text.
     */
    val displayName: String
        get() {
            return "$itemName ${variantName ?: ""}".trim()
        }

    val title: String
        get() {
            return "$itemName ${variantName ?: ""}".trim()
        }

    /**
     * Wraps the tax value, formatted by localeUtil.q, in parentheses with a percent sign after the
     * title; getItemTaxSuffix gives the same text without the leading word.
     */
    fun getItemTaxShortDescription(tax: SaleItemTax, localeUtil: t34): String {
        val valueSuffix = "(" + localeUtil.q(tax.value,true) + "%)"
        return "Tax- $title $valueSuffix"
    }

    fun getItemTaxSuffix(tax: SaleItemTax, localeUtil: t34): String {
        val valueSuffix = "(" + localeUtil.q(tax.value,true) + "%)"
        return "- $title $valueSuffix"
    }

    /**
     * Example, two decimals: sellingPrice 118, one included 18% tax, one modifier at 10, a 10%
     * discount, quantity 2. Base becomes 100, item price 110, unit discount 11, discounted 99;
     * baseAmount 200, itemAmount 220, discountedAmount 198, modifier amount 20, discount amount
     * 22.
     */
    fun updateSubTotals(settings: SaleSettings) {
        var baseSellingPrice = finalSellingPrice

        var baseCostPrice = costPrice
        var baseListPrice = listPrice

        // Strip taxes that are already included in the prices
        if (!taxes.isEmpty()) {
            // Included taxes divide one after another, so 10% then 5% turn 115.5 into 105 and then
            // 100; taxes not included are left alone here.
            for (tax in taxes) {
                if (tax.isIncludedInPrice) {
                    baseSellingPrice = baseSellingPrice * 100 / (100 + tax.value)
                    // A null or non-positive cost stays as it is, which gives a null itemCostPrice
                    // below.
                    if (baseCostPrice != null && baseCostPrice > 0.0) {
                        baseCostPrice = baseCostPrice * 100 / (100 + tax.value)
                    }
                    if (baseListPrice > 0.0) {
                        baseListPrice = baseListPrice * 100 / (100 + tax.value)
                    }
                }
            }
        }

        var modifierTotal = 0.0
        // The per-unit total sums rounded modifier prices, while each modifier.amount rounds
        // quantity times the unrounded price.
        for (modifier in modifiers) {
            val unitPrice =
                roundToPrecision(settings.roundingMode, settings.priceDecimalPrecision, modifier.price)
            modifierTotal += unitPrice
            modifier.amount = roundToPrecision(
                settings.roundingMode,
                settings.priceDecimalPrecision,
                this.quantity * modifier.price
            )
        }

        val itemSellingPrice = baseSellingPrice + modifierTotal

        // Modifiers are added to cost and list price only when a positive base exists; otherwise
        // cost is null and list price is 0.0.
        val itemCostPrice = if (baseCostPrice != null && baseCostPrice > 0.0) {
            baseCostPrice + modifierTotal
        } else {
            null
        }

        val itemListPrice = if (baseListPrice > 0.0) {
            baseListPrice + modifierTotal
        } else {
            0.0
        }

        var totalDiscount = 0.0
        for (discount in discounts) {
            // Percentages apply to itemSellingPrice, which already includes modifiers. Several
            // discounts all work from that same price, not from each other's result.
            val unitDiscount = if (isZeroPrice) {
                0.0
            } else {
                roundToPrecision(
                    settings.roundingMode,
                    settings.priceDecimalPrecision,
                    if (discount.isPercentage) {
                        itemSellingPrice * discount.value / 100
                    } else {
                        discount.value
                    }
                )
            }
            discount.amount = roundToPrecision(
                settings.roundingMode,
                settings.priceDecimalPrecision,
                this.quantity * unitDiscount
            )
            totalDiscount += unitDiscount
        }

        val discountedItemPrice = itemSellingPrice - totalDiscount

        this.baseCostPrice = baseCostPrice
        this.itemCostPrice = itemCostPrice

        this.baseListPrice = baseListPrice
        this.itemListPrice = itemListPrice

        this.baseSellingPrice = baseSellingPrice
        this.itemSellingPrice = itemSellingPrice
        this.discountedSellingPrice = discountedItemPrice

        // Each amount multiplies an unrounded per-unit price by quantity and rounds once. It can
        // therefore differ by rounding from quantity times a rounded unit price.
        this.baseAmount = roundToPrecision(
            settings.roundingMode,
            settings.priceDecimalPrecision,
            this.quantity * baseSellingPrice
        )

        this.itemAmount = roundToPrecision(
            settings.roundingMode,
            settings.priceDecimalPrecision,
            this.quantity * itemSellingPrice
        )

        this.discountedAmount = roundToPrecision(
            settings.roundingMode,
            settings.priceDecimalPrecision,
            this.quantity * discountedItemPrice
        )
    }

    /**
     * Taxes, modifiers and discounts are copied per element, so updateSubTotals on the copy, which
     * rewrites modifier and discount amounts, leaves this item's untouched.
     */
    public override fun clone(): SaleItem {
        // super.clone copies the remaining fields as they are, so enabledModifierSetIds and recipe
        // stay shared with the original.
        val item = super.clone() as SaleItem
        item.taxes = taxes.map { tax -> tax.clone() }.toMutableList()
        item.modifiers = modifiers.map { modifier ->
            SaleItemModifier().also { it.id = modifier.id; it.name = modifier.name; it.price = modifier.price; it.amount = modifier.amount }
        }.toMutableList()
        item.discounts = discounts.map { discount ->
            SaleItemDiscount().also { it.id = discount.id; it.name = discount.name; it.value = discount.value; it.isPercentage = discount.isPercentage; it.amount = discount.amount }
        }.toMutableList()
        return item
    }

    companion object {
        /**
         * v.id must be non-null or the !! throws. The item leaves with quantity 0 and empty
         * subtotals until updateSubTotals runs.
         */
        fun from(v: FirestoreVariant): SaleItem {
            val item = SaleItem()
            item.id = v.uId
            item.itemId = v.itemId
            item.variantId = v.id!!
            item.categoryId = v.categoryId
            item.itemName = v.itemName
            item.variantName = v.unitString ?: ""
            item.displayColor = v.itemColor
            item.displayShape = v.itemShape
            item.imageUrl =
                if (!v.images.isNullOrEmpty()) v.images!![0].url else null
            item.isQtyAFraction = v.soldInFraction
            item.quantity = 0.00

            // mrp 120 with price 100 gives listPrice 120; a null or zero mrp falls back to 100.
            item.listPrice = if (v.mrp != null && v.mrp!! > 0.0) {
                v.mrp!!
            } else {
                v.price
            }
            item.costPrice = v.cost

            item.sellingPrice = v.price
            item.sellingPriceOverride = null
            item.enabledModifierSetIds = v.modifiers?.toMutableList<String?>() ?: ArrayList()

            item.isInclusiveOfTaxes = v.i
            item.isInstant = false
            item.isTrackStock = v.u
            item.preventNegativeStock = v.c
            item.remainingStock = if(v.soldInFraction) v.f else v.s.toDouble()
            item.recipe = v.recipe?.toMutableList()

            // Only a positive tax value adds a tax. Its included-in-price flag comes from the same
            // field as isInclusiveOfTaxes, and updateSubTotals strips that tax out of the prices.
            if (v.t > 0) {
                val tax = SaleItemTax()
                tax.isIncludedInPrice = v.i
                tax.saleItemId = v.uId
                tax.value = v.t

                item.taxes.add(tax)
            }

            return item
        }
    }
}
