/*
 * Converts between the stored Receipt form of a sale and the in-memory Sale and SaleState model.
 * It also builds an InvoiceMemo that describes how an edited sale state differs from an earlier
 * one, formats description text for charges, discounts and taxes, and measures column widths for
 * printing items. receiptToSale and saleToReceipt mirror each other. Item-level data lives in
 * ReceiptItem fields, while sale-level discounts, taxes and charges share one receipt.charges list
 * of string-keyed maps; "t" tells them apart and "r" marks entries tied to an item's variantId.
 * getInvoiceMemo drives the private diff helpers, and every member sits in the companion object
 * with no stored fields.
 */
package com.eldevio.pos.core.helpers

import com.eldevio.pos.common.helper.SaleItemChanges
import android.content.Context
import com.synevik.library.gw5
import com.synevik.library.im5
import com.google.firebase.Timestamp
import com.synevik.library.tk4
import com.synevik.library.u34
import com.synevik.library.x18
import com.eldevio.pos.core.models.Business
import com.eldevio.pos.core.models.ChargeChangeEntry
import com.eldevio.pos.core.models.DiscountChangeEntry
import com.eldevio.pos.core.models.InvoiceMemo
import com.eldevio.pos.core.models.Receipt
import com.eldevio.pos.core.models.ReceiptItem
import com.eldevio.pos.core.models.Sale
import com.eldevio.pos.core.models.SaleCharge
import com.eldevio.pos.core.models.SaleDiscount
import com.eldevio.pos.core.models.SaleItem
import com.eldevio.pos.core.models.SaleItemDiscount
import com.eldevio.pos.core.models.SaleItemModifier
import com.eldevio.pos.core.models.SaleItemTax
import com.eldevio.pos.core.models.SaleNote
import com.eldevio.pos.core.models.SalePayment
import com.eldevio.pos.core.models.SaleSettings
import com.eldevio.pos.core.models.SaleState
import com.eldevio.pos.core.models.SaleTax
import com.eldevio.pos.core.models.TaxChangeEntry
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

