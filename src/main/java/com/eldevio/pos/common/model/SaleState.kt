/*
 * Holds one point-of-sale bill as a mutable object that can be cloned and serialized: its items,
 * sale-level discounts, taxes and charges, payments, customer and table details, and the settings
 * that drive pricing. The add, remove and set methods only change lists or item flags; none of
 * them recomputes the total fields, so updateTotals must be called afterwards. updateTotals first
 * lets each item price itself with saleSettings. It then applies sale discounts, item-level and
 * sale-level taxes, charges and optional rounding, in that order. clone deep-copies only the
 * items, charges, taxes and discounts lists, so payments, notes and saleSettings stay shared with
 * the original.
 */
package com.eldevio.pos.common.model

import com.google.firebase.Timestamp
import com.eldevio.pos.common.helper.PriceHelper
import java.io.Serializable

class SaleState : Cloneable, Serializable {

    var id: String = ""
    var invoiceId: String? = null
    var invoiceMemoId: String? = null

    var bill: String = ""
    var createdClientTs: Long = 0L
    var updatedClientTs: Long = 0L
    var createdServerTs: Long = 0L
    var updatedServerTs: Long = 0L
    var createdByUserId: String = ""
    var editedByuserId: String = ""
    var edited: Boolean = false
    var notes: List<SaleNote> = emptyList()
    var currencySymbol: String = ""
    var isoCurrencyCode: String = ""

    var cashierName: String = ""
    var cashierEmail: String = ""

    /* Bill Items */
    var items = mutableListOf<SaleItem>()
    var taxes = mutableListOf<SaleTax>()
    var totalTaxAmount = 0.0
    var discounts = mutableListOf<SaleDiscount>()
    var charges = mutableListOf<SaleCharge>()

    /* Table details */
    var tableOrderStatus: String? = null
    var tableId: String? = null
    var tableName: String? = null

    /* Customer details */
    var customerId: String? = null
    var customerPhoneCode: String? = null
    var customerPhoneNumber: String? = null
    /**
     * The getter ignores the backing field, so a value assigned here is never read back. Reads
     * return the code and number joined only when both are non-blank, for example "+44" and "7700"
     * give "+447700"; otherwise they return null.
     */
    var customerPhoneWithCode: String? = null
        get() {
            return when {
                customerPhoneNumber.isNullOrBlank() -> null
                customerPhoneCode.isNullOrBlank() -> null
                else -> "${customerPhoneCode}${customerPhoneNumber}"
            }
        }
    var customerName: String? = null
    var customerEmail: String? = null
    var customerAddress: String? = null

    /* Totals */
    var totalTaxableSubtotal = 0.0
    var totalQuantity = 0.0
    var totalAmount = 0.0
    var subtotal = 0.0
    /**
     * Reads always return totalDiscount, so an assigned value is never seen. The result reflects
     * item and sale discount amounts as they were at the last updateTotals.
     */
    var discount = 0.0
        get() {
            return this.totalDiscount
        }
    var subtotalAfterDiscounts = 0.0
    var taxableSubtotalAtItemLevel = 0.0
    var taxAmountAtItemLevel = 0.0
    var taxableSubtotalAtSaleLevel = 0.0
    var taxAmountAtSaleLevel = 0.0
    var subtotalAfterDiscountAndTax = 0.0

    /* Payment details */
    var cashReceivedAmount = 0.0
    var payments = mutableListOf<SalePayment>()
    var roundingDifference = 0.0

    /* Settings */
    var saleSettings: SaleSettings = SaleSettings()

    /* Status */
    var status: String? = null

    /* Sync */
    var syncTsFirestore: Timestamp? = null
    var version = 0

    /**
     * Does nothing when no item has this id. Otherwise it clears both flags so the item is priced
     * normally on the next updateTotals.
     */
    fun clearItemGiftOrFree(id: String) {
        getItem(id)?.apply {
            isFree = false
            isGift = false
        }
    }

    /* ============================================================
    *  Sale level : Total Discounts : Discounts
    *  ============================================================ */

    fun addDiscount(discount: SaleDiscount) {
        discounts.add(discount)
    }

    fun removeDiscount(discountId: String) {
        discounts.removeAll { it.id == discountId }
    }

    /* ============================================================
    *  Sale Level : Payments : Methods
    *  ============================================================ */

    fun addPayment(payment: SalePayment) {
        payments.add(payment)
    }

    fun removePayment(paymentId: String) {
        payments.removeAll { it.id == paymentId }
    }

