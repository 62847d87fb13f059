/*
 * Shows inventory items as cards in a RecyclerView, each with a name and its selected unit, a
 * price, a margin percentage, stock, an image, a four-column variant grid and two horizontal chip
 * lists. Two lists back the adapter: allItems holds the full set, and visibleItems holds what is
 * shown. setItems and addItem fill both lists, and filter rebuilds visibleItems from allItems.
 * onBindViewHolder hands each position to ItemViewHolder.bind, which reads visibleItems. A card
 * click opens the item editor and then refreshes the adapter set through setParentAdapter.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eldevio.com.inventory.activity.InventoryMainActivity
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * A null items argument leaves both lists empty until setItems or addItem is called.
 */
class InventoryItemAdapter(
    private val context: Context,
    items: List<Items>?,
    flag: Boolean
) : RecyclerView.Adapter<InventoryItemAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val priceView: TextView = view.findViewById(R.id.price)
        val stockView: TextView = view.findViewById(R.id.stock)
        val imageView: ImageView = view.findViewById(R.id.image)
        val discountView: TextView = view.findViewById(R.id.margin)
        val urlImageView: ImageView = view.findViewById(R.id.imageImg)
        private val rootLayout: RelativeLayout = view.findViewById(R.id.root)
        /**
         * Nested scrolling is off so the variant grid moves with the outer list instead of
         * scrolling on its own.
         */
        private val variantsRecycler: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
                this.layoutManager = GridLayoutManager(this@InventoryItemAdapter.context, 4)
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
            }
        private val cardView = view.findViewById<View>(R.id.card)
        val tagsRecycler = view.findViewById<RecyclerView>(R.id.item_list_tag)
        val spacesRecycler = view.findViewById<RecyclerView>(R.id.item_list_space)

        /**
         * The click is ignored when the holder has no adapter position or when the context is not
         * an InventoryMainActivity. Otherwise the item's oId goes to the editor, and any parent
         * adapter is then fully redrawn.
         */
        private fun onItemClick(holder: ItemViewHolder, adapter: InventoryItemAdapter, item: Items, view: View) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION && context is InventoryMainActivity) {
                context.openItemEditor(item.getoId())
                parentAdapter?.notifyDataSetChanged()
            }
        }

        fun bind(i: Int) {
            val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
            // Extra bottom space after the last item, a small top gap before the first
            if (visibleItems!!.size == i + 1) {
                layoutParams.bottomMargin = 220
                layoutParams.topMargin = 0
                cardView.requestLayout()
            } else if (i == 0) {
                layoutParams.bottomMargin = 0
                layoutParams.topMargin = 10
                cardView.requestLayout()
            } else {
                layoutParams.bottomMargin = 0
                layoutParams.topMargin = 0
                cardView.requestLayout()
            }
            val fir = visibleItems!![i]
            var price = 0.0
            // This clamps a stale selection. For example, with two variants and selectedPosition
            // 3, the selection drops back to 0, which can happen after filter hands over a clone
            // with fewer variants.
            if (fir.price_unit.size <= fir.selectedPosition) fir.selectedPosition = 0
            // Without an image URL the item's shape drawable is tinted with its colour. Both
            // branches set the visibility of both image views because a reused holder may have
            // shown the other one.
            if (fir.itemImage.isNullOrEmpty()) {
                Glide.with(context).load(Constant.getShape(fir.shape)).into(imageView)
                imageView.setColorFilter(Constant.getColour(fir.colour, context))
                imageView.setVisibility(View.VISIBLE)
                urlImageView.setVisibility(View.GONE)
            } else {
                Glide.with(context).load(fir.itemImage).into(urlImageView)
                imageView.setVisibility(View.GONE)
                urlImageView.setVisibility(View.VISIBLE)
            }
            // The unit label is appended to the name, so "Rice" with unitString "5kg" becomes
            // "Rice 5kg".
            var name = fir.name ?: ""
            val firestoreVariant = fir.price_unit[fir.selectedPosition]
            if (firestoreVariant.unitString != null) {
                name = name+ " " +firestoreVariant.unitString
            }
            titleView.setText(name)
            // gridAdapter is an adapter-wide field that is reassigned on each bind and attached to
            // this holder's grid further down.
            if (fir.price_unit != null && fir.price_unit.size > 0) gridAdapter = GridAdapter(context, fir, this@InventoryItemAdapter)
            // The price uses the stored number pattern with the stored currency prefix, and a
            // price of zero or less shows the not-available string.
            if (firestoreVariant.price > 0.0) priceView.setText(LocalSave.getcurrency(context) + " " +
                DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(firestoreVariant.price)) else priceView.setText(R.string.not_available)
            // The margin shows only when cost and price are both positive and
            // StaffHelper.checkAdminItems returns false. For example, price 200 and cost 150 give
            // (200-150)/200*100 = 25, shown in the primary colour. Price 100 and cost 120 give
            // -20, shown in the accent colour. Cost equal to price gives 0, which hides the view.
            if (firestoreVariant.cost!! > 0 && firestoreVariant.price > 0.0 && !StaffHelper.checkAdminItems(context, false)) {
                discountView.setVisibility(View.VISIBLE)
                price = ((firestoreVariant.price - firestoreVariant.cost!!) / firestoreVariant.price) * 100
                discountView.setText("(" + DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(price) + "%)")
                if (price > 0) discountView.setTextColor(Constant.getColor(context, R.color.colorPrimary)) else if (price < 0) discountView.setTextColor(Constant.getColor(context, R.color.colorAccent)) else discountView.setVisibility(View.GONE)
            } else {
                discountView.setVisibility(View.GONE)
            }
            // For items with the f flag set, "x1" is appended after the formatted price.
            if (fir.f) priceView.text = priceView.text.toString() + "x1"
            // Stock is shown only for variants with u set. Items with f set use fractional stock
            // from the fractions map, keyed by variant id, and fall back to the variant's f field.
            // Other items use whole stock from the stocks map and fall back to s.
            if (firestoreVariant.u) {
                stockView.setVisibility(View.VISIBLE)
                if (fir.f) {
                    var stock = firestoreVariant.f
                    // The map value goes through toString before parsing, so any numeric boxed
                    // type is read the same way.
                    if (fir.fractions[firestoreVariant.id] != null) stock = (fir.fractions[firestoreVariant.id].toString() + "").toDouble()
                    if (stock <= 0) {
                        stockView.setTextColor(Constant.getColor(context, R.color.colorAccent))
                        stockView.setText(R.string.out_stock)
                    } else {
                        // US symbols make the fractional stock use a dot as the decimal separator
                        // whatever the device locale.
                        stockView.setText(DecimalFormat(Constant.getFractionSystem(), DecimalFormatSymbols(Locale.US)).format(stock) + " " + context.getString(R.string.stock))
                        stockView.setTextColor(Constant.getColor(context, R.color.colorGreen))
                    }
                } else {
                    var stock = firestoreVariant.s
                    if (fir.stocks[firestoreVariant.id] != null) stock = (fir.stocks[firestoreVariant.id].toString() + "").toInt()
                    if (stock <= 0) {
                        stockView.setTextColor(Constant.getColor(context, R.color.colorAccent))
                        stockView.setText(R.string.out_stock)
                    } else {
                        stockView.setText(stock.toString() + " " + context.getString(R.string.stock))
                        stockView.setTextColor(Constant.getColor(context, R.color.colorGreen))
                    }
                }
            } else {
                stockView.setVisibility(View.GONE)
            }
            // The listener is replaced on every bind so that a recycled card opens the item it
            // currently shows.
            rootLayout.setOnClickListener { view -> onItemClick(this, this@InventoryItemAdapter, fir, view) }
            variantsRecycler.adapter = gridAdapter

            // Tags and spaces each get a fresh TagAdapter, with a null list becoming an empty one.
            // Only the spaces adapter is coloured green.
            val itemTagAdapter = TagAdapter(firestoreVariant.tags ?: ArrayList())
            tagsRecycler.layoutManager = LinearLayoutManager(tagsRecycler.context, LinearLayoutManager.HORIZONTAL, false)
            tagsRecycler.isNestedScrollingEnabled = false
            tagsRecycler.itemAnimator = DefaultItemAnimator()
            tagsRecycler.adapter = itemTagAdapter

            val itemSpaceAdapter = TagAdapter(firestoreVariant.spaces ?: ArrayList())
            itemSpaceAdapter.setColor("green")
            spacesRecycler.layoutManager = LinearLayoutManager(spacesRecycler.context, LinearLayoutManager.HORIZONTAL, false)
            spacesRecycler.isNestedScrollingEnabled = false
            spacesRecycler.itemAnimator = DefaultItemAnimator()
            spacesRecycler.adapter = itemSpaceAdapter
        }

    }

    private var gridAdapter: GridAdapter? = null
    /**
     * visibleItems is the list that positions index into. It is publicly readable, but only this
     * class replaces it.
     */
    var visibleItems: MutableList<Items>? = ArrayList()
        private set
    /**
     * allItems is the unfiltered source that filter always starts from.
     */
    private var allItems: MutableList<Items> = ArrayList()

    private var parentAdapter: ParentAdapter? = null

    init {
        if (items != null) {
            setItems(items)
        }
    }

    fun addItem(itemsToAdd: Items) {
        visibleItems!!.add(itemsToAdd)
        allItems.add(itemsToAdd)
        notifyDataSetChanged()
    }

    /**
     * Both lists receive the same element references, so changing an Items object through one list
     * shows in the other.
     */
    fun setItems(itemsToAdd: List<Items>) {
        visibleItems!!.clear()
        allItems.clear()
        visibleItems!!.addAll(itemsToAdd)
        allItems.addAll(itemsToAdd)
        notifyDataSetChanged()
    }

    /**
     * Nothing is notified here, so the caller must refresh the view after clearing.
     */
    fun clearItems() {
        allItems.clear()
        visibleItems!!.clear()
    }

    // Keeps items whose name matches the query; otherwise keeps a copy holding only the matching unit variants
    fun filter(charText: String) {
        val filteredList = charText.lowercase()
        visibleItems!!.clear()
        if (filteredList.isEmpty()) {
            visibleItems!!.addAll(allItems)
            notifyDataSetChanged()
        } else {
            // A case-insensitive name match keeps the whole item. Otherwise price_unit_index must
            // contain the lowercased query, and then only variants whose unitString contains it
            // are kept. For example, query "kg" against units "1kg", "5kg" and "bag" yields a
            // clone holding the two kg variants. Cloning leaves the original in allItems with all
            // of its variants.
            for (wp in allItems) {
                if ((wp.name ?: "").lowercase().contains(filteredList)) {
                    visibleItems!!.add(wp)
                    continue
                }
                try {
                    if (wp.price_unit_index != null && wp.price_unit_index.contains(filteredList)) {
                        val subResultList = ArrayList<FirestoreVariant>()
                        for (fv in wp.price_unit) {
                            if (fv.unitString != null) {
                                if (fv.unitString!!.lowercase().contains(filteredList)) {
                                    subResultList.add(fv)
                                }
                            }
                        }
                        if (subResultList.size > 0) {
                            val newWp = wp.clone()
                            newWp.price_unit = subResultList
                            visibleItems!!.add(newWp)
                        }
                    }
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            }
        }
        // Errors thrown while notifying are printed and logged to Crashlytics instead of
        // propagating to the caller.
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsReff.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inventory_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null visibleItems is recreated as an empty list so that bind and filter can
        // dereference it.
        if (visibleItems == null) visibleItems = ArrayList()
        return visibleItems!!.size
    }

    /**
     * Passing null stops item clicks from refreshing any parent list.
     */
    fun setParentAdapter(adapter: ParentAdapter?) {
        parentAdapter = adapter
    }
}
