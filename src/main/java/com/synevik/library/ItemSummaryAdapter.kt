/*
 * Shows summary rows built from string-keyed maps in a RecyclerView. The constructor copies the
 * given maps once, leaving out discount rows that have an "r" value. Each bind builds a label from
 * "name" or "t" with the formatted "a" value, and an amount from "v". A null list gives an adapter
 * with no rows.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import java.text.DecimalFormat

class ItemSummaryAdapter(private val context: Context, items: List<Map<String, Any>>?) :
    RecyclerView.Adapter<ItemSummaryAdapter.SummaryViewHolder>() {

    /**
     * Stays empty when the constructor receives null, so getItemCount returns zero.
     */
    private var items: MutableList<Map<String, Any>> = ArrayList()

    init {
        if (items != null) {
            this.items = ArrayList<Map<String, Any>>()
            for (item in items) {
                // Skip discount entries that carry an "r" value
                if ("discount" == item["t"] && item["r"] != null) {
                    continue
                }
                this.items.add(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(SummaryLayouts.item_summary, parent, false)
        return SummaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        var tag = ""
        // A true "p" adds a "%" suffix and no currency; a false or missing "p" puts the currency
        // before the value instead. For example, a=10.5 and p=true gives "(10.5%)".
        val spercent = if (items[position]["p"] != null) {
            if (items[position]["p"] as Boolean) "%" else {
                tag = LocalSave.getcurrency(context)
                ""
            }
        } else {
            tag = LocalSave.getcurrency(context)
            ""
        }
        var value = ""
        // Discount rows are matched ignoring case, get a leading "-" and the negative colour; all
        // other rows get the positive colour.
        if ("discount".equals(items[position]["t"].toString(), ignoreCase = true)) {
            value = "-"
            holder.amountView.setTextColor(Constant.getColor(context, ColorRes2.amount_negative))
        } else {
            holder.amountView.setTextColor(Constant.getColor(context, ColorRes2.amount_positive))
        }
        // An empty or missing name falls back to "t". The "a" value must parse as a double, and
        // "#.##" keeps at most two decimals, so 3.456 shows as 3.46.
        if (items[position]["name"] != null && items[position]["name"].toString().length != 0) {
            holder.labelView.text = items[position]["name"]
                .toString() + " (" + tag + DecimalFormat("#.##").format(
                items[position]["a"].toString().toDouble())
                    .toString() + spercent + ")"
        } else {
            holder.labelView.text = items[position]["t"]
                .toString() + " (" + tag + DecimalFormat("#.##").format(
                    items[position]["a"].toString().toDouble()
                ).toString() + spercent + ")"
        }
        // Cleared first so a recycled holder shows no old amount when "v" is null.
        holder.amountView.text = ""
        if (items[position]["v"] != null) holder.amountView.text =
            value + LocalSave.getcurrency(context) + DecimalFormat(
                LocalSave.getNumberSystem(context),
                Common.getDecimalFormatSymbols()
            ).format(items[position]["v"].toString().toDouble()).toString()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView
        val amountView: TextView

        init {
            labelView = itemView.findViewById(SummaryIds.summary_label)
            amountView = itemView.findViewById(SummaryIds.summary_amount)
        }
    }
}