    /**
     * Only turns off the two flags. roundingStepSize and roundingOnCash keep their values, but
     * updateTotals skips rounding while roundingEnabled is false.
     */
    fun disableRoundOff() {
        saleSettings.roundingEnabled = false
        saleSettings.roundingAlways = false
    }

    /**
     * Forces rounding on every sale to whole units, whatever the payment mode, by setting the step
     * size to 1.0.
     */
    fun enableRoundOff() {
        saleSettings.roundingEnabled = true
        saleSettings.roundingAlways = true
        saleSettings.roundingStepSize = 1.0
    }

    /* ============================================================
     *  Sale Level : Taxes : Methods
     *  ============================================================ */

    fun addTax(tax: SaleTax) {
        taxes.add(tax)
    }

    fun removeTax(taxId: String) {
        taxes.removeAll { it.id == taxId }
    }

    /* ============================================================
     *  Sale Level : Charges : Methods
     *  ============================================================ */

    fun addCharge(charge: SaleCharge) {
        charges.add(charge)
    }

    fun removeCharge(chargeId: String) {
        charges.removeAll { it.id == chargeId }
    }

    /* ============================================================
    *  Item Level : Item Management :
    *  ============================================================ */

    fun addSaleItem(item: SaleItem) {
        // A quantity of zero or less throws before anything is added. Ids are not checked for
        // duplicates, so the same id can appear on several lines.
        if (item.quantity <= 0) {
            throw IllegalStateException("Quantity of item should be above 0")
        }

        items.add(item)
    }

    fun updateSaleItemQuantity(id: String, newQuantity: Double) {
        val saleItem = getItem(id)
        saleItem?.apply {
            // A new quantity of zero or less removes the line rather than storing a non-positive
            // quantity. This matches the rule in addSaleItem.
            if (newQuantity > 0) {
                quantity = newQuantity
            } else {
                removeSaleItem(id)
            }
        }
    }

    fun removeSaleItem(id: String) {
        // Removes every line with this id, not just the first.
        items.removeAll { saleItem ->
            saleItem.id == id
        }
    }


    /* ============================================================
     *  Item Level : Item Modifier Management :
     *  ============================================================ */

    fun setItemModifiers(id: String, modifiers: List<SaleItemModifier>) {
        val item = getItem(id)
        item?.apply {
            this.modifiers = modifiers.toMutableList()
        }

    }



    /* ============================================================
     *  Item Level : Item Discount Management :
     *  ============================================================ */

    fun setItemDiscount(id: String, isPercentage: Boolean, discount: Double) {
        // An item keeps at most one discount entry here. The first entry is created if the list is
        // empty, and otherwise overwritten in place with the new value and percentage flag.
        getItem(id)?.apply {
            if (discounts.isEmpty()) {
                discounts.add(SaleItemDiscount())
            }
            (discounts[0] as SaleItemDiscount).value = discount
            (discounts[0] as SaleItemDiscount).isPercentage = isPercentage
        }
    }

    fun resetItemDiscount(id: String) {
        getItem(id)?.apply {
           discounts.clear()
        }
    }

    /* ============================================================
      *  Item Level : Gift and Free Enable
      *  ============================================================ */

    fun setItemAsGift(id: String) {
        getItem(id)?.apply {
            isGift = true
            isFree = false
        }
    }


    fun setItemAsFree(id: String) {
        getItem(id)?.apply {
            isFree = true
            isGift = false
        }
    }

    /* ============================================================
     *  Sale Note
     *  ============================================================ */

    fun setSaleNote(note: SaleNote) {
        // Replaces any existing notes, so the sale carries exactly one note afterwards.
        notes = mutableListOf(note)
    }

    fun getFirstNote(): String? {
        return if (notes.isEmpty()) {
            null
        } else {
            notes.first().value
        }

    }

    /* ============================================================
    *  Additional features
    *  ============================================================ */