class SaleHelper {
    companion object {

        /**
         * Builds a Sale from a Receipt, and receipt.items must be non-null or the !! throws.
         * Client and server timestamps both come from the receipt's cAt and uAt, and a missing
         * timestamp becomes 0. The sale id falls back to x18.a.a() only when receipt.saleId is
         * null, while state.id always takes its value from x18.a.a().
         */
        fun receiptToSale(receipt: Receipt, localeUtil: u34, business: Business): Sale {
            val sale = Sale()
            sale.id = receipt.saleId ?: x18.a.a()
            sale.invoiceId = receipt.oId
            sale.createdClientTs = receipt.cAt?.toDate()?.time ?: 0
            sale.updatedClientTs = receipt.uAt?.toDate()?.time ?: 0
            sale.createdServerTs = receipt.cAt?.toDate()?.time ?: 0
            sale.updatedServerTs = receipt.uAt?.toDate()?.time ?: 0
            sale.createdByUserId = receipt.by ?: ""

            val state = SaleState()
            // The result of localeUtil.f() is passed as the price decimal precision. Rounding
            // comes from the business through getSaleSettings.
            val settings = getSaleSettings(localeUtil.f(), business)
            state.saleSettings = settings
            state.items = getCartToSaleItems(receipt.items!!).toMutableList()
            state.id = x18.a.a()
            state.bill = receipt.bill ?: ""
            state.createdByUserId = receipt.by ?: ""
            state.cashierEmail = receipt.byE ?: ""
            state.cashierName = receipt.byN ?: ""
            state.currencySymbol = receipt.currency ?: ""
            state.createdClientTs = receipt.cAt?.toDate()?.time ?: 0
            state.updatedClientTs = receipt.uAt?.toDate()?.time ?: 0
            state.createdServerTs = receipt.cAt?.toDate()?.time ?: 0
            state.updatedServerTs = receipt.uAt?.toDate()?.time ?: 0
            // Payments are chosen in priority order. A non-empty receipt.payments list is used as
            // is. Otherwise a non-split receipt yields one payment from mode, mReceived and total,
            // and mode must then be non-null. Otherwise each map in receipt.split becomes one
            // payment.
            if (receipt.payments != null && receipt.payments!!.isNotEmpty()) {
                state.payments = receipt.payments!!
            } else if (!receipt.isSplitBoolean) {
                val payment = SalePayment()
                payment.modeId = receipt.mode!!
                payment.tenderedAmount = receipt.mReceived
                payment.amount = receipt.total
                payment.id = x18.a.a()
                payment.description = receipt.mode!!
                state.payments = mutableListOf(payment)
            } else {
                // Each split map holds the mode under "m" and the amount under "a". receipt.split
                // must be non-null here, and an "a" that does not parse as a number throws
                // NumberFormatException. Only mode "Cash" gets a tendered amount, equal to its
                // amount. For example, {m=Cash, a=40} gives amount 40.0 and tendered 40.0, while
                // {m=Card, a=60} does not set tendered.
                for (map in receipt.split!!) {
                    val payment = SalePayment()
                    payment.modeId = map["m"].toString()
                    payment.amount = map["a"].toString().toDouble()
                    if (payment.modeId == "Cash") payment.tenderedAmount = payment.amount
                    payment.id = x18.a.a()
                    payment.description = payment.modeId
                    state.payments.add(payment)
                }
            }
            state.subtotal = receipt.subtotal
            state.totalAmount = receipt.total
            state.totalQuantity = receipt.unitCount
            // All three lists are parsed from the same receipt.charges list. Each parser keeps
            // only its own "t" types, and the tax and discount parsers skip item-level entries
            // that carry "r".
            state.charges = getSaleChargesFromReceipt(receipt).toMutableList()
            state.taxes = getSaleTaxesFromReceipt(receipt).toMutableList()
            state.discounts = getSaleDiscountsFromReceipt(receipt).toMutableList()
            state.edited = receipt.edited
            // A note is added only for non-blank text, and it is stamped with the receipt's
            // creation time rather than the current time.
            if (!receipt.note.isNullOrBlank()) {
                val note = SaleNote()
                note.value = receipt.note ?: ""
                note.addedClientTs = receipt.cAt?.toDate()?.time ?: 0
                state.setSaleNote(note)
            }
            state.customerId = receipt.userId
            state.customerName = receipt.userName
            state.customerPhoneNumber = receipt.userNumber
            state.customerPhoneCode = receipt.phoneCode
            state.customerEmail = receipt.userEmail
            state.customerAddress = receipt.userAddress
            state.tableName = receipt.tableNumber
            state.tableId = receipt.tableId
            state.tableOrderStatus = receipt.status
            state.version = receipt.v
            // A null receipt.ts leaves syncTsFirestore as it is instead of assigning null.
            if (receipt.ts != null) {
                state.syncTsFirestore = receipt.ts
            }
            // Sale-level fields are set again after the state is attached, and invoiceNumber
            // mirrors the bill number.
            sale.state = state
            sale.invoiceNumber = receipt.bill ?: ""
            sale.createdByUserId = receipt.by ?: ""
            sale.createdClientTs = receipt.cAt?.toDate()?.time ?: 0
            sale.updatedClientTs = receipt.uAt?.toDate()?.time ?: 0
            sale.createdServerTs = receipt.cAt?.toDate()?.time ?: 0
            sale.updatedServerTs = receipt.uAt?.toDate()?.time ?: 0
            // sale.version is a fixed constant, while the receipt's own v is carried on
            // state.version.
            sale.version = "2020-01-01"
            if (receipt.ts != null) {
                sale.syncTsFirestore = receipt.ts
            }
            // These two calls come after the items, payments, charges, taxes, discounts and
            // customer fields are all in place on the attached state.
            sale.state.updateCustomerId()
            sale.state.updateTotals()
            return sale
        }

        /**
         * Derives rounding settings from the business. roundOff both enables rounding and makes it
         * apply always, with a fixed step of 1.0, the "standard" mode and no cash-only rounding.
         * For example, roundOff true gives roundingEnabled = roundingAlways = true. receiptToSale
         * uses this and it is also public.
         */
        fun getSaleSettings(priceDecimalPrecision: Int, business: Business): SaleSettings {
            val saleSettings = SaleSettings()
            saleSettings.priceDecimalPrecision = priceDecimalPrecision
            saleSettings.roundingEnabled = business.roundOff
            saleSettings.roundingAlways = business.roundOff
            saleSettings.roundingOnCash = false
            saleSettings.roundingStepSize = 1.0
            saleSettings.roundingMode = "standard"
            return saleSettings
        }

        /**
         * Maps receipt items to sale items one for one, keeping their order. Each id is itemId and
         * variantId joined by "|", so itemId "A1" with variantId 3 gives "A1|3".
         * getReceiptItemsFromSaleItems writes this id back as ReceiptItem.id.
         */
        private fun getCartToSaleItems(cartItems: List<ReceiptItem>): List<SaleItem> {
            val saleItems = ArrayList<SaleItem>()
            for (cartItem in cartItems) {
                val saleItem = SaleItem()
                saleItem.itemId = cartItem.itemId
                saleItem.variantId = cartItem.variantId.toString()
                saleItem.id = saleItem.itemId + "|" + saleItem.variantId
                val id = saleItem.id
                saleItem.costPrice = cartItem.costPrice
                saleItem.sellingPrice = cartItem.sellingPrice
                saleItem.sellingPriceOverride = cartItem.sellingPriceOverride
                saleItem.listPrice = cartItem.listPrice ?: 0.0
                saleItem.variantName = cartItem.variantName ?: ""
                // Fractional items read the Fraction fields and default a missing value to 0.0.
                // Unit items need quantityUnit to be non-null, or the !! throws, and they default
                // a missing remaining stock to 0.0.
                if (cartItem.isQtyAFraction) {
                    saleItem.quantity = cartItem.quantityFraction ?: 0.0
                    saleItem.remainingStock = cartItem.remainingStockFraction ?: 0.0
                } else {
                    saleItem.quantity = cartItem.quantityUnit!!.toDouble()
                    saleItem.remainingStock = if (cartItem.remainingStockUnit == null) 0.0 else cartItem.remainingStockUnit!!.toDouble()
                }
                saleItem.itemName = cartItem.itemName ?: ""
                saleItem.imageUrl = cartItem.imageUrl
                saleItem.displayShape = cartItem.displayShape
                saleItem.displayColor = cartItem.displayColor ?: ""
                // Missing stock-tracking and tax-inclusion flags default to true.
                saleItem.isTrackStock = cartItem.isTrackStock ?: true
                saleItem.variantId = cartItem.variantId.toString()
                saleItem.isInclusiveOfTaxes = cartItem.isInclusiveOfTaxes ?: true
                // A tax is created only for a rate above zero, and at most one per item, because
                // the receipt holds a single taxRate. It inherits the item's inclusion flag and is
                // linked to the item through the id built above.
                if ((cartItem.taxRate ?: 0.0) > 0.0) {
                    val tax = SaleItemTax()
                    tax.value = cartItem.taxRate!!
                    tax.isIncludedInPrice = saleItem.isInclusiveOfTaxes
                    tax.saleItemId = id
                    saleItem.taxes = mutableListOf(tax)
                }
                saleItem.timeAdded = cartItem.timeAdded
                // A discount is created only when discountValue is non-null and above zero, and
                // isDiscountInPercentage must then be non-null or the !! throws. At most one item
                // discount is rebuilt, matching getReceiptItemsFromSaleItems, which writes only
                // discounts[0].
                if (if (cartItem.discountValue != null) cartItem.discountValue!! > 0.0 else false) {
                    val discount = SaleItemDiscount()
                    discount.value = cartItem.discountValue!!
                    discount.isPercentage = cartItem.isDiscountInPercentage!!
                    saleItem.discounts = mutableListOf(discount)
                }
                saleItem.isQtyAFraction = cartItem.isQtyAFraction
                // A null enabledModifierSetIds becomes an empty list.
                saleItem.enabledModifierSetIds = (cartItem.enabledModifierSetIds as MutableList<String>?) ?: ArrayList()
                // Modifier maps are read by key: "id" is stringified, a missing "name" becomes ""
                // and a missing "price" becomes 0.0. A price whose text is not numeric throws
                // NumberFormatException. For example, {id=m1, price=1.5} gives a modifier named ""
                // with price 1.5.
                if (cartItem.modifiers != null) saleItem.modifiers = (cartItem.modifiers as List<HashMap<String, Any?>>).map { map: HashMap<String, Any?> ->
                    val modifier = SaleItemModifier()
                    modifier.id = map["id"].toString()
                    modifier.name = if (map["name"] == null) "" else map["name"].toString()
                    modifier.price = if (map["price"] == null) 0.0 else map["price"].toString().toDouble()
                    modifier
                }.toMutableList()
                saleItem.categoryId = cartItem.categoryId ?: ""
                // zeroPriceType "free" sets isFree, "gift" sets isGift, and any other value sets
                // neither. getReceiptItemsFromSaleItems writes "free" or "gift" back from these
                // flags.
                if (cartItem.zeroPriceType != null) {
                    if (cartItem.zeroPriceType == "free") {
                        saleItem.isFree = true
                    } else if (cartItem.zeroPriceType == "gift") {
                        saleItem.isGift = true
                    }
                }
                saleItems.add(saleItem)
            }
            return saleItems
        }


        private fun getSaleChargesFromReceipt(receipt: Receipt): List<SaleCharge> {
            val saleCharges = ArrayList<SaleCharge>()
            if (receipt.charges == null || receipt.charges!!.isEmpty()) return saleCharges
            for (map in receipt.charges!!) {
                val type = map["t"].toString()
                if ("delivery" != type &&
                        "packing" != type &&
                        "service" != type &&
                        "other" != type) continue
                val charge = SaleCharge()
                charge.id = x18.a.a()
                charge.name = map["chargeName"].toString()
                charge.value = map["a"].toString().toDouble()
                charge.amount = map["v"].toString().toDouble()
                charge.chargeId = type
                charge.isPercentage = map["p"]?.toString()?.toBoolean() ?: false
                saleCharges.add(charge)
            }
            return saleCharges
        }

        /**
         * Reads sale-level taxes, meaning entries with "t" = "tax" and no "r" key. Entries with
         * "r" were written per item by getReceiptChargesFromSale and are skipped, because each
         * item restores its tax from ReceiptItem.taxRate. A missing name becomes "" and a missing
         * taxType becomes "tax".
         */
        private fun getSaleTaxesFromReceipt(receipt: Receipt): List<SaleTax> {
            val saleTaxes = ArrayList<SaleTax>()
            if (receipt.charges == null || receipt.charges!!.isEmpty()) return saleTaxes
            for (map in receipt.charges!!) {
                if (map["r"] != null) continue
                if (map["t"].toString() == "tax") {
                    val saleTax = SaleTax()
                    saleTax.id = x18.a.a()
                    saleTax.name = map["chargeName"]?.toString() ?: ""
                    saleTax.value = map["a"].toString().toDouble()
                    saleTax.amount = map["v"].toString().toDouble()
                    saleTax.taxType = map["taxType"]?.toString() ?: "tax"
                    saleTaxes.add(saleTax)
                }
            }
            return saleTaxes
        }

        /**
         * Reads sale-level discounts: "t" = "discount" with no "r". Item discounts written with
         * "r" are skipped, because items restore theirs from discountValue. The name comes from
         * "chargeName", which getReceiptChargesFromSale writes only for sale-level discounts.
         */
        private fun getSaleDiscountsFromReceipt(receipt: Receipt): List<SaleDiscount> {
            val saleDiscounts = ArrayList<SaleDiscount>()
            if (receipt.charges == null || receipt.charges!!.isEmpty()) return saleDiscounts
            for (map in receipt.charges!!) {
                if (map["r"] != null) continue
                if (map["t"].toString() == "discount") {
                    val saleTax = SaleDiscount()
                    saleTax.id = x18.a.a()
                    saleTax.name = map["chargeName"].toString()
                    saleTax.value = map["a"].toString().toDouble()
                    saleTax.amount = map["v"].toString().toDouble()
                    saleTax.isPercentage = map["p"]?.toString()?.toBoolean() ?: false
                    saleDiscounts.add(saleTax)
                }
            }
            return saleDiscounts
        }

        /**
         * Builds a Receipt from a Sale, the reverse of receiptToSale. sale.state.payments must
         * hold at least one payment, because the first payment's modeId becomes the receipt mode
         * and decides the credit flag; an empty list throws IndexOutOfBoundsException. Profit,
         * discount, tax and totals are read from the state as they stand.
         */
        @JvmStatic
        fun saleToReceipt(sale: Sale, localeUtil: u34): Receipt {
            val modeId: String = sale.state.payments[0].modeId
            val receipt = Receipt()
            receipt.oId = sale.invoiceId
            receipt.items = getReceiptItemsFromSaleItems(sale.state.items)
            receipt.bill = sale.state.bill
            receipt.saleId = sale.id
            receipt.by = sale.state.createdByUserId
            receipt.byE = sale.state.cashierEmail
            receipt.byN = sale.state.cashierName
            // Client timestamps become Firestore Timestamps, while server timestamps stay as long
            // values.
            receipt.cAt = Timestamp(Date(sale.state.createdClientTs))
            receipt.uAt = Timestamp(Date(sale.state.updatedClientTs))
            receipt.createdServerTs = sale.state.createdServerTs
            receipt.updatedServerTs = sale.state.updatedServerTs
            // credit is true only when the first payment's mode is exactly "Credit", and later
            // payments are not checked.
            receipt.credit = sale.state.payments[0].modeId == "Credit"
            receipt.currency = sale.state.currencySymbol
            receipt.itemCount = sale.state.itemsCount
            receipt.mode = modeId
            receipt.mReceived = sale.state.cashReceivedAmount
            receipt.subtotal = sale.state.subtotal
            receipt.total = sale.state.totalAmount
            receipt.unitCount = sale.state.totalQuantity
            // The yyyyMMdd pattern with Locale.US keeps the digits ASCII whatever the device
            // locale. SimpleDateFormat uses the default time zone, which decides the day for a
            // time near midnight.
            receipt.date = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(sale.state.createdClientTs))
            receipt.charges = getReceiptChargesFromSale(sale, localeUtil)
            receipt.isOnline = false
            // The split flag is written false because every payment, split or not, goes into
            // receipt.payments, which receiptToSale checks before the split data.
            receipt.isSplitBoolean = false
            receipt.edited = sale.state.edited
            receipt.note = sale.state.firstNote
            receipt.phoneCode = sale.state.customerPhoneCode
            // A missing customer name, number, address or email is stored as "", while phoneCode
            // and userId are copied unchanged.
            receipt.userName = sale.state.customerName ?: ""
            receipt.userNumber = sale.state.customerPhoneNumber ?: ""
            receipt.userAddress = sale.state.customerAddress ?: ""
            receipt.userEmail = sale.state.customerEmail ?: ""
            receipt.userId = sale.state.customerId
            receipt.profit = sale.state.profit
            receipt.discount = sale.state.discount
            receipt.tax = sale.state.totalTaxAmount
            receipt.tableNumber = sale.state.tableName
            receipt.tableId = sale.state.tableId
            receipt.payments = sale.state.payments
            receipt.status = sale.state.tableOrderStatus
            receipt.v = sale.state.version
            return receipt
        }

