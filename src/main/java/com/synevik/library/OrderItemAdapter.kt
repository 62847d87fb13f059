/*
 * Shows menu items as order rows in a RecyclerView hosted by TableCounterActivity, whose
 * id-to-MenuItem map supplies every row's data. allProductIds holds every added id, and
 * filteredProductIds holds the ids currently shown, which filter rebuilds by case-insensitive
 * substring match on title and variant. A tap adds one unit and a long press removes one. Each
 * change updates the item, its entry in the activity's map and the activity's cart, then redraws
 * the row. The context must be a TableCounterActivity, and every id must be present in its map.
 */
package com.synevik.library

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.resto.core.model.MenuItem
import com.eldevio.resto.tm.activity.TableCounterActivity
import java.text.DecimalFormat
import java.util.Locale

class OrderItemAdapter(val context: Context) : RecyclerView.Adapter<OrderItemAdapter.ItemViewHolder>() {
    /**
     * Every id added, in insertion order; filter reads this list and never changes it.
     */
    val allProductIds: MutableList<String> = mutableListOf()
    /**
     * Ids of the rows currently shown; adapter positions index this list.
     */
    val filteredProductIds: MutableList<String> = mutableListOf()

    /**
     * Adds to both lists without notifying the adapter, so no row appears until the adapter is
     * notified.
     */
    fun addProductId(productId: String) {
        filteredProductIds.add(productId)
        allProductIds.add(productId)
    }

    override fun getItemCount(): Int = filteredProductIds.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val layout = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // The last row gets extra bottom space
        if (filteredProductIds.size == position + 1) {
            layout.setMargins(0, 5, 0, 500)
            holder.cardView.requestLayout()
        } else {
            layout.setMargins(0, 5, 0, 0)
            holder.cardView.requestLayout()
        }

        val menuItem = getMenuItem(position)
        holder.titleView.text = "${menuItem.title} ${menuItem.variantName}"
        holder.priceView.text = formatPrice(menuItem.price)
        holder.quantityView.text = "x ${formatQuantity(menuItem.qtyMillis)}"

        // A quantity above zero uses the selected palette; a quantity of zero uses the light card.
        if (menuItem.qtyMillis > 0) {
            holder.cardView.setCardBackgroundColor(Constant.getColor(context, R.color.order_item_selected))
            holder.titleView.setTextColor(Constant.getColor(context, R.color.order_item_light))
            holder.priceView.setTextColor(Constant.getColor(context, R.color.order_item_light))
            holder.quantityView.setTextColor(Constant.getColor(context, R.color.order_item_light))
        } else {
            holder.cardView.setCardBackgroundColor(Constant.getColor(context, R.color.order_item_light))
            holder.titleView.setTextColor(Constant.getColor(context, R.color.order_item_text))
            holder.priceView.setTextColor(Constant.getColor(context, R.color.order_item_text))
            holder.quantityView.setTextColor(Constant.getColor(context, R.color.order_item_secondary_text))
        }

        holder.itemView.setOnClickListener { view ->
            onClickItem(holder, view)
        }

        holder.itemView.setOnLongClickListener { view ->
            onLongClickItem(holder, view)
        }
    }

    private fun onClickItem(holder: ItemViewHolder, view: View) {
        // The position is read when the click happens, so it reflects the row's current place in
        // the list.
        incrementQuantity(holder.adapterPosition)
    }

    private fun onLongClickItem(holder: ItemViewHolder, view: View): Boolean {
        val menuItem = getMenuItem(holder.adapterPosition)
        // Decrements unless one thousandth less would fall below oldQtyMillis while
        // StaffHelper.checkCanEditReceipt returns true; in that case only the toast is shown. For
        // example, with qtyMillis 2000, oldQtyMillis 2000 and a passing check, nothing is removed.
        // Both paths return true, consuming the long press.
        if (!(((menuItem.qtyMillis - 1) < menuItem.oldQtyMillis) && StaffHelper.checkCanEditReceipt(context, false))) {
            decrementQuantity(holder.adapterPosition)
            return true
        } else {
            Toast.makeText(context, "Cannot remove item from table order. Missing permission - Edit Receipt", Toast.LENGTH_LONG).show()
            return true
        }
    }

    // Quantities are kept in thousandths of a unit
    fun formatQuantity(qty: Long): String {
        // Shows up to three decimals: 2500 shows "2.5" and 999 shows "0.999".
        return if (qty == 0L) "0" else DecimalFormat("0.###", Common.getDecimalFormatSymbols()).format(qty / 1000.0)
    }


    fun incrementQuantity(position: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(50L)

        val menuItem = getMenuItem(position)
        // Adds exactly one unit, 1000 thousandths, so 2.5 becomes 3.5, and sends the same +1000
        // delta to the cart.
        menuItem.qtyMillis += 1000
        menuItem.productId?.let {
            val activity = (context as TableCounterActivity)
            activity.getMenuItemsById()[it]?.qtyMillis = menuItem.qtyMillis
        }
        (context as TableCounterActivity).addToCart(menuItem.productId!!, 1000)
        notifyItemChanged(position)
    }

    fun decrementQuantity(position: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(150L)
        val menuItem = getMenuItem(position)
        // Below one unit, for example 400, the whole remainder is taken off, in the cart too.
        if (menuItem.qtyMillis >= 1000) {
            menuItem.qtyMillis -= 1000
            (context as TableCounterActivity).addToCart(menuItem.productId!!, -1000)
        } else if (menuItem.qtyMillis > 0) {
            val remainder = menuItem.qtyMillis
            menuItem.qtyMillis = 0
            (context as TableCounterActivity).addToCart(menuItem.productId!!, -remainder)
        }

        // At zero nothing is sent to the cart, but the map entry and the row are still refreshed.
        val activity = (context as TableCounterActivity)
        activity.getMenuItemsById()[menuItem.productId]?.qtyMillis = menuItem.qtyMillis

        notifyItemChanged(position)
    }

    fun getMenuItemById(productId: String): MenuItem {
        // Throws a NullPointerException if the id has no entry in the activity's map.
        return (context as TableCounterActivity).getMenuItemsById()[productId]!!
    }

    fun getMenuItem(position: Int): MenuItem {
        return (context as TableCounterActivity).getMenuItemsById()[filteredProductIds[position]]!!
    }

    fun formatPrice(price: Double): String {
        // The currency text is placed directly before the number, whose pattern comes from
        // LocalSave.getNumberSystem.
        return "${LocalSave.getcurrency(context)}${DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(price)}"
    }

    fun filter(text: String) {
        // Lowercased with the default locale, matching how the item text is lowercased below.
        val filtered = text.lowercase(Locale.getDefault())
        filteredProductIds.clear()
        // An empty query restores every id in insertion order.
        if (filtered.isEmpty()) {
            filteredProductIds.addAll(allProductIds)
        } else {
            allProductIds.forEach {
                val menuItem = getMenuItemById(it)
                val itemText = "${menuItem.title} ${menuItem.variantName}".lowercase(Locale.getDefault())
                if (itemText.contains(filtered)) {
                    filteredProductIds.add(it)
                }
            }
        }
        // Refreshes the whole list, since any number of rows may have appeared or gone.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the layout again.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val quantityView: TextView = itemView.findViewById(R.id.item_quantity)
        val priceView: TextView = itemView.findViewById(R.id.item_price)
        val cardView: CardView = itemView.findViewById(R.id.item_card)
    }
}
