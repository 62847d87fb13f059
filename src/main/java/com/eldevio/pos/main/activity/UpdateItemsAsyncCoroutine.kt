/*
 * Builds the app's in-memory item catalogue from a batch of Firestore item documents. Each
 * document becomes an Items object, and its price units get parent data and stock copied onto
 * them. Along the way, local maps collect stock totals, low-stock and expiry flags, barcode
 * lookups and store-front entries. Progress goes to the activity on the main thread every 20
 * documents. Only after every document succeeds are the results moved into StateValue under
 * itemsSyncMutex; then the business counts may be written back, and the activity's item and stock
 * listeners are notified on the main thread.
 */
package com.eldevio.pos.main.activity

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.ItemVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.ItemsClass
import com.eldevio.pos.common.model.storefront.StoreFrontItems
import com.eldevio.pos.common.singleton.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Holds the documents to process, the activity that receives progress, totals and notifications,
 * and the business id used for the write-back.
 */
internal class UpdateItemsAsyncCoroutine(
    private val mDocuments: List<DocumentSnapshot>,
    private val context: HomeBaseActivity,
    private val businessId: String,
) {

    /**
     * The loop runs on the caller's dispatcher; only progress reporting and the final listener
     * calls switch to Dispatchers.Main.
     */
    suspend operator fun invoke() {
        val allCat: ItemsClass = ItemsClass()
        val now: Calendar = Calendar.getInstance()
        var count = 0
        val lowStockHashMap = mutableMapOf<String, Float>()
        val expiredStockHashMap = mutableMapOf<String, String>()
        val barcodeList: MutableMap<String, Items> = mutableMapOf()
        // Counts every price unit across all items; it is published as itemSubItems and compared
        // with the business itemCount.
        var itemSubItem = 0
        for (document in mDocuments) {
            val items: Items
            try {
                // A null result from toObject fails the !! and is logged and rethrown like any
                // conversion error, so one bad document stops the pass before StateValue changes.
                items = document.toObject(Items::class.java)!!
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsReff.logException(e)
                CrashlyticsReff.logMessage("Items", document.reference.q(), document.id)
                throw e
            }
            // Skip documents without price units.
            if (items.price_unit.isNullOrEmpty()) continue
            try {
                // The index is rebuilt from empty, so a re-sync of the same Items object does not
                // keep the old unit strings.
                items.price_unit_index = ""
                for (`var` in items.price_unit) {
                    `var`.itemColor = items.colour
                    `var`.itemId = items.getoId()
                    `var`.itemName = items.name
                    `var`.itemShape = items.shape
                    `var`.soldInFraction = items.f
                    // For example, oId "A1" and variant id "v2" give the uId "A1|v2".
                    `var`.uId = items.getoId() + "|" + `var`.id
                    `var`.categoryId = items.catId
                    if (`var`.barcode != null && !`var`.barcode!!.isBlank()) {
                        // The first item to claim a lowercased barcode keeps it, and "ABC" and
                        // "abc" share one key.
                        if (!barcodeList.containsKey(`var`.barcode!!.lowercase(Locale.US))) {
                            barcodeList[`var`.barcode!!.lowercase(Locale.US)] = items
                        }
                    }
                    try {
                        itemSubItem++
                        var itemVariant: ItemVariant? = items.variantConfig[`var`.id]
                        // A variant with no config gets a fresh ItemVariant, which is stored back
                        // into variantConfig further down.
                        if (itemVariant == null) itemVariant = ItemVariant()
                        if (!items.f) {
                            if (items.stocks != null) {
                                if (items.stocks!![`var`.id] != null) {
                                    // The map value is turned into a string and parsed, so it must
                                    // print as a whole number; otherwise parsing throws and the
                                    // pass stops.
                                    `var`.s = ("" + items.stocks!![`var`.id]).toInt()
                                    itemVariant.stock = `var`.s.toDouble()
                                }
                            }
                        } else {
                            if (items.fractions != null) {
                                if (items.fractions!![`var`.id] != null) {
                                    `var`.f = ("" + items.fractions!![`var`.id]).toDouble()
                                    itemVariant.stock = `var`.f
                                }
                            }
                        }
                        if (items.sfAdded != null) {
                            // The sfAdded flag applies only when variantConfig had no entry for
                            // this variant, so an existing config keeps its sf value.
                            if (items.sfAdded!!.containsKey(`var`.id) && items.variantConfig != null && !items.variantConfig!!.containsKey(`var`.id)) {
                                itemVariant.sf = items.sfAdded!![`var`.id] as Boolean
                            }
                        }
                        items.variantConfig[`var`.id] = itemVariant
                        val unitString: String? = `var`.unitString
                        if (unitString != null && !unitString.isEmpty()) {
                            // Unit strings are joined without separators; for example, "kg" then
                            // "box" give "kgbox".
                            items.price_unit_index = items.price_unit_index + unitString.lowercase(Locale.getDefault())
                        }
                        // Low-stock entries and stock-value totals are counted only when var.u is
                        // set.
                        if (`var`.u) {
                            if (!items.f && `var`.s <= `var`.sa) {
                                // For example, s 2 and sa 5 give the entry "A1__v2" = 2.0.
                                lowStockHashMap[items.getoId() + "__" + `var`.id] = ("" + `var`.s).toFloat()
                            } else if (items.f && `var`.f <= `var`.sa) {
                                lowStockHashMap[items.getoId() + "__" + `var`.id] = ("" + `var`.f).toFloat()
                            }
                            if (items.f) {
                                if (`var`.f > 0) {
                                    // For example, price 5.0 and var.f 1.5 add 7.5; a missing cost
                                    // counts as 0.
                                    allCat.stockValueSellingPrice += (`var`.price * `var`.f)
                                    allCat.stockValueCostPrice += ((`var`.cost ?: 0.0) * `var`.f)
                                }
                            } else {
                                if (`var`.s > 0) {
                                    allCat.stockValueSellingPrice += (`var`.price * `var`.s).toDouble()
                                    allCat.stockValueCostPrice += ((`var`.cost ?: 0.0) * `var`.s).toDouble()
                                }
                            }
                        }
                        // Expiry is checked only for variants with positive stock and a nonzero
                        // expiry_date.
                        if (((!items.f && `var`.s > 0) || (items.f && `var`.f > 0.0)) && `var`.expiry_date != 0L) {
                            // With expiry_alert_day 3, the alert point is 259,200,000 ms before
                            // expiry_date, and the entry is added once the current time passes it.
                            val expDate = `var`.expiry_date - `var`.expiry_alert_day * 24 * 60 * 60 * 1000L
                            if (now.timeInMillis > expDate) expiredStockHashMap[items.getoId() + "__" + `var`.id] = items.name
                        }
                        if (items.variantConfig.containsKey(`var`.id)) {
                            val configItem: ItemVariant = items.variantConfig[`var`.id]!!
                            // The variant is listed on the store front when its config has sf set,
                            // whether that came from existing config or from sfAdded.
                            if (configItem.sf) {
                                allCat.storeFronts.add(StoreFrontItems(items, `var`))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Logs the variant id; the outer handler then logs the document and
                        // rethrows again.
                        CrashlyticsReff.logMessage("Variant", document.reference.q(), `var`.id)
                        throw e
                    }
                }
                // The item's own barcode follows the same first-wins, lowercased rule as the
                // variant barcodes.
                if (items.barcode != null && !items.barcode.isBlank()) {
                    if (!barcodeList.containsKey(items.barcode!!.lowercase(Locale.US))) {
                        barcodeList[items.barcode!!.lowercase(Locale.US)] = items
                    }
                }
                if (items.price_unit.size > 0) {
                    allCat.addItem(items)
                    val itemToAdd: String = items.name
                    // The search title joins name, sku and barcode with no separators; for
                    // example, "Tea", "T01" and "123" give "TeaT01123".
                    var itemToAdd2: StringBuilder = StringBuilder(itemToAdd)
                    if (items.sku != null && !items.sku.isEmpty()) itemToAdd2.append(items.sku)
                    if (items.barcode != null && !items.barcode.isEmpty()) itemToAdd2.append(items.barcode)
                    allCat.itemTitle.add(itemToAdd2.toString())
                    // Items are grouped by catId; favourites also go into a "fav" bucket, so they
                    // appear in two lists.
                    if (allCat.allItems.containsKey(items.catId)) {
                        allCat.allItems[items.catId]!!.add(items)
                    } else {
                        val itemlist: ArrayList<Items?> = ArrayList()
                        itemlist.add(items)
                        allCat.allItems[items.catId] = itemlist
                    }
                    if (items.fav) {
                        if (allCat.allItems.containsKey("fav")) {
                            allCat.allItems["fav"]!!.add(items)
                        } else {
                            val itemlist: ArrayList<Items?> = ArrayList()
                            itemlist.add(items)
                            allCat.allItems["fav"] = itemlist
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsReff.logException(e)
                CrashlyticsReff.logMessage("Items", document.reference.q(), document.id)
                throw e
            }
            // count is read before it is incremented, so 45 documents report progress at 0, 20 and
            // 40.
            if ((count % 20) == 0) {
                // Report progress on the main thread every 20 items
                withContext(Dispatchers.Main) {
                    context.showItemsProgress(count, mDocuments.size)
                }
            }
            count += 1
        }
        // All swaps happen under itemsSyncMutex, so code locking the same object sees either the
        // old set or the new one, never a mix. lowStock, expiredStock and the barcode map are
        // replaced by the local maps; the other collections are cleared and refilled.
        synchronized(StateValue.itemsSyncMutex) {
            StateValue.lowStock.clear()
            StateValue.lowStock = lowStockHashMap
            StateValue.expiredStock.clear()
            StateValue.expiredStock = expiredStockHashMap
            StateValue.expiredIngredient.clear()
            StateValue.itemSubItems = itemSubItem
            StateValue.itemProcessing = false
            StateValue.allItemsList.clear()
            StateValue.allItemsList.addAll(allCat.items)
            StateValue.barcodeToItemsMap = barcodeList
            StateValue.allItemsListTitle.clear()
            StateValue.allItemsListTitle.addAll(allCat.itemTitle)
            StateValue.allItemsMap.clear()
            StateValue.allItemsMap.putAll(allCat.allItemsMap)
            StateValue.allItems.clear()
            StateValue.allItems.putAll(allCat.allItems)
            StateValue.storeFrontItems.clear()
            StateValue.storeFrontItems.addAll(allCat.storeFronts)
            context.setAmountDue(0.0)
            context.setBalanceAmount(0.0)
            // The selling-price and cost-price totals of stock are handed to these two setters.
            context.setAmountDue(allCat.stockValueSellingPrice)
            context.setBalanceAmount(allCat.stockValueCostPrice)
            // allCat is cleared only after its contents have been copied into StateValue.
            allCat.clear()
        }
        if (LocalSave.getSelectedBusinessId(context) != null) {
            var bValue: Business? = StateValue.businessValue
            // A write-back happens only when no business is cached, when either count differs from
            // the cached one, or when the country code is empty.
            if (bValue == null || bValue.storeFrontCount != StateValue.storeFrontItems.size.toLong() || bValue.itemCount != StateValue.itemSubItems.toLong() || bValue.countryCode.isNullOrEmpty()) {
                val updateBusinessMap: MutableMap<String, Any?> = HashMap()
                updateBusinessMap["storeFrontCount"] = StateValue.storeFrontItems.size
                updateBusinessMap["itemCount"] = StateValue.itemSubItems
                bValue = StateValue.businessValue
                if (bValue != null) {
                    if (bValue.countryCode.isNullOrEmpty()) {
                        // The country code is filled in only when a cached business exists and its
                        // code is empty.
                        updateBusinessMap["countryCode"] = LocalSave.getCountryCode(context).lowercase(Locale.getDefault())
                    }
                }
                // The map is passed with SetOptions.merge, so fields not in the map are kept.
                Reff.business.S(businessId).x(updateBusinessMap, SetOptions.merge())
            }
        }
        // 1. Use the Dispatchers.Main context
        withContext(Dispatchers.Main) {
            // 2. Call your notify methods
            context.notifyItemListener()
            // The low-stock map passed here is the same map object now held in
            // StateValue.lowStock.
            context.notifyStockListeners(lowStockHashMap)
        }
    }
}
