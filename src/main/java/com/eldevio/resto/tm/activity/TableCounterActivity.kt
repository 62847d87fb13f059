/*
 * Screen for picking a restaurant table and editing its order. It opens in a table-picking layout
 * fed by a live listener on the business's tables, then switches to an ordering layout once a
 * table is opened, either from an order id in the launching intent or from a grid pick through
 * loadTable. Opening runs a chain of callbacks: showSpaceAndRebuild loads the order and table if
 * needed, loadTableSpace reads the table's dine space, rebuildMenuItems builds one menu item per
 * price variant filtered by that space, and setupTabs builds the tabs. Quantity changes arrive
 * through addToCart and appendCartLog as pending logs, which saveOrder nets per product and writes
 * to the table order document. The activity exposes menuItemsById, positiveItemIds, categories and
 * the locale helper through public fields and getters.
 */
package com.eldevio.resto.tm.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestoreException
import com.synevik.library.BottomSheetDialog
import com.synevik.library.a67
import com.google.firebase.firestore.FieldValue
import com.google.android.gms.tasks.OnSuccessListener
import com.synevik.library.ht5
import kotlin.text.trim
import com.synevik.library.j87
import com.google.firebase.firestore.SetOptions
import com.synevik.library.l7
import com.synevik.library.mm7
import com.google.firebase.Timestamp
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.sm7
import com.synevik.library.t34
import com.google.firebase.firestore.Source
import com.synevik.library.ta1
import com.synevik.library.te6
import com.synevik.library.vw5
import com.google.firebase.firestore.ListenerRegistration
import com.synevik.library.xu5
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Category
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.pos.common.model.storefront.DineSpace
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.resto.core.model.CartQtyChangeEvent
import com.eldevio.resto.core.model.LogsCart
import com.eldevio.resto.core.model.MenuItem
import com.eldevio.resto.core.model.Table
import com.eldevio.resto.core.model.TableOrder
import com.eldevio.resto.tm.fragment.MenuListItemsFragment
import com.eldevio.resto.tm.fragment.SearchMenuItemsFragment
import com.eldevio.resto.tm.fragment.TableOrdersFragment

import java.util.Date
import java.util.HashMap

class TableCounterActivity : TableCounterBaseActivity() {

    private lateinit var binding: l7
    /**
     * Categories in "position" order, as last loaded in setupTabs; category i sits at tab i + 1,
     * because tab 0 is the table orders tab.
     */
    private val categories: MutableList<Category> = mutableListOf()
    /**
     * Menu items keyed by productId, which rebuildMenuItems builds as "<itemId>_<variantId>", for
     * example "p1_v2".
     */
    @JvmField val menuItemsById: MutableMap<String, MenuItem> = mutableMapOf()
    /**
     * ProductIds whose qtyMillis is above zero; rebuildMenuItems adds to it and addToCart keeps it
     * in step with item quantities.
     */
    @JvmField val positiveItemIds: MutableList<String> = mutableListOf()
    /**
     * Quantity changes made on this screen and not yet saved; each entry pairs a productId with a
     * signed delta, and saveOrder nets them per product.
     */
    private val pendingCartLogs: MutableList<LogsCart> = mutableListOf()

    private lateinit var fragmentMgr: FragmentManager
    /**
     * Live registration on the business's tables; it is removed before re-registering and in
     * onDestroy, so that no updates arrive after the screen is gone.
     */
    private var tablesListener: ListenerRegistration? = null
    private lateinit var primaryGridAdapter: mm7
    private lateinit var secondaryGridAdapter: mm7
    private var spaceRecyclerView: RecyclerView? = null
    private var primaryGrid: RecyclerView? = null
    private var secondaryGrid: RecyclerView? = null
    private var tabAdapter: TabPagerAdapter? = null
    /**
     * Order being edited; it stays null for a free table until saveOrder creates a new one.
     */
    private var tableOrder: TableOrder? = null
    /**
     * Order id taken from the intent extra "id"; when set, showSpaceAndRebuild loads the order
     * itself, and rebuildMenuItems expects tableOrder and its statuses to be present.
     */
    @JvmField var tableOrderId: String? = null
    private var currentTable: Table? = null
    private lateinit var localeUtil: t34

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ta1.h(this, xu5.b) as l7
        fragmentMgr = supportFragmentManager