        /**
         * Maps sale items back to receipt items, keeping their order. Only the first tax and the
         * first discount of each item are written, as single rate, value and amount fields.
         */
        private fun getReceiptItemsFromSaleItems(saleItems: List<SaleItem>): List<ReceiptItem> {
            val receiptItems = ArrayList<ReceiptItem>()
            for (saleItem in saleItems) {
                val receiptItem = ReceiptItem()
                receiptItem.id = saleItem.id
                receiptItem.itemId = saleItem.itemId
                receiptItem.variantId = saleItem.variantId
                receiptItem.costPrice = saleItem.costPrice
                receiptItem.sellingPrice = saleItem.sellingPrice
                receiptItem.sellingPriceOverride = saleItem.sellingPriceOverride
                receiptItem.variantName = saleItem.variantName
                receiptItem.isQtyAFraction = saleItem.isQtyAFraction
                // Unit items store quantity and remaining stock as Long through toLong, which
                // drops any fraction toward zero, so 2.7 becomes 2. A null remaining stock stays
                // null.
                if (saleItem.isQtyAFraction) {
                    receiptItem.quantityFraction = saleItem.quantity
                    receiptItem.remainingStockFraction = saleItem.remainingStock
                } else {
                    receiptItem.quantityUnit = saleItem.quantity.toLong()
                    receiptItem.remainingStockUnit = saleItem.remainingStock?.toLong()
                }
                receiptItem.itemName = saleItem.itemName
                receiptItem.imageUrl = saleItem.imageUrl
                receiptItem.displayShape = saleItem.displayShape
                receiptItem.displayColor = saleItem.displayColor
                receiptItem.isTrackStock = saleItem.isTrackStock
                receiptItem.variantId = saleItem.variantId
                receiptItem.isInclusiveOfTaxes = saleItem.isInclusiveOfTaxes
                // taxPrice is the first tax's amount per unit, so an amount of 6.0 over quantity
                // 3.0 gives 2.0. With quantity 0.0 the Double division yields Infinity or NaN
                // instead of throwing.
                if (saleItem.taxes.isNotEmpty()) {
                    receiptItem.taxRate = saleItem.taxes[0].value
                    receiptItem.taxPrice = saleItem.taxes[0].amount / saleItem.quantity
                }
                receiptItem.enabledModifierSetIds = saleItem.enabledModifierSetIds
                receiptItem.modifiers = saleItem.modifiers
                receiptItem.categoryId = saleItem.categoryId
                receiptItem.listPrice = saleItem.listPrice
                if (saleItem.discounts.isNotEmpty()) {
                    receiptItem.discountValue = saleItem.discounts[0].value
                    receiptItem.isDiscountInPercentage = saleItem.discounts[0].isPercentage
                    receiptItem.discountAmount = saleItem.discountedAmount
                }
                receiptItem.baseSellingPrice = saleItem.baseSellingPrice
                // A zero-price item is tagged "free" when isFree is set and "gift" otherwise;
                // these are the two values receiptToSale reads.
                if (saleItem.isZeroPrice) {
                    receiptItem.zeroPriceType = if (saleItem.isFree) "free" else "gift"
                }
                receiptItem.recipe = saleItem.recipe
                receiptItem.timeAdded = saleItem.timeAdded
                receiptItems.add(receiptItem)
            }
            return receiptItems.toList()
        }

