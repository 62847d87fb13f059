/*
 * Converts sale data between the structured Sale and SaleState model and the flat, map-based
 * Invoice and ParkedSale forms, and turns edits to a sale into change records. saleToReceipt
 * flattens items and every discount, tax and charge into string-keyed maps. receiptToSale and
 * parkToSale rebuild a Sale from those maps through getCartToSaleItems and the getSale*FromReceipt
 * readers, then let the state recompute its totals. compareStateAndAddActivity compares two states
 * to build stock ItemActivity records, reading live stock from the shared StateValue.allItemsMap
 * and writing it back onto the items. getInvoiceMemo compares two states to build a credit or
 * debit InvoiceMemo, and the description helpers build the receipt labels.
 */
package com.eldevio.pos.common.helper

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.synevik.library.ad2
import com.synevik.library.ew5
import com.synevik.library.jm5
import com.google.firebase.Timestamp
import com.synevik.library.t34
import com.synevik.library.uk4
import com.eldevio.pos.common.model.ChargeChangeEntry
import com.eldevio.pos.common.model.DiscountChangeEntry
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.InvoiceMemo
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.ModifiersList
import com.eldevio.pos.common.model.ParkedSale
import com.eldevio.pos.common.model.RecipeEntry
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleCharge
import com.eldevio.pos.common.model.SaleDiscount
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.model.SaleItemDiscount
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.pos.common.model.SaleItemTax
import com.eldevio.pos.common.model.SaleNote
import com.eldevio.pos.common.model.SalePayment
import com.eldevio.pos.common.model.SaleSettings
import com.eldevio.pos.common.model.SaleState
import com.eldevio.pos.common.model.SaleTax
import com.eldevio.pos.common.model.TaxChangeEntry
import com.eldevio.pos.common.singleton.StateValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Holds only a companion object, so every helper is called on the class itself, and the helpers
 * keep no state of their own between calls.
 */
