/*
 * SaleState holds one point-of-sale sale: its line items, sale-level discounts, taxes, charges,
 * payments, notes, and customer and table details, plus the money totals. The add, remove and set
 * methods change the lists by id but do not touch the totals. updateTotals must be called
 * afterwards to refresh them. It runs in a fixed order: item subtotals, then sale discounts, then
 * item-level taxes, then sale-level taxes, then charges, and last the optional rounding. clone
 * gives the copy new lists of cloned items, charges, taxes and discounts. notes, payments and
 * saleSettings stay the same references as in the original, because Object.clone copies fields
 * shallowly.
 */
package com.eldevio.pos.core.models

import com.synevik.library.gf5
import com.google.firebase.Timestamp
import java.io.Serializable

class SaleState : Cloneable, Serializable {
    var id: String = ""
    var bill: String = ""
    var invoiceId: String? = null
    var invoiceMemoId: String? = null

    var createdByUserId: String = ""
    var editedByuserId: String = ""
    var edited: Boolean = false

    var createdClientTs: Long = 0L
    var updatedClientTs: Long = 0L
    var createdServerTs: Long = 0L
    var updatedServerTs: Long = 0L
    var syncTsFirestore: Timestamp? = null
    var version: Int = 0

    var saleSettings: SaleSettings = SaleSettings()

    var notes: List<SaleNote> = emptyList()
    var items: MutableList<SaleItem> = ArrayList()
    var taxes: MutableList<SaleTax> = ArrayList()
    var discounts: MutableList<SaleDiscount> = ArrayList()
    var charges: MutableList<SaleCharge> = ArrayList()
    var payments: MutableList<SalePayment> = ArrayList()

    // Customer
    var customerId: String? = null
    var customerName: String? = null
    var customerPhoneNumber: String? = null
    var customerPhoneCode: String? = null
    var customerEmail: String? = null
    var customerAddress: String? = null
    /**
     * The getter ignores the backing field, so an assigned value is never read back. It returns
     * code then number, for example "+1" and "5550100" give "+15550100", and null unless both are
     * non-blank.
     */
    var customerPhoneWithCode: String? = null
        get() =
            if (!customerPhoneNumber.isNullOrBlank() && !customerPhoneCode.isNullOrBlank()) "${customerPhoneCode}${customerPhoneNumber}" else null

    // Builds the customer id from phone code and number when no id is set
    fun updateCustomerId() {
        // An existing non-empty id is kept. This check uses isNullOrEmpty, so whitespace-only
        // parts still build an id even though customerPhoneWithCode would return null for them.
        if (customerId.isNullOrEmpty() && customerPhoneCode.isNullOrEmpty().not() && customerPhoneNumber.isNullOrEmpty().not()) {
            customerId = "$customerPhoneCode$customerPhoneNumber"
        }
    }

    var cashierName: String = ""
    var cashierEmail: String = ""

    // Table
    var tableId: String? = null
    var tableName: String? = null
    var tableOrderStatus: String? = null

    // Values, including computed ones
    var subtotal: Double = 0.0
    var subtotalAfterDiscounts: Double = 0.0
    var totalTaxableSubtotal: Double = 0.0
    var taxableSubtotalAtItemLevel: Double = 0.0
    var taxableSubtotalAtSaleLevel: Double = 0.0
    var taxAmountAtItemLevel: Double = 0.0
    var taxAmountAtSaleLevel: Double = 0.0
    var totalTaxAmount: Double = 0.0
    var subtotalAfterDiscountAndTax: Double = 0.0
    var totalAmount: Double = 0.0
    var totalQuantity: Double = 0.0
    var status: String? = null
    var isoCurrencyCode: String = ""
    var currencySymbol: String = ""
    var cashReceivedAmount: Double = 0.0
    /**
     * Set only when updateTotals applies rounding; otherwise it keeps its previous value.
     */
    var roundingDifference: Double = 0.0

