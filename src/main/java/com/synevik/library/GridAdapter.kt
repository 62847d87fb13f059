package com.synevik.library

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.model.Items

/**
 * The variants of one inventory row (InventoryItemAdapter), in its 4-column grid: one cell per
 * variant named by its unit, the selected one in bold. A tap selects that variant for the row, so
 * the row shows its price, stock, tags and spaces.
 */
class GridAdapter(
    private val context: Context,
    private val item: Items,
    private val parent: InventoryItemAdapter
) : RecyclerView.Adapter<GridAdapter.VariantCell>() {

    class VariantCell(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantCell {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.gravity = Gravity.CENTER
        textView.setPadding(6, 6, 6, 6)
        textView.maxLines = 1
        return VariantCell(textView)
    }

    override fun onBindViewHolder(holder: VariantCell, position: Int) {
        val variant = item.price_unit[position]
        holder.textView.text = variant.unitString ?: ""
        val selected = position == item.selectedPosition
        holder.textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setTextColor(Constant.getColor(context, if (selected) R.color.colorPrimary else R.color.on_surface))
        holder.textView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                item.selectedPosition = pos
                parent.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // A single variant needs no choice, so the grid stays empty.
        return if (item.price_unit.size > 1) item.price_unit.size else 0
    }
}
