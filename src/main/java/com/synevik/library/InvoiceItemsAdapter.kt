/*
 * Binds invoice item lines, held as string-keyed maps, into RecyclerView rows that show quantity,
 * unit price, line total, modifiers and a nested list of discounts for each item. Items come in
 * through the constructors or setInvoice. sortItems then orders them by the receipt print settings
 * in StateValue, and onBindViewHolder reads rows from sortedItems. setInvoice also groups the
 * invoice's discount charges by the item id in their "r" key, so each row gets its own
 * DiscountAdapter. The invoice's tax charges decide whether a row gets the inclusive-tax note.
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
import com.eldevio.pos.common.singleton.StateValue
import java.text.DecimalFormat
import java.util.Locale

class InvoiceItemsAdapter constructor(val context: Context) : RecyclerView.Adapter<InvoiceItemsAdapter.ItemViewHolder>() {
    /**
     * Source list as handed in. getItemCount counts this list, while rows are bound from
     * sortedItems.
     */
    var items: List<MutableMap<String, Any>>? = ArrayList()
    var discountsByItemId: Map<String, List<Map<String, Any>>>? = null
    var invoice = Invoice()

    /**
     * Ordered view of items that onBindViewHolder indexes by position. Only sortItems rebuilds it.
     */
    var sortedItems: List<MutableMap<String, Any>>? = ArrayList()

    /**
     * Sorts the initial empty list so sortedItems follows the settings before any data arrives.
     * The secondary constructor runs this first, then sorts again.
     */
    init {
        sortItems()
    }

    /**
     * Shows the given item lines without an invoice (so no tax notes or item discounts), in the
     * order the receipt settings ask for.
     */
    constructor(context: Context, items: List<MutableMap<String, Any>>?) : this(context) {
        // A null list becomes empty, so the items!! calls in sortItems and getItemCount do not
        // throw.
        this.items = items ?: ArrayList()
        sortItems()
    }

    /**
     * Resets every field to its empty state and redraws. A fresh Invoice leaves no old charges to
     * affect the tax note.
     */
    fun clear() {
        items = emptyList()
        sortedItems = emptyList()
        invoice = Invoice()
        discountsByItemId = null

        notifyDataSetChanged()
    }

    /**
     * Keeps charges whose "r" is non-null and whose "t" equals "discount" in any case, keyed by
     * r.toString(). For example, charges {t:"Discount", r:7}, {t:"tax", r:7} and {t:"discount",
     * r:7} give {"7": [first, third]}. Null charges give an empty map.
     */
    fun groupDiscountsByItemId(invoice: Invoice): Map<String, List<Map<String, Any>>> {
        val map = HashMap<String, MutableList<Map<String, Any>>>()

        if (invoice.charges == null) {
            return map
        }

        for (charge in invoice.charges!!) {
            // "t" is cast to String, so a non-string type value throws ClassCastException instead
            // of being skipped.
            if (charge["r"] == null || charge["t"] == null || !(charge["t"]!! as String).equals("discount", ignoreCase = true)) {
                continue
            }

            val itemId = charge["r"]!!.toString()

            if (!map.containsKey(itemId)) {
                map[itemId] = mutableListOf()
            }

            map[itemId]!!.add(charge)
        }

        return map
    }

    /**
     * Caches the row's views once. Its init prepares the nested discount list that each bind
     * fills.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val quantityView: TextView = itemView.findViewById(R.id.q)
        val priceView: TextView = itemView.findViewById(R.id.price)
        val totalView: TextView = itemView.findViewById(R.id.total)
        val modifierView: TextView = itemView.findViewById(R.id.modifier)
        val unitView: TextView = itemView.findViewById(R.id.unit)
        val discountRecyclerView: RecyclerView = itemView.findViewById(R.id.discount_recycler_view)

        init {
            val layoutManager = LinearLayoutManager(itemView.context)
            discountRecyclerView.layoutManager = layoutManager

            val animator = DefaultItemAnimator()
            discountRecyclerView.itemAnimator = animator

            // The inner discount list then moves with the outer list instead of scrolling on its
            // own.
            discountRecyclerView.isNestedScrollingEnabled = false // Disable nested scrolling
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.invoice_item, parent, false)

        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: MutableMap<String, Any> = sortedItems!![position]

        // Quantity is worked out once and written back into the item map, so later binds reuse it.
        // "f" is used when "ff" is true, otherwise "q". For example, {ff:true, f:"1.5", q:2} gives
        // 1.5.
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

        // Holders are recycled, so the unit text is cleared before it is rebuilt.
        holder.unitView.text = ""

        // A unit is shown unless the shape is "instant". The built text starts with a space.
        if (item["unit"] != null && item["shape"].toString() != "instant") {
            holder.unitView.text = "${holder.unitView.text} ${item["unit"]}"
        } else {
            holder.unitView.text = ""
        }

        // "#.##" keeps at most two decimals: 1.5 shows "1.5" and 2.0 shows "2".
        holder.quantityView.text = "${
            DecimalFormat(
                "#.##",
                Common.getDecimalFormatSymbols()
            ).format(item["quantity"])
        }"

        holder.priceView.text = "${
            LocalSave.getcurrency(context)
        }${
            DecimalFormat(
                LocalSave.getNumberSystem(context),
                Common.getDecimalFormatSymbols()
            ).format(Common.getPrice(item))
        }"

        // The line total is unit price times quantity. For example, 3.2 × 1.5 = 4.8, formatted
        // with the stored number-system pattern.
        holder.totalView.text = "${
            LocalSave.getcurrency(context)
        }${
            DecimalFormat(
                LocalSave.getNumberSystem(context),
                Common.getDecimalFormatSymbols()
            ).format(
                Common.getPrice(item) * item["quantity"].toString()
                    .toDouble()
            )
        }"

        // A non-null "g" replaces the total with its uppercased text.
        if (item["g"] != null) {
            holder.totalView.text = item["g"].toString().uppercase(Locale.getDefault())
        }

        var hasTax = false

        // hasTax is true when any charge of type "tax" points at this item's id through "r".
        if (invoice.charges != null) {
            hasTax = invoice.charges!!.any { charge ->
                charge.containsKey("r") && charge["t"] == "tax" && charge["r"] == item["id"]
            }
        }

        // Items flagged "i" with no tax charge of their own get the tax note appended
        if (item["i"] != null && item["i"] as Boolean == true && !hasTax) {
            holder.unitView.text = "${holder.unitView.text} (${context.getString(R.string.inclusive_tax)})"
        }

        // Modifiers are joined one per line as "name : currency price". The view is hidden when
        // the list yields no text.
        if (item.containsKey("modifierList")) {
            val modifiersDetails = item["modifierList"] as List<Map<String, Any>>

            var text = ""

            for (modifier in modifiersDetails) {
                text = if (text.isEmpty()) {
                    "${modifier["name"]} : ${LocalSave.getcurrency(context)
                    }${DecimalFormat(
                        LocalSave.getNumberSystem(context),
                        Common.getDecimalFormatSymbols()
                    ).format(modifier["price"].toString().toDouble())
                    }"
                } else {
                    "$text\n${modifier["name"]} : ${LocalSave.getcurrency(context)
                    }${DecimalFormat(
                        LocalSave.getNumberSystem(context),
                        Common.getDecimalFormatSymbols()
                    ).format(modifier["price"].toString().toDouble())
                    }"
                }
            }

            holder.modifierView.text = text
            if (text.isNotEmpty()) {
                holder.modifierView.visibility = View.VISIBLE
            } else {
                holder.modifierView.visibility = View.GONE
            }
        } else {
            holder.modifierView.text = ""
            holder.modifierView.visibility = View.GONE
        }

        // Clearing the adapter first stops a recycled row from keeping the previous item's
        // discounts.
        holder.discountRecyclerView.adapter = null
        if (discountsByItemId != null) {
            if (discountsByItemId!!.containsKey(item["id"])) {
                holder.discountRecyclerView.adapter =
                    DiscountAdapter(context, discountsByItemId!![item["id"]!!]!!)

            }
        }

        // Hidden when neither a unit nor the tax note was added.
        if (holder.unitView.text.isEmpty()) {
            holder.unitView.visibility = View.GONE
        } else {
            holder.unitView.visibility = View.VISIBLE
        }

        // The name is only written when present.
        if (item["name"] != null) {
            holder.nameView.text = item["name"].toString()
        }
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Takes the items from the invoice, regroups its discount charges, re-sorts and redraws, in
     * that order, so that sortItems sees the new list.
     */
    fun setInvoice(invoice: Invoice, itemDiscountMap: Map<String, Map<String, Any>>) {
        this.items = invoice.items
        this.invoice = invoice
        this.discountsByItemId = groupDiscountsByItemId(invoice)
        sortItems()
        notifyDataSetChanged()
    }

    /**
     * "name" sorts a copy by name. "time_added", a blank value or a missing setting keeps the
     * incoming order.
     */
    fun sortItems() {
        val itemOrder =
            StateValue.businessValue?.receiptPrintSettings?.itemsOrderBy

        if (itemOrder != null && itemOrder.isNotBlank()) {
            when (StateValue.businessValue?.receiptPrintSettings?.itemsOrderBy!!) {
                "name" -> {
                    sortedItems = items!!.sortedWith(NameComparator())
                }

                "time_added" -> {
                    sortedItems = items!!
                }
            }
        } else {
            sortedItems = items!!
        }
    }

    /**
     * compareValues puts a null name before any non-null one. A non-string name fails the cast.
     */
    internal class NameComparator : Comparator<MutableMap<String, Any>> {
        override fun compare(o1: MutableMap<String, Any>, o2: MutableMap<String, Any>): Int {
            return compareValues(o1["name"] as String?, o2["name"] as String?)
        }
    }
}