    // Profit of items with a cost price: (selling price - cost price) * quantity
    val profitWithoutDiscount: Double
        get() {
            var profit = 0.0
            for (item in items) {
                // Lines with a null cost price are skipped, and so are lines whose cost is zero or
                // below or that are zero-priced. Example: selling price 10, cost 6, quantity 3
                // adds 12.
                val wac = item.baseCostPrice ?: continue
                if (wac > 0 && !item.isZeroPrice) {
                    profit += (item.baseSellingPrice - wac) * item.quantity
                }
            }
            return profit
        }

    /**
     * Equal to profitWithoutDiscount, so item and sale discounts are not deducted.
     */
    val profit: Double
        get() = profitWithoutDiscount
    val itemsCount: Int
        get() = items.size
    val firstNote: String?
        get() = if (notes.isEmpty()) null else notes[0].value
    /**
     * Reports only the first payment's mode, even when several payments exist.
     */
    val paymentMode: String?
        get() = if (payments.isEmpty()) null else payments[0].modeId

    fun hasCustomer(): Boolean = !customerId.isNullOrEmpty()

    /**
     * Change due, never negative: a total of 47.5 with 50 received gives 2.5.
     */
    val amountReturned: Double
        get() = if (cashReceivedAmount > totalAmount) cashReceivedAmount - totalAmount else 0.0

    // Reads always return the computed total discount
    var discount: Double = 0.0
        get() = getTotalDiscount()
        set(value) {
            field = value
        }

    fun addCharge(charge: SaleCharge) {
        charges.add(charge)
    }

    fun addDiscount(discount: SaleDiscount) {
        discounts.add(discount)
    }

    /**
     * Example: list price 12, selling price 10, quantity 2 and discountAmount 1 give 5. A line
     * with list price 0 contributes only its discountAmount.
     */
    fun getAmountSaved(): Double {
        var amountSaved = 0.0

        for (item in items) {
            // Compute amount saved by item discount only when list price is present
            if (item.baseListPrice > 0) {
                amountSaved +=
                    (item.baseListPrice - item.baseSellingPrice) * item.quantity
            }

            amountSaved += item.discountAmount
        }

        for (discount in discounts) {
            amountSaved += discount.amount
        }

        return amountSaved
    }

    fun addPayment(payment: SalePayment) {
        payments.add(payment)
    }

    fun addTax(tax: SaleTax) {
        taxes.add(tax)
    }

    /**
     * Turning off roundingEnabled alone blocks rounding in updateTotals. The step size and
     * roundingOnCash are left as they were.
     */
    fun disableRoundOff() {
        saleSettings.roundingAlways = false
        saleSettings.roundingEnabled = false
    }

    fun enableRoundOff() {
        saleSettings.roundingAlways = true
        saleSettings.roundingEnabled = true
        saleSettings.roundingStepSize = 1.0
    }

    /**
     * Matches the line id; hasAnyOfItem instead matches itemId, which can be shared by several
     * lines.
     */
    fun getItem(itemUid: String): SaleItem? = items.find { it.id == itemUid }

    /**
     * Only positive item discounts are summed here, while getAmountSaved adds discountAmount
     * unconditionally. Sale discount amounts reflect the last updateTotals.
     */
    fun getTotalDiscount(): Double {
        var totalDiscount = 0.0

        for (item in items) {
            if (item.discountAmount > 0.0) {
                totalDiscount += item.discountAmount
            }
        }

        for (discount in discounts) {
            totalDiscount += discount.amount
        }

        return totalDiscount
    }

    fun hasAnyOfItem(itemId: String): Boolean = items.any { it.itemId == itemId }

    fun hasItem(itemUid: String): Boolean = items.any { it.id == itemUid }

    val isEmpty: Boolean
        get() = items.isEmpty()

    /**
     * Removes every entry with that id and does nothing if none matches; the remove methods below
     * behave the same way.
     */
    fun removeCharge(chargeId: String) {
        charges.removeAll { it.id == chargeId }
    }

    fun removeDiscount(discountId: String) {
        discounts.removeAll { it.id == discountId }
    }

    fun removePayment(paymentId: String) {
        payments.removeAll { it.id == paymentId }
    }

    fun removeSaleItem(id: String) {
        items.removeAll { it.id == id }
    }

    fun removeTax(taxId: String) {
        taxes.removeAll { it.id == taxId }
    }

