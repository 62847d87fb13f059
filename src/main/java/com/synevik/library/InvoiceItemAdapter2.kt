/*
 * Lists the items of an invoice in a RecyclerView, ordered by name, with price, quantity, total,
 * modifiers, a tax-inclusive note and a nested list of per-item discounts. updateInvoice stores
 * the items and invoice, groups discount charges with buildDiscountMap and rebuilds sortModels,
 * whose entries map each display position to an index in items. onBindViewHolder reads through
 * that indirection and also writes a computed "quantity" back into the item map. sortModels must
 * be rebuilt whenever items changes, because getItemCount reads items while binding reads
 * sortModels.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.SortModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class InvoiceItemAdapter2(private val context: Context) :
    RecyclerView.Adapter<InvoiceItemAdapter2.ItemViewHolder>() {

    private var items: List<MutableMap<String, Any>> = ArrayList()
    private lateinit var invoice: Invoice

    /**
     * Holds discount charges keyed by the string form of their "r" value. It is null until an
     * invoice is loaded and again after reset.
     */
    private var discountMap: Map<String, List<Map<String, Any>>>? = null

    /**
     * Gives the display order: position p shows items[sortModels[p].index].
     */
    private val sortModels: ArrayList<SortModel> = ArrayList()

    init {
        invoice = Invoice()
        sortItemsByName()
    }

    /**
     * sortModels is cleared together with items, so the two sizes stay equal for the next bind.
     */
    fun reset() {
        items = emptyList()
        invoice = Invoice()
        discountMap = null
        sortModels.clear()
        notifyDataSetChanged()
    }

    /**
     * Charges lacking "r" or "t" are skipped, and only those whose "t" equals "discount" ignoring
     * case are kept, grouped in charge order under r.toString(). Two discounts with r = 7 give one
     * key "7" holding both, and a null charges list gives an empty map.
     */
    fun buildDiscountMap(invoice: Invoice): Map<String, List<Map<String, Any>>> {
        val result = HashMap<String, MutableList<Map<String, Any>>>()
        if (invoice.charges == null) return result

        for (charge in invoice.charges!!) {
            if (charge["r"] == null || charge["t"] == null) continue
            if ((charge["t"] as String).equals("discount", true)) {
                val key = charge["r"]!!.toString()
                if (!result.containsKey(key)) {
                    result[key] = ArrayList()
                }
                result[key]!!.add(charge)
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sortModel = sortModels[position]
        val actualPosition = sortModel.index
        val item = items[actualPosition]

        // The quantity is computed once and cached in the shared item map, from "f" when "ff" is
        // true and from "q" otherwise. With ff = true and f = "1.5", quantity becomes 1.5 and
        // later binds reuse it.
        if (!item.containsKey("quantity")) {
            if (item["ff"] != null) {
                if (item["ff"] as Boolean) {
                    item["quantity"] = item["f"].toString().toDouble()
                } else {
                    item["quantity"] = item["q"].toString().toDouble()
                }
            } else {
                item["quantity"] = item["q"].toString().toDouble()
            }
        }

        holder.unitView.text = ""
        if (item["unit"] != null) {
            // The unit text carries a leading space, for example " kg".
            holder.unitView.text = "${holder.unitView.text} ${item["unit"]}"
        } else {
            holder.unitView.text = ""
        }

        var formatter: DecimalFormat
        // Quantity shows at most two decimals with a dot separator, so 2.0 shows as "2" and 1.5 as
        // "1.5".
        formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        holder.quantityView.text = "" + formatter.format(item["quantity"])
        formatter =
            DecimalFormat(LocalSave.getNumberSystem(context), DecimalFormatSymbols(Locale.US))
        holder.priceView.text =
            LocalSave.getcurrency(context) + formatter.format(Common.getPrice(item))
        formatter =
            DecimalFormat(LocalSave.getNumberSystem(context), DecimalFormatSymbols(Locale.US))
        // The total is unit price times quantity, for example 4.00 × 1.5 = 6.00 before formatting.
        // A non-null "g" value replaces it with that value's uppercased text.
        holder.totalView.text =
            LocalSave.getcurrency(context) + formatter.format(
                Common.getPrice(item) * item["quantity"].toString().toDouble()
            )
        if (item["g"] != null) {
            holder.totalView.text = (item["g"].toString()).uppercase(Locale.getDefault())
        }

        // The tax-inclusive note is shown only if the item's "i" flag is true and no charge of
        // type "tax" refers to this item's id.
        var hasTax = false
        invoice.charges?.let {
            for (i in it.indices) {
                if (it[i].containsKey("r") && it[i]["t"] == "tax" && it[i]["r"] == item["id"]) {
                    hasTax = true
                    break
                }
            }
        }

        if (item["i"] != null) {
            if (item["i"] as Boolean) {
                if (!hasTax) {
                    holder.unitView.text =
                        "${holder.unitView.text} (${context.getString(StringRes2.tax_inclusive)})"
                }
            }
        }

        if (item.containsKey("modifierList")) {
            val modifierList = item["modifierList"] as List<Map<String, Any>>
            var modifierText = ""
            // Each modifier becomes "name : <currency><price>", and entries are joined by
            // newlines; an empty list hides the view.
            for (modifierMap in modifierList) {
                var temp = "${modifierMap["name"]}"
                temp +=
                    " : " + LocalSave.getcurrency(context) + DecimalFormat(
                        LocalSave.getNumberSystem(context), DecimalFormatSymbols(Locale.US)
                    ).format(modifierMap["price"].toString().toDouble())
                modifierText = if (modifierText.isEmpty()) {
                    temp
                } else {
                    "$modifierText\n$temp"
                }
            }
            holder.modifierView.text = modifierText
            holder.modifierView.visibility =
                if (modifierText.isEmpty()) View.GONE else View.VISIBLE
        } else {
            holder.modifierView.text = ""
            holder.modifierView.visibility = View.GONE
        }

        // The adapter is cleared first, so a recycled holder never keeps the discounts of the item
        // it showed before.
        holder.discountRecyclerView.adapter = null
        discountMap?.let {
            // Discounts appear only when the item's id equals one of the r.toString() keys built
            // by buildDiscountMap.
            if (it.containsKey(item["id"])) {
                holder.discountRecyclerView.adapter =
                    DiscountAdapter(context, it[item["id"]!!]!!)
            }
        }
        // The view is hidden when no unit was set and no tax note was appended.
        holder.unitView.visibility = if (holder.unitView.text.isEmpty()) View.GONE else View.VISIBLE
        if (item["name"] != null) {
            holder.nameView.text = "${item["name"]}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ItemLayouts.invoice_item, parent, false)
        )
    }

    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val nameView: TextView = v.findViewById(IdRes.name)
        val priceView: TextView = v.findViewById(IdRes.price)
        val unitView: TextView = v.findViewById(IdRes.unit)
        val quantityView: TextView = v.findViewById(IdRes.q)
        val totalView: TextView = v.findViewById(IdRes.total)
        val modifierView: TextView = v.findViewById(IdRes.modifier)
        val discountRecyclerView: RecyclerView = v.findViewById(IdRes.discount_recycler_view)

        init {
            discountRecyclerView.layoutManager = LinearLayoutManager(v.context)
            discountRecyclerView.itemAnimator = DefaultItemAnimator()
            // Nested scrolling is off, so the inner discount list does not scroll on its own
            // inside the outer list.
            discountRecyclerView.isNestedScrollingEnabled = false
        }
    }

    fun updateInvoice(
        invoice: Invoice,
        itemDiscountMap: Map<String, Map<String, Any>>
    ) {
        // Items are replaced before sortItemsByName so the new order matches the new list, and
        // notify comes last.
        this.items = invoice.items
        this.invoice = invoice
        discountMap = buildDiscountMap(invoice)
        sortItemsByName()
        notifyDataSetChanged()
    }

    /**
     * Each SortModel keeps the original index i, so sorting reorders display positions without
     * moving the items themselves. The order is whatever SortModel's own comparison defines.
     */
    fun sortItemsByName() {
        sortModels.clear()
        for (i in 0 until items.size) {
            val item = items[i]
            sortModels.add(SortModel(i, (item["name"] as String?)))
        }
        sortModels.sort()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