        /**
         * Flattens a sale into the receipt.charges map list in a fixed order: item discounts, sale
         * discounts, item taxes, sale taxes, then charges. Every map uses "a" for the configured
         * value, "v" for the computed amount, "t" for the type and "p" for the percentage flag.
         * Item-level maps add "r" with the item's variantId so the receipt readers skip them. For
         * example, a 10% sale discount worth 5.0 becomes {a=10.0, v=5.0, t=discount, p=true, ...}.
         */
        private fun getReceiptChargesFromSale(sale: Sale, lu: u34): List<Map<String, Any?>> {
            val charges: MutableList<Map<String, Any?>> = ArrayList()
            // add sale item discounts
            for (item in sale.state.items) {
                for (discount in item.discounts) {
                    val map: MutableMap<String, Any?> = HashMap()
                    map["a"] = discount.value
                    map["v"] = discount.amount
                    map["t"] = "discount"
                    // Item discounts carry display text under "name" and no "chargeName".
                    map["name"] = getSaleItemDiscountDescription(lu, discount, item)
                    map["p"] = discount.isPercentage
                    map["r"] = item.variantId
                    charges.add(map)
                }
            }

            // add sale level discounts
            for (discount in sale.state.discounts) {
                val map: MutableMap<String, Any?> = HashMap()
                map["a"] = discount.value
                map["v"] = discount.amount
                map["t"] = "discount"
                // Sale discounts store display text under "name", built against the current
                // subtotal, and the raw discount name under "chargeName", which
                // getSaleDiscountsFromReceipt reads back.
                map["name"] = getSaleDiscountDescription(lu, discount, sale.state.subtotal)
                map["chargeName"] = discount.name
                map["p"] = discount.isPercentage
                charges.add(map)
            }


            // add sale item tax
            for (item in sale.state.items) {
                for (tax in item.taxes) {
                    val df = DecimalFormat(
                        "0.#",
                        DecimalFormatSymbols(Locale.US)
                    )
                    val map: MutableMap<String, Any?> = HashMap()
                    map["a"] = tax.value
                    map["v"] = tax.amount
                    map["t"] = "tax"
                    map["chargeName"] = tax.name
                    // Item taxes are always flagged as percentages.
                    map["p"] = true
                    map["r"] = item.variantId
                    charges.add(map)
                }
            }

            // add sale level tax
            for (tax in sale.state.taxes) {
                val map: MutableMap<String, Any?> = HashMap()
                map["a"] = tax.value
                map["v"] = tax.amount
                map["t"] = "tax"
                map["chargeName"] = tax.name
                map["p"] = true
                // Sale taxes keep their taxType, so getSaleTaxesFromReceipt restores it instead of
                // falling back to "tax".
                map["taxType"] = tax.taxType
                charges.add(map)
            }

            // add charges
            for (saleCharge in sale.state.charges) {
                val map: MutableMap<String, Any?> = HashMap()
                map["a"] = saleCharge.value
                map["v"] = saleCharge.amount
                // chargeId is written as the type. On reading, only delivery, packing, service and
                // other become charges again.
                map["t"] = saleCharge.chargeId
                map["chargeName"] = saleCharge.name
                map["p"] = saleCharge.isPercentage
                charges.add(map)
            }
            return charges
        }


