/*
 * Shows a list of ingredients as two-line rows in the platform's simple_list_item_2 layout, with
 * the name in text1 and the stock in text2. V replaces the whole list. Tapping a row opens
 * EditItemIngredientDialog for that ingredient, passing the activity's fragment manager and
 * whatever listener U last stored.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.com.inventory.dialog.EditItemIngredientDialog
import com.eldevio.pos.common.model.ItemIngredient
import java.text.DecimalFormat

/**
 * The ingredients tab's list (IngredientsFragment): one row per ingredient with its name and
 * stock; a tap opens it in the ingredient editor, whose changes go to the fz4 listener (U).
 * V(ingredients) shows them.
 */
class ed3(private val activity: FragmentActivity) : RecyclerView.Adapter<ed3.IngredientRow>() {
    private val ingredients = ArrayList<ItemIngredient>()
    private var listener: fz4? = null

    class IngredientRow(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val stock: TextView = view.findViewById(android.R.id.text2)
    }

    fun U(listener: fz4?) {
        this.listener = listener
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list
     * appear only after another call to V.
     */
    fun V(items: List<ItemIngredient>) {
        ingredients.clear()
        ingredients.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientRow {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return IngredientRow(view)
    }

    override fun onBindViewHolder(holder: IngredientRow, position: Int) {
        val ingredient = ingredients[position]
        holder.name.text = ingredient.name
        // The pattern keeps up to three decimals and drops trailing zeros, so 2.50 shows as 2.5
        // and 3.0 shows as 3.
        holder.stock.text = DecimalFormat("0.###").format(ingredient.stock)
        holder.itemView.setOnClickListener {
            // The position is read again when the tap happens because rows can move after binding;
            // NO_POSITION means the row has left the list, and the tap is then ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                EditItemIngredientDialog.newInstance(ingredients[pos], activity.supportFragmentManager, listener)
            }
        }
    }

    override fun getItemCount(): Int = ingredients.size
}