        val toolbar = findViewById<Toolbar>(ht5.t0)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationOnClickListener { v -> onBackPressed() }

        // Must run before the intent check, because the grid adapters and the tables listener are
        // created there.
        setupRecyclers()

        // An order id in the intent skips table picking and opens that order straight away.
        if (intent.getStringExtra("id") != null) {
            tableOrderId = intent.getStringExtra("id")
            openTableFromIntent()
        }

        val b = binding
        // Both search triggers pass null, so the search fragment never gets a table here.
        b.J.setOnClickListener { v -> showSearchFragment(null) }
        findViewById<View>(ht5.U).setOnClickListener { v -> showSearchFragment(null) }
        findViewById<View>(ht5.n0).setOnClickListener { v -> showBottomSheet() }
        // Ends the screen with the current order id as the result; nothing happens while no order
        // is loaded.
        findViewById<View>(ht5.h).setOnClickListener { v -> returnOrderResult() }
        findViewById<View>(ht5.b).setOnClickListener { v -> openTableList(v) }
    }

    fun openTableFromIntent() {
        showSpaceAndRebuild(null, null)
        findViewById<View>(ht5.i).visibility = View.VISIBLE
    }

    /**
     * Nets the pending deltas per productId and toggles binding.A on whether any product has a
     * non-zero net. Example: (a,+1000), (a,-1000), (b,500) gives a=0 and b=500, so hasChanges is
     * true and binding.A is set to GONE. An empty list leaves it VISIBLE.
     */
    fun updateCartVisibility(list: List<LogsCart>) {
        val map = mutableMapOf<String, Long>()
        for (c in list) {
            // Every log needs a non-null id here, or the !! throws.
            val key = c.id!!
            map[key] = (map[key] ?: 0L) + c.delta
        }
        var hasChanges = false
        for (v in map.values) {
            // The sums are Long, so these bounds amount to "any non-zero net".
            if (v >= 0.001 || v <= -0.001) {
                hasChanges = true
                break
            }
        }
        binding.A.visibility = if (hasChanges) View.GONE else View.VISIBLE
    }

    /**
     * Sets the table-picking layout, the reverse of the view states in showSpaceAndRebuild, then
     * wires the dine-space strip and the two table grids.
     */
    fun setupRecyclers() {
        findViewById<View>(ht5.q0).visibility = View.GONE
        findViewById<View>(ht5.r0).visibility = View.GONE
        findViewById<View>(ht5.g).visibility = View.GONE
        findViewById<View>(ht5.p0).visibility = View.VISIBLE
        findViewById<View>(ht5.s0).visibility = View.VISIBLE
        findViewById<View>(ht5.V).visibility = View.GONE
        findViewById<View>(ht5.U).visibility = View.GONE
        findViewById<View>(ht5.n0).visibility = View.GONE

        spaceRecyclerView = findViewById(ht5.P)
        val adapter = a67(this)
        adapter.b0()
        spaceRecyclerView!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        spaceRecyclerView!!.adapter = adapter
        spaceRecyclerView!!.isNestedScrollingEnabled = false
        // Dine spaces are requested once with Source.CACHE; DineSpaceListener fills the strip when
        // that request succeeds.
        Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(this))
            .m(Source.CACHE)
            .addOnSuccessListener(DineSpaceListener(adapter))

        primaryGrid = findViewById(ht5.N)
        // Both grids use the same adapter class and differ only in the boolean flag; each receives
        // every table from the listener.
        primaryGridAdapter = mm7(this, true)
        val gridLayoutManager = GridLayoutManager(this, 2)
        primaryGrid!!.layoutManager = gridLayoutManager
        primaryGrid!!.adapter = primaryGridAdapter
        primaryGrid!!.isNestedScrollingEnabled = false

        secondaryGrid = findViewById(ht5.O)
        secondaryGridAdapter = mm7(this, false)
        secondaryGrid!!.layoutManager = GridLayoutManager(this, 2)
        secondaryGrid!!.adapter = secondaryGridAdapter
        secondaryGrid!!.isNestedScrollingEnabled = false

        // Removes any earlier registration, so calling this again does not stack listeners.
        tablesListener?.remove()
        tablesListener = Reff.getBusinessTable(LocalSave.getSelectedBusinessId(this))
            .d { pn, error -> onTablesSnapshot(pn, error) }
    }

    /**
     * Rebuilds both grids from the whole snapshot: U first, then Q or R once per document, then T
     * and u. The empty-state view ht5.D is shown when the snapshot has no tables or when the
     * listener delivers no snapshot (the error case).
     */
    private fun onTablesSnapshot(pn: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (pn != null) {
            primaryGridAdapter!!.U()
            secondaryGridAdapter!!.U()
            for (snapshot in pn) {
                // Logs each table's path and id before it is added to the grids.
                CrashlyticsReff.logMessage("Table", snapshot.reference.q(), snapshot.id)
                primaryGridAdapter!!.Q(snapshot.toObject(Table::class.java))
                secondaryGridAdapter!!.R(snapshot.toObject(Table::class.java))
            }
            primaryGridAdapter!!.T()
            secondaryGridAdapter!!.T()
            primaryGridAdapter!!.u()
            secondaryGridAdapter!!.u()
            if (pn.size() == 0) {
                findViewById<View>(ht5.D).visibility = View.VISIBLE
            } else {
                findViewById<View>(ht5.D).visibility = View.GONE
            }
        } else {
            findViewById<View>(ht5.D).visibility = View.VISIBLE
        }
    }

    /**
     * Refills the space strip from the query result: U, then T(null) ahead of one T call per
     * DineSpace document. A null result leaves the strip unchanged.
     */
    inner class DineSpaceListener(private val adapter: a67) : OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(pn: QuerySnapshot?) {
            pn?.let {
                adapter.U()
                adapter.T(null)
                for (snapshot in it.documents) {
                    adapter.T(snapshot.toObject(DineSpace::class.java))
                }
            }
        }
    }

    /**
     * Switches to the ordering layout. With an intent order id and no order yet loaded, it loads
     * the order and then its table with Source.CACHE, rebuilding statuses before loading the
     * space. Otherwise it uses the passed table and order directly. If the order or table document
     * is missing, nothing further is built; only a missing table shows a toast.
     */
    fun showSpaceAndRebuild(table: Table?, order: TableOrder?) {
        findViewById<View>(ht5.q0).visibility = View.VISIBLE
        findViewById<View>(ht5.p0).visibility = View.GONE
        findViewById<View>(ht5.r0).visibility = View.VISIBLE
        findViewById<View>(ht5.g).visibility = View.VISIBLE
        findViewById<View>(ht5.s0).visibility = View.GONE
        findViewById<View>(ht5.V).visibility = View.VISIBLE
        findViewById<View>(ht5.U).visibility = View.VISIBLE
        findViewById<View>(ht5.n0).visibility = View.VISIBLE
        // The category button opens a popup whose item ids map to tab positions.
        findViewById<View>(ht5.V).setOnClickListener { v -> showCategoryMenu(v) }

        if (tableOrderId != null && tableOrder == null) {
            Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(this))
                .S(tableOrderId!!)
                .m(Source.CACHE)
                .addOnSuccessListener { fo ->
                    if (fo.exists()) {
                        tableOrder = fo.toObject(TableOrder::class.java)
                        // An order without a table oId stops the chain here, so no menu or tabs
                        // are built.
                        if (tableOrder!!.table!!.oId != null) {
                            Reff.getBusinessTable(LocalSave.getSelectedBusinessId(this))
                                .S(tableOrder!!.table!!.oId!!)
                                .m(Source.CACHE)
                                .addOnSuccessListener { o ->
                                    if (o.exists()) {
                                        setCurrentTable(o.toObject(Table::class.java))
                                        // recalculateStatuses goes on to loadTableSpace, so the
                                        // menu is built only after tableOrderStatuses is ready.
                                        recalculateStatuses()
                                    } else if (Common.isValidContext(this)) {
                                        Toast.makeText(this, vw5.q, Toast.LENGTH_SHORT).show()
                                    }
                                }
                        }
                    }
                }
        } else {
            // For a table picked from a grid, the passed order replaces any earlier one; null
            // means a free table with no order yet.
            tableOrder = order
            setCurrentTable(table)
            loadTableSpace()
        }
    }

    fun setCurrentTable(table: Table?) {
        currentTable = table
    }

    /** Opens a table picked from the grids, with its cached order (null for a free table). */
    fun loadTable(table: Table?, order: TableOrder?) {
        showSpaceAndRebuild(table, order)
    }

    fun setLocaleUtil(localeUtil: t34) {
        this.localeUtil = localeUtil
    }

    fun getCategories(): List<Category> = categories
    fun getPositiveItemIds(): List<String> = positiveItemIds

    fun getLocaleUtil(): t34 {
        return localeUtil
    }

    /**
     * Closes an open fragment, such as the search fragment added to the back stack, before leaving
     * the activity.
     */
    override fun onBackPressed() {
        if (fragmentMgr.backStackEntryCount > 0) {
            fragmentMgr.popBackStack()
            hideKeyboard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Passes flag 2 (InputMethodManager.HIDE_NOT_ALWAYS); any exception is swallowed, so a failure
     * to hide never breaks back navigation.
     */
    fun hideKeyboard() {
        try {
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(currentFocus!!.windowToken, 2)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        tablesListener?.remove()
        tablesListener = null
        super.onDestroy()
    }

    /**
     * Adds the search fragment over container ht5.t and records it on the back stack, so Back
     * removes it through onBackPressed.
     */
    fun showSearchFragment(table: Table?) {
        val tx = fragmentMgr.beginTransaction()
        tx.addToBackStack("SearchMenuItemsFragment")
        tx.add(ht5.t, SearchMenuItemsFragment.V0("", ""), "SearchMenuItemsFragment")
        tx.commit()
    }

    /**
     * Shows the bottom sheet listing the entries of the secondary grid adapter. The close control
     * only dismisses the sheet.
     */
    fun showBottomSheet() {
        val view = layoutInflater.inflate(xu5.c, null, false)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.show()

        // In landscape, the sheet opens fully expanded. On screens wider than 450dp, the dialog
        // window is also capped at 450dp wide.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val cfg: Configuration = resources.configuration
            if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE && cfg.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                // Converts 450dp to pixels with rounding; at density 2.0, 450 * 2 + 0.5 = 900.5,
                // which becomes 900 px.
                val w = (450 * density + 0.5f).toInt()
                dialog.getWindow()!!.setLayout(w, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        val list = dialog.findViewById<RecyclerView>(ht5.K)!!
        val adapter = sm7(this, dialog)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.isNestedScrollingEnabled = false
        adapter.Q(secondaryGridAdapter!!.e)

        val refresh = dialog.findViewById<View>(ht5.l)!!
        refresh.setOnClickListener { v -> dialog.dismiss() }
    }

    /**
     * The title acts as save on the orders tab; on any category tab, it first returns to tab 0.
     */
    private fun onTitleClick(v: View) {
        val tabLayout = findViewById<TabLayout>(ht5.r0)
        if (tabLayout.selectedTabPosition == 0) {
            saveOrder()
        } else {
            findViewById<TabLayout>(ht5.r0).getTabAt(0)?.select()
        }
    }

    private fun showCategoryMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        // menu item ids match tab positions; tab 0 holds the table orders
        var id = 1
        for (category in categories) {
            if (category.name != null && category.name.length != 0) {
                // Menu ids start at 1 and rise with each category, so the id equals the category's
                // tab index.
                popup.menu.add(0, id, id, category.name)
            } else {
                // Categories with a null or empty name still get an entry, so the ids stay aligned
                // with the tabs.
                popup.menu.add(0, id, id, "EMPTY")
            }
            id++
        }
        popup.setOnMenuItemClickListener { item -> onCategoryMenuItemSelected(item) }
        popup.show()
    }

    private fun onCategoryMenuItemSelected(item: android.view.MenuItem): Boolean {
        println(item.itemId)
        // Uses the menu id as the tab index; this only works while the tabs were built from the
        // same categories list as the menu.
        findViewById<TabLayout>(ht5.r0).getTabAt(item.itemId)!!.select()
        return true
    }

    private fun openTableList(v: View) {
        val intent = Intent(applicationContext, TableActivity::class.java)
        startActivity(intent)
    }

    /**
     * Links the ViewPager and the TabLayout in both directions and sets the pager adapter. It then
     * loads categories with Source.CACHE and rebuilds the tabs: a fixed first tab, then one tab
     * per category in "position" order. Each call adds its listeners again.
     */
    fun setupTabs() {
        if (applicationContext == null) {
            return
        }
        findViewById<ViewPager>(ht5.C0).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(ht5.r0)))
        findViewById<TabLayout>(ht5.r0).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(ht5.C0)))
        tabAdapter = TabPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(ht5.C0).adapter = tabAdapter

        // With no order, a first category tab is selected after 500 ms; the delay leaves time for
        // the tabs to be rebuilt.
        if (tableOrder == null) {
            val tabLayout = findViewById<TabLayout>(ht5.r0)
            Handler().postDelayed({ setupTabs_selectDefaultTab(tabLayout) }, 500L)
        }

        findViewById<TabLayout>(ht5.r0).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    findViewById<TextView>(ht5.Y).text = getString(vw5.n)
                } else {
                    findViewById<TextView>(ht5.Y).text = getString(vw5.m)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }
        })
        findViewById<TextView>(ht5.Y).setOnClickListener { v -> onTitleClick(v) }

        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(this))
            .w("position")
            .m(Source.CACHE)
            .addOnSuccessListener { pn ->
                if (pn != null) {
                    // Clears categories together with the tabs, so tab i + 1 always matches
                    // categories[i].
                    categories.clear()
                    findViewById<TabLayout>(ht5.r0).removeAllTabs()
                    findViewById<TabLayout>(ht5.r0).addTab(
                        findViewById<TabLayout>(ht5.r0).newTab().setText(vw5.k)
                    )
                    for (snapshot in pn.documents) {
                        categories.add(snapshot.toObject(Category::class.java))
                        findViewById<TabLayout>(ht5.r0).addTab(
                            findViewById<TabLayout>(ht5.r0).newTab()
                                .setText(snapshot.toObject(Category::class.java)!!.name)
                        )
                    }
                    // Tells the pager that getCount changed, now categories.size + 1.
                    tabAdapter!!.notifyDataSetChanged()
                }
            }
    }

    /**
     * Page 0 is the table orders fragment; page p shows the menu of categories[p - 1], with p
     * passed along. With three categories the count is 4.
     */
    inner class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                TableOrdersFragment.U0("", "")
            } else {
                val category = categories[position - 1]
                MenuListItemsFragment.U0(category.getoId(), position)
            }
        }

        override fun getCount(): Int = categories.size + 1
    }

    /**
     * Finds the current table's dine space and rebuilds the menu for it. A table with no spaceId,
     * or a space document that is missing, gets the unfiltered menu.
     */
    fun loadTableSpace() {
        val table = currentTable
        val spaceId = table?.spaceId
        if (spaceId == null) {
            rebuildMenuItems(null, false)
        } else {
            Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(this))
                .S(spaceId)
                .l()
                .addOnSuccessListener { snapshot ->
                    if (snapshot.exists()) {
                        var restricted = false
                        // A missing flag counts as false; any other value becomes a boolean
                        // through its text.
                        if (snapshot.get("hasRestrictedItemsOnly") != null) {
                            restricted = snapshot.get("hasRestrictedItemsOnly")!!.toString().toBoolean()
                        }
                        val uid = snapshot.get("uid")
                        // The space document's "uid" field is used as the space key when filtering
                        // variants.
                        rebuildMenuItems(uid.toString(), restricted)
                    } else {
                        rebuildMenuItems(null, false)
                    }
                }
        }
    }

    /**
     * Builds one MenuItem for each price variant of each item in StateValue.allItemsList, then
     * rebuilds the tabs. With a space key, an unrestricted space drops only the variants whose
     * spaces list omits that key, while a restricted space keeps only the variants whose list
     * contains it. Example with key "s1": spaces=null passes when unrestricted and is dropped when
     * restricted; spaces=["s2"] is dropped in both cases.
     */
    private fun rebuildMenuItems(spaceId: String?, hasRestrictedItemsOnly: Boolean) {
        menuItemsById.clear()
        for (entry in StateValue.allItemsList) {
            for (variant in entry.price_unit) {
                // restricted spaces only offer variants assigned to them
                if (spaceId != null) {
                    if (!hasRestrictedItemsOnly && variant.spaces != null && !variant.spaces!!.contains(spaceId)) {
                        continue
                    }
                    if (hasRestrictedItemsOnly) {
                        if (variant.spaces == null || !variant.spaces!!.contains(spaceId)) {
                            continue
                        }
                    }
                }
                val mi = MenuItem()
                mi.itemId = entry.getoId()
                mi.id = variant.id
                mi.categoryId = entry.catId
                mi.price = variant.price
                mi.title = entry.name
                mi.productId = "${mi.itemId}_${mi.id}"
                // A null or empty unit gives an empty variant name, which saveOrder trims away
                // from the event name.
                mi.variantName = if (variant.unitString == null || variant.unitString!!.length == 0) "" else variant.unitString

                // Takes the saved quantity from the order's status for this productId;
                // oldQtyMillis keeps that starting value.
                if (tableOrderId != null && tableOrder!!.tableOrderStatuses!!.containsKey(mi.productId)) {
                    mi.tableOrderStatus = tableOrder!!.tableOrderStatuses!![mi.productId]
                    mi.qtyMillis = mi.tableOrderStatus!!.qtyMillis
                    mi.oldQtyMillis = mi.tableOrderStatus!!.qtyMillis
                }

                menuItemsById[mi.productId!!] = mi
                // Only items with a positive saved quantity go into positiveItemIds; the list is
                // not cleared here, so earlier entries remain.
                if (mi.qtyMillis > 0) {
                    positiveItemIds.add(mi.productId!!)
                }
            }
        }
        setupTabs()
    }

    /**
     * Passes the same filter text to both grids.
     */
    fun filterTables(filter: String?) {
        primaryGridAdapter!!.V(filter)
        secondaryGridAdapter!!.V(filter)
    }

    fun containsMenuItem(productId: String): Boolean = menuItemsById.containsKey(productId)

    /**
     * Records the change as a pending log, then syncs positiveItemIds from the item's current
     * qtyMillis. This method does not change qtyMillis itself. Unknown productIds are still
     * logged.
     */
    fun addToCart(productId: String, delta: Long) {
        pendingCartLogs.add(LogsCart(productId, delta))
        if (menuItemsById.containsKey(productId)) {
            val item = menuItemsById[productId]!!
            if (item.qtyMillis <= 0) {
                positiveItemIds.remove(productId)
            } else if (!positiveItemIds.contains(productId)) {
                positiveItemIds.add(productId)
            }
        }
        updateCartVisibility(pendingCartLogs)
    }

    /**
     * Records a change without touching positiveItemIds.
     */
    fun appendCartLog(productId: String, delta: Long) {
        pendingCartLogs.add(LogsCart(productId, delta))
        updateCartVisibility(pendingCartLogs)
    }

    /**
     * Moves an existing order to another table with a merge update that sets oldTable, table, the
     * server timestamp "ts" and the client time "uat". The activity then shows a toast and
     * finishes without waiting on the outcome of the write.
     */
    fun moveToTable(table: Table) {
        if (tableOrder == null || tableOrder!!.id == null) {
            Constant.toastError(this, getString(vw5.h))
            return
        }
        val updates = HashMap<String, Any?>()
        // Captured before setCurrentTable replaces currentTable; otherwise oldTable would hold the
        // new table.
        updates["oldTable"] = currentTable
        setCurrentTable(table)
        updates["table"] = table
        updates["ts"] = FieldValue.serverTimestamp()
        updates["uat"] = Timestamp.now()
        Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(this))
            .S(tableOrder!!.id!!)
            .x(updates, SetOptions.merge())
        Constant.toastSucess(this, getString(vw5.o) + " " + table.name)
        finish()
    }

    fun returnOrderResult() {
        if (tableOrder == null) {
            return
        }
        // Stores the table in j87.b and the order id in StateValue.parkId, then returns RESULT_OK
        // (-1) with "tableOrderId".
        j87.b = currentTable
        StateValue.parkId = tableOrder?.id
        val result = Intent()
        result.putExtra("tableOrderId", tableOrder!!.id)
        setResult(-1, result)
        finish()
    }

    /**
     * Nets the pending logs per product, builds one CartQtyChangeEvent per non-zero net, and
     * merges it into the order document with status "open", the customer fields from StateValue
     * and the current table. Without an intent order id, a new order is created with an id from
     * Reff.getTemp() and a cAt. If there are no logs, it only shows a toast.
     */
    fun saveOrder() {
        if (pendingCartLogs.size > 0) {
            val delta = HashMap<String, Long>()
            for (cartLog in pendingCartLogs) {
                // Sums deltas per productId; for example, +1000, +1000 and -500 on "p1_v2" give
                // 1500.
                if (delta.containsKey(cartLog.id)) {
                    delta[cartLog.id!!] = delta[cartLog.id]!! + cartLog.delta
                } else {
                    delta[cartLog.id!!] = cartLog.delta
                }
            }

            val ts = Date().time
            val posEvents = HashMap<String, CartQtyChangeEvent>()
            val modifiers = HashMap<String, List<SaleItemModifier>>()

            for ((id, value) in delta) {
                // Products whose changes cancel out get no event. If every product nets to zero,
                // the order is still written with an empty posEvents map.
                if (value == 0L) continue
                val item = menuItemsById[id]
                val event = CartQtyChangeEvent()
                event.setId(id)
                event.setQtyMillis(value)
                event.setTs(ts)
                // Each netted id must be in menuItemsById, or the !! throws.
                event.setCatId(item!!.categoryId)
                event.setName((item.title + " " + item.variantName).trim().toString())
                // Each event is stored under a fresh key from Reff.getNewId(), so events do not
                // share keys.
                posEvents[Reff.getNewId()] = event
                if (item.saleItemModifier != null && item.saleItemModifier!!.size > 0) {
                    // Modifiers are keyed by the variant id, not by productId.
                    modifiers[item.id.toString()] = item.saleItemModifier!!
                }
            }

            val order = if (tableOrderId != null) tableOrder!! else TableOrder().apply {
                id = Reff.getTemp()
                cAt = Timestamp.now()
            }
            order.uAt = Timestamp.now()
            order.ts = FieldValue.serverTimestamp()
            // posEvents holds only this save's events; older events are not copied into it here.
            order.setPosEvents(posEvents)
            order.setModifiers(modifiers)
            order.status = "open"
            order.customerEmail = StateValue.customerEmail
            order.customerName = StateValue.customerName
            order.customerPhoneCode = StateValue.customerPhoneCode
            order.customerNumber = StateValue.customerNumber
            order.table = currentTable
            Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(this))
                .S(order.id!!)
                .x(order, SetOptions.merge())
            finish()
        } else {
            Common.ToastNow(this, getString(vw5.l))
        }
    }

    fun getMenuItemsById(): Map<String, MenuItem> = menuItemsById

    /**
     * Replaces tableOrderStatuses with the result of te6.a.a over the order's posEvents and
     * kdsEvents (empty maps when null), then reloads the space so rebuildMenuItems picks up the
     * new quantities.
     */
    private fun recalculateStatuses() {
        tableOrder!!.tableOrderStatuses = te6.a.a(
            tableOrder!!.posEvents ?: mutableMapOf(),
            tableOrder!!.kdsEvents ?: mutableMapOf()
        )
        loadTableSpace()
    }

    /**
     * Selects the first category tab only for a screen not opened from an intent order id, and
     * only if at least one category tab exists.
     */
    private fun setupTabs_selectDefaultTab(tabLayout: TabLayout) {
        if (tableOrderId == null && tabLayout.tabCount > 1) {
            tabLayout.getTabAt(1)!!.select()
        }
    }
}