    /**
     * Replaces all existing notes with this single one.
     */
    fun setSaleNote(note: SaleNote) {
        notes = listOf(note)
    }

    fun updateSaleItemQuantity(
        id: String,
        quantity: Double,
    ) {
        // An unknown id is ignored, and a quantity of zero or below removes the line instead of
        // storing it.
        val saleItem = getItem(id) ?: return
        if (quantity <= 0.0) {
            removeSaleItem(id)
        } else {
            saleItem.quantity = quantity
        }
    }

    fun setItemDiscount(
        id: String,
        fromPercentage: Boolean,
        discount: Double,
    ) {
        // Only the first discount entry is edited. The cast throws ClassCastException if that
        // entry is not a SaleItemDiscount.
        val saleItem = getItem(id) ?: return

        // Add new item discount if none exists for the item
        if (saleItem.discounts.isEmpty()) {
            saleItem.discounts.add(SaleItemDiscount())
        }
        (saleItem.discounts[0] as SaleItemDiscount).value = discount
        (saleItem.discounts[0] as SaleItemDiscount).isPercentage = fromPercentage
    }

    fun resetItemDiscount(id: String) {
        val saleItem = getItem(id) ?: return
        saleItem.discounts.clear()
    }

    //
    // Gift or free
    //
    fun clearItemGiftOrFree(id: String) {
        val saleItem = getItem(id) ?: return
        saleItem.isFree = false
        saleItem.isGift = false
    }

    fun setItemAsFree(id: String) {
        val saleItem = getItem(id) ?: return
        saleItem.isFree = true
        saleItem.isGift = false
    }

    fun setItemAsGift(id: String) {
        val saleItem = getItem(id) ?: return
        saleItem.isGift = true
        saleItem.isFree = false
    }

    fun setItemModifiers(
        id: String,
        modifiers: List<SaleItemModifier>,
    ) {
        val saleItem = getItem(id) ?: return
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // item.
        saleItem.modifiers = modifiers.toMutableList()
    }

    fun addSaleItem(item: SaleItem) {
        // Zero or negative quantities are rejected with an exception rather than dropped.
        // Duplicates are not checked, so the same line can be added twice.
        if (item.quantity <= 0.0) {
            throw IllegalStateException("Quantity of item should be above 0")
        }

        items.add(item)
    }

