/*
 * Lists table orders in a RecyclerView, one card per order. addOrder tallies each order's waiting,
 * cooking and ready totals from its POS and KDS events before storing it, and binding turns those
 * totals and the table fields into text. A tap vibrates and reports the order id to the listener,
 * while a long press checks delete permission and asks for confirmation in a dialog. addOrder does
 * not notify the adapter, so callers must refresh after adding, while clearOrders refreshes by
 * itself.
 */
package com.synevik.library

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.resto.core.model.TableOrder

import java.util.Locale

class TableOrderAdapter2(private val context: Context) :
    RecyclerView.Adapter<TableOrderAdapter2.OrderViewHolder>() {

    private val orders = mutableListOf<TableOrder>()
    private var actionListener: OrderActionListener? = null
    var active = true

    /**
     * Sums the per-item millisecond fields into the order's counters: unconfirmed goes to waiting,
     * confirmed to cooking and ready to ready, so items with 60000 and 30000 unconfirmed give a
     * waitingCount of 90000. The counters are added to and never reset, so adding the same order
     * twice doubles them, and a null posEvents throws.
     */
    fun addOrder(support: TableOrder) {
        support.tableOrderStatuses = TableOrderStatusHelper.getItemStatuses(support.posEvents!!, support.kdsEvents)
        support.tableOrderStatuses!!.values.forEach {
            support.waitingCount += it.qtyUnConfirmedMillis
            support.readyCount += it.qtyReadyMillis
            support.cookingCount += it.qtyConfirmedMillis
        }
        orders.add(support)
    }

    fun clearOrders() {
        orders.clear()
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once per inflated card, so binding does not search the layout
     * again.
     */
    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tableName: TextView = view.findViewById(R.id.table_name)
        val elapsedTime: TextView = view.findViewById(R.id.elapsed_time)
        val cookingTime: TextView = view.findViewById(R.id.cooking_time)
        val waitingTime: TextView = view.findViewById(R.id.waiting_time)
        val readyTime: TextView = view.findViewById(R.id.ready_time)
        val statusIcon: ImageView = view.findViewById(R.id.status_icon)
        val shapeText: TextView = view.findViewById(R.id.table_shape)
        val label: TextView = view.findViewById(R.id.table_label)
        val container: LinearLayout = view.findViewById(R.id.order_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_table_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.tableName.text = if (orders[position].table?.name != null) {
            context.getString(R.string.table) + " - ${orders[position].table!!.name}"
        } else {
            ""
        }
        holder.statusIcon.visibility =
            if (orders[position].ts == null) View.VISIBLE else View.GONE
        // Size suffix such as " (4)" for size 4, empty when the size is zero or there is no table;
        // it is joined below to the upper-cased shape, giving for example ROUND (4).
        var type = if (orders[position].table != null) {
            if (orders[position].table!!.size > 0) " (${orders[position].table!!.size})" else ""
        } else ""
        // Cleared first because holders are recycled and would otherwise keep the previous order's
        // shape.
        holder.shapeText.text = ""
        if (orders[position].table?.shape != null) {
            holder.shapeText.text = "${orders[position].table!!.shape!!.uppercase(Locale.getDefault())}$type"
        }
        if (orders[position].table != null && orders[position].table != null) {
            holder.label.visibility = View.VISIBLE
            holder.label.text = orders[position].table!!.label
        } else {
            holder.label.text = ""
            holder.label.visibility = View.GONE
        }
        // cAt must be set, and a null creation time throws here.
        holder.elapsedTime.text =
            Constant.getTimeDifference(orders[position].cAt!!.toDate())


        // A total of zero or less shows a dash instead of a formatted duration.
        if (orders[position].cookingCount > 0) holder.cookingTime.text =
            Common.getMillis(orders[position].cookingCount) else holder.cookingTime.text = "-"
        if (orders[position].waitingCount > 0) holder.waitingTime.text =
            Common.getMillis(orders[position].waitingCount) else holder.waitingTime.text = "-"
        if (orders[position].readyCount > 0) holder.readyTime.text =
            Common.getMillis(orders[position].readyCount) else holder.readyTime.text = "-"

        holder.itemView.setOnClickListener {
            // Guards against a holder that was removed after binding, whose position would be
            // NO_POSITION and could not index orders.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
            actionListener?.onOrderSelected(orders[holder.adapterPosition].id!!)
        }

        holder.itemView.setOnLongClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
            // Without delete permission a toast is shown and false is returned, leaving the long
            // press unconsumed.
            if (!StaffHelper.checkCanDeleteReceipt(context, false)) {
                Toast.makeText(context, R.string.no_delete_permission, Toast.LENGTH_SHORT).show()
                return@setOnLongClickListener false
            }
            // Captured now so the dialog callback acts on this order even if the list changes
            // before confirmation.
            val selectedTable = orders[holder.bindingAdapterPosition]
            gb4.d(context)
                .H(R.string.delete_order_title)
                .K(R.color.dialog_title)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(R.string.delete_order_message)
                .C(R.string.delete)
                .B { dialog, which ->
                    Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(context))
                        .S(selectedTable.id!!)
                        .j()
                    dialog.dismiss()
                }
                .v(R.string.cancel)
                .G()

            // Consumes the long press so the normal click handler does not also fire.
            true
        }
    }

    override fun getItemCount() = orders.size

    fun setActionListener(listener: OrderActionListener) {
        this.actionListener = listener
    }
}
