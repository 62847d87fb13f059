/*
 * Shows the sale's items as a grid and keeps each tile in step with the current sale. Tapping a
 * tile or its unit button opens a bottom sheet that lists the item's variants through
 * VariantAdapter. Instant items instead use a quick-add flow. A search query is debounced, then
 * filtered on a background coroutine against cartItems, and the result is swapped into items on
 * the main thread. cartItems is guarded by StateValue.itemsSyncMutex. updateItems must fill it
 * before searches can match stored items, and setSale must be called before binding for quantity
 * badges to appear.
 */
package com.synevik.library

import com.eldevio.com.inventory.activity.InventoryMainActivity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.salescounter.helper.DebouncingQueryTextListener
import com.eldevio.pos.salescounter.sales.SalesBaseFragment
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ConcurrentModificationException
import java.util.Locale

/**
 * The constructor list is copied into a new list, so later changes to the caller's list do not
 * reach the grid. The fragment must be non-null for the bottom sheet and for search, because both
 * dereference it with !!.
 */
class SalesCounterGridAdapter(
    list: List<Items?>?,
    private val context: Context,
    fragment: SalesBaseFragment?,
    private val localeUtil: LocalizedMoneyFormatter,
    private val listener: VariantListener,
    private val cartCallback: CartChangeListener?
) :
    RecyclerView.Adapter<SalesCounterGridAdapter.ItemViewHolder>() {
    /**
     * These are the rows currently displayed. filterItems replaces this list wholesale through
     * setItems.
     */
    private var items: MutableList<Items?>
    /**
     * This is the unfiltered source that search reads from. It starts empty and is filled only by
     * updateItems and by quick-added instant items. Every read and write happens inside
     * StateValue.itemsSyncMutex.
     */
    private var cartItems: MutableList<Items?>
    /**
     * The current sale decides whether a tile shows a count badge, and it is handed to each
     * VariantAdapter. It is set only through setSale.
     */
    private var sale: Sale? = null
    /**
     * Maps a variant's uId to the adapter position where it was last bound. Entries are
     * overwritten on each rebind but never removed.
     */
    private var variantPositions: HashMap<String, Int>
    private var salesBaseFragment: SalesBaseFragment? = null
    /**
     * Created on first use by searchDebouncingListener, so one debouncer serves every query.
     */
    private var searchListener: DebouncingQueryTextListener? = null
    private var searchText: String = ""

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleText: AppCompatTextView
        var priceText: AppCompatTextView
        var countText: AppCompatTextView
        var imageView: ImageView
        var unitButton: AppCompatButton
        var imageLayout: RelativeLayout
        var countLayout: RelativeLayout
        var dotView: AppCompatTextView
        var imageIconView: ImageView

        init {
            titleText = itemView.findViewById(ViewIdsA.title)
            priceText = itemView.findViewById(ViewIdsA.price)
            imageView = itemView.findViewById(ViewIdsA.image)
            countText = itemView.findViewById(ViewIdsA.countText)
            unitButton = itemView.findViewById(ViewIdsA.unit)
            imageLayout = itemView.findViewById(ViewIdsA.imageLayout)
            countLayout = itemView.findViewById(ViewIdsA.count)
            dotView = itemView.findViewById(ViewIdsA.dot)
            imageIconView = itemView.findViewById(ViewIdsA.imageIcon)
            // The copy is delayed by one second so that imageLayout has been laid out; before
            // layout its height reads 0.
            Handler().postDelayed(Runnable { matchImageLayoutHeight(this) }, 1000)
        }

        /**
         * Only the layout params are changed. The new height shows up on the next layout pass of
         * countLayout.
         */
        private fun matchImageLayoutHeight(holder: ItemViewHolder) {
            holder.countLayout.layoutParams.height =
                holder.imageLayout.height
        }
    }

    /**
     * Builds the non-cancelable quick-add dialog from Layouts.quickAddDialog. Both its close and
     * cancel buttons simply dismiss it.
     */
    private fun showQuantityDialog(view: View) {
        val dialog = LoadingDialog.DialogBuilder(context)
            .setLayout(Layouts.quickAddDialog, false)
            .setFonts("lato_bold.ttf", "lato_regular.ttf")
            .setCancelable(false)
            .build()
        dialog.view!!.findViewById<View>(ViewIdsA.closeButton).setOnClickListener { view ->
            dialog.dismiss()
        }
        dialog.view!!.findViewById<View>(ViewIdsA.cancelButton).setOnClickListener { view -> dialog.dismiss() }
    }

    /**
     * An item whose f flag is true opens the variant sheet. Any other item passes its selected
     * variant to listener.onVariantRemoved, and only this row is rebound. The method returns true
     * so the long press is consumed.
     */
    private fun onItemLongPress(items: Items?, holder: ItemViewHolder, view: View): Boolean {
        if (items!!.f) {
            showItemBottomSheet(holder)
        } else {
            val selected_list = items.selected_list
            listener.onVariantRemoved(selected_list)
            notifyItemChanged(holder.adapterPosition)
        }
        return true
    }

    /**
     * Returns without showing anything when the list is empty, when the holder has no position
     * (-1), or when the position lies past the end, which can happen after a filter has shrunk the
     * list.
     */
    private fun showItemBottomSheet(holder: ItemViewHolder) {
        if (items.size == 0) return
        if (holder.bindingAdapterPosition == -1) return
        if (holder.bindingAdapterPosition >= items.size) return
        val bottomSheetView =
            salesBaseFragment!!.layoutInflater.inflate(Layouts.itemOptionsSheet, null, false)
        val item = items[holder.bindingAdapterPosition]
        val mBottomSheetDialog = BottomSheetDialog(context)
        mBottomSheetDialog.setContentView(bottomSheetView)
        // Expansion is deferred to onBottomSheetShow so that it runs after the dialog is on
        // screen.
        mBottomSheetDialog.setOnShowListener { di: DialogInterface -> onBottomSheetShow(di) }
        mBottomSheetDialog.show()

        // In landscape the sheet is expanded at once. On screens wider than 450dp the dialog width
        // is also capped at 450dp in pixels. For example, a density of 2.0 gives 450*2+0.5 =
        // 900.5, which truncates to 900px.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                mBottomSheetDialog.findViewById<View>(BottomSheetIds.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Set the initial state of the bottom sheet
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val configuration = context.resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                val scale = Resources.getSystem().displayMetrics.density
                val width = (450 * scale + 0.5f).toInt()
                val window = mBottomSheetDialog.window
                window!!.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        // Rebinds every tile on dismiss so that count badges reflect quantities changed inside the
        // sheet.
        mBottomSheetDialog.setOnDismissListener { di: DialogInterface? -> notifyDataSetChanged() }
        val titleText = bottomSheetView.findViewById<View>(ViewIdsA.itemName) as TextView
        titleText.text = item!!.name
        bottomSheetView!!.findViewById<View>(ViewIdsA.close).setOnClickListener { view ->
            mBottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<View>(ViewIdsA.done).setOnClickListener { view ->
            mBottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<View>(ViewIdsA.openInventory).setOnClickListener { view ->
            openInventoryItem(
                item,
                view
            )
        }
        // The variant list shares this adapter's listener and current sale, so changes made there
        // reach the same callbacks.
        val recyclerView = bottomSheetView.findViewById<View>(ViewIdsA.recyclerView) as RecyclerView
        val variantAdapter = VariantAdapter(context, item, localeUtil, listener)
        variantAdapter.setSale(sale)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setItemAnimator(DefaultItemAnimator())
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setDrawingCacheEnabled(true)
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        recyclerView.setAdapter(variantAdapter)
        // FractionItemHelper.onOpened is called only for items whose f flag is true.
        if (item.f) {
            FractionItemHelper.onOpened(context)
        }
    }

    /**
     * Finds the sheet's FrameLayout and forces the expanded state, so the whole variant list is
     * visible instead of the peek height.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // This is gotten from the library itself
        val bottomSheet =
            dialog.findViewById<View>(ViewIdsA.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Starts InventoryMainActivity with "add" set to true and "id" set to the item's oId, with
     * FLAG_ACTIVITY_CLEAR_TASK added. The view argument is not used.
     */
    private fun openInventoryItem(item: Items?, view: View) {
        val intent = Intent(context, InventoryMainActivity::class.java)
        intent.putExtra("add", true)
        intent.putExtra("id", item!!.oId)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Rejects positions of -1 and positions past the end before reading the item. The quick-add
     * callback receives the item, a save flag and a quantity, and it reports the first variant
     * with that quantity.
     */
    private fun onInstantItemClick(holder: ItemViewHolder, view: View) {
        if (holder.adapterPosition == -1) return
        if (holder.adapterPosition >= items.size) return
        val item = items[holder.adapterPosition]
        val name = item!!.name
        Common.callQuickAddInstant(name, { items, saveItem, i ->
            listener.onVariantQuantityChanged(items.price_unit[0], i.toDouble())
            // When saveItem is true the item goes through removeInstantItem. Otherwise it is added
            // to cartItems, so it still shows up in later filters, and the grid is refreshed. The
            // cart callback and the "quick" analytics event fire in both cases.
            if (saveItem) removeInstantItem(items) else {
                synchronized(StateValue.itemsSyncMutex) {
                    cartItems.add(
                        items
                    )
                }
                notifyDataSetChanged()
            }
            if (cartCallback != null) cartCallback.onCartChanged()
            Constant.addEvent("addItemToCart", "type", "quick")
        }, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.gridItem, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Positions that are -1 or out of range, and items with a null oId, return early. The recycled
     * row then keeps whatever content it showed before.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (position == -1) return
        if (items.size <= position) return
        val item = items[position]
        if (item!!.oId == null) return
        val variants = item.price_unit
        // Records every variant of the item at this position so that refreshItem can rebind just
        // this tile.
        for (variant in variants) {
            variantPositions[variant.uId] = position
        }
        // A non-empty image URL is loaded into imageIconView. Otherwise the item's shape drawable
        // is loaded into imageView and tinted with the item's colour.
        if (item.itemImage != null && item.itemImage.length > 0) {
            holder.imageView.visibility = GONE
            holder.imageIconView.visibility = VISIBLE
            Glide.with(context).load(item.itemImage).into(holder.imageIconView)
        } else {
            holder.imageView.visibility = VISIBLE
            holder.imageIconView.visibility = GONE
            Glide.with(context).load(Constant.getShape(item.shape)).into(
                holder.imageView
            )
            holder.imageView!!.setColorFilter(
                Constant.getColour(
                    item.colour,
                    context
                )
            )
        }
        holder.titleText.text = item.name
        // Regular items default selected_list to their first variant, which requires price_unit to
        // hold at least one entry.
        if (!item.instant) {
            if (item.selected_list == null) {
                item.selected_list = item.price_unit[0]
            }
            // When the variant has no unit text, the button shows the formatted price wrapped as
            // "< price >". Otherwise it shows the unit text.
            if (item.selected_list.unitString == null || item.selected_list.unitString!!.length == 0) {
                holder.unitButton.text =
                    "< " + localeUtil.formatMoney(
                        item.selected_list.price, NumberFormatOptions(
                            true, true
                        )
                    ) + " >"
            } else {
                holder.unitButton.text = item.selected_list.unitString
            }
            // A price of zero or below shows the zeroPriceLabel string instead of a formatted
            // amount.
            if (item.selected_list.price > 0) {
                holder.priceText.text =
                    localeUtil.formatMoney(
                        item.selected_list.price, NumberFormatOptions(
                            true, true
                        )
                    )
            } else {
                holder.priceText.text = context.getString(ResourceIds6.zeroPriceLabel)
            }
            // The dot is shown only when the selected variant's u is true. Which value is then
            // tested depends on the item's f flag: for f items it is the variant's f, otherwise
            // its s. The dot is shown when that value is 0 or less.
            if (item.selected_list.u) {
                if (item.f) {
                    if (item.selected_list.f <= 0) {
                        holder.dotView!!.visibility = VISIBLE
                    } else {
                        holder.dotView!!.visibility = GONE
                    }
                } else {
                    if (item.selected_list.s <= 0) {
                        holder.dotView!!.visibility = VISIBLE
                    } else {
                        holder.dotView!!.visibility = GONE
                    }
                }
            } else {
                holder.dotView!!.visibility = GONE
            }
            holder.itemView.setOnClickListener { view -> onItemClick(holder, view) }
            holder.unitButton.setOnClickListener { view -> onUnitClick(holder, view) }
        } else {
            holder.priceText.text = ""
            holder.dotView.visibility = GONE
            if (item.price_unit.size > 0 && item.price_unit[0] != null) {
                if (item.price_unit[0].unitString.isNullOrEmpty()) {
                    holder.unitButton.setText(ResourceIds6.noUnitLabel)
                    holder.priceText.text = ""
                } else {
                    holder.unitButton.text = item.price_unit[0].unitString
                    holder.priceText.text =
                        localeUtil.formatMoney(
                            item.price_unit[0].price, NumberFormatOptions(
                                true, true
                            )
                        )
                }
            } else {
                holder.unitButton.setText(ResourceIds6.noUnitLabel)
                holder.priceText.text = ""
            }
            holder.itemView.setOnClickListener { view -> onInstantItemClick(holder, view) }
            holder.unitButton.setOnClickListener { view -> showQuantityDialog(view) }
        }
        // A badge appears only when the sale holds any entry for this item's oId and also an entry
        // for the selected variant's uId. The quantity is formatted with the negation of
        // soldInFraction as its second argument.
        if (sale != null) {
            if (sale!!.state.hasAnyOfItem(item.oId)) {
                if (item.selected_list == null) {
                    item.selected_list = item.price_unit[0]
                }
                val saleItem = sale!!.state.getItem(item.selected_list.uId)
                if (saleItem != null) {
                    val qty = saleItem.quantity
                    holder.countText!!.text = "x " + localeUtil!!.formatQuantity(
                        qty, !item.selected_list.soldInFraction
                    )
                    holder.countLayout.visibility = VISIBLE
                } else {
                    holder.countLayout.visibility = GONE
                }
            } else {
                holder.countLayout.visibility = GONE
            }
        } else {
            holder.countLayout.visibility = GONE
        }
        // The long press is attached in both the instant and the regular branches.
        holder.itemView.setOnLongClickListener { view -> onItemLongPress(item, holder, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A uId recorded during binding refreshes one tile. An unknown uId falls back to a full
     * refresh.
     */
    fun refreshItem(saleItemId: String) {
        if (variantPositions[saleItemId] != null) {
            notifyItemChanged(variantPositions[saleItemId]!!)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Calls removeInstant on the item, then passes its child, with SetOptions.merge(), to the
     * business items reference for the selected business, keyed by oId. Finally it logs the item
     * through Analytics.
     */
    private fun removeInstantItem(items: Items) {
        items.removeInstant()
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context))
            .S(items.oId)
            .x(
                items.child, SetOptions.merge()
            )
        Analytics.logInstantItems(items.oId, context)
    }

    /**
     * Returns the live displayed list, not a copy.
     */
    fun getItems(): List<Items?> {
        return items
    }

    /**
     * The list is cast rather than copied, so callers must pass a mutable list, because
     * updateItems later clears it in place.
     */
    fun setItems(r: List<Items?>) {
        items = r as MutableList<Items?>
    }

    /**
     * Replaces both cartItems and items under the mutex, so a filter running at the same time
     * cannot read a half-filled cartItems. A null list throws.
     */
    fun updateItems(list: List<Items?>?) {
        synchronized(StateValue.itemsSyncMutex) {
            cartItems.clear()
            cartItems.addAll(list!!)
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * An empty query copies all of cartItems. Otherwise an item matches when its name contains the
     * query, compared case-insensitively in the default locale. An item that fails on name is
     * checked unit by unit: each matching unit gets selected_list set to that unit, and a clone is
     * added. For example, querying "kg" against "Rice" with the units "1 kg" and "5 kg" yields two
     * tiles, each with a different unit selected.
     */
    private fun filterItems(s: String) {
        if (salesBaseFragment == null) return
        val list = ArrayList<Items?>()
        try {
            salesBaseFragment?.lifecycleScope?.let {
                it.launch(Dispatchers.Default) {
                    if (s.length == 0) {
                        synchronized(StateValue.itemsSyncMutex) {
                            for (item in cartItems) {
                                list.add(item)
                            }
                        }
                    } else {
                        var found = false
                        synchronized(StateValue.itemsSyncMutex) {
                            for (item in cartItems) {
                                if (item!!.name.lowercase(Locale.getDefault())
                                        .contains(s.lowercase(Locale.getDefault()))
                                ) {
                                    list.add(item)
                                    found = true
                                } else {
                                    // No name match: look for variants whose unit text matches
                                    for (unit: FirestoreVariant in item.price_unit) {
                                        if (unit.unitString != null && unit.unitString!!.length > 0) {
                                            if (unit.unitString!!.lowercase(Locale.getDefault())
                                                    .contains(s.lowercase(Locale.getDefault()))
                                            ) {
                                                item.selected_list = unit
                                                try {
                                                    val temp = item.clone()
                                                    list.add(temp)
                                                    found = true
                                                } catch (e: CloneNotSupportedException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Nothing matched: offer the search text as an instant item
                        if (!found && s.length > 0) {
                            if (!isNumeric(capitalizeWords(s).trim { it <= ' ' }) && capitalizeWords(s).length > 0) {
                                val item = Items()
                                item.setoId()
                                item.name = capitalizeWords(s).trim { it <= ' ' }
                                item.catId = "instant"
                                item.catName = "instant"
                                item.shape = "instant"
                                item.colour = "instant"
                                item.price_unit = ArrayList()
                                item.fav = false
                                item.setInstant(true)
                                list.add(item)
                            }
                        }
                    }

                    // The list swap and the notification run on the main thread, because
                    // RecyclerView must be updated there.
                    withContext(Dispatchers.Main) {
                        setItems(list)
                        notifyDataSetChanged()
                    }
                }
            }
        } catch (ignored: ConcurrentModificationException) {
        }
    }

    /**
     * Tied to the fragment's lifecycle. Each debounced query is stored in searchText, with null
     * becoming "", and then filtered.
     */
    private val searchDebouncingListener: DebouncingQueryTextListener?
        get() {
            if (searchListener == null) {
                val lifecycle = salesBaseFragment!!.lifecycle
                searchListener = DebouncingQueryTextListener(
                    lifecycle
                ) { newText ->
                    searchText = newText ?: ""
                    filterItems(searchText)
                }
            }
            return searchListener
        }

    /**
     * Splits on single spaces, uppercases the first character of each word and adds a space after
     * every word, so "green tea" gives "Green Tea ". An empty word, which comes from empty input
     * or from a leading or doubled space, throws on [0], and the method returns "".
     */
    private fun capitalizeWords(str: String): String {
        return try {
            val words = Regex("\\ ").split(str, 0).toTypedArray()
            val sb = StringBuilder(str.length)
            for (i in words.indices) {
                sb.append(Character.toUpperCase(words[i][0]))
                    .append(words[i].substring(1)).append(" ")
            }
            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Posting with zero delay pushes expansion past the current show callback.
     */
    private fun onBottomSheetShow(di: DialogInterface) {
        val handler = Handler()
        handler.postDelayed({ expandBottomSheet(di) }, 0)
    }

    /**
     * A tap on the tile opens the same variant sheet as a tap on the unit button.
     */
    private fun onItemClick(holder: ItemViewHolder, view: View) {
        showItemBottomSheet(holder)
    }

    private fun onUnitClick(holder: ItemViewHolder, view: View) {
        showItemBottomSheet(holder)
    }


    /**
     * Every keystroke goes through the debouncer, so filterItems runs only once input has settled.
     */
    fun searchItems(charText: String) {
        val debouncingListener = searchDebouncingListener
        debouncingListener?.onQueryTextChange(charText)
    }

    /**
     * Does not refresh anything. Callers must notify the adapter for badges to update.
     */
    fun setSale(sale: Sale?) {
        this.sale = sale
    }

    /**
     * items gets its own ArrayList copy of the constructor list. cartItems and variantPositions
     * start empty.
     */
    init {
        var initialItems: MutableList<Items?>
        initialItems = ArrayList()
        initialItems.addAll(list!!)
        items = initialItems
        this.cartItems = ArrayList()
        this.variantPositions = HashMap<String, Int>()
        this.salesBaseFragment = fragment
    }

    companion object {
        fun isNumeric(str: String): Boolean {
            try {
                str.toDouble()
            } catch (e: NumberFormatException) {
                return false
            }
            return true
        }
    }
}
