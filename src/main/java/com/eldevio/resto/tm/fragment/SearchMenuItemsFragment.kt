/*
 * Searches TableCounterActivity's menu items and lists the matches in a column under a query
 * field, all built in code. Each edit of the query rebuilds the list by matching against every
 * item in getMenuItemsById, case-insensitively, on the title joined to the variant name, and an
 * empty query lists every item. A tap changes the shared MenuItem's qtyMillis and the activity's
 * cart together and redraws only that row. The clickable white root covers the screen beneath it
 * and keeps taps from reaching that screen.
 */
package com.eldevio.resto.tm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldevio.pos.common.helper.Common
import com.eldevio.resto.core.model.MenuItem
import com.eldevio.resto.tm.activity.TableCounterActivity

/**
 * Searches TableCounterActivity's menu items by title; a tap on a result adds one unit (1000 qty
 * millis) to the order's cart.
 */
class SearchMenuItemsFragment : Fragment() {

    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        // Clickable and opaque, so the fragment hides the views under it and swallows their taps.
        root.isClickable = true
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        val query = EditText(requireContext())
        // The field starts with the query handed to V0; setText runs before the watcher is added,
        // so it does not trigger a search.
        query.setText(requireArguments().getString(ARG_QUERY))
        root.addView(query)
        val scroll = ScrollView(requireContext())
        rows = LinearLayout(requireContext())
        rows!!.orientation = LinearLayout.VERTICAL
        scroll.addView(rows)
        root.addView(scroll)
        // Only afterTextChanged acts; each edit re-runs the search over the whole map.
        query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showResults(s.toString())
            }
        })
        // The first fill, for the starting query, since the watcher has not fired yet.
        showResults(query.text.toString())
        return root
    }

    private fun showResults(text: String) {
        // Without TableCounterActivity there are no items, and the old results stay.
        val activity = activity as? TableCounterActivity ?: return
        rows!!.removeAllViews()
        // Trimmed and lowercased: "  TEA " becomes "tea", which matches "Iced Tea Large".
        val needle = text.trim().lowercase()
        for (item in activity.getMenuItemsById().values) {
            val title = "${item.title} ${item.variantName}".trim()
            // A blank query matches everything; otherwise it is a substring test on the lowercased
            // text.
            if (needle.isEmpty() || title.lowercase().contains(needle)) {
                rows!!.addView(resultRow(activity, item))
            }
        }
    }

    private fun resultRow(activity: TableCounterActivity, item: MenuItem): TextView {
        val row = TextView(requireContext())
        row.setPadding(32, 24, 32, 24)
        row.text = rowText(item)
        row.setOnClickListener {
            // Adds one unit to both the item and the cart, then redraws just this row; the rest of
            // the list is not rebuilt.
            item.qtyMillis = item.qtyMillis + 1000L
            activity.addToCart(item.productId!!, 1000L)
            row.text = rowText(item)
        }
        return row
    }

    /**
     * Shows the quantity only when it is above zero.
     */
    private fun rowText(item: MenuItem): String {
        val qty = if (item.qtyMillis > 0) "  x" + Common.getMillis(item.qtyMillis) else ""
        return "${item.title} ${item.variantName}".trim() + qty
    }

    companion object {
        private const val ARG_QUERY = "query"
        private const val ARG_CATEGORY_ID = "categoryId"

        @JvmStatic
        fun V0(query: String, categoryId: String): SearchMenuItemsFragment {
            val fragment = SearchMenuItemsFragment()
            val args = Bundle()
            args.putString(ARG_QUERY, query)
            args.putString(ARG_CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
