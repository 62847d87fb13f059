/*
 * Keeps item stock, ingredient stock and sales reports in Firestore in step with finished sales.
 * StockUpdateTask reads a list of order-line maps off the main thread. It collects per-item stock
 * or fraction maps, item activities and ingredient changes into one WriteBatch and hands that
 * batch to onPostExecute. StoreFrontStockTask does the same for one store-front order, using the
 * items loaded in StateValue. InvoiceReportTask and pushSaleReports build a PushToReports from an
 * invoice or a sale and write its two parts to the A1 and A2 documents named by date, repeating a
 * failed write once; deleteItemActivity removes one entry from both. onCreate must run before
 * replaceFragment, and the whitelabel id decides whether the context or the delegate is wrapped.
 */
package com.synevik.library

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch
import com.eldevio.pos.common.helper.BillingClientLifecycle
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.IngredientActivityHelper
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.PushToReports
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.IngredientActivity
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.ModifiersList
import com.eldevio.pos.common.model.RecipeEntry
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.storefront.SfOrder
import com.eldevio.pos.common.singleton.BillingClientState
import com.eldevio.pos.common.singleton.StateValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Open base activity whose inner tasks use its application context, selected business id and
 * activity builders, so the tasks must be created from an instance of it.
 */
open class StockSyncActivity : BaseActivity() {
    /**
     * Assigned in onCreate and read only by replaceFragment; because it is lateinit, calling
     * replaceFragment before onCreate throws.
     */
    private lateinit var fragmentManager : FragmentManager
    /**
     * Taken from the BillingClientState singleton in onCreate and registered there as a lifecycle
     * observer.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * StockUpdateTask.doInBackground resets this to a new list at the start of each run, then adds
     * one activity for each sold line it processes before writing them all to the batch.
     */
    private var activities: MutableList<ItemActivity>? = null

    /**
     * Not assigned in this class; it must be set before a StockUpdateTask reaches a recipe whose
     * ingredient is loaded, or the lateinit access throws.
     */
    lateinit var ingredientActivityHelper: IngredientActivityHelper

