/*
 * Renders each SaleItemDiscount as a RecyclerView row with a description line and a signed,
 * coloured amount. onCreateViewHolder inflates the row, and the holder looks up both TextViews
 * once. onBindViewHolder then fills them from the discount at that position, using entryType to
 * choose the sign, colour and wording.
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
import com.eldevio.pos.common.model.SaleItemDiscount

import java.text.DecimalFormat

class MessageDiscountAdapter(
    private val context: Context,
    private var list: List<SaleItemDiscount>,
    private val entryType: String
) :
    RecyclerView.Adapter<MessageDiscountAdapter.DiscountViewHolder>() {

    inner class DiscountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val descriptionText: TextView = view.findViewById(IdRes.discountDescription)
        val amountText: TextView = view.findViewById(IdRes.discountAmount)
    }

    init {
        CollectionsUtil.emptyList()
    }

    /**
     * A percentage discount shows its value followed by "%". A fixed discount shows the currency
     * before the value and no symbol. The pattern "#.##" keeps at most two decimals and drops
     * trailing zeros, so a value of 12.50 shows "12.5". The amount line always prefixes the
     * currency and uses the pattern from getNumberSystem.
     */
    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val discount = list[position]

        var symbol = "%"
        var prefix = ""
        if (discount.isPercentage) {
            prefix = ""
        } else {
            prefix = LocalSave.getcurrency(context)
            symbol = ""
        }
        // Only entryType "positive" gives "-", the negativeAmount colour and the word "added". Any
        // other string gives "+", positiveAmount and "reversed".
        var sign: String = if (entryType=="positive") {
            holder.amountText.setTextColor(Constant.getColor(context, AccentColorRes.negativeAmount))
            "-"

        } else {
            holder.amountText.setTextColor(Constant.getColor(context, AccentColorRes.positiveAmount))
            "+"
        }

        var action = "reversed"
        if (entryType=="positive") action ="added"
        holder.descriptionText.text = "discount ${action} (${prefix}${DecimalFormat("#.##").format(discount.value)}${symbol})"
        holder.amountText.text = "${sign}${LocalSave.getcurrency(context)}${
            DecimalFormat(LocalSave.getNumberSystem(context)).format(discount.amount)
        }"

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(ItemLayouts.discountItem, parent, false)
         return DiscountViewHolder(v)
    }


    override fun getItemCount(): Int = list.size
}