        /*
        region Modification Helpers
        */
        @Throws(CloneNotSupportedException::class)
        fun getInvoiceMemo(a: SaleState, b: SaleState): InvoiceMemo {

            // Builds a memo from the old state a to the new state b, and equal totals throw
            // IllegalStateException. A lower new total gives a "credit" memo and a higher one a
            // "debit" memo. isAmountReduction then decides which list each item change lands in.
            // For example, a.totalAmount 100 and b.totalAmount 80 give a credit memo.
            // CloneNotSupportedException can come from the item clone calls.
            if (a.totalAmount == b.totalAmount) {
                throw IllegalStateException("Invoice amount is same. Please return this invoice and create a new Invoice")
            }

            val invoiceMemo = InvoiceMemo()
            invoiceMemo.id = x18.a.a()
            invoiceMemo.createdClientTs = System.currentTimeMillis()
            invoiceMemo.previousSaleStateId = a.id
            invoiceMemo.saleStateId = b.id

            var isAmountReduction = false
            if (a.totalAmount > b.totalAmount) {
                invoiceMemo.memoType = "credit"
                isAmountReduction = true
            } else {
                invoiceMemo.memoType = "debit"
            }

            // check each item of the old state for changes in the updated state
            for (saleItemOld in a.items) {
                // Old items are matched to new items by id. A reset puts both versions in the
                // memo: on a debit the old one is removed and the new one added, and on a credit
                // they swap. A quantity change puts only the difference in the memo, as a clone
                // with the absolute change as its quantity and subtotals recomputed with default
                // SaleSettings. On a debit, quantity 2 to 5 adds a clone with quantity 3, and on a
                // credit the same clone goes to itemsRemoved.
                val saleItemNew =
                    b.items.firstOrNull { si: SaleItem -> si.id == saleItemOld.id }
                val saleItemChanges = getItemChanges(saleItemOld, saleItemNew)
                if (saleItemChanges != null) {
                    if (saleItemChanges.shouldResetItem) {
                        if (isAmountReduction) {
                            // saleItemNew is non-null here because getItemChanges sets
                            // shouldResetItem only when both items exist.
                            invoiceMemo.itemsRemoved.add(saleItemNew!!)
                            invoiceMemo.itemsAdded.add(saleItemOld)
                        } else {
                            invoiceMemo.itemsRemoved.add(saleItemOld)
                            invoiceMemo.itemsAdded.add(saleItemNew!!)
                        }
                    } else if (saleItemChanges.itemQuantityAdded > 0) {
                        val saleItem = saleItemNew!!.clone()
                        saleItem.quantity = saleItemChanges.itemQuantityAdded
                        saleItem.updateSubTotals(SaleSettings())
                        if (isAmountReduction) {
                            invoiceMemo.itemsRemoved.add(saleItem)
                        } else {
                            invoiceMemo.itemsAdded.add(saleItem)
                        }
                    } else if (saleItemChanges.itemQuantityAdded < 0) {
                        // A removed item has no new version, so the old one is cloned. The
                        // quantity is negated to make it positive, so itemQuantityAdded -2 gives
                        // quantity 2.
                        val saleItem = (saleItemNew ?: saleItemOld).clone()
                        saleItem.quantity = saleItemChanges.itemQuantityAdded * -1
                        saleItem.updateSubTotals(SaleSettings())
                        if (isAmountReduction) {
                            invoiceMemo.itemsAdded.add(saleItem)
                        } else {
                            invoiceMemo.itemsRemoved.add(saleItem)
                        }
                    }
                }
            }

            // check for new items added
            for (si in b.items) {
                // An item with no old match is new. getItemChanges(null, si) returns si.quantity,
                // so the clone keeps the full new quantity, and it goes to itemsAdded on a debit
                // or to itemsRemoved on a credit.
                val saleItemOld =
                    a.items.firstOrNull { saleItemOld: SaleItem -> saleItemOld.id == si.id }
                if (saleItemOld == null) {
                    val saleItemChanges = getItemChanges(null, si)!!
                    val saleItem = si.clone()
                    saleItem.quantity = saleItemChanges.itemQuantityAdded
                    if (isAmountReduction) {
                        invoiceMemo.itemsRemoved.add(saleItem)
                    } else {
                        invoiceMemo.itemsAdded.add(saleItem)
                    }
                }
            }


            // find changes in taxes
            val taxChangeEntries = ArrayList<TaxChangeEntry>()
            // Each change-entry helper receives !isAmountReduction, so its own isAmountReduction
            // parameter is true for a debit memo. Matching by id, it returns an entry for a
            // removed, added or changed tax and null when the amount is unchanged.
            for (saleTaxOld in a.taxes) {
                val saleTaxNew =
                    b.taxes.firstOrNull { st: SaleTax -> st.id == saleTaxOld.id }
                val taxChangeEntry =
                    getTaxChangeEntry(saleTaxOld, saleTaxNew, !isAmountReduction)
                if (taxChangeEntry != null) {
                    taxChangeEntries.add(taxChangeEntry)
                }
            }

            // find new taxes added
            for (st in b.taxes) {
                val saleTaxOld =
                    a.taxes.firstOrNull { saleTaxOld: SaleTax -> saleTaxOld.id == st.id }
                if (saleTaxOld == null) {
                    // The !! relies on getTaxChangeEntry always returning an entry when the old
                    // tax is null.
                    val taxChangeEntry = getTaxChangeEntry(null, st, !isAmountReduction)!!
                    taxChangeEntries.add(taxChangeEntry)
                }
            }
            invoiceMemo.taxChangeEntries = taxChangeEntries


            // find changes in discounts
            val discountChangeEntries = ArrayList<DiscountChangeEntry>()
            // Discounts are diffed by id in the same two passes, with the same flipped flag.
            for (saleDiscountOld in a.discounts) {
                val saleDiscountNew =
                    b.discounts.firstOrNull { sd: SaleDiscount -> sd.id == saleDiscountOld.id }
                val discountChangeEntry =
                    getDiscountChangeEntry(saleDiscountOld, saleDiscountNew, !isAmountReduction)
                if (discountChangeEntry != null) {
                    discountChangeEntries.add(discountChangeEntry)
                }
            }

            // find new discounts added
            for (sh in b.discounts) {
                val saleDiscountOld =
                    a.discounts.firstOrNull { saleDiscountOld: SaleDiscount -> saleDiscountOld.id == sh.id }
                if (saleDiscountOld == null) {
                    val discountChangeEntry =
                        getDiscountChangeEntry(null, sh, !isAmountReduction)!!
                    discountChangeEntries.add(discountChangeEntry)
                }
            }
            invoiceMemo.discountChangeEntries = discountChangeEntries


            // find changes in charges
            val chargeChangeEntries = ArrayList<ChargeChangeEntry>()
            // Charges are diffed by id in the same two passes, with the same flipped flag.
            for (saleChargeOld in a.charges) {
                val saleChargeNew =
                    b.charges.firstOrNull { sc: SaleCharge -> sc.id == saleChargeOld.id }
                val chargeChangeEntry =
                    getChargeChangeEntry(saleChargeOld, saleChargeNew, !isAmountReduction)
                if (chargeChangeEntry != null) {
                    chargeChangeEntries.add(chargeChangeEntry)
                }
            }

            // find new charges added
            for (sh in b.charges) {
                val saleChargeOld =
                    a.charges.firstOrNull { saleChargeOld: SaleCharge -> saleChargeOld.id == sh.id }
                if (saleChargeOld == null) {
                    val chargeChangeEntry =
                        getChargeChangeEntry(null, sh, !isAmountReduction)!!
                    chargeChangeEntries.add(chargeChangeEntry)
                }
            }
            invoiceMemo.chargeChangeEntries = chargeChangeEntries

            // add subtotal memo
            val subtotalFrom =
                if (isAmountReduction) a.subtotal else b.subtotal
            val subtotalTo = if (isAmountReduction) b.subtotal else a.subtotal
            // subtotal uses the same direction as total, so it turns negative when the subtotal
            // moved against the total. A credit memo with subtotals 50 to 60 gives 50 - 60 = -10.
            invoiceMemo.subtotal = subtotalFrom - subtotalTo

            // add total memo
            val totalFrom =
                if (isAmountReduction) a.totalAmount else b.totalAmount
            val totalTo =
                if (isAmountReduction) b.totalAmount else a.totalAmount
            // The total is positive in both cases. A debit with totals 80 to 100 gives 100 - 80 =
            // 20, and a credit with 100 to 80 gives 20.
            invoiceMemo.total = totalFrom - totalTo
            return invoiceMemo
        }