    // Wrap the base context when a whitelabel id is configured.
    override fun attachBaseContext(newBase: Context) {
        val whitelabelId = newBase.getString(R.string.config_whitelabel_id)
        // Using isNotBlank here and isEmpty in getDelegate keeps the two wrappings apart: a
        // non-blank id wraps only the context, an empty id wraps only the delegate, and an id made
        // only of whitespace gets neither.
        if(whitelabelId.isNotBlank()) {
            println("Got string")
            super.attachBaseContext(LocaleManager.wrapContext(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    // Use the wrapped delegate only when no whitelabel id is configured.
    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // Reads the id through BaseApplication.contextReference instead of through this activity;
        // the !! throws if that reference holds no context.
        val whitelabelId = BaseApplication.contextReference.get()!!.getString(R.string.config_whitelabel_id)
        if(whitelabelId.isEmpty()) {
            return DelegateFactory2.wrapDelegate(this, delegate)
        } else {
            return delegate
        }
    }


    // create a stockupdate task
    inner class StockUpdateTask : AsyncTask<Any, String, WriteBatch>() {

        override fun onPreExecute() {

        }

        /*
            Gets the sold order lines, writes the new stock of every item into the batch
            and records an activity for each stock change
         */

        override fun doInBackground(vararg params: Any?): WriteBatch {
            // This one batch collects the item stock maps, the item activities and the ingredient
            // writes for every line in this run.
            val db = Reff.db
            val batch = db.batch()
            activities = arrayListOf()

            // params must hold at least three values. Index 0 is the list of order-line maps;
            // indexes 1 and 2 are turned into strings and passed on to every activity and to
            // writeIngredientStock, which reads them on every run.
            val orders = params[0] as List<Map<String, Any?>>

            // Keyed by each line's "oid"; each value is a map that holds either a "fractions" or a
            // "stocks" map from the line's "id" to its new value, so several variants of one oid
            // end up in a single document write.
            val items = hashMapOf<String, Any>()

            orders.forEach { order ->
                if (order["oid"] != null && order["id"]!=null) {
                    // Any line that has both "oid" and "id" must also carry a Boolean "u", because
                    // casting a missing value throws; lines whose "u" is false change no item
                    // stock.
                    val sold = order["u"] as Boolean
                    if (sold) {
                        // The fraction path needs "ff" to be true and "ft" to be non-null; a line
                        // with "ff" true but no "ft" falls through to the integer path and is read
                        // through "s" and "q".
                        if (order["ff"] != null && order["ff"] as Boolean && order["ft"] != null) {
                            // Any exception on a fraction line, such as a failed cast or parse, is
                            // logged, and the loop goes on with the next line.
                            try {
                                if (items[order["oid"]] == null) {
                                    val fractionUpdate = hashMapOf<String, Any>()
                                    val item = hashMapOf<String, Any>()
                                    // Example: an "ft" of 5.0, an "f" of 0.5 and a "q" of 3 store
                                    // 5.0 - 1.5 = 3.5. "q" is converted through its string form,
                                    // so it must print as a whole number such as 3; a value that
                                    // prints as 3.0 throws.
                                    fractionUpdate[order["id"].toString()]= (order["ft"] as Double) - ((order["f"] as Double) * "${order["q"]}".toInt())
                                    item["fractions"] = fractionUpdate
                                    items[order["oid"].toString()] = item
                                } else {
                                    // Expects earlier lines of the same oid to have taken the
                                    // fraction path, since it casts the existing "fractions" map.
                                    val perfecteditem = items[order["oid"]] as HashMap<String, Any>
                                    val fractionUpdate = perfecteditem["fractions"] as HashMap<String, Any>
                                    if(fractionUpdate[order["id"]]==null) {
                                        fractionUpdate[order["id"].toString()]= (DecimalFormat(Constant.getFractionSystem(),DecimalFormatSymbols(Locale.US)).format((order["ft"] as Double) - ((order["f"] as Double) * "${order["q"]}".toInt()))).toDouble()
                                    }else{
                                        // A repeated variant subtracts from the value already
                                        // stored, so the lines add up. With an "f" of 0.5 and an
                                        // "ft" of 5.0, a first line with "q" 2 gives 4.0 and a
                                        // second line with "q" 1 gives 3.5.
                                        val stockUpdate =(fractionUpdate[order["id"]] as Double) - ((order["f"] as Double) * ("${order["q"]}").toInt())
                                        fractionUpdate[order["id"].toString()] = (DecimalFormat(Constant.getFractionSystem(),DecimalFormatSymbols(Locale.US)).format(stockUpdate)).toDouble()
                                    }
                                    perfecteditem["fractions"] = fractionUpdate
                                    items[order["oid"].toString()] = perfecteditem
                                }
                                // The activity is worked out from this line alone: "ft" is the
                                // before value, "ft" minus "f" times "q" is the after value, and
                                // "f" times "q" is the change.
                                activities!!.add(
                                    createFractionActivity(
                                        "${order["ft"]}".toDouble(),
                                        "${order["ft"]}".toDouble()-("${order["f"]}".toDouble() * "${order["q"]}".toInt()),
                                        "${order["f"]}".toDouble() * "${order["q"]}".toInt(),
                                        order["id"].toString(),
                                        order["oid"].toString(),
                                        params[1].toString(),
                                        params[2].toString()
                                    )
                                )
                            } catch (e: Exception) {
                                CrashlyticsReff.logException(e)
                            }
                        } else {
                            // Example: an "s" of 10 and a "q" of 2 store 8 for that variant. Both
                            // values are converted with toInt on their string form, so they must
                            // print as whole numbers.
                            if (items[order["oid"]] == null) {
                                val stockUpdate = hashMapOf<String, Any>()
                                val item = hashMapOf<String, Any>()
                                val newStock = "${order["s"]}".toInt() - "${order["q"]}".toInt()
                                stockUpdate[order["id"].toString()]= newStock
                                item["stocks"] = stockUpdate
                                items[order["oid"].toString()] = item
                            }else{
                                val perfecteditem = items[order["oid"]] as HashMap<String, Any>
                                val stockUpdate = perfecteditem["stocks"] as HashMap<String, Any>
                                // A repeated variant of the same oid subtracts q from the value
                                // already set, so several lines of one variant add up.
                                val previousStock = stockUpdate[order["id"].toString()]
                                stockUpdate[order["id"].toString()]= if (previousStock == null) ("${order["s"]}").toInt() - "${order["q"]}".toInt() else (previousStock as Int) - "${order["q"]}".toInt()
                                perfecteditem["stocks"] = stockUpdate
                                items[order["oid"].toString()] = perfecteditem
                            }

                            // The before and after values here are "s" and "s" minus "q" for this
                            // line only, not the running total kept in the stocks map.
                            activities!!.add(
                                createStockActivity(
                                    "${order["s"]}".toInt(),
                                    "${order["s"]}".toInt() - "${order["q"]}".toInt(),
                                    "${order["q"]}".toInt(),
                                    order["id"].toString(),
                                    order["oid"].toString(),
                                    params[1].toString(),
                                    params[2].toString()
                                )
                            )
                        }
                    }
                }
            }


            // Write the new stock values of each item
            items.forEach { nItems ->
                batch.d(
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(nItems.key),
                    nItems.value,
                    RequestOptions.c()
                )
            }

            // save activity as batch write
            activities!!.forEach { activity ->
                batch.d(
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(activity.itemId!!).i("activity")
                        .S(activity.id!!),
                    activity.child,
                    RequestOptions.c()
                )
            }

            //Stock Update Ingredient
            writeIngredientStock(orders, params[1].toString(),params[2].toString(), batch)

            // Returning the batch hands it to onPostExecute on the main thread; doInBackground
            // itself sends nothing.
            return batch
        }

        override fun onProgressUpdate(vararg text: String) {
        }

        override fun onPostExecute(result: WriteBatch) {
            // The completion listener is empty, so the outcome of this call is neither checked nor
            // logged.
            result.a().addOnCompleteListener {

            }
        }

        /**
         * Turns the recipes of the order lines into ingredient stock changes and activities and
         * adds them to the caller's batch. by and date receive the task's second and third params.
         */
        private fun writeIngredientStock(orders: List<Map<String, Any?>>, by:String,date:String, batch: WriteBatch) {
            val businessId = LocalSave.getSelectedBusinessId(this@StockSyncActivity)
            val ingredientActivities = ArrayList<IngredientActivity>()
            val ingredients = StateValue.ingredients
            // When StateValue holds no ingredients, nothing is added to the batch, even for lines
            // that carry recipes.
            if(ingredients.isEmpty()){
                return
            }

            // The map is seeded with every loaded ingredient, so repeated use across lines adds
            // up. Only ingredients used by this sale are written back.
            var ingredientsStock:HashMap<String, Any?> = hashMapOf()
            val usedIngredientIds = HashSet<String>()
            ingredients.forEach{
                ingredientsStock[it.value.id]=it.value.stock
            }

            // Unlike the item loop, this loop does not check "u"; every line with "oid", "id" and
            // a "recipe" list counts.
            orders.forEach { order ->
                if(order["oid"] != null && order["id"]!=null && order["recipe"]!=null){
                    val recipes = order["recipe"] as List<RecipeEntry>
                    recipes.forEach{
                        // Recipe entries whose ingredient is not in the loaded map are skipped and
                        // get no activity.
                        if(ingredients.containsKey(it.ingredientId)){
                            val ingredient = ingredients[it.ingredientId]!!

                            //Update Stock
                            val orderedQty = "${order["q"]}".toDouble()
                            // Example: an entry qty of 0.2 and a "q" of 3 give a change of -0.6. A
                            // loaded stock of 10 becomes 9.4, and a later line using the same
                            // ingredient subtracts from 9.4.
                            val changeStock = (-1*(it.qty*orderedQty))
                            // The stored stock is read as a Number so that both Int and Double
                            // stocks convert to Double.
                            ingredientsStock[ingredient.id] = (ingredientsStock[ingredient.id]!! as Number).toDouble() + (changeStock)
                            usedIngredientIds.add(ingredient.id)

                            //Save activity
                            val activity = ingredientActivityHelper.getIngredientActivityOnItemSale(it.ingredientId,"${order["name"] ?: ""} ${(order["unit"]?.toString() ?: "").trim()}",order["id"].toString(),order["oid"].toString(),by,date,ingredient.stock, changeStock,orderedQty)!!
                            // Each activity gets the ingredient's loaded stock rather than the
                            // running value, along with the change and the ordered quantity; the
                            // helper's result is forced non-null.
                            ingredientActivities.add(activity)
                        }
                    }
                }
            }

            // Activities go into the batch before the stock values, each one addressed by its
            // ingredient id and its own activity id.
            ingredientActivities.forEach{ activity ->
                batch.c(Reff.getBusinessIngredients(businessId)
                    .S(activity.ingId).i("activity").S(activity.id),activity)

            }

            // Each used ingredient gets its final running stock and a server timestamp under
            // "uAt".
            ingredientsStock.filterKeys { it in usedIngredientIds }.forEach{ stock ->
                batch.f(Reff.getBusinessIngredients(businessId).S(stock.key), hashMapOf<String, Any>("stock" to stock.value!!, "uAt" to FieldValue.serverTimestamp()))

            }
        }
    }

    // create a StoreFrontStockTask
    inner class StoreFrontStockTask : AsyncTask<SfOrder, String, WriteBatch>() {

        override fun onPreExecute() {

        }

        /*
            Gets a Store Front order, writes the new stock of the ordered variants into the batch
            and records an activity for each stock change
         */
        override fun doInBackground(vararg orders: SfOrder?): WriteBatch {
            // A null order yields a fresh, empty batch, so onPostExecute still receives a batch.
            if(orders[0]==null){
                return Reff.db.batch()
            }
            val order = orders[0]
            val db = Reff.db
            val batch = db.batch()
            val activities = arrayListOf<ItemActivity>()

            val items = hashMapOf<String, Items>()

            // The order and its cart are both forced non-null; cart lines whose itemId is not in
            // StateValue.allItemsMap are skipped.
            order!!.order.cart!!.forEach { cartItem ->
                val perfecteditem= StateValue.allItemsMap.get(cartItem.itemId)
                if (perfecteditem!=null) {
                    var itemMod:Items? = null
                    // Lines are grouped by the loaded item's getoId(), so the variants of one item
                    // share one Items object and one document write.
                    if (items.containsKey(perfecteditem.getoId())) {
                        itemMod = items[perfecteditem.getoId()]
                    }
                    // A new Items takes its f flag from the loaded item, and that flag decides
                    // both which map is filled and which one is written below.
                    if (itemMod == null) {
                        itemMod = Items()
                        itemMod.f = perfecteditem.f
                    }
                    if(itemMod.f&&itemMod.fractions==null){
                        itemMod.fractions = hashMapOf()
                    }else if(!itemMod.f&&itemMod.stocks==null){
                        itemMod.stocks = hashMapOf()
                    }
                    if(itemMod.variantConfig==null){
                        itemMod.variantConfig = hashMapOf()
                    }

                    // Variants are matched by id, ignoring case, and the loop stops at the first
                    // match. When nothing matches, the item is still stored with its empty map,
                    // and that empty map is written.
                    for (vItem in perfecteditem.price_unit) {
                        if (vItem.id.equals(cartItem.variantId, true)) {
                            // Create new activity when stock changed using order id
                            if (perfecteditem.f) {
                                // Each fraction line sets the value from its own currentStock, so
                                // a later line of the same variant replaces the earlier value
                                // instead of adding to it. Example: a currentStock of 4.0 and a
                                // qty of 1.5 give 2.5.
                                itemMod.fractions[vItem.id] = cartItem.currentStock.toString().toDouble() - cartItem.qty.toString().toDouble()
                                activities.add(
                                    createFractionActivity(
                                        cartItem.currentStock.toString().toDouble(),
                                        cartItem.currentStock.toString()
                                            .toDouble() - cartItem.qty.toString().toDouble(),
                                        cartItem.qty.toString().toDouble(),
                                        cartItem.variantId,
                                        cartItem.itemId,
                                        order.id ,
                                        order.bill
                                    )
                                )
                            } else {
                                // The qty is rounded before subtracting. For example, a
                                // currentStock of 10.0 and a qty of 2.6 give 10.0 minus 3, which
                                // is 7.0.
                                // A later line of the same variant subtracts from the value
                                // already set, so several lines of one variant add up.
                                val stockBefore = itemMod.stocks[vItem.id]?.toString()?.toDouble() ?: cartItem.currentStock
                                itemMod.stocks[vItem.id] = Constant.getIntegerFromDouble(Math.round(stockBefore - Math.round(cartItem.qty)).toDouble())
                                // The activity's after value is currentStock minus the rounded
                                // qty, the same as the stored value except that it ignores earlier
                                // lines of the same variant.
                                activities.add(
                                    createStockActivity(
                                        Constant.getIntegerFromDouble(cartItem.currentStock),
                                        Constant.getIntegerFromDouble(
                                            Math.round(cartItem.currentStock - Math.round(cartItem.qty)).toDouble()),
                                        Constant.getIntegerFromDouble(cartItem.qty),
                                        cartItem.variantId,
                                        cartItem.itemId,
                                        order.id,
                                        order.bill
                                    )
                                )
                            }
                            break
                        }
                    }

                    items[perfecteditem.getoId()] = itemMod
                }
            }


            // Write the new stock values of each item
            items.forEach { nItems ->

                val data = hashMapOf<String,Any>()

                // Only the map that matches the item's f flag is written.
                if(nItems.value.f){
                    data["fractions"] =  nItems.value.fractions
                }else {
                    data["stocks"] =  nItems.value.stocks
                }

                batch.d(
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(nItems.key),
                    data,
                    RequestOptions.c()
                )
            }

            // Every store-front activity gets the com value "StoreFront" before any activity is
            // added to the batch.
            activities.forEach{
                it.com = "StoreFront"
            }

            // save activity as batch write
            activities.forEach { activity ->
                batch.d(
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(activity.itemId!!).i("activity")
                        .S(activity.id!!),
                    activity.child,
                    RequestOptions.c()
                )
            }

            return batch
        }

        override fun onProgressUpdate(vararg text: String) {
        }

        override fun onPostExecute(result: WriteBatch) {
            // As in StockUpdateTask, the completion listener is empty.
            result.a().addOnCompleteListener {

            }
        }
    }

    // Builds the report entries of an invoice and writes them to the A1 and A2 report documents
    inner class InvoiceReportTask : AsyncTask<Invoice, String, PushToReports>(){
        /**
         * Builds the maps in the background; the writes happen in onPostExecute. Both the invoice
         * and its items list are forced non-null.
         */
        override fun doInBackground(vararg inv: Invoice?): PushToReports {
            val invoice = inv[0]!!

            val info = HashMap<String, Any?>()
            val byList:HashMap<String, Any?> = hashMapOf()

            // These four totals are always set, possibly to null; the keys that follow are added
            // only when their source is present.
            info["tl"] = invoice.total
            info["p"] = invoice.profit
            info["d"] = invoice.discount
            info["t"] = invoice.tax

            if(invoice.bill!=null){
                info["r"] = invoice.bill
            }

            if(invoice.mode!=null){
                info["m"] = invoice.mode
            }

            if(invoice.child["cAt"]!=null){
                info["h"] = invoice.child["cAt"]
            }

            if(invoice.by!=null){
                info["b"] = invoice.by
            }

            if(!invoice.userId.isNullOrEmpty()){
                info["c"] = invoice.userId
            }

            if(invoice.tableNumber!=null){
                info["tn"] = invoice.tableNumber
            }

            val sfList = ArrayList<Any>()
            val fList = ArrayList<Any>()
            val modList = ArrayList<Any>()

            // Lines missing "id", "oid" or "ff" are left out of the report completely, together
            // with their modifiers.
            invoice.items!!.forEach { item ->
                if (item["id"] != null && item["oid"] != null && item["ff"]!=null) {
                    var stockProductInvoiceId = "${item["oid"]}__${item["id"]}"
                    // Instant lines that have a name get it as a third part of the key: an "oid"
                    // of A, an "id" of v1 and a "name" of Tea give A__v1__Tea instead of A__v1.
                    if(item["instant"]!=null&&item["instant"] as Boolean&&item["name"]!=null){
                        stockProductInvoiceId = "${item["oid"]}__${item["id"]}__${item["name"]}"
                    }
                    // Each entry is its own single-key map inside a list, so two lines with the
                    // same key both stay in the report and neither replaces the other.
                    val pData = HashMap<String, Any?>()
                    if (item["ff"] as Boolean) {
                        pData[stockProductInvoiceId]= item["f"]
                        fList.add(pData)
                    } else {
                        pData[stockProductInvoiceId]= item["q"]
                        sfList.add(pData)
                    }

                    // Each modifier adds its own entry under the line's key, holding its name,
                    // price and id in "n", "p" and "i".
                    if(item.containsKey("modifierList")){
                        val modlist = item["modifierList"] as List<ModifiersList>
                        for(mod in modlist){
                            val modMap = HashMap<String,Any?>()
                            val mData = HashMap<String, Any>()
                            modMap["n"] = mod.name
                            modMap["p"] = mod.price
                            modMap["i"] = mod.id
                            mData[stockProductInvoiceId] = modMap
                            modList.add(mData)
                        }
                    }
                }
            }
            // "u" and "f" are always present, possibly as empty lists; "m" is added only when at
            // least one modifier exists.
            byList["u"] = sfList
            byList["f"] = fList

            if(modList.size>0){
                byList["m"] = modList
            }
            // The invoice's date and oId become the report's date and id.
            return PushToReports(info, byList, invoice.date, invoice.oId)
        }

        override fun onProgressUpdate(vararg text: String?) {
        }

        override fun onPreExecute() {
        }

        override fun onPostExecute(reports: PushToReports) {
            // The A1 part goes to the A1 document named by reports.date for the selected business.
            // The A2 write below is started separately, so one write can succeed while the other
            // fails.
            val businessA1Ref = Reff.getBusinessA1(LocalSave.getSelectedBusinessId(this@StockSyncActivity)).S(reports.date).x(reports.getA1(),RequestOptions.c())
            // On failure, the error is logged and the same write is started once more, with no
            // listener on the repeat.
            businessA1Ref.addOnSuccessListener(InvoiceA1VoidHandler::invoke).addOnFailureListener(InvoiceA1FailureListener(this@StockSyncActivity,reports))
            Reff.getBusinessA2(LocalSave.getSelectedBusinessId(this@StockSyncActivity)).S(reports.date).x(reports.getA2(),RequestOptions.c()).addOnSuccessListener(InvoiceA2SuccessListener()).addOnFailureListener(InvoiceA2FailureListener(this@StockSyncActivity,reports))

        }
    }

    /**
     * Keeps the activity and the reports so that a failed A1 write can be logged and repeated once
     * with the same data and business.
     */
    class InvoiceA1FailureListener constructor(private val activity: StockSyncActivity,private val reports: PushToReports) : OnFailureListener {
        override fun onFailure(error: Exception) {
            CrashlyticsReff.logException(error)
            Reff.getBusinessA1(LocalSave.getSelectedBusinessId(activity)).S(reports.date).x(reports.getA1(),RequestOptions.c())
        }
    }

    /**
     * Used as a method reference for the A1 success callback; a successful write needs no action.
     */
    object InvoiceA1VoidHandler : (Void?) -> Unit {
        override fun invoke(v: Void?) = handleVoid(v)
        fun handleVoid(void: Void?) {}
    }

    class InvoiceA2SuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(v: Void?) {}
    }

    /**
     * The A2 counterpart of InvoiceA1FailureListener: it logs the error and repeats the A2 write
     * once.
     */
    class InvoiceA2FailureListener constructor(private val activity: StockSyncActivity,private val reports: PushToReports) : OnFailureListener {
        override fun onFailure(error: Exception) {
            CrashlyticsReff.logException(error)
            Reff.getBusinessA2(LocalSave.getSelectedBusinessId(activity)).S(reports.date).x(reports.getA2(),RequestOptions.c())
        }
    }

    /**
     * Builds the activity for a fractional stock change. The caller passes in before and after
     * values it has already worked out; this method only copies them and adds the user and the
     * time.
     */
    private fun createFractionActivity(
        currentStock: Double,
        updatedStock: Double,
        qty: Double,
        variantId: String,
        itemId: String,
        orderId:String,
        by: String
    ): ItemActivity {
        val fractionActivity = ItemActivity()
        // setId must run first, because the batch writes read activity.id!! to address the
        // activity document.
        fractionActivity.setId()
        fractionActivity.cf = qty // will assign fraction item qty
        fractionActivity.of = currentStock // current stock will be here
        fractionActivity.nf = updatedStock
        // Needs a signed-in Firebase user; the !! on the next line throws when this call returns
        // none.
        val currentUser = FirebaseAuth.getInstance().i()
        fractionActivity.by = currentUser!!.e2()
        fractionActivity.setS(true)
        fractionActivity.setF(true)
        // oId receives the variant id and itemId the item id; the batch writes address the item
        // document by itemId.
        fractionActivity.oId = variantId
        fractionActivity.itemId = itemId
        fractionActivity.setI(orderId)
        fractionActivity.setB(by)
        // The time comes from the device clock when the activity is built, not from a server
        // timestamp.
        fractionActivity.setD(Timestamp.now())
        return fractionActivity
    }

    /**
     * Integer counterpart of createFractionActivity, taking whole-unit before, after and change
     * values and marking the activity with setF(false).
     */
    private fun createStockActivity(
        previousStock: Int,
        updatedStock: Int,
        qty: Int,
        variantId: String,
        itemId: String,
        orderId:String,
        by: String
    ): ItemActivity {
        val stockActivity = ItemActivity()
        stockActivity.setId()
        stockActivity.cu = qty // will add/remove stock item qty
        stockActivity.nu = updatedStock // updated stock will be here
        stockActivity.ou = previousStock
        val currentUser = FirebaseAuth.getInstance().i()
        stockActivity.by = currentUser!!.e2()
        stockActivity.setS(true)
        stockActivity.setF(false)
        stockActivity.oId = variantId
        stockActivity.setI(orderId)
        stockActivity.setB(by)
        stockActivity.itemId = itemId
        stockActivity.setD(Timestamp.now())
        return stockActivity
    }

    // Build the report entries of a sale and write them to the A1 and A2 report documents
    fun pushSaleReports(sale: Sale) {
        val primaryReport = HashMap<String, Any?>()
        val secondReport:HashMap<String, Any> = hashMapOf()

        // These fields mirror the ones InvoiceReportTask builds but come from sale.state. Here
        // "r", "h" and "b" are always set, and everything is built on the calling thread without
        // an AsyncTask.
        primaryReport["tl"] = sale.state.totalAmount
        primaryReport["p"] = sale.state.profitWithoutDiscount
        primaryReport["d"] = sale.state.totalDiscount
        primaryReport["t"] = sale.state.totalTaxAmount
        primaryReport["r"] = sale.invoiceNumber
        // "h" comes from the client creation time, while the report date below comes from the
        // server creation time, so the two can fall on different days.
        primaryReport["h"] = Timestamp(Date(sale.state.createdClientTs))
        primaryReport["b"] = sale.state.createdByUserId

        if(sale.state.getPaymentMode()!=null){
            primaryReport["m"] = sale.state.getPaymentMode()
        }
        if(sale.state.customerId!=null){
            primaryReport["c"] = sale.state.customerId
        }
        if(sale.state.tableName!=null){
            primaryReport["tn"] = sale.state.tableName
        }

        val sfList = ArrayList<Any>()
        val fList = ArrayList<Any>()
        val modList = ArrayList<Any>()
        // sale.state.items is forced non-null. Unlike the invoice path, every line is reported,
        // and the key never includes a name.
        for (item in sale.state.items!!) {
            val stockProductInvoiceId = "${item.itemId}__${item.variantId}"
            val pData = HashMap<String, Any>()
            if (item.isQtyAFraction) {
                pData[stockProductInvoiceId]= item.quantity
                fList.add(pData)
            } else {
                // Non-fraction quantities are cut down by toInt, so 2.9 is reported as 2.
                pData[stockProductInvoiceId]= item.quantity.toInt()
                sfList.add(pData)
            }

            if(!item.modifiers.isEmpty()){
                for(mod in item.modifiers){
                    val modMap = HashMap<String,Any>()
                    val mData = HashMap<String,Any>()
                    modMap["n"] = mod.name
                    modMap["p"] = mod.price
                    modMap["i"] = mod.id
                    mData[stockProductInvoiceId] = modMap
                    modList.add(mData)
                }
            }
        }
        secondReport["u"] = sfList
        secondReport["f"] = fList
        if(modList.size>0){
            secondReport["m"] =  modList
        }
        // Formats the server creation time as an eight-digit year, month and day in the US locale;
        // that string names both report documents.
        val formatter = SimpleDateFormat("yyyyMMdd", Locale.US)
        val reports = PushToReports(primaryReport, secondReport, formatter.format(Date(sale.state.createdServerTs)), sale.invoiceId)
        val businessA1Ref = Reff.getBusinessA1(LocalSave.getSelectedBusinessId(this)).S(reports.date).x(reports.getA1(),RequestOptions.c())
        // A failure goes to retryBusinessA1Report or retryBusinessA2Report, which log it and
        // repeat the write once.
        businessA1Ref.addOnSuccessListener(BusinessA1VoidHandler::invoke).addOnFailureListener { retryBusinessA1Report(this,reports,it) }
        Reff.getBusinessA2(LocalSave.getSelectedBusinessId(this)).S(reports.date).x(reports.getA2(),RequestOptions.c()).addOnSuccessListener(BusinessA2VoidHandler::invoke).addOnFailureListener { retryBusinessA2Report(this,reports,it) }
    }



    fun replaceFragment(containerId: Int, fragment: Fragment?, tag: String?) {
        // fragment is forced non-null. The transaction is added to the back stack under tag, so
        // Back brings the previous fragment back.
        fragmentManager
            .beginTransaction()
            .replace(containerId, fragment!!)
            .addToBackStack(tag)
            .commit()
    }

    // Remove the report entry rId from both report documents of the given date
    fun deleteItemActivity(date: String?, rId: String){
        // Two separate maps each set rId to FieldValue.delete(), which marks that field of the
        // report document for removal.
        val primaryReportUpdate = hashMapOf<String, Any>()
        val secondaryReportUpdate = hashMapOf<String, Any>()
        val ev1 = FieldValue.delete()
        primaryReportUpdate[rId] = ev1
        val ev2 = FieldValue.delete()
        secondaryReportUpdate[rId] = ev2
        // date is forced non-null. If either document's deletion fails, the error is logged and
        // the deletion is started once more with the same map.
        val businessA1Ref = Reff.getBusinessA1(LocalSave.getSelectedBusinessId(this)).S(
            date!!).x(primaryReportUpdate,RequestOptions.c())
        businessA1Ref.addOnSuccessListener(BusinessA1SuccessListener()).addOnFailureListener({ error ->
            CrashlyticsReff.logException(error)
            Reff.getBusinessA1(LocalSave.getSelectedBusinessId(this))
                .S(date).x(primaryReportUpdate,RequestOptions.c())
        })
        Reff.getBusinessA2(LocalSave.getSelectedBusinessId(this)).S(date).x(secondaryReportUpdate,RequestOptions.c()).addOnSuccessListener(BusinessA2SuccessListener()).addOnFailureListener ({ error ->
            CrashlyticsReff.logException(error)
            Reff.getBusinessA2(LocalSave.getSelectedBusinessId(this))
                .S(date).x(secondaryReportUpdate,RequestOptions.c())
        })
    }

    /**
     * Empty success listeners: successful report writes need no follow-up.
     */
    private class BusinessA1SuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(v: Void?) {}
    }

    private object BusinessA1VoidHandler : (Void?) -> Unit {
        override fun invoke(v: Void?) = handleVoid(v)
        fun handleVoid(void: Void?) {}
    }

    private object BusinessA2VoidHandler : (Void?) -> Unit {
        override fun invoke(v: Void?) = handleVoid(v)
        fun handleVoid(void: Void?) {}
    }

    private class BusinessA2SuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(v: Void?) {}
    }
    /**
     * Logs the failure and repeats the A1 write once for the same date; the repeat has no
     * listener, so a second failure goes unreported.
     */
    private fun retryBusinessA1Report(activity: StockSyncActivity, result:PushToReports, it:Exception){
        CrashlyticsReff.logException(it)
        Reff.getBusinessA1(LocalSave.getSelectedBusinessId(activity)).S(result.date).x(result.getA1(),RequestOptions.c())
    }
    /**
     * Same as retryBusinessA1Report, but for the A2 part.
     */
    private fun retryBusinessA2Report(activity: StockSyncActivity, result:PushToReports, it:Exception){
        CrashlyticsReff.logException(it)
        Reff.getBusinessA2(LocalSave.getSelectedBusinessId(activity)).S(result.date).x(result.getA2(),RequestOptions.c())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
          // Set right after super.onCreate so that it is ready for replaceFragment.
          fragmentManager = supportFragmentManager

        // Get the BillingClientLifecycle and register it with the activity lifecycle
        billingClientLifecycle = BillingClientState.INSTANCE.billingClientLifecycle!!
        lifecycle.addObserver(billingClientLifecycle)

    }


}