class SaleHelper {
    companion object {

        /**
         * Returns invoice - sale
         */
        @JvmStatic
        fun saleToReceipt(
            sale: Sale, context: Context, localeUtil: t34
        ): Invoice {
            // Needs at least one payment: reading index 0 of an empty list throws, and the cast
            // fails if the first entry is not a SalePayment. Only this first payment decides the
            // mode and the credit flag.
            val payment = sale.state.payments[0] as SalePayment
            val mode = payment.modeId
            val receipt = Invoice()
            receipt.oId = (sale.invoiceId)
            receipt.items = getReceiptItemsFromSaleItems(sale.state.items)
            receipt.bill = (sale.state.bill)
            receipt.by = (sale.state.createdByUserId)
            receipt.byE = (sale.state.cashierEmail)
            receipt.byN = (sale.state.cashierName)
            // Client times are epoch milliseconds wrapped into Firestore Timestamps, while the
            // server times are copied across unchanged.
            receipt.cAt = (Timestamp(Date(sale.state.createdClientTs)))
            receipt.uAt = (Timestamp(Date(sale.state.updatedClientTs)))
            receipt.createdServerTs = (sale.state.createdServerTs)
            receipt.updatedServerTs = (sale.state.updatedServerTs)
            // Credit is flagged only when the first payment's mode id equals "Credit" exactly,
            // with case counted.
            receipt.credit = (sale.state.payments[0] as SalePayment).modeId == "Credit"
            receipt.currency = (sale.state.currencySymbol)
            receipt.itemCount = (sale.state.getItemsCount())
            receipt.mode = (mode)
            receipt.mReceived=(sale.state.cashReceivedAmount)
            receipt.subtotal = (sale.state.subtotal)
            receipt.total = (sale.state.totalAmount)
            receipt.unitCount = (sale.state.totalQuantity)
            // The yyyyMMdd day key comes from the server creation time, not the client one, and
            // Locale.US keeps the digits ASCII on any device locale. The formatter uses the device
            // time zone, so a server time of 0 gives the epoch day in that zone.
            val format = SimpleDateFormat("yyyyMMdd", Locale.US)
            receipt.date = (format.format(Date(sale.state.createdServerTs)))
            // The charges list holds every item and sale discount, tax and charge as maps. See
            // getReceiptChargesFromSale for their order and keys.
            receipt.charges = (getReceiptChargesFromSale(sale, context, localeUtil))
            // The receipt is always marked not online and not split, even when there are several
            // payments, because the full payment list is stored in payments below.
            receipt.isOnline = (false)
            receipt.isSplitBoolean = (false)
            receipt.e = (sale.state.edited)
            receipt.note = (sale.state.getFirstNote())
            receipt.phoneCode = (sale.state.customerPhoneCode)
            // Missing customer name, number, address and email become empty strings, while
            // customerId and phoneCode pass through unchanged.
            receipt.userName = sale.state.customerName ?: ""
            receipt.userNumber = sale.state.customerPhoneNumber ?: ""
            receipt.userAddress = sale.state.customerAddress ?: ""
            receipt.userEmail = sale.state.customerEmail ?: ""
            receipt.userId = (sale.state.customerId)
            receipt.profit = (sale.state.profit)
            receipt.discount = (sale.state.discount)
            receipt.tax = (sale.state.totalTaxAmount)
            receipt.tableNumber = (sale.state.tableName)
            receipt.tableId = (sale.state.tableId)
            receipt.payments = (sale.state.payments)
            receipt.status = (sale.state.tableOrderStatus)
            receipt.v = (sale.state.version)
            return receipt
        }

        /**
         * Builds one stock-activity record for a fractional item. It holds the old, new and
         * changed amounts, the signed-in user, the current time and the invoice it belongs to, and
         * each call gets its own id through setId.
         */
        private fun getActivityFraction(
            oldFraction: Double,
            newFraction: Double,
            cFraction: Double,
            id: String?,
            update: String?,
            itemId: String?,
            invoice: String?,
            invoiceName: String?
        ): ItemActivity {
            val na = 1000
            // The change is also kept as a scaled whole number: cFraction times 1000, rounded with
            // Math.rint, which sends exact halves to the even neighbour. So 0.75 gives 750, and a
            // raw 2.5 would give 2.
            val delta = Math.rint(na * cFraction).toLong()
            val a_item = ItemActivity()
            a_item.itemId = (itemId)
            a_item.setId()
            a_item.nf = (newFraction)
            a_item.of = (oldFraction)
            a_item.cf = (cFraction)
            val auth = FirebaseAuth.getInstance()
            // The non-null assertion throws NullPointerException if i() on the FirebaseAuth
            // instance yields null.
            val user: ad2 = auth.i()!!
            a_item.by = user.e2()
            a_item.d = Timestamp.now()
            a_item.e = (true)
            a_item.f = (true)
            a_item.i = invoice
            a_item.b = invoiceName
            a_item.delta = (delta)
            // Any update string other than "add" (case ignored) takes the else branch, and so does
            // null, because the nullable equals is false for a null receiver.
            if (update.equals("add", ignoreCase = true)) {
                a_item.a = (true)
            } else {
                a_item.rm = (true)
            }
            a_item.oId = id
            return a_item
        }

        /**
         * Builds the same kind of record as getActivityFraction, but with integer original, new
         * and changed unit counts and no scaled delta.
         */
        private fun getActivityUnit(
            originalUnit: Int,
            newUnit: Int,
            cUnit: Int,
            id: String?,
            update: String?,
            itemId: String?,
            invoice: String?,
            invoiceName: String?
        ): ItemActivity {
            val a_item = ItemActivity()
            a_item.itemId = (itemId)
            a_item.setId()
            a_item.nu = (newUnit)
            a_item.cu = (cUnit)
            a_item.ou = (originalUnit)
            val auth = FirebaseAuth.getInstance()
            val user: ad2 = auth.i()!!
            a_item.by = user.e2()
            a_item.d = Timestamp.now()
            a_item.e = (true)
            a_item.f = (false)
            a_item.i = invoice
            a_item.b = invoiceName
            if (update.equals("add", ignoreCase = true)) {
                a_item.a = (true)
            } else {
                a_item.rm = (true)
            }
            a_item.oId = id
            return a_item
        }

        private fun getCartToSaleItems(maps: List<Map<String, Any?>>): List<SaleItem> {
            return maps.map {
                val saleItem = SaleItem()
                saleItem.itemId = it["oid"].toString()
                saleItem.variantId = it["id"].toString()
                // Builds a composite key, such as "A1|V2" for item A1 and variant V2. The other
                // helpers match previous and current items by this id.
                saleItem.id = saleItem.itemId + "|" + saleItem.variantId
                saleItem.costPrice = it["c"]?.toString()?.toDouble()
                saleItem.sellingPrice = it["price"].toString().toDouble()
                saleItem.sellingPriceOverride = it["ePrice"]?.toString()?.toDouble()
                saleItem.listPrice = it["listPrice"]?.toString()?.toDouble() ?: 0.0
                saleItem.variantName = it["unit"]?.toString() ?: ""
                // A fractional item takes its quantity and stock from f and ft, and a whole-unit
                // item takes them from q and s, mirroring how getReceiptItemsFromSaleItems writes
                // them.
                val isFractional = it["ff"]?.toString()?.toBoolean() == true

                if (isFractional) {
                    saleItem.quantity = it["f"].toString().toDouble()
                    saleItem.remainingStock = it["ft"]?.toString()?.toDouble()
                } else {
                    saleItem.quantity = it["q"].toString().toDouble()
                    saleItem.remainingStock = it["s"]?.toString()?.toDouble()
                }

                saleItem.itemName = it["name"].toString()
                saleItem.imageUrl = it["img"]?.toString()
                saleItem.displayShape = it["shape"]?.toString() ?: ""
                saleItem.displayColor = it["colour"]?.toString() ?: ""
                saleItem.isTrackStock = it["u"]?.toString()?.toBoolean() == true
                saleItem.variantId = it["id"].toString()
                saleItem.isInclusiveOfTaxes = it["i"]?.toString()?.toBoolean() == true


                // A tax is attached only when the rate is above zero, so a 0 or missing t leaves
                // taxes at SaleItem's default. Only one tax per item survives the map form.
                if ((it["t"]?.toString()?.toDouble() ?: 0.0) > 0.0) {
                    saleItem.taxes = mutableListOf(
                        SaleItemTax().apply {
                            value = it["t"].toString().toDouble()
                            isIncludedInPrice = saleItem.isInclusiveOfTaxes
                            saleItemId = saleItem.id
                        }

                    )
                }
                // The stored value must be a Long or absent, and an absent value falls back to the
                // current time. Any other numeric type fails the cast with ClassCastException.
                saleItem.timeAdded = (it["timeAdded"] as Long?) ?: System.currentTimeMillis()

                // As with tax, a discount is added only when d is present and positive. p chooses
                // percentage or fixed, and it defaults to fixed when missing.
                if ((it["d"] != null) && (it["d"].toString().toDouble() > 0.0)) {
                    saleItem.discounts = mutableListOf(
                        SaleItemDiscount().apply {
                            value = it["d"].toString().toDouble()
                            isPercentage = it["p"]?.toString()?.toBoolean() == true
                        })
                }
                saleItem.isQtyAFraction = it["ff"]?.toString()?.toBoolean() == true
                saleItem.itemId = it["oid"].toString()
                // This is an unchecked cast, and a missing list becomes a new empty ArrayList.
                val allModifiers = (it["modifier"] as MutableList<String?>?) ?: arrayListOf()
                saleItem.enabledModifierSetIds = allModifiers

                // Each modifier entry needs an id. A missing name becomes empty text and a missing
                // price becomes 0.0.
                if (it["modifierList"] != null) {

                    saleItem.modifiers = (
                            (it["modifierList"] as List<HashMap<String, Any?>>).map {
                                val hashMap = it
                                var saleItemModifier = SaleItemModifier()
                                saleItemModifier.id = (hashMap["id"].toString())
                                saleItemModifier.name = (hashMap["name"]?.toString() ?: "")
                                saleItemModifier.price =
                                    (hashMap["price"]?.toString()?.toDouble() ?: 0.0)
                                saleItemModifier
                            }.toMutableList())

                }
                saleItem.categoryId = (it["cid"]?.toString() ?: "")
                // Only the exact values free and gift set a flag, and any other non-null value
                // leaves both flags false. An absent or null g leaves SaleItem's defaults
                // untouched.
                if (it.containsKey("g")) {
                    if (it["g"] != null) {
                        saleItem.isFree = (it["g"] == "free")
                        saleItem.isGift = (it["g"] == "gift")

                    }
                }
                saleItem

            }
        }
        /**
         * Turns one charge's before and after versions into a signed entry. With isCredit true, an
         * added charge counts positive, a removed one counts negative and a changed one gives
         * current minus previous; false flips every sign. For example, 10 becoming 15 gives 5, or
         * -5 when isCredit is false. Equal amounts give null, and passing both arguments as null
         * throws on currState!!.
         */
        private fun getChargeChangeEntry(prevState: SaleCharge?,
                                         currState: SaleCharge?,
                                         isCredit: Boolean) : ChargeChangeEntry? {
            when {
                prevState == null -> return ChargeChangeEntry().apply {
                    id = currState!!.id
                    chargeId = currState.chargeId
                    name = currState.name
                    amount = if(isCredit) currState.amount else currState.amount * (-1)
                }
                currState == null -> return ChargeChangeEntry().apply {
                    id = prevState.id
                    chargeId = prevState.chargeId
                    name = prevState.name
                    amount = if(isCredit) -1 * prevState.amount else prevState.amount
                }
                else -> {
                    if(currState.amount != prevState.amount){
                        return  ChargeChangeEntry().apply {
                            id = currState.id
                            chargeId = currState.chargeId
                            name = currState.name
                            amount = if(isCredit) currState.amount - prevState.amount else prevState.amount - currState.amount
                        }
                    }
                    return null
                }
            }

        }

        /**
         * Uses the same sign rules as getChargeChangeEntry, applied to sale-level discounts, and
         * carries no charge id.
         */
        private fun getDiscountChangeEntry(prevState: SaleDiscount?,
                                         currState: SaleDiscount?,
                                         isCredit: Boolean) : DiscountChangeEntry? {
            when {
                prevState == null -> return DiscountChangeEntry().apply {
                    id = currState!!.id
                    name = currState.name
                    amount = if(isCredit) currState.amount else currState.amount * (-1)
                }
                currState == null -> return DiscountChangeEntry().apply {
                    id = prevState.id
                    name = prevState.name
                    amount = if(isCredit) -1 * prevState.amount else prevState.amount
                }
                else -> {
                    if(currState.amount != prevState.amount){
                        return  DiscountChangeEntry().apply {
                            id = currState.id
                            name = currState.name
                            amount = if(isCredit) currState.amount - prevState.amount else prevState.amount - currState.amount
                        }
                    }
                    return null
                }
            }

        }

        /**
         * Reduces one item's before and after versions to a quantity delta or a reset flag. A new
         * item adds its whole quantity, a removed item adds minus its old quantity, and 2 becoming
         * 5 adds 3. Any change to the zero-price state, the title, the discounted selling price or
         * non-inclusive taxes asks for a reset instead. An unchanged quantity with none of those
         * changes returns null.
         */
        private fun getItemChanges(prevState: SaleItem?,
                                   currState: SaleItem?) : SaleItemChanges? {

            val changes = SaleItemChanges()
            when {
                prevState == null -> {
                    changes.itemQuantityAdded = currState!!.quantity
                    return changes
                }
                currState == null -> {
                    changes.itemQuantityAdded = (-1) * prevState.quantity
                    return changes
                }
                else -> {
                    val isPrevItemZeroPrice = prevState.isZeroPrice
                    val isCurrZeroPrice = currState.isZeroPrice
                    if(isPrevItemZeroPrice != isCurrZeroPrice ||
                       prevState.title != currState.title ||
                       prevState.discountedSellingPrice != currState.discountedSellingPrice ||
                       hasItemTaxChanged(prevState, currState)
                    ){
                        changes.shouldResetItem = true
                        return changes
                    }
                    if(prevState.quantity == currState.quantity){
                        return null
                    }
                    changes.itemQuantityAdded = (currState.quantity - prevState.quantity)
                    return changes
                }
            }

        }

        /**
         * Flattens every adjustment into receipt charge maps in a fixed order: item discounts,
         * sale discounts, item taxes, sale taxes, then sale charges. In each map, a is the
         * configured value, v the computed amount, t the kind (discount, tax or the charge id),
         * name the display label and p the percentage flag. Item-level maps also carry r with the
         * variant id, and the getSale*FromReceipt readers use it to skip them.
         */
        private fun getReceiptChargesFromSale(
            sale: Sale,
            context: Context,
            localeUtil: t34
        ): List<Map<String, Any?>> {
            val charges = mutableListOf<Map<String, Any?>>()
            sale.state.items.forEach { item ->
                item.discounts.forEach { discount ->
                    val chargeMap = hashMapOf<String, Any>()
                    chargeMap["a"] = discount.value
                    chargeMap["v"] = discount.amount
                    chargeMap["t"] = "discount"
                    chargeMap["name"] =
                        getSaleItemDiscountDescription(context, localeUtil, discount, item)
                    chargeMap["p"] = discount.isPercentage
                    chargeMap["r"] = item.variantId
                    charges.add(chargeMap)
                }
            }

            sale.state.discounts.forEach { discount ->
                val chargeMap = hashMapOf<String, Any>()
                chargeMap["a"] = discount.value
                chargeMap["v"] = discount.amount
                chargeMap["t"] = "discount"
                // A percentage sale discount is described against the sale subtotal.
                chargeMap["name"] =
                    getSaleDiscountDescription(context, localeUtil, discount, sale.state.subtotal)
                chargeMap["chargeName"] = discount.name
                chargeMap["p"] = discount.isPercentage
                charges.add(chargeMap)
            }

            sale.state.items.forEach { item ->
                item.taxes.forEach { itemTax ->
                    val decimalFormat = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))
                    val chargeMap = hashMapOf<String, Any>()
                    chargeMap["a"] = itemTax.value
                    chargeMap["v"] = itemTax.amount
                    chargeMap["t"] = "tax"
                    chargeMap["name"] = getSaleItemTaxDescription(item, itemTax, localeUtil, context)
                    chargeMap["chargeName"] = itemTax.name
                    // Item taxes are always stored as percentages.
                    chargeMap["p"] = true
                    chargeMap["r"] = item.variantId
                    charges.add(chargeMap)
                }

            }

