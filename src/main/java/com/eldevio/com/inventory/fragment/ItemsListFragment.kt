/*
 * Shows the inventory item list in a RecyclerView and narrows it by a stock filter (all, low
 * stock, expired) chosen with three chips in the host activity. It also narrows by category, tag
 * and, when Common.isTable is set, dine-space filters picked in a bottom sheet. Filter changes end
 * in refreshItems, which copies the shared item list and stock maps from StateValue under its
 * mutex, picks the stock subset, applies the sheet filters per variant, sorts by name and hands
 * the result to the adapter. Low-stock and expired entries are keyed per variant, so they are
 * rebuilt into item clones that hold only the matching variants.
 */
package com.eldevio.com.inventory.fragment

import android.os.Bundle
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.synevik.library.cw5
import com.synevik.library.dn3
import com.synevik.library.fu5
import com.synevik.library.om3
import com.synevik.library.qs5
import com.synevik.library.r72
import com.synevik.library.rq5
import com.eldevio.com.inventory.activity.InventoryMainActivity
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.singleton.StateValue
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class ItemsListFragment : Fragment(), dn3 {
    private var argInt = 0
    private var argString: String? = null
    var rootView: View? = null
    private var itemsRecycler: RecyclerView? = null
    var itemsAdapter: om3? = null
    private var viewCreated = false
    private var filterApplied = false
    private var spaceAdapter: r72? = null

    /**
     * One of "all", "lowStock" or "expired"; refreshItems and the chip sync in onCreateView
     * compare against exactly these strings.
     */
    private var stockFilter: String = "all"
    /**
     * Empty lists mean "no restriction" for that dimension; they are replaced as a whole when the
     * sheet's apply button is pressed.
     */
    private var categoryIds: MutableList<String> = mutableListOf()
    private var tagIds: MutableList<String> = mutableListOf()
    private var spaceIds: MutableList<String> = mutableListOf()

    /**
     * Loads the sad mascot image into the view qs5.Z1; it needs rootView to be set, so it only
     * runs after onCreateView has inflated the layout.
     */
    fun showEmptyMascot() {
        Constant.loadImage(activity, Constant.MASCOT_SAD, rootView!!.findViewById<ImageView>(qs5.Z1))

    }

    override fun r0(isVisible: Boolean) {
    }

    /**
     * The m callback of dn3 rebuilds the list from the current StateValue data with the active
     * filters.
     */
    override fun m() {
        refreshItems()
    }

    /**
     * The w callback only re-syncs the progress view with StateValue.itemProcessing and does not
     * reload items.
     */
    override fun w() {
        setProgressVisible(StateValue.itemProcessing)
    }

    /**
     * Rebuilds visibleItems from StateValue. It does nothing but toggle progress until
     * onCreateView has created itemsAdapter. Progress is forced on first and, at the end, set back
     * to whatever StateValue.itemProcessing says, so it stays visible while a background item load
     * is still running.
     */
    fun refreshItems() {
        setProgressVisible(true)

        if (itemsAdapter != null) {
            // The copies are taken under StateValue.itemsSyncMutex so allItems and both stock maps
            // come from one consistent state; the filtering after the block works only on these
            // local copies.
            synchronized(StateValue.itemsSyncMutex) {
                visibleItems.clear()
                itemsAdapter!!.W()
                allItems.clear()
                allItems.addAll(StateValue.allItemsList)
                lowStockMap.clear()
                lowStockMap.putAll(StateValue.lowStock)
                expiredStockMap.clear()
                expiredStockMap.putAll(StateValue.expiredStock)
            }

            // The stock filter picks the source list, and category/tag/space filters are applied
            // only when at least one of them is non-empty. A stockFilter value outside the three
            // known strings adds nothing, so the list ends up empty.
            if (stockFilter.equals("all", ignoreCase = true)) {
                if (tagIds.size == 0 && categoryIds.size == 0 && spaceIds.isEmpty()) {
                    visibleItems.addAll(allItems)
                } else {
                    visibleItems.addAll(
                        filterItems(
                            allItems,
                            categoryIds,
                            tagIds,
                            spaceIds
                        )
                    )
                }
            } else if (stockFilter == "lowStock") {
                // Read once into a local because the getter rebuilds the list and clones items on
                // every access.
                val lowStockItemsList = lowStockItems
                if (tagIds.size == 0 && categoryIds.size == 0 && spaceIds.isEmpty()) {
                    visibleItems.addAll(lowStockItemsList)
                } else {
                    visibleItems.addAll(
                        filterItems(
                            lowStockItemsList,
                            categoryIds,
                            tagIds,
                            spaceIds
                        )
                    )
                }
            } else if (stockFilter == "expired") {
                val expiredItemsList = expiredItems
                if (tagIds.size == 0 && categoryIds.size == 0 && spaceIds.isEmpty()) {
                    visibleItems.addAll(expiredItemsList)
                } else {
                    visibleItems.addAll(
                        filterItems(
                            expiredItemsList,
                            categoryIds,
                            tagIds,
                            spaceIds
                        )
                    )
                }
            }

            // Sort items by name in ascending order
            visibleItems.sortWith { items, t1 -> items.name.compareTo(t1.name) }
            itemsAdapter!!.V(visibleItems)
            // The empty-state view qs5.D0 is shown when adapter.f has no entries after V, and
            // hidden otherwise.
            if (itemsAdapter!!.f.size == 0) {
                rootView!!.findViewById<View>(qs5.D0).visibility = View.VISIBLE
            } else {
                rootView!!.findViewById<View>(qs5.D0).visibility = View.GONE
            }
        }

        setProgressVisible(StateValue.itemProcessing)
    }

    /**
     * Guarded by the activity check because refreshItems can be reached through the dn3 callbacks
     * while the fragment is detached.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        if (activity != null) {
            if (isVisible) requireActivity().findViewById<View>(qs5.E2).visibility = View.VISIBLE
            else requireActivity().findViewById<View>(qs5.E2).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            argInt = requireArguments().getInt(ARG_KEY_INT)
            argString = requireArguments().getString(ARG_KEY_STRING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(fu5.z, container, false)
        rootView = view
        if (activity != null) {
            itemsRecycler = view.findViewById(qs5.W2)
            // Landscape uses a two-column grid and portrait a single-column list.
            if (Constant.isLandScape(activity)) {
                itemsRecycler!!.layoutManager = GridLayoutManager(activity, 2)
            } else {
                val llm = LinearLayoutManager(activity)
                itemsRecycler!!.layoutManager = llm
            }
            itemsRecycler!!.itemAnimator = DefaultItemAnimator()
            itemsAdapter = om3(
                requireContext(),
                ArrayList(),
                false
            )
            itemsRecycler!!.adapter = itemsAdapter
            (activity as InventoryMainActivity).setItemsListener(this)
            var tvList = view.findViewById<TextView>(qs5.V4)
            tvList.setText(cw5.a0)

            // The progress view is synced before the first refresh, and refreshItems then fills
            // the list from whatever StateValue holds now.
            viewCreated = true
            setProgressVisible(StateValue.itemProcessing)
            refreshItems()
            showEmptyMascot()
        }

        // The three chips act as a radio group: checking low stock or expired unchecks the other
        // two, and unchecking either one rechecks "all". The isPressed test limits the reaction to
        // user touches, so the isChecked changes made here by the other listeners do not trigger
        // further refreshes.
        requireActivity().findViewById<Chip>(qs5.G1)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (requireActivity().findViewById<Chip>(qs5.G1).isPressed) {
                    if (isChecked) {
                        requireActivity().findViewById<Chip>(qs5.M0).isChecked =
                            false
                        requireActivity().findViewById<Chip>(qs5.q).isChecked =
                            false
                        stockFilter = "lowStock"
                    } else {
                        requireActivity().findViewById<Chip>(qs5.q).isChecked =
                            true
                        stockFilter = "all"
                    }
                    refreshItems()
                }
            }

        requireActivity().findViewById<Chip>(qs5.M0)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (requireActivity().findViewById<Chip>(qs5.M0).isPressed) {
                    if (isChecked) {
                        requireActivity().findViewById<Chip>(qs5.G1).isChecked =
                            false
                        requireActivity().findViewById<Chip>(qs5.q).isChecked =
                            false
                        stockFilter = "expired"
                    } else {
                        requireActivity().findViewById<Chip>(qs5.q).isChecked =
                            true
                        stockFilter = "all"
                    }
                    refreshItems()
                }
            }

        requireActivity().findViewById<Chip>(qs5.q)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (requireActivity().findViewById<Chip>(qs5.q).isPressed && isChecked) {
                    requireActivity().findViewById<Chip>(qs5.G1).isChecked =
                        false
                    requireActivity().findViewById<Chip>(qs5.M0).isChecked =
                        false
                    stockFilter = "all"
                    refreshItems()
                }
            }
        requireActivity().findViewById<View>(qs5.d1).setOnClickListener { showFilterSheet() }

        // Puts the chips in line with the current stockFilter. This runs after the listeners are
        // attached, but because no chip is pressed, these isChecked changes do not refresh.
        if (stockFilter.equals("all", ignoreCase = true)) {
            requireActivity().findViewById<Chip>(qs5.q).isChecked = true
        } else if (stockFilter.equals(
                "lowStock",
                ignoreCase = true
            )
        ) {
            requireActivity().findViewById<Chip>(qs5.G1).isChecked = true
        } else if (stockFilter.equals(
                "expired",
                ignoreCase = true
            )
        ) {
            requireActivity().findViewById<Chip>(qs5.M0).isChecked = true
        }
        return view
    }

    /**
     * Builds and shows the filter bottom sheet with up to three chip-style lists: categories, tags
     * and, only when Common.isTable is set, dine spaces loaded from the business's collection.
     * Each list has its own r72 adapter. Their selectedIds are copied into categoryIds, tagIds and
     * spaceIds only when the apply button is pressed, and the clear button empties both the
     * adapters and the stored ids.
     */
    private fun showFilterSheet() {
        val contentView =
            this.layoutInflater.inflate(fu5.p, null)
        val filterSheet = BottomSheetDialog(requireActivity())
        filterSheet.setContentView(contentView)
        filterSheet.show()
        // In landscape the sheet opens fully expanded. When the screen is wider than 450dp, its
        // window is capped at 450dp.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val behaviour = BottomSheetBehavior
                .from(filterSheet
                    .findViewById<View>(qs5.w0) as FrameLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                // Converts 450dp to pixels, rounded to the nearest pixel; at density 2.0 this is
                // 450 * 2.0 + 0.5 = 900.5, which becomes 900.
                val width45Dp = (450 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                filterSheet.window!!.setLayout(width45Dp, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        var rvList: RecyclerView
        rvList = contentView.findViewById<RecyclerView>(qs5.X2)
        val layoutManager = FlexboxLayoutManager(rvList.context)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(0)
        rvList.layoutManager = layoutManager
        rvList.itemAnimator = DefaultItemAnimator()
        rvList.isNestedScrollingEnabled = false
        val adapter = r72(
            activity, this
        )
        val allCategory = StateValue.allCategory
        if (allCategory != null) {
            // The category list is filled with S and the tag and space lists with T.
            adapter.S(allCategory)
        }
        rvList.adapter = adapter
        rvList = contentView.findViewById(qs5.c3)
        val tagLayoutManager = FlexboxLayoutManager(rvList.context)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(0)
        rvList.layoutManager = tagLayoutManager
        rvList.itemAnimator = DefaultItemAnimator()
        rvList.isNestedScrollingEnabled = false
        val adapter2 = r72(activity, this)
        if (StateValue.businessValue != null) {
            if (StateValue.businessValue!!.itemTags != null) {
                adapter2.T(StateValue.businessValue!!.itemTags)
            }
        }
        rvList.adapter = adapter2
        if (Common.isTable) {
            rvList = contentView.findViewById(qs5.a3)
            val spaceLayoutManager = FlexboxLayoutManager(rvList.context)
            layoutManager.setFlexDirection(0)
            layoutManager.setJustifyContent(0)
            rvList.layoutManager = spaceLayoutManager
            rvList.itemAnimator = DefaultItemAnimator()
            rvList.isNestedScrollingEnabled = false
            spaceAdapter = r72(
                    activity, this
                )

            rvList.adapter = spaceAdapter
            val businessDineSpaceCol = Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(requireContext()))
            // The space list and its header qs5.b4 become visible only once the asynchronous query
            // returns at least one document; each document contributes its "uid" field as a space
            // id.
            businessDineSpaceCol.l().addOnSuccessListener { snap ->
                if (!snap.isEmpty()) {
                    contentView.findViewById<View>(qs5.b4).visibility =
                        View.VISIBLE
                    rvList.visibility = View.VISIBLE
                    val spacesId = ArrayList<String>()
                    for (doc in snap.documents) {
                        spacesId.add(doc.get("uid").toString())
                    }
                    spaceAdapter!!.T(spacesId)
                }
            }

        }

        // Dismissing the sheet without pressing one of its three buttons reopens it. After a
        // button press, the filter icon qs5.d1 shows rq5.x when no category, tag or space filter
        // is set and rq5.y otherwise.
        filterSheet.setOnDismissListener {
            if (filterApplied) {
                if (categoryIds.size <= 0 && tagIds.size <= 0 && spaceIds.size <= 0) {
                    requireActivity().findViewById<ImageView>(qs5.d1)
                        .setImageResource(rq5.x)
                } else {
                    requireActivity().findViewById<ImageView>(qs5.d1)
                        .setImageResource(rq5.y)
                }
            } else {
                filterSheet.show()
            }
        }
        // The qs5.U button closes the sheet without changing the stored filters or refreshing.
        var view = filterSheet.findViewById<View>(qs5.U)
        view!!.setOnClickListener {
            filterApplied = true
            filterSheet.dismiss()
        }
        view = filterSheet.findViewById<View>(qs5.r)
        view!!.setOnClickListener {
            filterApplied = true
            // The sheet's picks become the filter.
            categoryIds = adapter.selectedIds.toMutableList()
            tagIds = adapter2.selectedIds.toMutableList()
            if (Common.isTable) {
                spaceIds = spaceAdapter!!.selectedIds.toMutableList()
            }
            refreshItems()
            filterSheet.dismiss()
        }
        // The qs5.j3 button clears every selection in the sheet and every stored filter id, then
        // refreshes, which leaves only the stock filter in effect.
        view = filterSheet.findViewById<View>(qs5.j3)
        view!!.setOnClickListener {
            filterApplied = true

            adapter.U()
            adapter2.U()
            tagIds.clear()
            categoryIds.clear()
            if (Common.isTable) {
                spaceAdapter!!.U()
                spaceIds.clear()
            }

            refreshItems()
            filterSheet.dismiss()
        }
    }


    /**
     * Builds one item per distinct getoId from the expired-stock keys, and the map values are not
     * read. Each key yields a clone holding just one variant, and later keys for the same item
     * append their variants to that first clone. For example, "A__v1" and "A__v2" give a single
     * clone of A whose price_unit is [v1, v2]. Keys that findItemVariant rejects are skipped.
     */
    private val expiredItems: List<Items>
        get() {
            val items = ArrayList<Items>()
            val safe = LinkedHashMap<String, Items>()

            for ((id, _) in expiredStockMap) {
                val variantItem = findItemVariant(id) ?: continue
                // The clone stored in safe is the same object already added to items, so appending
                // to its price_unit also changes the returned entry.
                if (safe.containsKey(variantItem.getoId())) {
                    safe[variantItem.getoId()]!!.price_unit.addAll(variantItem.price_unit)
                } else {
                    items.add(variantItem)
                    safe[variantItem.getoId()] = variantItem
                }
            }

            return items
        }

    /**
     * Same merge as expiredItems, driven by the low-stock keys; the Float values are not read.
     */
    private val lowStockItems: List<Items>
        get() {
            val items = ArrayList<Items>()
            val safe = LinkedHashMap<String, Items>()


            for ((id, _) in lowStockMap) {
                val variantItem = findItemVariant(id) ?: continue
                if (safe.containsKey(variantItem.getoId())) {
                    safe[variantItem.getoId()]!!.price_unit.addAll(variantItem.price_unit)
                } else {
                    items.add(variantItem)
                    safe[variantItem.getoId()] = variantItem
                }
            }

            return items
        }

    // Keys have the form "<itemId>__<variantId>"
    private fun findItemVariant(key: String): Items? {
        // "A__v1" splits into ["A", "v1"]. Any key giving a different number of parts, such as "A"
        // or "A__v1__x", returns null.
        val split =
            key.split("__".toRegex()).toTypedArray()
        if (split.size != 2) return null

        val itemId = split[0]
        val variantId = split[1]

        // Returns null when the item is not in StateValue.allItemsMap or has no variant with that
        // id. Otherwise it returns a clone whose price_unit is replaced by only the matching
        // variants, so the shared item is not changed.
        if (!StateValue.allItemsMap.containsKey(itemId)) return null

        val item = StateValue.allItemsMap[itemId]

        val variants = ArrayList<FirestoreVariant>()
        for (variant in item!!.getPrice_unit()) {
            if (variant.id == variantId) variants.add(variant)
        }

        if (variants.isEmpty()) return null

        val localItem = item.clone()
        localItem.price_unit = variants

        return localItem
    }

    /**
     * Category is tested per item, while tags and spaces are tested per variant, and a variant
     * must match both. Within each list, one shared id is enough. For example, with tags [t1] and
     * spaces [s2], a variant tagged t1 but in space s3 is dropped. Items left with no variants are
     * dropped, including items whose price_unit was already empty.
     */
    private fun filterItems(
        items: List<Items>, catIds: List<String>,
        tags: List<String>, spaces: List<String>
    ): List<Items> {
        val filter = ArrayList<Items>()
        for (item in items) {

            if (catIds.isNotEmpty() && !catIds.contains(item.catId)) {
                continue
            }

            val variants: MutableList<FirestoreVariant?> =
                if ((tags.isEmpty() && spaces.isEmpty())) item.price_unit else ArrayList<FirestoreVariant?>()
            if (!(tags.isEmpty() && spaces.isEmpty())) {
                for (variant in item.price_unit) {
                    if (matchesSpaces(
                            variant,
                            spaces
                        ) && matchesTags(variant, tags)
                    ) {
                        variants.add(variant)
                    }
                }
            }
            if (variants.isEmpty()) continue
            val filteredItem = item.clone()
            filteredItem.price_unit = variants
            filter.add(filteredItem)
        }

        return filter
    }

    /**
     * An empty filter matches everything, and a variant with null or empty tags matches only when
     * the filter is empty.
     */
    private fun matchesTags(
        variant: FirestoreVariant,
        tagIds: List<String>
    ): Boolean {
        if (tagIds.isEmpty()) return true
        return if (variant.tags != null && variant.tags!!.isNotEmpty()) {
            variant.tags!!.any { tagIds.contains(it) }
        } else false
    }

    /**
     * Same rule as matchesTags, applied to the variant's spaces.
     */
    private fun matchesSpaces(
        variant: FirestoreVariant,
        spaceIds: List<String>
    ): Boolean {
        if (spaceIds.isEmpty()) return true
        return if (variant.spaces != null && variant.spaces!!.isNotEmpty()) {
            variant.spaces!!.any { spaceIds.contains(it) }
        } else false
    }


    /**
     * The item lists and stock maps live here, so every instance of the fragment shares them;
     * refreshItems clears and refills them on each call.
     */
    companion object {
        private val ARG_KEY_INT = "param1"
        private val ARG_KEY_STRING = "param2"
        private var visibleItems: MutableList<Items> = ArrayList()
        private var allItems: MutableList<Items> = ArrayList()
        /**
         * Keys are "<itemId>__<variantId>" strings as parsed by findItemVariant.
         */
        private var lowStockMap: MutableMap<String, Float> = HashMap()
        private var expiredStockMap: MutableMap<String, String> = HashMap()

        /**
         * Stores the two values under ARG_KEY_INT and ARG_KEY_STRING, and onCreate reads them back
         * into argInt and argString.
         */
        @JvmStatic
        fun newInstance(arg1: Int, arg2: String?): ItemsListFragment {
            val fragment =
                ItemsListFragment()
            val args = Bundle()
            args.putInt(ARG_KEY_INT, arg1)
            args.putString(ARG_KEY_STRING, arg2)
            fragment.arguments = args
            return fragment
        }

    }
}
