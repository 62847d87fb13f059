/*
 * Lists the order's items: it takes ids from the activity's getPositiveItemIds, looks each one up
 * in getMenuItemsById and draws one row with its quantity. The list is rebuilt on each onResume,
 * so units added on the menu or search pages appear when this page is shown again. A tap takes one
 * unit off both the shared MenuItem and the cart and then rebuilds the whole list from
 * getPositiveItemIds.
 */
package com.eldevio.resto.tm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldevio.pos.common.helper.Common
import com.eldevio.resto.core.model.MenuItem
import com.eldevio.resto.tm.activity.TableCounterActivity

/**
 * Page 0 of TableCounterActivity: the items of the table's order with a positive quantity; a tap
 * takes one unit (1000 qty millis) off.
 */
class TableOrdersFragment : Fragment() {

    /**
     * Set in onCreateView before onResume can call showOrder, which uses it with !!.
     */
    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scroll = ScrollView(requireContext())
        rows = LinearLayout(requireContext())
        rows!!.orientation = LinearLayout.VERTICAL
        scroll.addView(rows)
        return scroll
    }

    override fun onResume() {
        super.onResume()
        showOrder()
    }

    private fun showOrder() {
        val activity = activity as? TableCounterActivity ?: return
        // Cleared first so that each rebuild replaces the rows rather than adding to them.
        rows!!.removeAllViews()
        for (id in activity.getPositiveItemIds()) {
            // Ids that have no item in the map are skipped and give no row.
            val item = activity.getMenuItemsById()[id] ?: continue
            rows!!.addView(orderRow(activity, item))
        }
    }

    private fun orderRow(activity: TableCounterActivity, item: MenuItem): TextView {
        val row = TextView(requireContext())
        row.setPadding(32, 24, 32, 24)
        // Unlike the other pages, the quantity is always shown.
        row.text = "${item.title} ${item.variantName}".trim() + "  x" + Common.getMillis(item.qtyMillis)
        row.setOnClickListener {
            // e.g. 3000 becomes 2000. The whole list is rebuilt rather than only this row, so the
            // rows follow whatever ids getPositiveItemIds returns after the change.
            item.qtyMillis = item.qtyMillis - 1000L
            activity.addToCart(item.productId!!, -1000L)
            showOrder()
        }
        return row
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun U0(param1: String, param2: String): TableOrdersFragment {
            val fragment = TableOrdersFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