        /**
         * Signs are relative to the memo direction. With isAmountReduction true (a debit memo, as
         * getInvoiceMemo calls it), an added tax of 5 gives 5, a removed one gives -5, and a
         * change from 5 to 8 gives 3. With false the signs flip, so 8 to 5 gives 3. Equal amounts
         * return null even if the name or type changed, and both arguments null make the !! throw.
         */
        private fun getTaxChangeEntry(
            saleTaxOld: SaleTax?,
            saleTaxNew: SaleTax?,
            isAmountReduction: Boolean
        ): TaxChangeEntry? {
            if (saleTaxOld == null) {
                val taxChangeEntry = TaxChangeEntry()
                taxChangeEntry.id = saleTaxNew!!.id
                taxChangeEntry.name = saleTaxNew.name
                taxChangeEntry.taxType = saleTaxNew.taxType
                taxChangeEntry.amount =
                    if (isAmountReduction) saleTaxNew.amount else saleTaxNew.amount * -1
                return taxChangeEntry
            }
            if (saleTaxNew == null) {
                val changeEntry = TaxChangeEntry()
                changeEntry.id = saleTaxOld.id
                changeEntry.name = saleTaxOld.name
                changeEntry.taxType = saleTaxOld.taxType
                changeEntry.amount =
                    if (isAmountReduction) saleTaxOld.amount * -1 else saleTaxOld.amount
                return changeEntry
            }
            if (saleTaxNew.amount != saleTaxOld.amount) {
                val changeEntry = TaxChangeEntry()
                changeEntry.id = saleTaxNew.id
                changeEntry.name = saleTaxNew.name
                changeEntry.taxType = saleTaxNew.taxType
                changeEntry.amount =
                    if (isAmountReduction) saleTaxNew.amount - saleTaxOld.amount else saleTaxOld.amount - saleTaxNew.amount
                return changeEntry
            }
            return null
        }

