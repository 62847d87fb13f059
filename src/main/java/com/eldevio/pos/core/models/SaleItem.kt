/*
 * Models one line of a sale: the variant sold, its quantity, its prices, and the taxes, discounts
 * and modifiers attached to it. from builds an item from a ProductVariant with quantity 0, copying
 * prices, stock flags and at most one tax, but it computes no totals. updateSubTotals must run
 * after the quantity, price, taxes, modifiers or discounts change. It strips price-included taxes,
 * adds modifier prices and subtracts discounts, then writes the unit prices and quantity totals
 * back onto the item and each modifier and discount amount. clone copies the child lists, so a
 * copy can be recalculated without touching the original's amounts.
 */
package com.eldevio.pos.core.models

import com.synevik.library.gf5
import com.synevik.library.u34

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

    // number of variants / units purchased
    var quantity = 0.0

    // price of variant/unit not factoring in discounts or modifiers
    var sellingPrice = 0.0
    /**
     * When set, this replaces sellingPrice in finalSellingPrice, unless the item is free or a
     * gift.
     */
    var sellingPriceOverride: Double? = null
    var baseSellingPrice = 0.0

    // price of variant/unit after modifiers, and after discounts
    var itemSellingPrice = 0.0
    var discountedSellingPrice = 0.0

    // totals for the whole quantity
    var baseAmount = 0.0
    var itemAmount = 0.0
    var discountedAmount = 0.0
    var isFree = false
    var isGift = false
    var isDynamicPrice = false
    var isInclusiveOfTaxes = false
    var isInstant = false
    var isTrackStock = false
    var isQtyAFraction = false
    var preventNegativeStock = false
    var remainingStock: Double? = null
    var listPrice = 0.0
    var baseListPrice = 0.0
    var itemListPrice = 0.0
    var costPrice: Double? = null
    var baseCostPrice: Double? = null
    var itemCostPrice: Double? = null
    var timeAdded: Long = 0
    var discounts: MutableList<SaleItemDiscount> = ArrayList()
    var taxes: MutableList<SaleItemTax> = ArrayList()
    var modifiers: MutableList<SaleItemModifier> = ArrayList()
    var enabledModifierSetIds: MutableList<String> = ArrayList()
    var recipe: List<RecipeEntry>? = null
    var sku: String? = null

    val title: String
        get() {
            val name = "$itemName ${variantName ?: ""}"
            return name.trim()
        }

    val displayName: String
        get() {
            val name = "$itemName ${variantName ?: ""}"
            return name.trim()
        }
    /**
     * Only the first discount is reported here; with several discounts, discountValue,
     * isDiscountPercentage and discountAmount ignore the rest.
     */
    val discountValue: Double
        get() = if ( discounts.isEmpty()) {0.0}
        else {
            discounts.first().value
        }
    val isDiscountPercentage: Boolean
        get() = if (discounts.isEmpty()) false else
            discounts.first().isPercentage
    val discountAmount: Double
        get() = if (discounts.isEmpty()) 0.0 else
            discounts.first().amount
    /**
     * Reports true exactly when the item is free or a gift, whatever value is assigned.
     */
    var isZeroPrice: Boolean = false
        get() = isFree || isGift
    /**
     * This is the unit price before taxes, modifiers and discounts: 0 for free or gift items, else
     * the override if set, else sellingPrice.
     */
    val finalSellingPrice: Double
        get() = if (isFree || isGift) 0.0
        else sellingPriceOverride ?: sellingPrice


    /**
     * Both tax labels put the tax value, formatted by localeUtil.j, in parentheses with a percent
     * sign after the item title; they differ only in their prefix.
     */
    public fun getItemTaxSuffix(tax: SaleItemTax, localeUtil: u34): String {
        val displayValue = "(${localeUtil.j(tax.value, true)}%)"
        return "- ${title} $displayValue"
    }

    public fun getItemTaxShortDescription(tax: SaleItemTax, localeUtil: u34): String {
        val displayValue = "(${localeUtil.j(tax.value, true)}%)"
        return "Tax- ${title} $displayValue"
    }

    /**
     * Recomputes every derived price and total from finalSellingPrice, costPrice, listPrice,
     * quantity and the child lists, and writes an amount into each modifier and discount; every
     * value passed to gf5.a.b goes with the settings' rounding mode and price precision.
     */
    public fun updateSubTotals(settings: SaleSettings) {
        var usp = finalSellingPrice
        var cp = costPrice
        var lp = listPrice
        // accounting for taxes included in price
        if (taxes.isNotEmpty()) {
            // Each price-included tax is backed out in turn: 118 with an 18% included tax becomes
            // 118*100/118 = 100, and included taxes of 10% and 5% take 115.5 to 110 to 100. Cost
            // and list price are adjusted only when positive.
            taxes.forEach { tax ->
                if (tax.isIncludedInPrice) {
                    usp = usp * 100.0 / (tax.value + 100.0)
                    cp?.let {
                        if (it > 0) cp = it * 100.0 / (100.0 + tax.value)
                    }
                    if (lp > 0) {
                        lp = lp * 100.0 / (100.0 + tax.value)
                    }
                }
            }
        }

        // calculate modifier effects on price
        var priceModifiersTotal = 0.0
        // Modifier prices are per unit and are added once to the unit price; each modifier's
        // amount covers the whole quantity, so price 2 at quantity 3 gives amount 6.
        modifiers.forEach {
            val priceModifier = gf5.a.b(
                settings.roundingMode,
                settings.priceDecimalPrecision,
                it.price
            )
            priceModifiersTotal += priceModifier
            it.amount = gf5.a.b(
                settings.roundingMode,
                settings.priceDecimalPrecision,
                quantity * it.price
            )
        }
        val updatedSellingPrice = usp + priceModifiersTotal
        // A cost price that is null, 0 or below gives a null itemCostPrice, while a list price of
        // 0 or below gives 0.
        val updatedCostPrice = cp?.let {
            if (it > 0) it + priceModifiersTotal
            else null
        }
        val updatedListPrice = if (lp > 0) lp + priceModifiersTotal
        else 0.0

        // applying the discounts on updated price
        var discount = 0.0

        // Each percentage discount is taken from the price after modifiers, not from what earlier
        // discounts left, and all are summed: at 100 with 10% and a flat 5, the unit discount is
        // 15, discountedSellingPrice is 85, and at quantity 2 the discount amounts are 20 and 10.
        discounts.forEach {
            // Free and gift items get no discount, yet their unit price still includes modifier
            // prices, since only finalSellingPrice is zeroed for them.
            val itemDiscount = if (isZeroPrice) 0.0 else
                (gf5.a.b(
                    settings.roundingMode, settings.priceDecimalPrecision,
                    if (it.isPercentage) updatedSellingPrice * it.value / 100 else it.value
                ))
            discount += itemDiscount
            it.amount = gf5.a.b(
                settings.roundingMode,
                settings.priceDecimalPrecision,
                quantity * itemDiscount
            )
        }
        // updated selling price including modifiers and deducting discounts
        val discountedSellingPrice = updatedSellingPrice - discount

        // Base values are after tax removal but before modifiers; item values add the modifiers.
        baseCostPrice = cp
        itemCostPrice = updatedCostPrice
        baseListPrice = lp
        itemListPrice = updatedListPrice
        baseSellingPrice = usp
        itemSellingPrice = updatedSellingPrice
        this.discountedSellingPrice = discountedSellingPrice

        // update sub totals with qty and decimal rounding
        baseAmount = gf5.a.b(
            settings.roundingMode, settings.priceDecimalPrecision,
            baseSellingPrice * quantity
        )
        itemAmount = gf5.a.b(
            settings.roundingMode, settings.priceDecimalPrecision,
            itemSellingPrice * quantity
        )
        discountedAmount = gf5.a.b(
            settings.roundingMode, settings.priceDecimalPrecision,
            discountedSellingPrice * quantity
        )
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleItem {
        // Taxes, discounts and modifiers are deep-copied, since updateSubTotals rewrites their
        // amounts; enabledModifierSetIds and recipe stay shared with the original.
        val clone = super.clone() as SaleItem
        clone.taxes = taxes.map { it.clone() }.toMutableList()
        clone.discounts = discounts.map { it.clone() }.toMutableList()
        // Modifiers are rebuilt field by field, so only id, name, price and amount carry over to
        // the copy.
        clone.modifiers = modifiers.map { m ->
            SaleItemModifier().also { it.id = m.id; it.name = m.name; it.price = m.price; it.amount = m.amount }
        }.toMutableList()
        return clone
    }

    companion object {
        /**
         * Returns a line with quantity 0 whose totals keep their defaults until the caller sets a
         * quantity and calls updateSubTotals.
         */
        fun from(v: ProductVariant): SaleItem {
            val item = SaleItem()
            item.id = v.uId
            item.itemId = v.itemId
            // Throws if the variant has no id.
            item.variantId = v.id!!
            item.categoryId = v.categoryId
            item.itemName = v.itemName
            // A missing variant name becomes an empty string, so title and displayName only have
            // to trim the trailing space.
            item.variantName = if (v.name != null) v.name else ""
            item.displayColor = v.itemColor
            item.displayShape = v.itemShape
            item.imageUrl =
                    if (v.images == null || v.images!!.isEmpty()) null else v.images!![0].url
            item.isQtyAFraction = v.soldInFraction
            item.quantity = 0.0
            // List price falls back to the selling price when mrp is null or not positive.
            item.listPrice = if (v.mrp != null && v.mrp!! > 0.0) v.mrp!! else v.price
            item.costPrice = v.cost
            item.sellingPrice = (v.price)
            item.sellingPriceOverride = null
            // Null entries among the variant's modifier set ids are dropped.
            item.enabledModifierSetIds = v.modifiers?.filterNotNull()?.toMutableList() ?: ArrayList()
            item.isInclusiveOfTaxes = v.i
            item.isInstant = false
            item.isTrackStock = v.u
            item.preventNegativeStock = v.c
            // remainingStock comes from v.f for variants sold in fractions and from v.s otherwise.
            item.remainingStock = if (v.soldInFraction) v.f
                    else v.s.toDouble()
            item.recipe = v.recipe
            item.sku = v.sku
            item.isDynamicPrice = v.isDynamicPrice
            // At most one tax is attached, and only when v.t is positive; its isIncludedInPrice
            // comes from the same v.i that sets isInclusiveOfTaxes.
            if (v.t > 0.0) {
                val tax = SaleItemTax()
                tax.isIncludedInPrice = v.i
                tax.saleItemId = v.uId
                tax.value = (v.t)
                item.taxes.add(tax)
            }
            return item
        }
    }
}
