package com.synevik.library

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Constant

/**
 * A row of small labels (an item's tags or dine spaces) in InventoryItemAdapter. setColor names
 * the label colour (e.g. "green" for spaces); tags keep the default colour.
 */
class TagAdapter(private val tags: List<String>) : RecyclerView.Adapter<TagAdapter.TagCell>() {
    private var colorName: String? = null

    class TagCell(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setColor(color: String?) {
        colorName = color
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagCell {
        val textView = TextView(parent.context)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = 8
        textView.layoutParams = params
        textView.setPadding(12, 4, 12, 4)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 11f
        return TagCell(textView)
    }

    override fun onBindViewHolder(holder: TagCell, position: Int) {
        holder.textView.text = tags[position]
        holder.textView.setBackgroundColor(Constant.getColour(colorName, holder.textView.context))
    }

    override fun getItemCount(): Int = tags.size
}
