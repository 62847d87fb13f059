package com.synevik.library

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.model.Category
import com.google.android.material.chip.Chip

/**
 * The choices of the inventory's filter sheet (ItemsListFragment): one checkable chip per category
 * (S), tag or dine space (T); U() clears what was picked. selectedIds holds the ids picked (the
 * category id, or the tag or space itself).
 */
class r72(private val context: Context?, private val fragment: Fragment) : RecyclerView.Adapter<r72.ChoiceChip>() {
    private val names = ArrayList<String>()
    private val ids = ArrayList<String>()
    val selectedIds = LinkedHashSet<String>()

    class ChoiceChip(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /** Shows the categories by name. */
    fun S(categories: List<Category>) {
        names.clear()
        ids.clear()
        for (category in categories) {
            names.add(category.name ?: "")
            ids.add(category.getoId() ?: "")
        }
        notifyDataSetChanged()
    }

    /** Shows tags or dine spaces, each its own id. */
    fun T(values: List<String>?) {
        names.clear()
        ids.clear()
        if (values != null) {
            names.addAll(values)
            ids.addAll(values)
        }
        notifyDataSetChanged()
    }

    /** Clears what was picked. */
    fun U() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceChip {
        val chip = Chip(parent.context)
        chip.isCheckable = true
        return ChoiceChip(chip)
    }

    override fun onBindViewHolder(holder: ChoiceChip, position: Int) {
        holder.chip.setOnCheckedChangeListener(null)
        holder.chip.text = names[position]
        holder.chip.isChecked = selectedIds.contains(ids[position])
        holder.chip.setOnCheckedChangeListener { _, isChecked ->
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                if (isChecked) selectedIds.add(ids[pos]) else selectedIds.remove(ids[pos])
            }
        }
    }

    override fun getItemCount(): Int = names.size
}