    fun updateTotals() {
        // Compute subtotal
        var subtotal = 0.0
        var totalQuantity = 0.0

        for (saleItem in items) {
            // Must run before discountedAmount is read, which the rest of the method depends on.
            saleItem.updateSubTotals(saleSettings)
            subtotal += saleItem.discountedAmount
            totalQuantity += saleItem.quantity
        }

        this.subtotal = subtotal
        // Deduct sale discounts from subtotal
        var remainingSubtotal = subtotal

        var totalDiscountAmount = 0.0
        for (saleDiscount in discounts) {
            // A percentage is taken from the full subtotal, but the amount is capped by what
            // earlier discounts left. Example, taking the gf5.a.b results as the plain values:
            // subtotal 100 with 20% then a fixed 90 gives 20, then 80 (capped), so the total
            // discount is never above the subtotal.
            saleDiscount.amount =
                gf5.a.b(
                    saleSettings.roundingMode,
                    saleSettings.priceDecimalPrecision,
                    if (saleDiscount.isPercentage) {
                        subtotal *
                            saleDiscount.value / 100.0
                    } else {
                        saleDiscount.value
                    },
                ).coerceAtMost(remainingSubtotal)
            remainingSubtotal -= saleDiscount.amount
            totalDiscountAmount += saleDiscount.amount
        }

        subtotalAfterDiscounts = subtotal - totalDiscountAmount

        // Apply sale discount
        totalTaxableSubtotal = subtotalAfterDiscounts

        // Taxes
        var totalTaxableSubtotalAtItemLevel = 0.0
        var totalTaxAmountAtItemLevel = 0.0

        for (si in items) {
            // Lines without taxes are skipped unless inclusive of taxes. An inclusive line with no
            // taxes still adds its taxable amount to the item-level base.
            if (!si.isInclusiveOfTaxes && si.taxes.isEmpty()) {
                continue
            }
            // Spreads the sale discounts over lines by their share of the subtotal. Example: a
            // line of 40 in a subtotal of 100 with 10 of discount gets 4, so its taxable amount is
            // 36, and a 5% tax on it gives 1.8.
            val totalDiscount =
                if (subtotal <= 0) {
                    0.0
                } else {
                    (si.discountedAmount / subtotal) *
                        totalDiscountAmount
                }
            val taxableAmount = si.discountedAmount - totalDiscount
            for (t in si.taxes) {
                t.amount =
                    gf5.a.b(
                        saleSettings.roundingMode,
                        saleSettings.priceDecimalPrecision,
                        taxableAmount * t.value / 100.0,
                    )
                t.taxableAmount = taxableAmount
                totalTaxAmountAtItemLevel += t.amount
            }
            totalTaxableSubtotalAtItemLevel += taxableAmount
        }

        taxableSubtotalAtItemLevel = totalTaxableSubtotalAtItemLevel
        taxAmountAtItemLevel = totalTaxAmountAtItemLevel
        // Sale-level taxes apply only to the part not already taxed per line. Example: 90 after
        // discounts minus 36 at item level leaves 54.
        taxableSubtotalAtSaleLevel = totalTaxableSubtotal - totalTaxableSubtotalAtItemLevel

        var totalTaxAmountAtSaleLevel = 0.0
        for (t in taxes) {
            t.amount =
                gf5.a.b(
                    saleSettings.roundingMode,
                    saleSettings.priceDecimalPrecision,
                    taxableSubtotalAtSaleLevel * t.value / 100.0,
                )
            totalTaxAmountAtSaleLevel += t.amount
        }
        taxAmountAtSaleLevel = totalTaxAmountAtSaleLevel

        totalTaxAmount = taxAmountAtItemLevel + taxAmountAtSaleLevel
        subtotalAfterDiscountAndTax = subtotalAfterDiscounts + totalTaxAmount

        // Charges
        var totalCharges = 0.0
        // Percentage charges are taken from the discounted subtotal before tax, and charges are
        // added after tax, so they are not taxed.
        for (charge in charges) {
            charge.amount =
                gf5.a.b(
                    saleSettings.roundingMode,
                    saleSettings.priceDecimalPrecision,
                    if (charge.isPercentage) {
                        subtotalAfterDiscounts *
                            charge.value / 100.0
                    } else {
                        charge.value
                    },
                )
            totalCharges += charge.amount
        }

        totalAmount = subtotalAfterDiscountAndTax + totalCharges
        this.totalQuantity = totalQuantity

        // Rounding on cash applies only to a single cash payment
        val singlePaymentCash = payments.size == 1 && payments[0].modeId == "Cash"

        if (payments.isNotEmpty() && payments[0].modeId == "Cash") {
            cashReceivedAmount = payments[0].tenderedAmount
        }

        // Rounding runs when it is enabled and either always applies or cash rounding is on with a
        // single cash payment. gf5.a.c gets the step size and the total, and the difference is
        // stored through gf5.a.b.
        if (saleSettings.roundingEnabled &&
            (saleSettings.roundingAlways || (saleSettings.roundingOnCash && singlePaymentCash))
        ) {
            val oldTotal = totalAmount
            val newTotal =
                gf5.a.c(
                    saleSettings.roundingMode,
                    saleSettings.roundingStepSize,
                    totalAmount,
                )
            roundingDifference =
                gf5.a.b(
                    saleSettings.roundingMode,
                    saleSettings.priceDecimalPrecision,
                    newTotal - oldTotal,
                )
            totalAmount = newTotal
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleState {
        val saleState = super.clone() as SaleState
        saleState.items = saleState.items.map { it.clone() }.toMutableList()
        saleState.charges = saleState.charges.map { it.clone() }.toMutableList()
        saleState.taxes = saleState.taxes.map { it.clone() }.toMutableList()
        saleState.discounts = saleState.discounts.map { it.clone() }.toMutableList()
        return saleState
    }
}
