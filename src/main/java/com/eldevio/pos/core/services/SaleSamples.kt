/*
 * Drives sample sales through the app's stores and Firestore. testNewSale builds a sale with
 * setupNewSale, stamps ids, cashier details and times on it, and hands it to saleRepo inside a
 * GlobalScope coroutine. testSaleEdit loads a sale, marks it edited, appends a history entry and
 * queues the receipt, sale, product stock maps and stock activity in one Firestore batch.
 * pushReports flattens a sale into two short-keyed maps merged into per-day documents under the
 * business. counterSaleStore and editedSaleStore carry state between calls: each method feeds a
 * store and then reads the sale back from it.
 */
package com.eldevio.pos.core.services

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import com.synevik.library.gi5
import com.synevik.library.j21
import com.synevik.library.jo6
import com.google.firebase.firestore.SetOptions
import com.synevik.library.k70
import com.synevik.library.lt1
import com.synevik.library.m70
import com.google.firebase.Timestamp
import com.synevik.library.r05
import com.synevik.library.u34
import com.synevik.library.x18
import com.eldevio.litecore.exceptions.RepositoryException
import com.eldevio.pos.core.helpers.FirestoreHelper
import com.eldevio.pos.core.helpers.SaleHelper
import com.eldevio.pos.core.helpers.StockTransactionHelper
import com.eldevio.pos.core.models.Sale
import com.eldevio.pos.core.models.SaleHistoryEntry
import com.eldevio.pos.core.models.SalePayment
import com.eldevio.pos.core.models.SaleTax
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