    fun updateTotals() {

        var newSubTotal = 0.0
        var quantitySum = 0.0

        // Each item recomputes its own amounts first, so the discountedAmount read on the next
        // line is current.
        items.forEach { item ->
            item.updateSubTotals(saleSettings)
            newSubTotal += item.discountedAmount
            quantitySum += item.quantity
        }

        this.subtotal = newSubTotal

        // True only when there is exactly one payment and its modeId is "Cash". Cash-only rounding
        // is skipped for split payments.
        val lookForCashPayment = payments.size == 1 && payments[0].modeId == "Cash"

        // Discounts at sale levels
        var discountSum = 0.0
        var remainingSubtotal = newSubTotal
        // Percentage discounts are taken on the full subtotal, not on what earlier discounts left.
        // Each amount is then capped by the remainder. Example: subtotal 100 with 60% then 50%
        // gives 60, then min(40, 50) = 40, so the sum never exceeds the subtotal.
        discounts.forEach { discount ->
            discount.amount = minOf(remainingSubtotal, PriceHelper.roundToPrecision(
                saleSettings.roundingMode, saleSettings.priceDecimalPrecision,
                 if (discount.isPercentage)  newSubTotal * discount.value / 100 else discount.value))
            discountSum += discount.amount
            remainingSubtotal -= discount.amount
        }

        // Update totals
        this.subtotalAfterDiscounts = newSubTotal - discountSum

        // Taxes at item levels
        this.totalTaxableSubtotal = this.subtotalAfterDiscounts

        var taxableSubtotalAtItemLevel = 0.0
        var taxSumAtItemLevel = 0.0

        // Only items that carry taxes or are flagged inclusive count toward the item-level taxable
        // base. Each item bears sale discounts in proportion to its share of the subtotal.
        // Example: an item at 40 of 100 with 10 of sale discounts gets a share of 4 and a taxable
        // base of 36, so a 5% tax is 1.8. An inclusive item with no taxes adds to the base but
        // adds no tax.
        items.filter { it.isInclusiveOfTaxes || it.taxes.isNotEmpty() }
            .forEach { item ->
                val itemSubtotal = item.discountedAmount
                // Guards against division by zero when every item totals nothing.
                val itemDiscountShare = if (newSubTotal > 0.0) {
                    itemSubtotal / newSubTotal * discountSum
                } else 0.0
                val taxableSubtotal = item.discountedAmount - itemDiscountShare
                item.taxes.forEach { tax ->
                    tax.amount = PriceHelper.roundToPrecision(saleSettings.roundingMode,
                        saleSettings.priceDecimalPrecision, tax.value * taxableSubtotal / 100)
                    tax.taxableAmount = taxableSubtotal
                    taxSumAtItemLevel += tax.amount
                }
                taxableSubtotalAtItemLevel += taxableSubtotal
            }

        this.taxableSubtotalAtItemLevel = taxableSubtotalAtItemLevel
        this.taxAmountAtItemLevel = taxSumAtItemLevel

        // Sale-level taxes apply only to the part of the discounted subtotal not already taxed at
        // item level. Example: 100 after discounts minus 36 taxed at item level leaves 64.
        this.taxableSubtotalAtSaleLevel = this.totalTaxableSubtotal - this.taxableSubtotalAtItemLevel
        var taxAmountAtSaleLevel = 0.0

        taxes.forEach { tax ->
            tax.amount = PriceHelper.roundToPrecision(saleSettings.roundingMode,
                saleSettings.priceDecimalPrecision, tax.value * this.taxableSubtotalAtSaleLevel / 100)
            taxAmountAtSaleLevel += tax.amount
        }

        this.taxAmountAtSaleLevel = taxAmountAtSaleLevel


        // Update total tax amount
        this.totalTaxAmount = taxAmountAtItemLevel + taxAmountAtSaleLevel
        // Tax is added on top of the discounted subtotal here, whatever the items' inclusive
        // flags.
        this.subtotalAfterDiscountAndTax = subtotalAfterDiscounts + totalTaxAmount

        // Charges

        var chargesSum = 0.0

        // Percentage charges are taken on the subtotal after discounts, before tax. Fixed charges
        // are only rounded to the configured precision.
        charges.forEach { charge ->
           charge.amount = PriceHelper.roundToPrecision(saleSettings.roundingMode,
               saleSettings.priceDecimalPrecision,
               if (charge.isPercentage) this.subtotalAfterDiscounts * charge.value / 100 else charge.value)
            chargesSum += charge.amount
        }

        // Update total amount
        this.totalAmount = subtotalAfterDiscountAndTax + chargesSum
        this.totalQuantity = quantitySum


        // Cash received from the first payment
        if (payments.isNotEmpty()) {
            if (payments[0].modeId == "Cash") {
                cashReceivedAmount = payments[0].tenderedAmount
            }
        }


        // roundingDifference is written only when rounding happens, so a stale value can remain
        // after rounding stops applying. Example: if roundToStep turns 99.6 into 100 with step
        // 1.0, the difference stored is 0.4.
        if (saleSettings.roundingEnabled) {

            // Round always, or on cash when the only payment is cash
            if (saleSettings.roundingAlways || (saleSettings.roundingOnCash && lookForCashPayment)) {

                // Round the total to the configured step size
                val updatedTotal = PriceHelper.roundToStep(saleSettings.roundingMode,
                    saleSettings.roundingStepSize, totalAmount)
                // rounding difference to selected precision
                roundingDifference = PriceHelper.roundToPrecision(saleSettings.roundingMode,
                    saleSettings.priceDecimalPrecision, updatedTotal - totalAmount)
                totalAmount = updatedTotal
            }
        }
    }

