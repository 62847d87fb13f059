/*
 * Shows a table's order lines in a RecyclerView, reading every row from the hosting
 * TableCounterActivity: positiveItemIds gives the row order and menuItemsById maps each id to its
 * MenuItem. A tap on a row adds one unit, a long press removes one, and the action area opens a
 * modifier dialog whose result is stored on the menu item. Quantities are kept in thousandths and
 * compared against oldQtyMillis to colour each row. The activity's lists are the only state, so
 * any change to them must be followed by a matching notify call, and the context must be that
 * activity or the casts throw.
 */
package com.synevik.library

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.resto.core.model.MenuItem
import java.text.DecimalFormat

/**
 * Holds no list of its own; the row count and every lookup go through the activity's
 * positiveItemIds and menuItemsById.
 */
class TableOrderAdapter(val context: Context) : RecyclerView.Adapter<TableOrderAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lp = holder.card.layoutParams
        val margin = lp as ViewGroup.MarginLayoutParams
        // The last row gets a 500 bottom margin and every other row is reset to zero, because
        // recycled holders keep the margin from their previous binding.
        if ((context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds.size == position + 1) {
            margin.setMargins(0, 0, 0, 500)
            holder.card.requestLayout()
        } else {
            margin.setMargins(0, 0, 0, 0)
            holder.card.requestLayout()
        }
        val item = getItem(position)!!
        holder.title.text = "${item.title} ${item.variantName ?: ""}".trim()
        holder.quantity.text = "x ${formatQty(item.qtyMillis)}"
        // Colours come from comparing current and old quantity: 3000 against 2000 takes the
        // increased branch, 1000 against 2000 the decreased one, and equal values the plain
        // styling.
        if (item.qtyMillis > item.oldQtyMillis) {
            holder.card.setCardBackgroundColor(Constant.getColor(context, R.color.increased_card))
            holder.title.setTextColor(Constant.getColor(context, R.color.text_highlight))
            holder.quantity.setTextColor(Constant.getColor(context, R.color.text_highlight))

            holder.badge.setTextColor(Constant.getColor(context, R.color.text_highlight))
            holder.note.setTextColor(Constant.getColor(context, R.color.text_highlight))
            holder.badge.setBackgroundResource(R.drawable.badge_increased)
        } else if (item.qtyMillis < item.oldQtyMillis) {
            holder.card.setCardBackgroundColor(Constant.getColor(context, R.color.decreased_card))
            holder.title.setTextColor(Constant.getColor(context, R.color.text_highlight))
            holder.quantity.setTextColor(Constant.getColor(context, R.color.text_highlight))

            holder.badge.setTextColor(Constant.getColor(context, R.color.text_highlight))
            holder.badge.setBackgroundResource(R.drawable.badge_increased)

            holder.note.setTextColor(Constant.getColor(context, R.color.text_highlight))
        } else {
            holder.card.setCardBackgroundColor(Constant.getColor(context, R.color.text_highlight))
            holder.title.setTextColor(Constant.getColor(context, R.color.text_normal))
            holder.quantity.setTextColor(Constant.getColor(context, R.color.text_secondary))

            holder.badge.setTextColor(Constant.getColor(context, R.color.text_dark))
            holder.note.setTextColor(Constant.getColor(context, R.color.text_hint))
            holder.badge.setBackgroundResource(R.drawable.badge_normal)
        }

        // Any note set by the modifier dialog is cleared whenever the row is bound again.
        holder.note.setText("")
        // The listeners read holder.adapterPosition when they fire, not the position captured at
        // bind time, so they act on the row's current place in the list.
        holder.action.setOnClickListener {
            onModifierClick(holder, it)
        }

        holder.itemView.setOnClickListener {
            onItemClick(holder, it)
        }

        holder.itemView.setOnLongClickListener {
            onItemLongClick(holder, it)
        }
    }

    /**
     * When the dialog returns, the note shows the query text; a non-empty modifier list is copied
     * onto the menu item found through positiveItemIds at the holder's position at that moment.
     */
    private fun onModifierClick(holder: ViewHolder, it: View) {
        ModifierDialog.show(context as Activity, getItem(holder.adapterPosition),
                (context as com.eldevio.resto.tm.activity.TableCounterActivity).getLocaleUtil(), object : SaleItemModifierListener {
            override fun onModifiersSelected(query: String, list: List<SaleItemModifier>) {
                holder.note.text = query
                if (list.isNotEmpty()) {
                    val menuItem = (context as com.eldevio.resto.tm.activity.TableCounterActivity).menuItemsById[(context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds[holder.adapterPosition]]!!
                    menuItem.saleItemModifier = list.toMutableList()
                }
            }
        })
    }

    /**
     * Returning true consumes the long press, so the ordinary click listener does not also add a
     * unit.
     */
    private fun onItemLongClick(holder: ViewHolder, it: View): Boolean {
        val getItem = getItem(holder.adapterPosition)!!
        // The permission check only runs when one unit less would take the quantity below
        // oldQtyMillis; for example, 2000 against an old 2000 gives 1999, which qualifies.
        if (getItem.qtyMillis - 1 < getItem.oldQtyMillis && StaffHelper.checkCanEditReceipt(context, false)) {
            Toast.makeText(context, "Cannot remove item from table order. Missing permission - Edit Receipt", Toast.LENGTH_LONG).show()
            return true
        }
        decreaseQuantity(holder.adapterPosition)
        return true
    }

    /**
     * Both branches add one unit, so 0 becomes 1000 and 2500 becomes 3500; the activity is then
     * told to add 1000 to the cart, and productId must not be null there.
     */
    fun increaseQuantity(position: Int) {
        if (getItem(position)!!.qtyMillis == 0L) {
            getItem(position)!!.qtyMillis = 1000
        } else {
            getItem(position)!!.qtyMillis = getItem(position)!!.qtyMillis + 1000
        }
        if (getItem(position)!!.productId != null) {
            (context as com.eldevio.resto.tm.activity.TableCounterActivity).menuItemsById[getItem(position)!!.productId]!!.qtyMillis = getItem(position)!!.qtyMillis
        }
        (context as com.eldevio.resto.tm.activity.TableCounterActivity).addToCart(getItem(position)!!.productId!!, 1000)
        notifyItemChanged(position)
    }

    /**
     * A unit is subtracted and logged with -1000 only when the quantity is not already zero, so a
     * zero quantity is never driven negative here.
     */
    fun decreaseQuantity(position: Int) {
        if (getItem(position)!!.qtyMillis != 0L) {
            getItem(position)!!.qtyMillis = getItem(position)!!.qtyMillis - 1000
            (context as com.eldevio.resto.tm.activity.TableCounterActivity).appendCartLog(getItem(position)!!.productId, -1000)
        }

        (context as com.eldevio.resto.tm.activity.TableCounterActivity).menuItemsById[getItem(position)!!.productId]!!.qtyMillis = getItem(position)!!.qtyMillis
        // Once the quantity is 0 or below, for example 1000 going to 0 or 500 going to -500, the
        // id leaves positiveItemIds and the row is removed; otherwise the id is kept in the list
        // and the row is redrawn.
        if ((context as com.eldevio.resto.tm.activity.TableCounterActivity).menuItemsById.containsKey(getItem(position)!!.productId)) {
            if ((context as com.eldevio.resto.tm.activity.TableCounterActivity).menuItemsById[getItem(position)!!.productId]!!.qtyMillis <= 0) {
                (context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds.remove(getItem(position)!!.productId)
                // The id is removed from positiveItemIds before this call, so RecyclerView's count
                // matches getItemCount when it updates the rows after it.
                notifyItemRemoved(position)
            } else {
                if (!(context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds.contains(getItem(position)!!.productId)) {
                    (context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds.add(getItem(position)!!.productId!!)
                }
                notifyItemChanged(position)

            }
        }
    }


    private fun onItemClick(holder: ViewHolder, it: View) {
        increaseQuantity(holder.adapterPosition)
    }

    // Quantities are stored in thousandths of a unit.
    fun formatQty(l: Long): String {
        if (l == 0L) {
            return "0"
        }
        // Shows up to three decimals: 2500 shows "2.5" and 999 shows "0.999".
        return DecimalFormat("0.###", Common.getDecimalFormatSymbols()).format(l / 1000.0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_table_order, parent, false)
        return ViewHolder(v)
    }

    /**
     * Rows exist only for ids in positiveItemIds, so items with no entry there are never shown.
     */
    override fun getItemCount(): Int {
        return (context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds.size
    }

    /**
     * The index is taken from positiveItemIds before the map lookup, so an index outside that list
     * throws, and an id with no map entry gives null.
     */
    fun getItem(i: Int): MenuItem? {
        return (context as com.eldevio.resto.tm.activity.TableCounterActivity).menuItemsById[(context as com.eldevio.resto.tm.activity.TableCounterActivity).positiveItemIds[i]]
    }

    /**
     * Looks up each child view once by id from item_table_order so that binding does not search
     * the view tree again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_title)
        val quantity: TextView = view.findViewById(R.id.item_quantity)
        val card: CardView = view.findViewById(R.id.item_card)
        val badge: TextView = view.findViewById(R.id.item_badge)
        val note: TextView = view.findViewById(R.id.item_note)
        val action: RelativeLayout = view.findViewById(R.id.item_action)

    }

}