            sale.state.taxes.forEach { tax ->
                val chargeMap = hashMapOf<String, Any>()
                chargeMap["a"] = tax.value
                chargeMap["v"] = tax.amount
                chargeMap["t"] = "tax"
                // Sale-level taxes are described against the sale-level taxable subtotal. They
                // keep their taxType, so getSaleTaxesFromReceipt can restore it.
                chargeMap["name"] =
                    getSaleTaxDescription(
                        tax,
                        sale.state.taxableSubtotalAtSaleLevel,
                        localeUtil,
                        context
                    )
                chargeMap["chargeName"] = tax.name
                chargeMap["p"] = true
                chargeMap["taxType"] = tax.taxType
                charges.add(chargeMap)
            }

            sale.state.charges.forEach { charge ->
                val chargeMap = hashMapOf<String, Any>()
                chargeMap["a"] = charge.value
                chargeMap["v"] = charge.amount
                // The charge id also serves as the t kind, which getSaleChargesFromReceipt filters
                // on.
                chargeMap["t"] = charge.chargeId
                chargeMap["name"] = getSaleChargeDescription(charge, localeUtil, context)
                chargeMap["chargeName"] = charge.name
                chargeMap["p"] = charge.isPercentage
                charges.add(chargeMap)
            }

            return charges
        }

        /**
         * Writes each SaleItem as the short-keyed map that getCartToSaleItems reads back.
         */
        private fun getReceiptItemsFromSaleItems(saleItems: List<SaleItem>): List<Map<String, Any?>> {
            return saleItems.map { saleItem ->
                val hashMap = hashMapOf<String, Any?>()
                hashMap["c"] = saleItem.costPrice
                hashMap["price"] = saleItem.sellingPrice
                if (saleItem.sellingPriceOverride != null) {
                    hashMap["ePrice"] = saleItem.sellingPriceOverride
                }
                hashMap["unit"] = saleItem.variantName
                // A fractional item keeps its real quantity in f, with q fixed at 1. A whole-unit
                // item stores quantity and stock truncated by toInt, so 2.9 becomes 2, and sets f
                // to 0.0.
                if (saleItem.isQtyAFraction) {
                    hashMap["f"] = saleItem.quantity
                    hashMap["ft"] = saleItem.remainingStock
                    hashMap["q"] = 1
                } else {
                    hashMap["q"] = saleItem.quantity.toInt()
                    hashMap["s"] = saleItem.remainingStock?.toInt()
                    hashMap["f"] = 0.0
                }
                hashMap["name"] = saleItem.itemName
                hashMap["img"] = saleItem.imageUrl
                hashMap["shape"] = saleItem.displayShape
                hashMap["colour"] = saleItem.displayColor
                hashMap["u"] = saleItem.isTrackStock
                hashMap["id"] = saleItem.variantId
                hashMap["i"] = saleItem.isInclusiveOfTaxes
                // Only the first tax fits the map. tPrice is that tax's amount per unit, so 6.0
                // over quantity 3 gives 2.0, and a quantity of 0 makes the double division
                // Infinity or NaN.
                if (saleItem.taxes.isNotEmpty()) {
                    hashMap["t"] = saleItem.taxes[0].value
                    hashMap["tPrice"] = saleItem.taxes[0].amount / saleItem.quantity
                }
                hashMap["ff"] = saleItem.isQtyAFraction
                hashMap["oid"] = saleItem.itemId
                hashMap["modifier"] = saleItem.enabledModifierSetIds
                hashMap["modifierList"] = saleItem.modifiers.map { modifier ->
                    val list = ModifiersList()
                    list.id = modifier.id
                    list.name = modifier.name
                    list.price = modifier.price
                    list
                }
                hashMap["cid"] = saleItem.categoryId

                // Ingredient fields are always written as empty and off.
                hashMap["ingredient"] = HashMap<String, Any?>()
                hashMap["trackingredient"] = false

                hashMap["listPrice"] = saleItem.listPrice
                if (saleItem.discounts.isNotEmpty()) {
                    hashMap["d"] = saleItem.discounts[0].value.toString()
                    hashMap["p"] = saleItem.discounts[0].isPercentage
                }
                hashMap["nPrice"] = saleItem.discountedAmount
                hashMap["baseSellingPrice"] = saleItem.baseSellingPrice

                // g is written only for zero-price items: free when isFree is set and gift
                // otherwise, matching what getCartToSaleItems reads.
                if (saleItem.isZeroPrice) {
                    hashMap["g"] = if (saleItem.isFree) "free" else "gift"
                }
                // A null recipe stays null. Otherwise each entry is copied into a new RecipeEntry.
                hashMap["recipe"] = saleItem.recipe?.map { recipeEntry ->
                    val recipe = RecipeEntry()
                    recipe.ingredientId = recipeEntry.ingredientId
                    recipe.ingredientName = recipeEntry.ingredientName
                    recipe.qty = recipeEntry.qty
                    return@map recipe

                }
                hashMap["timeAdded"] = saleItem.timeAdded
                hashMap
            }.toList()
        }

        /**
         * Restores only those charge maps whose t is one of the four known charge ids, and skips
         * every other map, including discounts and taxes. Each restored charge gets a fresh id, so
         * ids differ from those in the sale that wrote the receipt. a and v must parse as numbers.
         */
        private fun getSaleChargesFromReceipt(invoice: Invoice): MutableList<SaleCharge> {
            val saleCharges = mutableListOf<SaleCharge>()
            if (invoice.charges.isNullOrEmpty()) {
                return saleCharges
            }
            invoice.charges!!.forEach { chargeMap ->
                val chargeId = chargeMap["t"].toString()
                if (chargeId != "delivery" &&
                    chargeId != "packing" &&
                    chargeId != "service" &&
                    chargeId != "other"
                ) {
                    return@forEach
                }
                val charge = SaleCharge()
                charge.id = Reff.getNewId()
                // A missing chargeName becomes the text null here, while getSaleTaxesFromReceipt
                // falls back to empty text.
                charge.name = chargeMap["chargeName"].toString()
                charge.value = chargeMap["a"].toString().toDouble()
                charge.amount = chargeMap["v"].toString().toDouble()
                charge.chargeId = chargeId
                charge.isPercentage = chargeMap["p"]?.toString()?.toBoolean() == true

                saleCharges.add(charge)
            }
            return saleCharges
        }

        /**
         * Keeps only maps without r whose t is discount, which are the sale-level discounts
         * written by getReceiptChargesFromSale, and gives each a fresh id.
         */
        private fun getSaleDiscountsFromReceipt(invoice: Invoice): MutableList<SaleDiscount> {
            val saleDiscounts = mutableListOf<SaleDiscount>()
            if (invoice.charges.isNullOrEmpty()) {
                return saleDiscounts
            }
            invoice.charges!!.forEach { chargeMap ->
                if (chargeMap["r"] != null || chargeMap["t"].toString() != "discount") {
                    return@forEach
                }
                val discount = SaleDiscount()
                discount.id = Reff.getNewId()
                discount.name = chargeMap["chargeName"].toString()
                discount.value = chargeMap["a"].toString().toDouble()
                discount.amount = chargeMap["v"].toString().toDouble()
                discount.isPercentage = chargeMap["p"]?.toString()?.toBoolean() == true

                saleDiscounts.add(discount)
            }
            return saleDiscounts
        }

        /**
         * Keeps only maps without r whose t is tax, and gives each a fresh id. A missing taxType
         * defaults to tax.
         */
        private fun getSaleTaxesFromReceipt(invoice: Invoice): MutableList<SaleTax> {
            val saleTaxes = mutableListOf<SaleTax>()
            if (invoice.charges.isNullOrEmpty()) {
                return saleTaxes
            }
            invoice.charges!!.forEach { chargeMap ->
                if (chargeMap["r"] != null || chargeMap["t"].toString() != "tax") {
                    return@forEach
                }
                val tax = SaleTax()
                tax.id = Reff.getNewId()
                tax.name = chargeMap["chargeName"]?.toString() ?: ""
                tax.value = chargeMap["a"].toString().toDouble()
                tax.amount = chargeMap["v"].toString().toDouble()
                tax.taxType = (chargeMap["taxType"] ?: "tax").toString()

                saleTaxes.add(tax)
            }
            return saleTaxes
        }

        /**
         * Uses the same sign rules as getChargeChangeEntry, applied to sale-level taxes, and also
         * carries the tax type.
         */
        private fun getTaxChangeEntry(prevState: SaleTax?,
                                           currState: SaleTax?,
                                           isCredit: Boolean) : TaxChangeEntry? {
            when {
                prevState == null -> return TaxChangeEntry().apply {
                    id = currState!!.id
                    name = currState.name
                    taxType = currState.taxType
                    amount = if(isCredit) currState.amount else currState.amount * (-1)
                }
                currState == null -> return TaxChangeEntry().apply {
                    id = prevState.id
                    name = prevState.name
                    taxType = prevState.taxType
                    amount = if(isCredit) -1 * prevState.amount else prevState.amount
                }
                else -> {
                    if(currState.amount != prevState.amount){
                        return  TaxChangeEntry().apply {
                            id = currState.id
                            name = currState.name
                            taxType = currState.taxType
                            amount = if(isCredit) currState.amount - prevState.amount else prevState.amount - currState.amount
                        }
                    }
                    return null
                }
            }

        }

        /**
         * Builds stock activities for the quantity differences between two sale states.
         */
        fun compareStateAndAddActivity(
            prevState: SaleState, currState: SaleState,
            invoiceId: String, invoiceNumber: String)
                : List<ItemActivity> {
            // Activities are collected in pass order, and every call below passes "add" as the
            // update string.
            val activities = mutableListOf<ItemActivity>()

            // Previous items are indexed by composite id, and when two share an id the later one
            // wins.
            val prevSaleItems = prevState.items.map { it.id to it }.toMap()
            // The first pass refreshes each previous item's remainingStock in place from the
            // shared item cache. It uses the fractions map for fractional catalogue items and the
            // stocks map otherwise, and items missing from the cache keep their stored value.
            prevState.items.forEach { prevSaleItem ->
                val itemInteger = StateValue.allItemsMap[prevSaleItem.itemId]
                itemInteger?.let { item ->
                    if (item.f) {
                        item.fractions[prevSaleItem.variantId]?.toString()?.let {
                            prevSaleItem.remainingStock = it.toDouble()
                        }
                    } else {
                        item.stocks[prevSaleItem.variantId]?.toString()?.let {
                            prevSaleItem.remainingStock = it.toDouble()
                        } ?: run {
                            // A whole-unit variant with no stock entry keeps its stored stock, or
                            // gets 0.0 when none was stored.
                            prevSaleItem.remainingStock = (prevSaleItem.remainingStock ?: 0.0)
                        }
                    }
                }
            }
            // The second pass gives each stock-tracked current item fresh stock. If its quantity
            // differs from the previous item with the same id (0 when the item is new), it adds
            // one activity for the difference.
            currState.items.forEach { currSaleItem ->
                if (!currSaleItem.isTrackStock) {
                    return@forEach
                }
                val itemInteger = StateValue.allItemsMap[currSaleItem.itemId]
                itemInteger?.let { item ->
                    if (item.f) {
                        item.fractions[currSaleItem.variantId]?.toString()?.let {
                            currSaleItem.remainingStock = it.toDouble()
                        }
                    } else {
                        item.stocks[currSaleItem.variantId]?.toString()?.let {
                            currSaleItem.remainingStock = it.toDouble()
                        }
                    }
                }
                if (currSaleItem.isQtyAFraction) {
                    val remainingStock = currSaleItem.remainingStock ?: 0.0
                    val prevSaleItem = prevSaleItems[currSaleItem.id]
                    val originalQty = prevSaleItem?.quantity ?: 0.0
                    // The delta is previous minus current, so selling more gives a negative
                    // change. Previous 0.5, current 1.25 and stock 3.0 record old 3.0, new 2.25
                    // and change -0.75.
                    val deltaFf = originalQty - currSaleItem.quantity
                    if (currSaleItem.quantity != originalQty) {
                        activities.add(
                            getActivityFraction(
                                remainingStock, remainingStock + deltaFf, deltaFf,
                                currSaleItem.variantId,
                                "add",
                                currSaleItem.itemId,
                                invoiceId,
                                invoiceNumber
                            )
                        )
                    }
                } else {
                    // Whole units compare truncated quantities, so 2.0 against 2.7 counts as no
                    // change. Previous 2, current 5 and stock 10 record old 10, new 7 and change
                    // -3.
                    val remainingStock = (currSaleItem.remainingStock ?: 0.0).toInt()
                    val prevSaleItem = prevSaleItems[currSaleItem.id]
                    val prevQuantity = (prevSaleItem?.quantity ?: 0.0).toInt()
                    val currQuantity = currSaleItem.quantity.toInt()
                    if (currSaleItem.quantity.toInt() != prevQuantity) {
                        activities.add(
                            getActivityUnit(
                                remainingStock,
                                remainingStock + prevQuantity - currQuantity, prevQuantity - currQuantity,
                                currSaleItem.variantId,
                                "add",
                                currSaleItem.itemId,
                                invoiceId,
                                invoiceNumber
                            )
                        )
                    }
                }
            }
            // The third pass makes each tracked previous item missing from the current state
            // return its whole previous quantity to stock. Stock 10 and quantity 4 record old 10,
            // new 14 and change 4.
            prevState.items.forEach { saleItem ->
                if (!saleItem.isTrackStock) {
                    return@forEach
                }
                val itemInteger = StateValue.allItemsMap[saleItem.itemId]
                itemInteger?.let { item ->
                    if (item.f) {
                        item.fractions[saleItem.variantId]?.toString()?.let {
                            saleItem.remainingStock = it.toDouble()
                        }
                    } else {
                        item.stocks[saleItem.variantId]?.toString()?.let {
                            saleItem.remainingStock = it.toDouble()
                        }
                    }
                }
                val currSaleItem = currState.items.find { it.id == saleItem.id }
                if (currSaleItem == null) {
                    if (saleItem.isQtyAFraction) {
                        val remainingStock = saleItem.remainingStock ?: 0.0
                        // This lookup returns the item itself, unless another previous item shares
                        // its id.
                        val prevSaleItem = prevSaleItems[saleItem.id]
                        val originalQty = prevSaleItem?.quantity ?: 0.0
                        activities.add(
                            getActivityFraction(
                                remainingStock, remainingStock + originalQty, originalQty,
                                saleItem.variantId,
                                "add",
                                saleItem.itemId,
                                invoiceId,
                                invoiceNumber
                            )
                        )
                    } else {
                        val remainingStock = (saleItem.remainingStock ?: 0.0).toInt()
                        val prevSaleItem = prevSaleItems[saleItem.id]
                        val prevQuantity = (prevSaleItem?.quantity ?: 0.0).toInt()
                        activities.add(
                            getActivityUnit(
                                remainingStock,
                                remainingStock + prevQuantity, prevQuantity,
                                saleItem.variantId,
                                "add",
                                saleItem.itemId,
                                invoiceId,
                                invoiceNumber
                            )
                        )
                    }
                }
            }

            return activities
        }

        /**
         * Returns Invoice Memo
         */
        fun getInvoiceMemo(a : SaleState, b : SaleState): InvoiceMemo{
            // Equal totals are refused with IllegalStateException, so every memo has a nonzero
            // total.
            if(a.totalAmount == b.totalAmount){
                throw IllegalStateException("Invoice amount is same. Please return this invoice and create a new Invoice")
            }
            val memo = InvoiceMemo()
            memo.id = Reff.getNewId()
            memo.createdClientTs = System.currentTimeMillis()
            memo.previousSaleStateId = a.id
            memo.saleStateId = b.id
            // A lower new total makes a credit memo and a higher one makes a debit memo. For
            // example, 120 falling to 100 is a credit with a total of 20.
            val isCredit = a.totalAmount > b.totalAmount
            if(isCredit){
                memo.memoType = "credit"
            } else {
                memo.memoType = "debit"
            }
            // The first pass walks the previous items. A reset puts one version in each list, and
            // a quantity change adds a clone that holds just the difference, with subtotals
            // recomputed under default SaleSettings. On a credit memo the lists swap, so an
            // increase lands in itemsRemoved.
            a.items.forEach { prevSaleItem ->
                val currSaleItem = b.items.find{ it.id == prevSaleItem.id }
                val changes = getItemChanges(prevSaleItem, currSaleItem) ?: return@forEach
                if(changes.shouldResetItem) {
                    if(isCredit){
                        // On a credit memo the current version is removed and the previous one
                        // added back; on a debit memo it is the reverse. The !! holds because a
                        // reset is reported only when both versions exist.
                        memo.itemsRemoved.add(currSaleItem!!)
                        memo.itemsAdded.add(prevSaleItem)
                    } else {
                        memo.itemsRemoved.add(prevSaleItem)
                        memo.itemsAdded.add(currSaleItem!!)
                    }
                    return@forEach
                }
                if(changes.itemQuantityAdded > 0){
                    val itemToAdd = currSaleItem!!.clone()
                    itemToAdd.quantity = changes.itemQuantityAdded
                    itemToAdd.updateSubTotals(SaleSettings())
                    if(isCredit) {
                        memo.itemsRemoved.add(itemToAdd)
                    } else {
                        memo.itemsAdded.add(itemToAdd)
                    }
                } else if(changes.itemQuantityAdded < 0){
                    // A removed item has no current version, so the previous one is cloned
                    // instead.
                    val itemToAdd = (currSaleItem ?: prevSaleItem).clone()
                    itemToAdd.quantity = (-1) * changes.itemQuantityAdded
                    itemToAdd.updateSubTotals(SaleSettings())
                    if(isCredit) {
                        memo.itemsAdded.add(itemToAdd)
                    } else {
                        memo.itemsRemoved.add(itemToAdd)
                    }
                }

            }

            // The second pass puts items that are new in the current state in whole: to itemsAdded
            // on a debit memo and to itemsRemoved on a credit memo. getItemChanges never returns
            // null for a new item, so the !! holds. These clones keep their own subtotals.
            b.items.forEach { currSaleItem ->
                val prevSaleItem = a.items.find { it.id == currSaleItem.id }
                if(prevSaleItem == null){
                    val changes = getItemChanges(null, currSaleItem)!!
                    val itemToAdd = currSaleItem.clone()
                    itemToAdd.quantity = changes.itemQuantityAdded
                    if(isCredit) {
                        memo.itemsRemoved.add(itemToAdd)
                    } else {
                        memo.itemsAdded.add(itemToAdd)
                    }
                }
            }

            val taxChanges = mutableListOf<TaxChangeEntry>()
            a.taxes.forEach { prevTax ->
                val currTax = b.taxes.find { it.id ==  prevTax.id}
                // Change entries receive !isCredit, so on a debit memo an added tax counts
                // positive, and on a credit memo a removed one does.
                val changeEntry = getTaxChangeEntry(prevTax, currTax, !isCredit)
                changeEntry?.let { taxChanges.add(it) }
            }
            b.taxes.forEach { currTax ->
                val prevTax = a.taxes.find { it.id == currTax.id }
                if(prevTax == null){
                    // A new tax always yields an entry, so the !! holds. The discount and charge
                    // loops below follow the same pattern.
                    val changeEntry = getTaxChangeEntry(null, currTax, !isCredit)
                    taxChanges.add(changeEntry!!)
                }
            }
            memo.taxChangeEntries = taxChanges

            val discountChanges = mutableListOf<DiscountChangeEntry>()
            a.discounts.forEach { prevDiscount ->
                val currDiscount = b.discounts.find { it.id ==  prevDiscount.id}
                val changeEntry = getDiscountChangeEntry(prevDiscount, currDiscount, !isCredit)
                changeEntry?.let { discountChanges.add(it) }
            }
            b.discounts.forEach { currDiscount ->
                val prevDiscount = a.discounts.find { it.id == currDiscount.id }
                if(prevDiscount == null){
                    val changeEntry = getDiscountChangeEntry(null, currDiscount, !isCredit)
                    discountChanges.add(changeEntry!!)
                }
            }
            memo.discountChangeEntries = discountChanges

            val chargeChanges = mutableListOf<ChargeChangeEntry>()
            a.charges.forEach { prevCharge ->
                val currCharge = b.charges.find { it.id ==  prevCharge.id}
                val changeEntry = getChargeChangeEntry(prevCharge, currCharge, !isCredit)
                changeEntry?.let { chargeChanges.add(it) }
            }
            b.charges.forEach { currCharge ->
                val prevCharge = a.charges.find { it.id == currCharge.id }
                if(prevCharge == null){
                    val changeEntry = getChargeChangeEntry(null, currCharge, !isCredit)
                    chargeChanges.add(changeEntry!!)
                }
            }
            memo.chargeChangeEntries = chargeChanges

            // Subtotal and total are stored as positive differences in the memo's direction.
            memo.subtotal = if(isCredit){
                a.subtotal - b.subtotal
            } else {
                b.subtotal - a.subtotal
            }

            memo.total = if(isCredit){
                a.totalAmount - b.totalAmount
            } else {
                b.totalAmount - a.totalAmount
            }

            return memo
        }


        /**
         * Labels a sale charge with its own name, or else the resource for its charge id, or else
         * the raw id. The value follows in parentheses, with a percent sign for percentage charges
         * and currency formatting otherwise.
         */
        fun getSaleChargeDescription(
            charge: SaleCharge,
            localeUtil: t34,
            context: Context
        ): String {
            var name = charge.name
            if (name.isBlank()) {
                val nameResource = getStringResourceFromChargeType(charge.chargeId)
                name = if (nameResource != null) {
                    context.getString(nameResource)
                } else {
                    charge.chargeId
                }
            }
            name += if (charge.isPercentage) {
                " (${localeUtil.e(charge.value)}%)"
            } else {
                " (${localeUtil.a(charge.value, uk4(true, true))})"
            }
            return name
        }

        /**
         * Works like the charge label, but a percentage discount also names the base amount it
         * applies to, in the shape "<name> (<value>% of <base>)".
         */
        fun getSaleDiscountDescription(
            context: Context,
            localeUtil: t34,
            discount: SaleDiscount,
            baseAmount: Double
        ): String {
            var name = discount.name
            if (name.isBlank()) {
                name = context.getString(ew5.N)
            }
            name += if (discount.isPercentage) {
                " (${localeUtil.q(discount.value, true)}% of ${localeUtil.b(
                    baseAmount
                )})"
            } else {
                " (${localeUtil.a(discount.value, uk4.c.b())})"
            }
            return name
        }

        /**
         * Builds a label shaped as "<name> - <item title> (<value>)", falling back to the generic
         * discount resource when the name is blank.
         */
        fun getSaleItemDiscountDescription(
            context: Context,
            localeUtil: t34,
            discount: SaleItemDiscount,
            item: SaleItem
        ): String {
            var name = discount.name
            if (name.isBlank()) {
                name = context.getString(ew5.N)
            }

            val valueDescription = if (discount.isPercentage) {
                "(${localeUtil.q(discount.value, true)}%)"
            } else {
                "(${localeUtil.a(discount.value, uk4(true, true))})"
            }

            return "$name - ${item.title} $valueDescription"
        }

        /**
         * Builds a label shaped as "<name> - <item title> (<rate>% of <taxable amount>)". A blank
         * name falls back to the resource for the tax type.
         */
        fun getSaleItemTaxDescription(
            item: SaleItem,
            tax: SaleItemTax,
            localeUtil: t34,
            context: Context
        ): String {
            var name = tax.name
            if (name.isBlank()) {
                name = context.getString(getStringResourceFromTaxType(tax.taxType) ?: ew5.X0)
            }
            val taxValue = " (${localeUtil.q(tax.value, true)}% of ${localeUtil.b(tax.taxableAmount)})"
            return "$name - ${item.title}$taxValue"
        }

        /**
         * Computes column widths for printing the item table. Each money width is the length of
         * the largest value in that column once formatted, and the quantity width is the longest
         * formatted quantity, with fractional quantities formatted differently from whole ones. An
         * empty sale returns the default widths.
         */
        fun getSaleItemsPrintWidths(
            sale : Sale,
            localeUtil: t34,
        ) : SaleItemsPrintWidths {
            val sortedSaleItems = sale.state.items .sortedBy { it.title.length }
            if(sortedSaleItems.isEmpty()){
                return SaleItemsPrintWidths()
            }
            // Title width is taken at the 80th percentile of title lengths
            val titleMedian = sortedSaleItems.get(Math.ceil(sortedSaleItems.size * 0.8).toInt() - 1)
            // For example, 3 titles give the index ceil(2.4) - 1 = 2, which is the longest title,
            // and a single title gives index 0.
            val titleSize = titleMedian.title.length
            var maxListPrice = 0.0
            var maxAmount = 0.0
            var maxRate = 0.0
            var maxQtySize = 0

            sortedSaleItems.forEach { saleItem ->
                if (maxListPrice < saleItem.listPrice) {
                    maxListPrice = saleItem.listPrice
                }
                val qtySize = localeUtil.c(saleItem.quantity, jm5().apply {
                    b(!saleItem.isQtyAFraction)
                }).length
                if (maxQtySize < qtySize) {
                    maxQtySize = qtySize
                }
                if (maxAmount < saleItem.baseAmount) {
                    maxAmount = saleItem.baseAmount
                }
                if (maxRate < saleItem.baseSellingPrice) {
                    maxRate = saleItem.baseSellingPrice
                }
            }

            val printWidths = SaleItemsPrintWidths()
            printWidths.titleSize = titleSize
            printWidths.listPriceSize = localeUtil.a(maxListPrice, uk4().apply {
                c(false)
                d(false)
            }).length
            printWidths.amountSize = localeUtil.a(maxAmount, uk4().apply {
                c(false)
                d(false)
            }).length
            printWidths.rateSize = localeUtil.a(maxRate, uk4().apply {
                c(false)
                d(false)
            }).length
            printWidths.qtySize = maxQtySize
            return printWidths
        }

        /**
         * Builds a sale-level tax label that shows the rate and the base amount it was applied to.
         */
        fun getSaleTaxDescription(
            tax: SaleTax,
            baseAmount: Double,
            localeUtil: t34,
            context: Context
        ): String {
            var name = tax.name
            if (name.isBlank()) {
                name = context.getString(getStringResourceFromTaxType(tax.taxType) ?: ew5.X0)
            }
            val taxValue = " (${localeUtil.q(tax.value, true)}% of ${localeUtil.a(baseAmount, uk4.c.b())})"
            return "$name - $taxValue"
        }


        /**
         * Maps the four known charge ids to label resources. Any other id gives null, which
         * getSaleChargeDescription replaces with the raw id.
         */
        fun getStringResourceFromChargeType(chargeId: String): Int? {
            return when (chargeId) {
                "delivery" -> ew5.e
                "packing" -> ew5.g
                "service" -> ew5.h
                "other" -> ew5.f
                else -> null
            }
        }

        /**
         * Unknown tax types fall back to the same resource as tax, so in practice the result is
         * never null.
         */
        fun getStringResourceFromTaxType(taxId : String) : Int? {
            return when(taxId){
                "tax" -> ew5.X0
                "gst" -> ew5.W0
                "vat" -> ew5.Y0
                else -> ew5.X0
            }
        }

        /**
         * Reports whether two versions of an item differ in their taxes. If the previous version
         * is tax-inclusive, the answer is always false. Otherwise a different count, a tax id
         * missing from either side, or a changed rate counts as a change; a different amount alone
         * does not.
         */
        fun hasItemTaxChanged(a: SaleItem, b: SaleItem) : Boolean {
            if(a.isInclusiveOfTaxes){
                return false
            }
            if(a.taxes.size != b.taxes.size){
                return true
            }
            a.taxes.forEach { prevTax ->
                val currTax = b.taxes.find { it.id ==  prevTax.id}
                if(currTax == null) {
                    return true
                }
                if(currTax.value != prevTax.value){
                    return true
                }
            }
            // The reverse check catches a new id that equal counts would hide when the previous
            // list repeats an id.
            b.taxes.forEach {currTax ->
                val prevTax = a.taxes.find { currTax.id == it.id }
                if(prevTax == null) {
                    return true
                }
            }
            return false;
        }

        /**
         * Rebuilds a Sale from a parked cart. The two-level cart map is flattened into item maps,
         * converted and added one by one to a fresh state, which takes the customer details and
         * the sale-level discounts, charges and taxes from the parked sale. The parked id serves
         * as both invoice id and park id, and a missing date gives timestamps of 0.
         */
        fun parkToSale(
            parkedSale: ParkedSale, localeUtil: t34
        ): Sale {
            val cartItems = ArrayList<Map<String, Any?>>()
            // Only the inner maps' values are used as item maps, and both levels of keys are
            // ignored.
            parkedSale.cart.entries.forEach { entry ->
                entry.value.entries.forEach { innerEntry ->
                    cartItems.add(innerEntry.value)
                }
            }

            val saleItems = getCartToSaleItems(cartItems)
            val state = SaleState()
            state.id = (Reff.getNewId())
            state.invoiceId = parkedSale.id
            state.syncTsFirestore = (parkedSale.ts)
            state.saleSettings = Common.getSaleSettings(localeUtil.i())
            state.customerName = (parkedSale.uName)
            state.customerPhoneNumber = parkedSale.uNumber
            state.customerPhoneCode = (parkedSale.uPcode)
            state.customerEmail =(parkedSale.uEmail)
            state.customerAddress = ((parkedSale.customerAddress))
            state.discounts = (parkedSale.discounts)
            state.charges = parkedSale.charges
            state.taxes = parkedSale.taxes
            val sale = Sale()
            sale.id = (Reff.getNewId())
            sale.invoiceId = (parkedSale.id)
            sale.parkId = (parkedSale.id)
            sale.parkedNote = parkedSale.note
            sale.syncTsFirestore = (parkedSale.ts)
            sale.createdClientTs = (parkedSale.date?.toDate()?.time ?: 0L)
            sale.createdServerTs = (parkedSale.date?.toDate()?.time ?: 0L)
            sale.state = (state)
            // Items with zero or negative quantity are dropped. addSaleItem runs before
            // updateTotals, so the totals see the final item list.
            saleItems.forEach { saleItem ->
                if (saleItem.quantity > 0) {
                    sale.state.addSaleItem(saleItem)
                }
            }
            sale.state.updateTotals()
            return sale
        }

        //returns Sale
        fun receiptToSale(
            receipt: Invoice,
            localeUtil: t34
        ): Sale {
            // Reverses saleToReceipt. The receipt must have items, or receipt.items!! throws. The
            // sale keeps the receipt's saleId when present and otherwise gets a new one. Client
            // and server creation and update times all come from cAt and uAt, with 0 when absent.
            val sale = Sale()
            sale.id = (receipt.saleId ?: Reff.getNewId())
            sale.invoiceId = (receipt.oId)
            sale.createdClientTs = (receipt.cAt?.toDate()?.time ?: 0L)
            sale.updatedClientTs = (receipt.uAt?.toDate()?.time ?: 0L)
            sale.createdServerTs = (receipt.cAt?.toDate()?.time ?: 0L)
            sale.updatedServerTs = (receipt.uAt?.toDate()?.time ?: 0L)
            sale.createdByUserId = (receipt.by ?: "")
            val state = SaleState()
            state.saleSettings = Common.getSaleSettings(localeUtil.i())
            state.items = (getCartToSaleItems(receipt.items!!).toMutableList())
            state.id = Reff.getNewId()
            state.bill = receipt.bill ?: ""
            state.createdByUserId = receipt.by ?: ""
            state.cashierEmail = (receipt.byE ?: "")
            state.cashierName = (receipt.byN ?: "")
            state.currencySymbol = receipt.currency ?: ""
            state.createdClientTs = (receipt.cAt?.toDate()?.time ?: 0L)
            state.updatedClientTs = (receipt.uAt?.toDate()?.time ?: 0L)
            state.createdServerTs = (receipt.cAt?.toDate()?.time ?: 0L)
            state.updatedServerTs = (receipt.uAt?.toDate()?.time ?: 0L)
            // A stored payment list is taken as it is. Otherwise a non-split receipt yields one
            // payment from mode (which must be present), the received amount and the total. A
            // split receipt yields one payment per split entry, and cash entries are treated as
            // tendered in full.
            if (!receipt.payments.isNullOrEmpty()) {
                state.payments = (receipt.payments!!)
            } else {
                if (!receipt.isSplitBoolean) {
                    val payment = SalePayment()
                    payment.modeId = (receipt.mode!!)
                    payment.tenderedAmount = (receipt.mReceived)
                    payment.amount = (receipt.total)
                    payment.id = (Reff.getNewId())
                    payment.description = (receipt.mode!!)
                    state.payments = (mutableListOf(payment))

                } else {
                    receipt.split!!.forEach { paymentInHashMap ->
                        val payment = SalePayment()
                        payment.modeId = (paymentInHashMap["m"].toString())
                        payment.amount = (paymentInHashMap["a"].toString().toDouble())
                        if (payment.modeId == "Cash") {
                            payment.tenderedAmount = (payment.amount)
                        }
                        payment.id = (Reff.getNewId())
                        payment.description = (payment.modeId)
                        state.payments.add(payment)
                    }
                }
            }
            state.subtotal = (receipt.subtotal)
            state.totalAmount = (receipt.total)
            state.totalQuantity = (receipt.unitCount)
            // Sale-level charges, taxes and discounts come back with new ids, while item-level
            // entries stay on the items through getCartToSaleItems.
            state.charges = (getSaleChargesFromReceipt(receipt))
            state.taxes = (getSaleTaxesFromReceipt(receipt))
            state.discounts = (getSaleDiscountsFromReceipt(receipt))
            state.edited = (receipt.e)
            // A blank or missing note adds nothing. Otherwise the note is stamped with the
            // receipt's creation time.
            if (!receipt.note.isNullOrBlank()) {
                val note = SaleNote()
                note.value = receipt.note ?: ""
                note.addedClientTs = receipt.cAt?.toDate()?.time ?: 0L
                state.setSaleNote(note)
            }
            state.customerId = (receipt.userId)
            state.customerName = (receipt.userName)
            state.customerPhoneNumber = (receipt.userNumber)
            state.customerPhoneCode = (receipt.phoneCode)
            state.customerEmail = (receipt.userEmail)
            state.customerAddress = (receipt.userAddress)
            state.tableName = (receipt.tableNumber)
            state.tableId = (receipt.tableId)
            state.tableOrderStatus = (receipt.status)
            state.version = (receipt.v)
            // The sync stamp is overwritten only when the receipt has one, and SaleState's own
            // value is kept otherwise.
            if (receipt.ts != null) {
                state.syncTsFirestore = receipt.ts
            }
            sale.state = (state)
            sale.invoiceNumber = (receipt.bill ?: "")
            sale.createdByUserId = (receipt.by ?: "")
            sale.createdClientTs = (receipt.cAt?.toDate()?.time ?: 0L)
            sale.updatedClientTs = (receipt.uAt?.toDate()?.time ?: 0L)
            sale.createdServerTs = (receipt.cAt?.toDate()?.time ?: 0L)
            sale.updatedServerTs = (receipt.uAt?.toDate()?.time ?: 0L)
            sale.version = ("2020-01-01")
            if (receipt.ts != null) {
                sale.syncTsFirestore = receipt.ts
            }
            // The customer id and the totals are updated last, after every field they may read has
            // been set.
            sale.state.updateCustomerId()
            sale.state.updateTotals()
            return sale
        }



    }

}
