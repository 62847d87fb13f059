/*
 * Shows sellable variants as a grid of tappable tiles for a sales counter and sends taps to the
 * sale actions. setItems flattens each item's price_unit variants into two lists:
 * filteredVariants, the unfiltered source, and variants, the list that is actually bound. An empty
 * variant is appended as an add-new tile. filter later replaces variants with matches that it
 * computes off the main thread. A tap adds a plain variant through listener, opens a bottom sheet
 * for a fractional variant, or runs the quick-add flow for an instant variant that search created.
 * positionsByUId maps uIds to adapter positions and has to be rebuilt whenever variants is
 * replaced.
 */
package com.synevik.library

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.eldevio.com.inventory.activity.InventoryMainActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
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
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.salescounter.helper.DebouncingQueryTextListener
import com.eldevio.pos.salescounter.sales.SalesBaseFragment
import com.google.firebase.firestore.SetOptions
import java.util.ConcurrentModificationException

/**
 * salesBaseFragment may be null. filter then does nothing, but getSearchDebouncingListener and
 * showVariantBottomSheet dereference it with !!. cartChangeListener is optional and is only
 * notified after a quick add.
 */
class SalesCounterSingleTapGridAdapter(
    private val context: Context,
    private var salesBaseFragment: SalesBaseFragment?,
    private val localeUtil: t34,
    private val listener: cn6,
    private val cartChangeListener: ef3?

) : RecyclerView.Adapter<SalesCounterSingleTapGridAdapter.VariantViewHolder>() {

    /**
     * The list that is bound and counted by getItemCount. filter swaps in a new list instead of
     * editing this one.
     */
    var variants: MutableList<FirestoreVariant> = ArrayList()
    /**
     * Despite its name, this is the full unfiltered source that every search starts from. It
     * changes only in setItems and when a quick add picks an existing variant.
     */
    var filteredVariants: MutableList<FirestoreVariant> = ArrayList()
        private set
    /**
     * Maps each variant's uId to its index in variants. If two variants share a uId, the later
     * index wins.
     */
    private val positionsByUId: HashMap<String, Int> = HashMap()
    /**
     * Read when a tile is bound, to show the count badge, and handed to the adapter inside the
     * fractional-variant sheet.
     */
    var sale: Sale? = null

    /**
     * Created on first use by getSearchDebouncingListener and reused afterwards.
     */
    private var searchDebouncingListener: DebouncingQueryTextListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        return VariantViewHolder(
            LayoutInflater.from(parent.context).inflate(tu5.A, parent, false)
        )
    }

    // region utility methods
    fun scrollToSaleItem(saleItemId: String) {
        // Nothing scrolls here. A known uId rebinds only that tile, for example to refresh its
        // count badge. An unknown uId falls back to rebinding every tile.
        val position = positionsByUId[saleItemId] ?: -1
        if (position >= 0) {
            notifyItemChanged(position)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Indexes positions in variants rather than in filteredVariants, because variants is what the
     * grid binds.
     */
    fun rebuildPositionIndex() {
        positionsByUId.clear()

        variants.forEachIndexed {i, firestoreVariant ->
            positionsByUId[firestoreVariant.uId] = i
        }
    }

    fun setItems(items: List<Items>) {
        variants.clear()
        filteredVariants.clear()
        items.forEach { item -> variants.addAll(item.price_unit) }
        // The placeholder is added only when there is at least one real variant. Its null id is
        // what onBindViewHolder uses to draw the add-new tile. Because it is copied into
        // filteredVariants too, it also takes part in searches.
        if (variants.isNotEmpty()) variants.add(FirestoreVariant())
        filteredVariants.addAll(variants)
        rebuildPositionIndex()
        notifyDataSetChanged()
    }


    /**
     * Clears the instant state on the item, then passes items.child with SetOptions.merge() to the
     * reference built from the selected business id and the item's oId. Finally it logs the
     * instant item to analytics.
     */
    private fun saveInstantItem(items: Items) {
        items.removeInstant()
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).S(items.getoId())
            .x(items.child, SetOptions.merge())
        Analytics.logInstantItems(items.getoId(), context)
    }

    //region filter
    private fun filter(text: String) {

        // Without a fragment there is no scope to launch in, so a search leaves the current list
        // unchanged.
        if (salesBaseFragment == null) return

        var result: MutableList<FirestoreVariant> = ArrayList()
        try {
            val scope = salesBaseFragment?.let { kz3.a(it) }
            if (scope != null) {
                // The copy is taken on the calling thread before switching to IO, so the
                // background loop never iterates filteredVariants itself.
                val snapshot = ArrayList(filteredVariants)
                scope.launch(Dispatchers.IO) {
                    if (text.isEmpty()) {
                        // copy, so that the shown list never is the master list itself
                        result = ArrayList(snapshot)
                    } else {
                        // Matches are clones, so shown results share no objects with the master
                        // list. A variant matches when its itemName or unitString contains the
                        // text, ignoring case; for example "tea" matches "Green Tea".
                        snapshot.map { it.clone() }.toMutableList()
                            .forEach {
                                if (it.itemName.toLowerCase().contains(text.toLowerCase()))
                                    result.add(it)
                                else if (it.unitString != null &&
                                    it.unitString!!.toLowerCase().contains(text.toLowerCase()) == true
                                )
                                    result.add(it)
                            }
                        // nothing matched: offer the search text as a new instant item
                        if (result.isEmpty() && !isNumeric(text.capitalizeWords().trim()) && text.capitalizeWords().length > 0) {
                            val newItem = FirestoreVariant()
                            newItem.id = Reff.getNewId()
                            newItem.itemId = Reff.getTemp()
                            newItem.itemName = text.capitalizeWords().trim()
                            newItem.itemShape = "instant"
                            newItem.itemColor = "instant"
                            newItem.categoryId = "instant"
                            newItem.instant = true
                            result.add(newItem)
                        }
                    }
                    // variants and the index change only on the main thread. The index is rebuilt
                    // before the refresh so that binds see matching positions.
                    withContext(Dispatchers.Main) {
                        variants = result
                        rebuildPositionIndex()
                        refreshList()
                    }
                }
            }
        } catch (e: ConcurrentModificationException) {
        }
    }

    /**
     * The first call needs a non-null fragment to supply the lifecycle. Every query reaches
     * filter, with null turned into "".
     */
    fun getSearchDebouncingListener(): DebouncingQueryTextListener {
        return searchDebouncingListener ?: DebouncingQueryTextListener(
            salesBaseFragment!!.lifecycle) { query ->
            filter(query ?: "")
        }.also {
            searchDebouncingListener = it
        }
    }

    /**
     * Splits on single spaces, upper-cases each word's first letter and appends a space after
     * every word, so "cold coffee" becomes "Cold Coffee " and callers trim. An empty word fails at
     * words[i][0], which makes the whole result "". This happens with input that is empty or has a
     * leading, trailing or doubled space.
     */
    private fun String.capitalizeWords(): String = try {
        val words = Regex("\\ ").split(this, 0).toTypedArray()
        val sb = StringBuilder(length)
        for (i in words.indices) {
            //capitalize the first letter of each word and add it to the StringBuilder.
            sb.append(words[i][0].uppercaseChar()).append(words[i].substring(1)).append(" ")
        }
        sb.toString()
    } catch (e: Exception) {
        ""
    }

    //endregion

    private fun showVariantBottomSheet(holder: VariantViewHolder) {

        // Callers reject adapterPosition -1 before calling, because that position is used below to
        // pick the variant.
        val modalBottomSheetDialog = BottomSheetDialog(context)

        val view = salesBaseFragment!!.layoutInflater
            .inflate(tu5.f, null, false)

        modalBottomSheetDialog.setContentView(view)
        // A zero-delay post runs after the show callback and expands the sheet container found by
        // et5.I0.
        modalBottomSheetDialog.setOnShowListener {
            Handler().postDelayed({
                val bottomSheet =
                    modalBottomSheetDialog.findViewById<FrameLayout>(et5.I0)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }, 0)
        }
        modalBottomSheetDialog.show()

        // In landscape the standard sheet container is expanded right away.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //expand bottom sheet
            val bottomSheet = modalBottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            val configuration = context.resources.configuration
            val screenSwdp = configuration.screenWidthDp
            // On screens wider than 450dp, the dialog width is capped at 450dp converted to
            // pixels.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && screenSwdp > 450) {
                val scale = Resources.getSystem().displayMetrics.density
                // Example: at density 2.0 the width is 450*2+0.5=900.5, truncated to 900 px.
                val width = (450 * scale + 0.5f).toInt()
                modalBottomSheetDialog.window!!.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        }

        // Rebinding every tile on dismiss lets count badges show changes made inside the sheet.
        modalBottomSheetDialog.setOnDismissListener {
            notifyDataSetChanged()
        }


        val txtVariant = view.findViewById<View>(et5.V2) as TextView
        // Captured when the sheet opens. The button below uses this variant rather than whatever
        // the holder shows later.
        val saleItem = variants[holder.adapterPosition]
        txtVariant.text = saleItem.unitString
        val btnCancel: View = view.findViewById(et5.r0)
        btnCancel.setOnClickListener { modalBottomSheetDialog.dismiss() }
        val btnClose: View = view.findViewById(et5.m5)
        btnClose.setOnClickListener { modalBottomSheetDialog.dismiss() }
        val btnAddInventory: View = view.findViewById(et5.X2)
        val position = holder.adapterPosition

        btnAddInventory.setOnClickListener {

            val currentPosition = holder.adapterPosition
            println(currentPosition)

            val intent = Intent(context, InventoryMainActivity::class.java)
            // Opens the inventory screen in add mode for this variant's id. The intent carries
            // Intent.FLAG_ACTIVITY_CLEAR_TASK.
            intent.putExtra("add", true)
            // The variant this sheet was opened for; the holder may show another one by now.
            val addItem = saleItem
            intent.putExtra("id", addItem.id)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
        val rvItems = view.findViewById<View>(et5.V3) as RecyclerView
        val item = variants[holder.adapterPosition]
        // The nested list is built for the same variant, and the current sale is passed in through
        // V.
        val saleItemAdapter = mb8(context, item, localeUtil, listener)
        saleItemAdapter.V(sale)
        rvItems.layoutManager = LinearLayoutManager(context)
        rvItems.itemAnimator = DefaultItemAnimator()
        rvItems.setItemViewCacheSize(20)
        rvItems.isDrawingCacheEnabled = true
        rvItems.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH


        rvItems.adapter = saleItemAdapter
        nh.b(context)

    }

    //endregion

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {

        val variant = variants[position]

        // A null id marks the add-new placeholder from setItems. Both a tap and a long press call
        // H0 on the home listener with two nulls.
        if (variant.id == null) {
            holder.addNewLayout.visibility = View.VISIBLE
            holder.mainCard.visibility = View.GONE
            holder.itemView.setOnLongClickListener { _ ->
                StateValue.stateHomeBaseListener!!.H0(null, null)
                true
            }
            holder.itemView.setOnClickListener {
                StateValue.stateHomeBaseListener!!.H0(null, null)
            }
        } else {
            // The index is also updated on every bind, so a tile's uId maps to its position even
            // between rebuilds.
            positionsByUId[variant.uId] = position
            holder.addNewLayout.visibility = View.GONE
            holder.mainCard.visibility = View.VISIBLE

            // set text
            holder.titleView.text = variant.itemName
            holder.subtitleView.text = variant.unitString

            val attachedImages = variant.images
            // Set image
            if (attachedImages != null && attachedImages.size > 0) {

                holder.imageView.visibility = View.GONE

                holder.imageIconView.visibility = View.VISIBLE

                val thumbnail = attachedImages[0].thumbnail

                val qc = Glide.with(context)

                if (!thumbnail.isNullOrEmpty())
                    qc.load(thumbnail).into(holder.imageIconView)
                else qc.load(attachedImages[0].url).into(holder.imageIconView)


            } else if (variant.itemImage != null) {
                holder.imageView.visibility = View.GONE
                holder.imageIconView.visibility = View.VISIBLE
                Glide.with(context).load(variant.itemImage)
                    .into(holder.imageIconView)
            } else {
                holder.imageView.visibility = View.VISIBLE
                holder.imageIconView.visibility = View.GONE
                Glide.with(context).load(Constant.getShape(variant.itemShape))
                    .into(holder.imageView)
                holder.imageView.setColorFilter(Constant.getColour(variant.itemColor, context))
            }

            // An instant tile takes its title from a string resource and moves the typed name to
            // the subtitle. It shows no price or count. Clearing the long-press listener removes
            // any handler left on the holder from an earlier bind.
            if (variant.instant) {
                holder.titleView.setText(sw5.L0)
                holder.priceView.text = ""
                holder.itemView.setOnLongClickListener(null)
                holder.countLayout.visibility = View.GONE
                holder.subtitleView.text = variant.itemName
                // The quick-add callback puts the chosen variant in place of the instant tile and
                // adds the quantity to the cart through J0.
                holder.itemView.setOnClickListener {
                    //save instant item
                    Common.callQuickAddInstant(
                        variant.itemName,
                        { items, isNewItem, quantity ->


                            variants[holder.adapterPosition] = items.selected_list
                            listener.J0(
                                items.selected_list,
                                quantity.toDouble()
                            )
                            // A new item is saved. An existing variant is appended to
                            // filteredVariants so later searches include it, but positionsByUId is
                            // not rebuilt here. cartChangeListener is notified last.
                            if (isNewItem) saveInstantItem(items) else filteredVariants.add(items.selected_list)
                            cartChangeListener?.S()

                            Constant.addEvent("addItemToCart", "type", "quick")
                        },
                        context
                    )
                }
            } else {
                // Price formatting is delegated to localeUtil.
                holder.priceView.text = localeUtil.a(variant.price, uk4(true, true))
                holder.itemView.setOnClickListener {
                    // -1 means the holder is no longer tied to a position, so the tap is ignored.
                    // The long press below still returns true, so it is consumed either way.
                    if (holder.adapterPosition == -1) return@setOnClickListener
                    if (variant.soldInFraction) {
                        showVariantBottomSheet(holder)
                    } else {
                        listener.M0(variant)
                    }
                }

                holder.itemView.setOnLongClickListener {
                    if (holder.adapterPosition == -1) return@setOnLongClickListener true
                    if (variant.soldInFraction) {
                        showVariantBottomSheet(holder)
                    } else {
                        listener.K0(variant)
                    }
                    true
                }

                holder.countLayout.visibility = View.VISIBLE
                // The badge reads this uId's entry from the sale state. Whole-unit variants are
                // formatted with localeUtil.e and fractional ones with localeUtil.c. The badge is
                // hidden when there is no sale, no entry, or a quantity of 0 or less.
                val saleItem: SaleItem? = sale?.state?.getItem(variant.uId)
                if (saleItem != null && saleItem.quantity > 0) {
                    holder.countTextView.text = if (!variant.soldInFraction) {
                        "x " + localeUtil.e(saleItem.quantity)
                    } else {
                        "x " + localeUtil.c(
                            saleItem.quantity,
                            jm5.b.a()
                        )
                    }
                    holder.countLayout.visibility = View.VISIBLE
                } else {
                    holder.countLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every keystroke goes to the debouncing listener, which then calls filter with the query.
     */
    fun onSearchTextChanged(charText: String) {
        getSearchDebouncingListener().onQueryTextChange(charText)
    }

    /**
     * Counts variants, the bound list, so a search shrinks or grows the grid.
     */
    override fun getItemCount(): Int = variants.size

    class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(et5.j5)
        val subtitleView: AppCompatTextView = itemView.findViewById(et5.Z4)
        val priceView: AppCompatTextView = itemView.findViewById(et5.u3)
        val countTextView: AppCompatTextView = itemView.findViewById(et5.v0)
        val imageView: ImageView = itemView.findViewById(et5.g1)
        val imageLayout: RelativeLayout = itemView.findViewById(et5.i1)
        val countLayout: RelativeLayout = itemView.findViewById(et5.u0)
        val mainCard: CardView = itemView.findViewById(et5.I2)
        val dotView: AppCompatTextView = itemView.findViewById(et5.P0)
        val addNewLayout: RelativeLayout = itemView.findViewById(et5.m)
        val imageIconView: ImageView = itemView.findViewById(et5.h1)

        /**
         * After a fixed one-second delay, the count overlay takes the image area's height as
         * measured at that moment.
         */
        init {
            // give the count overlay the image area's height once it has been laid out
            Handler().postDelayed({
                countLayout.layoutParams.height = imageLayout.height
            }, 1000)
        }
    }

    private fun refreshList() {
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Returns true when the whole string parses as a Double, as "12", "3.5" and "-2" do. "12a"
         * throws and gives false.
         */
        fun isNumeric(str: String): Boolean {
            return try {
                str.toDouble()
                true
            } catch (nfe: NumberFormatException) {
                false
            }
        }
    }
}
