/*
 * Binds discount entries, each a map with string keys, into RecyclerView rows that have a label
 * and a value text. Key "p" chooses between a percent suffix and a currency prefix for the amount
 * under "a". Key "t" equal to "discount", in any letter case, gives the value a minus sign and the
 * discount colour. Key "v" holds the value shown. Passing a null list to the constructor leaves
 * items empty until it is assigned.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import java.text.DecimalFormat

class DiscountAdapter(internal val context: Context, items: List<Map<String, Any>>?) : RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {
    var items: List<Map<String, Any>> = mutableListOf()

    init {
        items?.let { this.items = it }
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        var currency = ""
        var modifierPer = ""
        var modifierTic = ""
        // A missing or false "p" gives a currency prefix, and a true "p" gives a percent suffix.
        // For example, a=7.5 with p=true reads "- discount (7.5%)".
        if(items[position]["p"] != null){
            // The cast throws if "p" holds anything other than a Boolean.
            if (items[position]["p"] as Boolean) {
                modifierPer = "%"
            } else {
                modifierTic = LocalSave.getcurrency(context)
            }
        }else {
            modifierTic = LocalSave.getcurrency(context)
        }

        if (items[position]["t"].toString().equals("discount", ignoreCase = true)) {
            currency = "-"
            holder.valueView.setTextColor(Constant.getColor(context, Colors.discountText))
        } else {
            holder.valueView.setTextColor(Constant.getColor(context, Colors.defaultText))
        }

        if (items[position]["name"] != null && items[position]["name"].toString().length > 0) {
            holder.labelView.text = "- discount (" + modifierTic + DecimalFormat("#.##").format(items[position]["a"].toString().toDouble()) + modifierPer + ")"
        } else {
            holder.labelView.text = "- discount (" + modifierTic + DecimalFormat("#.##").format(items[position]["a"].toString().toDouble()) + modifierPer + ")"
        }

        // Without "v", this call leaves the value text unchanged.
        if (items[position]["v"] != null) {
            // The text is built as the minus sign (discounts only), then the currency, then the
            // value formatted with the pattern from LocalSave.getNumberSystem.
            holder.valueView.text = currency + LocalSave.getcurrency(context) + DecimalFormat(LocalSave.getNumberSystem(context)).format(items[position]["v"].toString().toDouble())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(LayoutInflater.from(parent.context).inflate(ItemLayouts.discountItem, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder looks up the two TextViews once for each inflated row.
     */
    inner class DiscountViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var valueView: TextView = view.findViewById(ViewIds.valueText)
        var labelView: TextView = view.findViewById(ViewIds.labelText)

    }
}