    /**
     * Matches on the line id, the same key used by getItem and the update methods.
     */
    fun hasItem(itemUid: String): Boolean {
        return items.any { it.id == itemUid }
    }

    fun getItem(itemUid: String): SaleItem? {
        return items.firstOrNull {
            it.id == itemUid
        }
    }

    /**
     * Matches on itemId rather than the line id, so several lines can match.
     */
    fun hasAnyOfItem(itemId: String): Boolean {
        return items.any {
            it.itemId == itemId
        }
    }

    fun getPaymentMode(): String? {
        if (payments.isNotEmpty()) {
            return payments[0].modeId
        }
        return null
    }

    /**
     * The change owed to the customer, never negative. It uses cashReceivedAmount and totalAmount
     * as set by the last updateTotals.
     */
    fun getAmountReturned(): Double {
        return if (cashReceivedAmount > totalAmount) {
            cashReceivedAmount - totalAmount
        } else {
            0.0
        }

    }

    /**
     * Builds an id from the phone code and number only when no id is set and both parts are
     * non-empty. An existing id is never overwritten.
     */
    fun updateCustomerId() {
        if (customerId.isNullOrEmpty()) {
            if (!customerPhoneCode.isNullOrEmpty() && !customerPhoneNumber.isNullOrEmpty()) {
                customerId = "${customerPhoneCode}${customerPhoneNumber}"
            }
        }
    }

    fun getItemsCount(): Int {
        return items.size
    }

    fun hasCustomer(): Boolean {
        return !customerId.isNullOrEmpty()
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Adds list-price markdowns, item discount amounts and sale discount amounts. Example: list
     * 50, selling 45, quantity 2 and an item discount of 3 give 10 + 3 = 13. Unlike totalDiscount,
     * item discount amounts are added even when they are not positive.
     */
    val amountSaved: Double
        get() {
            var saved = 0.0
            items.forEach {
                val additionalDiscount: Double = if (it.baseListPrice > 0) {
                    (it.baseListPrice - it.baseSellingPrice) * it.quantity
                } else 0.0
                val deductedDiscount = it.discountAmount
                saved += additionalDiscount + deductedDiscount
            }
            discounts.forEach {
                val discount = it.amount
                saved += discount
            }
            return saved
        }

    val profit: Double
        get() {
            // Profit = (Selling Price - Cost Price) * Quantity
            // Charges, discounts, taxes and round-off are not included.
            return profitWithoutDiscount
        }

    /**
     * Counts only items with a positive cost price that are not zero-priced. The margin uses
     * baseSellingPrice, so item and sale discounts do not reduce it. Example: selling 45, cost 30,
     * quantity 2 gives 30.
     */
    val profitWithoutDiscount: Double
        get() {
            var profits = 0.0
            items.forEach {
                if (null != it.baseCostPrice
                    && it.baseCostPrice!! > 0
                    && !it.isZeroPrice
                ) {
                    val saved = (it.baseSellingPrice - it.baseCostPrice!!) * it.quantity
                    profits += saved
                }
            }
            return profits
        }

    /**
     * Skips item discount amounts that are zero or negative, but adds every sale discount amount
     * as stored by updateTotals.
     */
    val totalDiscount: Double
        get() {
            var total = 0.0
            items.forEach {
                if (it.discountAmount > 0) {
                    total += it.discountAmount
                }
            }
            discounts.forEach {
                val discount = it.amount
                total += discount
            }
            return total
        }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): SaleState {
        // super.clone copies field references only. The four lists below are then replaced with
        // per-element clones, so repricing the copy leaves the original's lines and amounts
        // unchanged.
        val cloned = super.clone() as SaleState


        val clonedItems = cloned.items.map { it.clone() }.toMutableList()
        val clonedCharges = cloned.charges.map { it.clone() }.toMutableList()
        val clonedTaxes = cloned.taxes.map { it.clone() }.toMutableList()
        val clonedDiscounts = cloned.discounts.map { it.clone() }.toMutableList()

        cloned.items = clonedItems
        cloned.charges = clonedCharges
        cloned.taxes = clonedTaxes
        cloned.discounts = clonedDiscounts

        return cloned
    }
}