        /**
         * Applies the same sign rules to discount amounts. With isAmountReduction false, a
         * discount of 4 that was removed gives 4 and one that was added gives -4. Unchanged
         * amounts give null.
         */
        private fun getDiscountChangeEntry(
            saleDiscountOld: SaleDiscount?,
            saleDiscountNew: SaleDiscount?,
            isAmountReduction: Boolean
        ): DiscountChangeEntry? {
            if (saleDiscountOld == null) {
                val discountChangeEntry = DiscountChangeEntry()
                discountChangeEntry.id = saleDiscountNew!!.id
                discountChangeEntry.name = saleDiscountNew.name
                discountChangeEntry.amount =
                    if (isAmountReduction) saleDiscountNew.amount else saleDiscountNew.amount * -1
                return discountChangeEntry
            }
            if (saleDiscountNew == null) {
                val changeEntry = DiscountChangeEntry()
                changeEntry.id = saleDiscountOld.id
                changeEntry.name = saleDiscountOld.name
                changeEntry.amount =
                    if (isAmountReduction) saleDiscountOld.amount * -1 else saleDiscountOld.amount
                return changeEntry
            }
            if (saleDiscountNew.amount != saleDiscountOld.amount) {
                val changeEntry = DiscountChangeEntry()
                changeEntry.id = saleDiscountNew.id
                changeEntry.name = saleDiscountNew.name
                changeEntry.amount =
                    if (isAmountReduction) saleDiscountNew.amount - saleDiscountOld.amount else saleDiscountOld.amount - saleDiscountNew.amount
                return changeEntry
            }
            return null
        }

        /**
         * Applies the same sign rules to charges and also carries chargeId so the entry keeps its
         * charge type. With isAmountReduction true, a charge going from 10 to 12 gives 2.
         */
        private fun getChargeChangeEntry(
            saleChargeOld: SaleCharge?,
            saleChargeNew: SaleCharge?,
            isAmountReduction: Boolean
        ): ChargeChangeEntry? {
            if (saleChargeOld == null) {
                val chargeChangeEntry = ChargeChangeEntry()
                chargeChangeEntry.id = saleChargeNew!!.id
                chargeChangeEntry.chargeId = saleChargeNew.chargeId
                chargeChangeEntry.name = saleChargeNew.name
                chargeChangeEntry.amount =
                    if (isAmountReduction) saleChargeNew.amount else saleChargeNew.amount * -1
                return chargeChangeEntry
            }
            if (saleChargeNew == null) {
                val changeEntry = ChargeChangeEntry()
                changeEntry.id = saleChargeOld.id
                changeEntry.chargeId = saleChargeOld.chargeId
                changeEntry.name = saleChargeOld.name
                changeEntry.amount =
                    if (isAmountReduction) saleChargeOld.amount * -1 else saleChargeOld.amount
                return changeEntry
            }
            if (saleChargeNew.amount != saleChargeOld.amount) {
                val changeEntry = ChargeChangeEntry()
                changeEntry.id = saleChargeNew.id
                changeEntry.chargeId = saleChargeNew.chargeId
                changeEntry.name = saleChargeNew.name
                changeEntry.amount =
                    if (isAmountReduction) saleChargeNew.amount - saleChargeOld.amount else saleChargeOld.amount - saleChargeNew.amount
                return changeEntry
            }
            return null
        }

        /**
         * Returns false whenever the old item a includes taxes in its price, without looking at b.
         * Otherwise taxes are compared by id and value: a different count, a tax of a missing from
         * b, a changed value, or a tax of b missing from a counts as a change. If a has one 5% tax
         * and b has the same id at 8%, the result is true.
         */
        fun hasItemTaxChanged(a: SaleItem, b: SaleItem): Boolean {
            if (a.isInclusiveOfTaxes) return false
            if (a.taxes.size != b.taxes.size) return true
            for (si in a.taxes) {
                val sh = b.taxes.firstOrNull { sh: SaleItemTax -> sh.id == si.id }
                if (sh == null || sh.value != si.value) {
                    return true
                }
            }
            for (sh in b.taxes) {
                val si = a.taxes.firstOrNull { si: SaleItemTax -> si.id == sh.id }
                if (si == null) return true
            }
            return false
        }

        /**
         * Classifies one item change for getInvoiceMemo. A null old item means the whole new
         * quantity was added, and a null new item means the whole old quantity was removed, as a
         * negative number. A change in zero-price flag, title, discounted selling price or item
         * taxes means reset. Otherwise the result is the quantity difference, so 2 to 5 gives 3.
         * Identical items return null, and both arguments null make the !! throw. Reset is checked
         * before quantity, so an item whose price and quantity both changed is reset.
         */
        private fun getItemChanges(
            saleItemOld: SaleItem?,
            saleItemNew: SaleItem?
        ): SaleItemChanges? {
            val saleItemChanges = SaleItemChanges()
            if (saleItemOld == null) {
                saleItemChanges.itemQuantityAdded = saleItemNew!!.quantity
                return saleItemChanges
            }
            if (saleItemNew == null) {
                saleItemChanges.itemQuantityAdded = -1 * saleItemOld.quantity
                return saleItemChanges
            }

            // if item sellingPrice property has changed then reset it
            if (saleItemOld.isZeroPrice != saleItemNew.isZeroPrice || saleItemOld.title != saleItemNew.title
                || saleItemOld.discountedSellingPrice != saleItemNew.discountedSellingPrice
                || hasItemTaxChanged(saleItemOld, saleItemNew)
            ) {
                saleItemChanges.shouldResetItem = true
                return saleItemChanges
            }
            if (saleItemOld.quantity != saleItemNew.quantity) {
                saleItemChanges.itemQuantityAdded = saleItemNew.quantity - saleItemOld.quantity
                return saleItemChanges
            }
            return null
        }


