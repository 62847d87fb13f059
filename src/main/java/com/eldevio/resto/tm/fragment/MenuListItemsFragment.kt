/*
 * Lists the menu items of one category, taken from TableCounterActivity's getMenuItemsById map, in
 * a vertical column inside a scroll view that is built in code. The rows are rebuilt on every
 * onResume, so quantities changed on other pages show when this page comes back. Taps change the
 * same MenuItem objects the activity holds, both their qtyMillis and the activity's cart, so the
 * other pages see the new count when they next redraw.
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
 * One category page of TableCounterActivity: the category's menu items, each tap adding one unit
 * (1000 qty millis) to the order's cart.
 */
class MenuListItemsFragment : Fragment() {

    /**
     * Set in onCreateView and used with !! afterwards; showItems runs only from onResume, which
     * comes after the view exists.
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
        showItems()
    }

    private fun showItems() {
        // Outside TableCounterActivity the column is left as it is.
        val activity = activity as? TableCounterActivity ?: return
        val categoryId = requireArguments().getString(ARG_CATEGORY_ID)
        // Cleared first so that repeated resumes do not stack duplicate rows.
        rows!!.removeAllViews()
        for (item in activity.getMenuItemsById().values) {
            // Kotlin's == is equals, so a null category argument matches only items whose
            // categoryId is null.
            if (item.categoryId == categoryId) {
                rows!!.addView(itemRow(activity, item))
            }
        }
    }

    private fun itemRow(activity: TableCounterActivity, item: MenuItem): TextView {
        val row = TextView(requireContext())
        row.setPadding(32, 24, 32, 24)
        row.text = rowText(item)
        row.setOnClickListener {
            // The item's own count and the cart move together, and only this row is redrawn; e.g.
            // 2000 becomes 3000.
            item.qtyMillis = item.qtyMillis + 1000L
            activity.addToCart(item.productId!!, 1000L)
            row.text = rowText(item)
        }
        return row
    }

    private fun rowText(item: MenuItem): String {
        // The quantity is appended only when it is positive, so an item that is not in the order
        // shows its name alone.
        val qty = if (item.qtyMillis > 0) "  x" + Common.getMillis(item.qtyMillis) else ""
        // Joined with a space, and trim drops that space when the variant name is empty, e.g. "Tea
        // " becomes "Tea".
        return "${item.title} ${item.variantName}".trim() + qty
    }

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun U0(categoryId: String?, position: Int): MenuListItemsFragment {
            val fragment = MenuListItemsFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY_ID, categoryId)
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