class SaleSamples(
    val serverTimeService: ServerTimeService,
    val counterSaleStore: j21,
    val editedSaleStore: lt1,
    val businessContext: IBusinessContext,
    val productRepo: gi5,
    val businessRepo: k70,
    val saleRepo: jo6,
    val saleHelper: SaleHelper,
    val stockTransactionHelper: StockTransactionHelper,
    val localeUtil: u34,
    val refHelper: FirestoreHelper,
    val businessUserRepo: m70
) {

    /**
     * Builds the sample from the first variant of the first product returned by productRepo plus a
     * 15.0 "Service Tax". first() throws NoSuchElementException when either list is empty, and the
     * final !! throws when the store's value is null.
     */
    private fun setupNewSale(): Sale {
        counterSaleStore.g()

        val products = productRepo.a()
        val product = products.items.first().variants.first()

        counterSaleStore.a(product)
        val tax = SaleTax()
        tax.id = x18.a.a()
        tax.value = 15.0
        tax.name = "Service Tax"
        tax.taxType = "tax"
        counterSaleStore.b(tax)

        return counterSaleStore.c().value!!
    }

    /**
     * Writes two maps for one sale: map1 holds sale-level amounts and metadata, map2 holds
     * per-item quantity lists and modifiers. Both go to documents keyed by the same day string and
     * are written with merge, so an existing day document keeps every field not listed here.
     */
    fun pushReports(businessId: String, sale: Sale) {
        val map1 = HashMap<String, Any?>()
        val map2 = HashMap<String, Any>()

        map1.put("tl", sale.state.totalAmount)
        map1.put("p", sale.state.profit)
        map1.put("d", sale.state.totalDiscount)

        map1.put("t", sale.state.totalTaxAmount)
        map1.put("r", sale.invoiceNumber)
        map1.put("m", sale.state.paymentMode)
        // createdClientTs is epoch milliseconds; it is wrapped as a Firestore Timestamp here and
        // also decides both day keys below.
        map1.put("h", Timestamp(Date(sale.state.createdClientTs)))
        map1.put("b", sale.state.createdByUserId)
        // Customer and table fields are left out rather than written empty, so a merge keeps
        // whatever value the day document already holds for them.
        if (!sale.state.customerId.isNullOrEmpty()) map1.put("c", sale.state.customerId)

        if (sale.state.tableName != null) map1.put("tn", sale.state.tableName)

        val units = ArrayList<Any>()
        val fractions = ArrayList<Any>()
        val modifiers = ArrayList<Any>()

        for (it in sale.state.items) {
            // The item key joins itemId and id with double underscores, and instant items with a
            // name append it. For example, itemId p1, id v1, name Tea gives p1__v1__Tea, while a
            // non-instant item stays p1__v1.
            var itemStr = "${it.itemId}__${it.id}"
            if (it.isInstant) {
                if (!it.itemName.isNullOrEmpty()) itemStr += "__${it.itemName}"
            }
            // Fractional quantities keep their Double; the others are stored as Long through
            // toLong, which truncates, so 2.0 becomes 2 and 2.7 would also become 2.
            if (it.isQtyAFraction) {
                fractions.add(mapOf(itemStr to it.quantity))
            } else {
                units.add(mapOf(itemStr to it.quantity.toLong()))
            }

            if (it.modifiers.isNotEmpty()) {
                // Each modifier becomes its own single-entry map keyed by the item string, so an
                // item with two modifiers adds two entries to the list.
                for (current in it.modifiers) {
                    val mod_for_item_map = HashMap<String, Any>()

                    val mod_map = HashMap<String, Any?>()
                    mod_map.put("n", current.name)
                    mod_map.put("p", current.price)
                    mod_map.put("i", current.id)
                    mod_for_item_map.put(itemStr, mod_map)

                    modifiers.add(mod_for_item_map)
                }
            }
        }

        map2.put("u", units)
        map2.put("f", fractions)

        // m is written only when some item has modifiers; under merge, an existing m field is left
        // as it was otherwise.
        if (modifiers.size > 0) map2.put("m", modifiers)

        // Daily report documents are keyed by the sale's client date
        var firestore = FirebaseFirestore.getInstance()
        // The key is the client creation time as eight digits (year, month, day) in Locale.US.
        // SimpleDateFormat uses the device's default time zone, so that zone decides which day a
        // sale near midnight lands in.
        var key: String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(sale.state.createdClientTs))
        firestore.collection("business").document(businessId)
            .collection("a1").document(key).set(map1, SetOptions.merge())
            .addOnFailureListener {

            }
        key = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(sale.state.createdClientTs))
        firestore.collection("business").document(businessId)
            .collection("a2").document(key).set(map2, SetOptions.merge())
            .addOnFailureListener {

            }
    }

    /**
     * bizId is read and !!-checked on the calling thread, while the rest runs in a GlobalScope
     * coroutine, so the method returns before the sale is stored.
     */
    fun testNewSale() {

        val bizId = businessContext.businessId!!

        GlobalScope.launch {
            val biz = businessRepo.c().value!!
            val sale = setupNewSale()
            val invoiceId = x18.a.a()
            val invoiceNumber = businessUserRepo.a(bizId)
            // If no user is signed in, this !! throws inside the coroutine after setupNewSale has
            // already changed counterSaleStore.
            val currentuser = FirebaseAuth.getInstance().currentUser!!
            sale.invoiceId = invoiceId
            sale.invoiceNumber = invoiceNumber
            sale.createdByUserId = currentuser.uid
            val saleState = sale.state
            saleState.id = x18.a.a()
            saleState.bill = invoiceNumber
            saleState.createdByUserId = currentuser.uid
            saleState.cashierEmail = currentuser.email ?: ""
            saleState.cashierName = currentuser.displayName?.trim() ?: ""
            saleState.currencySymbol = "$"
            sale.state = saleState
            saleState.updateCustomerId()

            val payment = SalePayment()
            payment.modeId = "Cash"
            payment.description = "Cash"
            payment.amount = sale.state.totalAmount

            if ("Cash" == PaymentMode.PAYMENT_MODE_CASH.value()) {
                payment.tenderedAmount = payment.amount
            }

            payment.id = x18.a.a()
            counterSaleStore.e(payment)
            // Server and client times are each read once and copied onto both the sale and its
            // state, so all eight created and updated fields agree at creation.
            val serverTime = serverTimeService.timeInMillis
            val clientTime = Timestamp.now().toDate().time


            // receiptPrintSettings cannot be null inside this branch: a null settings object makes
            // the whole chain null, and isNullOrBlank is then true.
            if (!biz.receiptPrintSettings?.itemsOrderBy.isNullOrBlank())
                counterSaleStore.d(biz.receiptPrintSettings!!.itemsOrderBy)

            sale.createdServerTs = serverTime
            sale.createdClientTs = clientTime
            sale.updatedServerTs = serverTime
            sale.updatedClientTs = clientTime
            sale.version = "2020-01-01"
            saleState.createdServerTs = serverTime
            saleState.createdClientTs = clientTime
            saleState.updatedServerTs = serverTime
            saleState.updatedClientTs = clientTime
            saleState.tableOrderStatus = "open"
            sale.status = "completed"
            val receipt = SaleHelper.saleToReceipt(sale, localeUtil)
            receipt.ts = null

            businessUserRepo.f(bizId)

            saleRepo.e(bizId, sale, object : r05 {
                override fun onOnlineFailure(ex: RepositoryException) {

                }

                override fun onOnlineSuccess() {
                }
            })
        }


    }

    /**
     * Applies a sample edit to a stored sale in a GlobalScope coroutine. All writes go into one
     * Firestore batch, which commits atomically: the receipt, sale, product maps and activity
     * entries are all applied or none are.
     */
    fun testSaleEdit() {
        val bizId = businessContext.businessId!!

        GlobalScope.launch {
            var sale = saleRepo.k(bizId, "")!! as Sale
            editedSaleStore.g(sale)

            // From here on, sale is the object read back from editedSaleStore, and every edit
            // below is made on it.
            sale = editedSaleStore.c().value!!

            val currentuser = FirebaseAuth.getInstance().currentUser!!
            sale.syncTsFirestore = null
            val clientTime = Timestamp.now().toDate().time
            sale.updatedServerTs = serverTimeService.timeInMillis
            sale.updatedClientTs = clientTime
            sale.state.createdByUserId = currentuser.uid
            sale.state.editedByuserId = currentuser.uid
            sale.state.cashierEmail = currentuser.email ?: ""
            sale.state.cashierName = currentuser.displayName?.trim() ?: ""
            sale.state.isEdited = true


            // Totals are recomputed after the cashier fields change and before the state is
            // compared, recorded in history and written.
            sale.state.updateTotals()
            sale.history.add(
                SaleHistoryEntry().apply {
                    // The history entry stores editedSaleStore.f(). That is the same call passed
                    // below as the first argument to compareStateAndAddActivity, with the updated
                    // state as the second.
                    state = editedSaleStore.f()
                    createdClientTs = System.currentTimeMillis()
                    createdServerTs = serverTimeService.timeInMillis
                }
            )

            val transactions = stockTransactionHelper.compareStateAndAddActivity(
                editedSaleStore.f(),
                sale.state,
                sale.invoiceId,
                sale.invoiceNumber
            )

            // Stock changes grouped per product, split into fractional and unit stocks
            val groups = LinkedHashMap<String, LinkedHashMap<String, Any>>()


            // Example: transactions for item p1 with oId o1 taking the first branch and oId o2
            // taking the second yield groups[p1] = {fractions: {o1: nf}, stocks: {o2: nu}}. A
            // repeated itemId and oId pair overwrites the earlier value, and LinkedHashMap keeps
            // insertion order.
            for (transaction in transactions) {
                // An existing group is fetched and mutated in place, so the put at the end of the
                // loop only matters when the group is new.
                val groupItem: LinkedHashMap<String, Any> =
                    (groups[transaction.itemId] as LinkedHashMap<String, Any>?)
                        ?: LinkedHashMap()

                if (transaction.f) {
                    val fractionGroup: LinkedHashMap<String, Any> =
                        (groupItem["fractions"] as LinkedHashMap<String, Any>?)
                            ?: LinkedHashMap()

                    fractionGroup[transaction.oId] = transaction.nf

                    groupItem["fractions"] = fractionGroup
                } else {
                    val unitGroup: LinkedHashMap<String, Any> =
                        (groupItem["stocks"] as LinkedHashMap<String, Any>?)
                            ?: LinkedHashMap()

                    unitGroup[transaction.oId] = transaction.nu

                    groupItem["stocks"] = unitGroup
                }

                // A transaction with a null itemId throws here, before any batch write has been
                // queued.
                groups[transaction.itemId!!] = groupItem
            }

            val receipt = SaleHelper.saleToReceipt(sale, localeUtil)
            receipt.ts = null

            val batch: WriteBatch = FirebaseFirestore.getInstance().batch()

            // The receipt and product documents are merged into existing data. The sale document
            // is set without merge, so it replaces every field stored at saleRef.
            val receiptRef = refHelper.getReceiptRef(bizId, sale.invoiceId)

            batch.set(
                receiptRef,
                receipt,
                SetOptions.merge()
            )

            val saleRef = refHelper.getSaleRef(bizId, sale.id)

            batch.set(
                saleRef,
                sale
            )



            // Each product gets one merged write. Merge combines nested maps, so entries under
            // fractions or stocks that are not named here are kept.
            for ((key, value) in groups) {
                val itemRef = refHelper.getProductRef(bizId, key)

                batch.set(
                    itemRef,
                    value,
                    SetOptions.merge()
                )
            }



            for (txn in transactions) {
                // A transaction is skipped when the value for its branch is zero: 0.0 on the
                // fractional side and 0L on the unit side. It still counts in the product maps
                // above but gets no activity document.
                if ((txn.f && txn.cf == 0.0)
                    || (!txn.f && txn.cu == 0L)
                ) continue

                val activityRef = refHelper.getProductActivityRef(bizId, txn.itemId!!, txn.id)
                batch.set(activityRef, txn)
            }

            batch.commit().addOnCompleteListener { System.out.println("Batch committed successfully") }

        }
    }
}