        /**
         * Uses the charge name, or chargeId when the name is blank, followed by the value in
         * parentheses. A percentage gets "%" after the text from localeUtil.d, and a fixed value
         * goes through localeUtil.a with tk4(true, true). A blank-named "delivery" charge at 5
         * reads "delivery (5%)" when localeUtil.d renders 5.0 as "5".
         */
        fun getSaleChargeDescription(
            charge: SaleCharge,
            localeUtil: u34,
            context: Context
        ): String {
            val chargeName = charge.name
            var description =
                if (chargeName.isBlank()) charge.chargeId else chargeName
            description += if (charge.isPercentage) " (" + localeUtil.d(charge.value) + "%)" else " (" + localeUtil.a(charge.value, tk4(true, true)) + ")"
            return description
        }

        /**
         * Falls back to "discount" for a blank name. A percentage discount also names its base, as
         * "<name> (<rate>% of <subtotal>)", using the subtotal the caller passes in. A fixed
         * discount shows only its formatted value. getReceiptChargesFromSale stores this text
         * under "name".
         */
        fun getSaleDiscountDescription(
            localeUtil: u34,
            discount: SaleDiscount,
            subTotal: Double
        ): String {
            val discountName = discount.name
            var description = if (discountName.isBlank()) "discount" else discountName
            description += if (discount.isPercentage) " (" + localeUtil.j(
                discount.value,
                true
            ) + "% of " + localeUtil.b(subTotal) + ")" else " (" + localeUtil.a(
                discount.value,
                tk4.c.a()
            ) + ")"
            return description
        }

        /**
         * Builds "<name> - <item title> (<value>)", using "discount" for a blank name and adding
         * "%" inside the parentheses for percentages. This gives "discount - Tea (10%)" when the
         * rate renders as "10".
         */
        fun getSaleItemDiscountDescription(
            localeUtil: u34,
            discount: SaleItemDiscount,
            item: SaleItem
        ): String {
            val discountName = discount.name
            val discountNameF = if (discountName.isBlank()) "discount" else discountName
            val discountStr = if (discount.isPercentage)
                "(" + localeUtil.j(discount.value, true) + "%)"
            else
                "(" + localeUtil.a(discount.value, tk4(true, true)) + ")"
            return "$discountNameF - ${item.title} $discountStr"
        }

        /**
         * Falls back to taxType for a blank name. taxStr starts with a space, so the text reads
         * "<name> -  (<rate>% of <subtotal>)", with the subtotal passed through localeUtil.a.
         */
        fun getSaleTaxDescription(
            tax: SaleTax,
            subTotal: Double,
            localeUtil: u34,
            context: Context
        ): String {
            val taxName = tax.name
            val taxNameF = if (taxName.isBlank()) tax.taxType else taxName

            val taxStr: String = " (" + localeUtil.j(tax.value, true) + "% of " + localeUtil.a(
                subTotal,
                tk4.c.a()
            ) + ")"
            return "$taxNameF - $taxStr"
        }

        /**
         * Works like getSaleTaxDescription but per item: "<name> - <item title> (<rate>% of
         * <base>)". The base is the tax's own taxableAmount rather than a subtotal passed in.
         */
        fun getSaleItemTaxDescription(
            item: SaleItem,
            tax: SaleItemTax,
            localeUtil: u34,
            context: Context
        ): String {
            val taxName = tax.name
            val taxNameF = if (taxName.isBlank()) tax.taxType else taxName
            val taxStr =
                item.title +
                        " (" + localeUtil.j(tax.value, true) + "% of " + localeUtil.b(
                    tax.taxableAmount
                ) + ")"
            return "$taxNameF - $taxStr"
        }

        /**
         * Maps the tax type keys "gst", "tax" and "vat" to gw5.a, gw5.b and gw5.c. Any other key,
         * including a different letter case, gives null, which callers must handle.
         */
        fun getStringResourceFromTaxType(taxId: String): Int? {
            return when (taxId) {
                "gst" -> gw5.a
                "tax" -> gw5.b
                "vat" -> gw5.c
                else -> {
                    null
                }
            }
        }

        /*
        endregion Modification Helpers
        */
        fun getSaleItemsPrintWidths(sale: Sale, localeUtil: u34): SaleItemsPrintWidths {
            // Measures column widths for printing a sale's items. Items are sorted by title length
            // so the title width can fit most titles. The other widths are the text lengths of the
            // largest list price, amount and rate, and of the longest quantity text, all formatted
            // through localeUtil. A sale with no items returns a default SaleItemsPrintWidths.
            val saleItems = sale.state.items.sortedBy { item -> item.title.length }
            if (saleItems.isEmpty()) {
                return SaleItemsPrintWidths()
            }
            // title width that fits 80% of the items
            val maxTitleLength = saleItems[ceil(saleItems.size * 0.8).toInt() - 1].title.length
            // The maxima start at 0, so they stay 0 when every value is zero or negative.
            var maxListPrice = 0.0
            var maxQtyLength = 0
            var maxAmount = 0.0
            var maxRate = 0.0
            for (saleItem in saleItems) {
                if (maxListPrice < saleItem.listPrice) {
                    maxListPrice = saleItem.listPrice
                }
                // The quantity width is the longest formatted quantity text, measured per item
                // because the im5 option passed to localeUtil.c is set from each item's
                // isQtyAFraction.
                val fqsQuantity: String = localeUtil.c(
                    saleItem.quantity,
                    im5().apply { b(!saleItem.isQtyAFraction) }
                )
                if (maxQtyLength < fqsQuantity.length) {
                    maxQtyLength = fqsQuantity.length
                }
                if (maxAmount < saleItem.baseAmount) {
                    maxAmount = saleItem.baseAmount
                }
                if (maxRate < saleItem.baseSellingPrice) {
                    maxRate = saleItem.baseSellingPrice
                }
            }
            val widths = SaleItemsPrintWidths()
            widths.titleSize = maxTitleLength
            // Each money width is the length of its largest value's text from localeUtil.a, with
            // the same tk4 options for all three columns.
            widths.listPriceSize = localeUtil.a(maxListPrice, tk4().apply { c(false); d(false) }).length
            widths.amountSize = localeUtil.a(maxAmount, tk4().apply { c(false); d(false) }).length
            widths.rateSize = localeUtil.a(maxRate, tk4().apply { c(false); d(false) }).length
            widths.qtySize = maxQtyLength
            return widths
        }
    }
}
