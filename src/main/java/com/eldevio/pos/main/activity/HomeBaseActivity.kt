package com.eldevio.pos.main.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.synevik.library.dt5
import com.eldevio.pos.report.fragment.ReportsBaseFragment
import com.synevik.library.AppResourceIds
import com.synevik.library.ModifierListLoader
import com.synevik.library.BillingFragmentListener
import com.synevik.library.BusinessRepository
import com.synevik.library.InitRepository
import com.synevik.library.LayoutPickerAdapter
import com.synevik.library.MigrationService
import com.synevik.library.SavedPrinters
import kotlin.jvm.internal.Ref
import com.synevik.library.mu5
import com.synevik.library.r87
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.FirestoreSyncHelper
import com.eldevio.pos.common.helper.InAppPopup
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.SyneVikGo
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.core.helpers.BusinessHelper
import com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment
import com.eldevio.pos.common.model.InAppMessage
import com.eldevio.pos.common.model.storefront.SfOrder
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.core.services.IBusinessContext
import com.eldevio.pos.receipt.viewmodels.ReceiptBaseViewModel
import com.elnevia.cjbem.pos.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home screen of a signed-in user with a selected business. It hosts the counter,
 * transactions, reports and More tabs, keeps the business's items loaded into StateValue (showing
 * the progress), shows the sync state and the badges, and answers what the other screens ask of
 * it through StateValue.stateHomeBaseListener.
 */
class HomeBaseActivity : InjectableHomeBaseActivity(), r87 {

    lateinit var firestoreSyncHelper: FirestoreSyncHelper
    lateinit var businessRepo: BusinessRepository
    internal lateinit var savedPrinters: SavedPrinters
    lateinit var businessContext: IBusinessContext
    lateinit var migrationService: MigrationService
    lateinit var initRepo: InitRepository

    /** Badge of the transactions tab: the number of sales that are not synced yet. */
    var todayBadge: BadgeDrawable? = null

    private var balance: Double = 0.0
    private var due: Double = 0.0
    private var syncIssue: Boolean = false
    private var moreFragment: Fragment? = null
    private var businessListener: ListenerRegistration? = null
    private var userListener: ListenerRegistration? = null
    private var warnedDevice: String? = null
    private var printerCount: Long = 0

    private lateinit var bottomNav: BottomNavigationView
    private lateinit var syncProgress: ProgressBar
    private lateinit var syncStatus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mu5.a)
        setSupportActionBar(findViewById<Toolbar>(R.id.home_toolbar))
        syncProgress = findViewById(AppResourceIds.progressBarId)
        syncStatus = findViewById(R.id.home_sync_status)
        bottomNav = findViewById(R.id.home_bottom_nav)
        bottomNav.setOnNavigationItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        todayBadge = bottomNav.getOrCreateBadge(R.id.home_tab_transactions)
        todayBadge!!.isVisible = false
        StateValue.stateHomeBaseListener = this
        V0()

        if (savedInstanceState == null) {
            // The splash asks for the reports tab when it was the last one shown.
            bottomNav.selectedItemId =
                if (intent.getBooleanExtra("reports", false)) R.id.home_tab_reports else R.id.home_tab_counter
        }
        SyneVikGo.registerUser(StateValue.buildVersionName, this)
        loadBusiness()
        loadItems()
        loadPrinterCount()
        listenToday()
        // This device reports its sync state; the staff sync screen (StaffSyncStateActivity)
        // lists what the same helper gathers.
        if (::firestoreSyncHelper.isInitialized && LocalSave.getSelectedBusinessId(this) != null) {
            firestoreSyncHelper.trackBusinessSyncDoc()
            firestoreSyncHelper.trackStaffSyncDocs()
        }
        // The user's in-app messages for this business; InAppPopup shows those not yet seen.
        if (savedInstanceState == null) InAppPopup.CheckForPopUp(this)
    }

    /**
     * Keeps today's receipts and storefront orders live in the view model that the transactions
     * tab (TransactionsBaseFragment) shares with this screen. A staff member who may not view all
     * receipts gets only the receipts they made.
     */
    private fun listenToday() {
        val businessId = LocalSave.getSelectedBusinessId(this) ?: return
        val all = !StaffHelper.checkCanViewALLReceipt(this, false)
        val receipts = ViewModelProvider(this).get(ReceiptBaseViewModel::class.java)
        receipts.listenTodayInvoices(businessId, all)
        receipts.listenTodayOrders(businessId, all)
    }

    override fun onResume() {
        super.onResume()
        StateValue.stateHomeBaseListener = this
        refreshMore()
    }

    override fun onDestroy() {
        businessListener?.remove()
        businessListener = null
        userListener?.remove()
        if (::firestoreSyncHelper.isInitialized) firestoreSyncHelper.clearListeners()
        // The counter's sheets (the charge sheet's dismiss) still call the listener while
        // super.onDestroy destroys them, so it is let go after.
        super.onDestroy()
        if (StateValue.stateHomeBaseListener === this) {
            StateValue.stateHomeBaseListener = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_toolbar, menu)
        updatePrinterMenu(menu.findItem(R.id.menu_printers))
        // The search and the scan act on the counter, so only its tab shows them.
        val counter = bottomNav.selectedItemId == R.id.home_tab_counter
        menu.findItem(R.id.menu_scan).isVisible = counter
        menu.findItem(R.id.menu_layout).isVisible = counter
        menu.findItem(R.id.menu_custom_amount).isVisible = counter
        // The reports tab shares its summary (ReportsBaseFragment.shareReport opens ReportShareActivity).
        menu.findItem(R.id.menu_share_report).isVisible = bottomNav.selectedItemId == R.id.home_tab_reports
        val search = menu.findItem(R.id.menu_search)
        search.isVisible = counter
        (search.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // The counter (SalesBaseFragment.setTitle) filters its grid by the text.
            override fun onQueryTextChange(newText: String?): Boolean {
                StateValue.salesFragmentListner?.P(newText ?: "")
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share_report) {
            (supportFragmentManager.findFragmentById(R.id.home_fragment_container) as? ReportsBaseFragment)?.shareReport()
            return true
        }
        if (item.itemId == R.id.menu_printers) {
            openScreen("com.eldevio.pos.printer.activity.PrinterHomeActivity")
            return true
        }
        if (item.itemId == R.id.menu_scan) {
            // BarcodeActivity adds each scanned item to the shared sale, which the cart observes.
            openScreen("com.eldevio.pos.salescounter.activity.BarcodeActivity")
            return true
        }
        if (item.itemId == R.id.menu_layout) {
            showLayoutPicker()
            return true
        }
        // The custom-amount keypad (AddNonItemFragment) over the counter; back returns to it.
        if (item.itemId == R.id.menu_custom_amount) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_fragment_container, AddNonItemFragment.factory.newInstance("", ""))
                .addToBackStack(null).commit()
            return true
        }
        // CreateBusinessActivity edits the business named by the "id" extra, or creates one without it.
        if (item.itemId == R.id.menu_business_profile) {
            openScreen(CREATE_BUSINESS, Bundle().apply {
                putString("id", LocalSave.getSelectedBusinessId(this@HomeBaseActivity))
            })
            return true
        }
        if (item.itemId == R.id.menu_create_business) {
            openScreen(CREATE_BUSINESS)
            return true
        }
        // The settings list (SettingsActivity without a "type"), the purchases and the other screens of the menu.
        val screen = when (item.itemId) {
            R.id.menu_business_settings -> "com.eldevio.pos.business.activity.SettingsActivity"
            R.id.menu_general_settings -> "com.eldevio.pos.common.activity.GeneralActivity"
            R.id.menu_purchases -> "com.eldevio.pos.purchase.activity.PurchaseActivity"
            R.id.menu_web_admin -> "com.eldevio.com.inventory.activity.WebAdminActivity"
            R.id.menu_subscription -> "com.eldevio.pos.business.activity.SubscriptionActivity"
            else -> return super.onOptionsItemSelected(item)
        }
        openScreen(screen)
        return true
    }

    /**
     * The counter-layout sheet (LayoutPickerAdapter): a tapped layout is saved and closes the
     * sheet; the counter is then built again with it.
     */
    private fun showLayoutPicker() {
        val current = LocalSave.getSaleLayout(this)
        val sheet = BottomSheetDialog(this)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = LayoutPickerAdapter(
            this, arrayListOf("gridWithCategory", "gridTap", "gridWithOutCategory"), current, sheet
        )
        sheet.setContentView(list)
        sheet.setOnDismissListener {
            if (LocalSave.getSaleLayout(this) != current) redrawCounter()
        }
        sheet.show()
    }

    /** The counter fragment picks its adapters by the saved layout when its view is made. */
    private fun redrawCounter() {
        val counter = counterFragment() ?: return
        supportFragmentManager.beginTransaction().remove(counter).commitNowAllowingStateLoss()
        if (bottomNav.selectedItemId == R.id.home_tab_counter) showTab(R.id.home_tab_counter)
    }

    // ---- tabs ----

    /**
     * Shows the tab's fragment in the container. A tab whose screen is not part of this build
     * keeps an empty container.
     */
    private fun showTab(tabId: Int) {
        val tag = "home_tab_$tabId"
        val fm = supportFragmentManager
        if (fm.findFragmentByTag(tag) != null && fm.findFragmentById(R.id.home_fragment_container)?.tag == tag) {
            return
        }
        val fragment = fm.findFragmentByTag(tag) ?: createTab(tabId)
        val transaction = fm.beginTransaction()
        if (fragment == null) {
            fm.findFragmentById(R.id.home_fragment_container)?.let { transaction.remove(it) }
        } else {
            transaction.replace(R.id.home_fragment_container, fragment, tag)
        }
        transaction.commitAllowingStateLoss()
        showCart(tabId == R.id.home_tab_counter)
        invalidateOptionsMenu()
    }

    /**
     * The counter's cart (BillingBaseFragment) stands under the item grid while the counter tab
     * is shown; the other tabs hide it.
     */
    private fun showCart(show: Boolean) {
        val container = findViewById<View>(R.id.home_cart_container) ?: return
        container.visibility = if (show) View.VISIBLE else View.GONE
        if (show && supportFragmentManager.findFragmentByTag("cart") == null) {
            val cart = hostedFragment("com.eldevio.pos.salescounter.billing.BillingBaseFragment", Bundle()) ?: return
            supportFragmentManager.beginTransaction()
                .add(R.id.home_cart_container, cart, "cart")
                .commitAllowingStateLoss()
        }
    }

    private fun createTab(tabId: Int): Fragment? {
        return when (tabId) {
            R.id.home_tab_counter -> hostedFragment("com.eldevio.pos.salescounter.sales.SalesBaseFragment", Bundle())
            R.id.home_tab_transactions -> hostedFragment(
                "com.eldevio.pos.receipt.fragment.TransactionsBaseFragment", Bundle()
            )
            R.id.home_tab_reports -> hostedFragment(
                "com.eldevio.pos.report.fragment.ReportsBaseFragment",
                Bundle().apply {
                    // A report notification's dates and modes reach here through the splash.
                    putString("start_date", intent.getStringExtra("start_date"))
                    putString("end_date", intent.getStringExtra("end_date"))
                    putBoolean("is_pos", intent.getBooleanExtra("is_pos", true))
                    putBoolean("is_today", intent.getBooleanExtra("is_today", true))
                }
            )
            R.id.home_tab_more -> hostedFragment("com.eldevio.pos.main.fragment.MoreBaseFragment", Bundle())
            else -> null
        }
    }

    /** The fragment of another part of the app, by its class name, or null if it is not built in. */
    private fun hostedFragment(className: String, args: Bundle): Fragment? {
        return try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, className).also {
                it.arguments = args
            }
        } catch (e: Fragment.InstantiationException) {
            null
        }
    }

    /** The More tab (MoreBaseFragment) registers itself here once its view exists. */
    fun setMoreFragment(fragment: Fragment) {
        moreFragment = fragment
    }

    /** Redraws the More tab's grid (MoreBaseFragment.call), if the tab has been shown. */
    private fun refreshMore() {
        val fragment = moreFragment ?: return
        fragment.javaClass.getMethod("call").invoke(fragment)
    }

    fun selectAnalyticsTab() {
        bottomNav.selectedItemId = R.id.home_tab_reports
    }

    /** Opens the reports tab on the given report list, such as "Low Stock". */
    fun showReportList(type: String) {
        bottomNav.selectedItemId = R.id.home_tab_reports
        supportFragmentManager.executePendingTransactions()
        val reports = supportFragmentManager.findFragmentById(R.id.home_fragment_container) as? ReportsBaseFragment ?: return
        reports.openStockList(type, reports.view?.findViewById<TextView>(dt5.o)?.text ?: "")
    }

    // ---- stats of the More and report tiles ----

    fun getBalanceAmount(): Double = balance

    fun setBalanceAmount(value: Double) {
        balance = value
    }

    fun getAmountDue(): Double = due

    fun setAmountDue(value: Double) {
        due = value
    }

    fun isSyncIssue(): Boolean = syncIssue

    fun setSyncIssue(value: Boolean) {
        syncIssue = value
    }

    // ---- business ----

    /**
     * Listens to the selected business: each change goes to StateValue and to the business
     * repository that the counter observes, and the title follows the name.
     */
    private fun loadBusiness() {
        val businessId = LocalSave.getSelectedBusinessId(this) ?: return
        // The plan's limits and block flags (Subscribe), which open the blocked screens.
        com.eldevio.pos.common.helper.FirebaseFunctionsReff.getBusinessInitInfo(
            hashMapOf<String, Any>("businessId" to businessId, "version" to 3), this, null)
        // Sign-in (LandingBaseV2Activity) writes its device's id on the user's record; once it
        // names another device, the parallel-login warning is shown (once for each device).
        userListener = Reff.users.S(Reff.getUserId(this)).addSnapshotListener { user, _ ->
            val device = user?.getString("lastLoginDeviceId")
            if (device != null && device != LocalSave.getLoginDeviceId(this) && device != warnedDevice) {
                warnedDevice = device
                openScreen("com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity")
            }
        }
        businessListener = Reff.business.S(businessId).addSnapshotListener { snapshot, error ->
            if (error != null || snapshot == null || !snapshot.exists()) return@addSnapshotListener
            val business = snapshot.toObject(Business::class.java) ?: return@addSnapshotListener
            StateValue.businessValue = business
            // Table mode (the cart's "Select table", the inventory, the reports) follows the business, so its settings switch too.
            if (Common.isTable != business.table) {
                Common.isTable = business.table
                ModifierListLoader.startSalesListener(this) // open table orders in place of parked sales
            }
            // The cart's charge-preset sheet (ChargeSettingAdapter) lists these.
            StateValue.businessChargeSettings = BusinessHelper().getBusinessChargeSettings(business)
            if (::businessRepo.isInitialized) businessRepo.setBusiness(business)
            V0()
        }
    }

    // ---- items ----

    /**
     * Starts the business's listeners (ModifierListLoader): modifiers, the user's businesses and
     * permissions, categories and items, ingredients, parked sales or table orders. Each items
     * snapshot comes back through showItems.
     */
    private fun loadItems() {
        LocalSave.getSelectedBusinessId(this) ?: return
        StateValue.itemProcessing = true
        ModifierListLoader.startBusinessListeners(this, StateValue.buildVersionCode)
        ModifierListLoader.startCategoryAndItemListeners(this)
        ModifierListLoader.startIngredientsListener(this)
        ModifierListLoader.startSalesListener(this)
    }

    fun showItemsProgress(count: Int, total: Int) {
        if (total == 0) return
        setSyncProgress(25 + calcPercentFor(total, count))
        syncStatus.text = getString(R.string.home_items_progress, count, total)
        syncStatus.visibility = View.VISIBLE
    }

    /** The share of the items done, on the 75 points of the bar that follow the first 25. */
    fun calcPercentFor(total: Int, done: Int): Int {
        if (total <= 0) return 75
        return (done.coerceIn(0, total) * 75) / total
    }

    fun setSyncProgress(percent: Int) {
        syncProgress.progress = percent.coerceIn(0, 100)
        syncProgress.visibility = if (percent in 0..99) View.VISIBLE else View.GONE
        if (percent >= 100) {
            syncStatus.visibility = if (syncIssue) View.VISIBLE else View.GONE
        }
    }

    fun notifyItemListener() {
        StateValue.salesFragmentListner?.update()
        StateValue.storeFrontListner?.update()
        StateValue.inventoryMainActivityListener?.m()
        refreshMore()
    }

    fun notifyStockListeners(lowStock: MutableMap<String, Float>) {
        setMenuBadgeFor(R.id.home_tab_more, lowStock.size.toLong())
        refreshMore()
    }

    fun updateSyncIconFor(hasSyncIssue: Boolean) {
        syncIssue = hasSyncIssue
        syncStatus.text = getString(R.string.home_sync_issue)
        syncStatus.visibility = if (hasSyncIssue) View.VISIBLE else View.GONE
    }

    // ---- badges ----

    /**
     * Shows the count on the tab with that id; a count of 0 hides the badge. The printers entry
     * of the toolbar shows its count in its title.
     */
    fun setMenuBadgeFor(menuId: Int, count: Long) {
        if (menuId == R.id.menu_printers) {
            printerCount = count
            invalidateOptionsMenu()
            return
        }
        if (bottomNav.menu.findItem(menuId) == null) return
        val badge = bottomNav.getOrCreateBadge(menuId)
        badge.number = count.toInt()
        badge.isVisible = count > 0
    }

    private fun loadPrinterCount() {
        lifecycleScope.launch {
            val printers = try {
                migrationService.migrateToDeviceInfo(this@HomeBaseActivity) // old per-business printers to u/deviceInfo
                savedPrinters.getPrinters()
            } catch (e: UninitializedPropertyAccessException) {
                emptyList()
            }
            menuCountSuspendLambda(printers)
        }
    }

    private fun updatePrinterMenu(item: MenuItem?) {
        item ?: return
        item.title = if (printerCount > 0) {
            getString(R.string.home_menu_printers) + " (" + printerCount + ")"
        } else {
            getString(R.string.home_menu_printers)
        }
    }

    // ---- barcode ----

    override fun onBarcodeScanned(barcode: String) {
        addItemWithBarcodeToCurrentSale(barcode)
    }

    // ---- other screens ----

    /** Starts a screen of another part of the app by its class name. */
    private fun openScreen(className: String, extras: Bundle? = null): Boolean {
        val intent = Intent().setClassName(this, className)
        if (extras != null) intent.putExtras(extras)
        if (intent.resolveActivity(packageManager) == null) return false
        startActivity(intent)
        return true
    }

    private fun counterFragment(): Fragment? =
        supportFragmentManager.findFragmentByTag("home_tab_" + R.id.home_tab_counter)

    // ---- r87: what the rest of the app asks of the home screen ----

    override fun x() {
        // The business or the session was left: the route starts again from the splash screen.
        StateValue.stateApplicationListener?.a(this)
        finish()
    }

    override fun e() {
        // The subscription changed: the screen is built again with what it now unlocks.
        recreate()
    }

    override fun n0() {
        openScreen("com.eldevio.pos.business.activity.SubscriptionActivity")
    }

    override fun L0() {
        bottomNav.selectedItemId = R.id.home_tab_counter
    }

    override fun V0() {
        supportActionBar?.title = StateValue.businessValue?.name ?: getString(R.string.app_name)
    }

    override fun U0() {
        openScreen("com.eldevio.pos.common.activity.BlockedActivity")
    }

    override fun l0() {
        openScreen("com.eldevio.pos.common.activity.StaffBlockActivity")
    }

    override fun A() {
        openScreen("com.eldevio.pos.common.activity.BusinessBlockActivity")
    }

    override fun e0() {
        val badge = bottomNav.getOrCreateBadge(R.id.home_tab_more)
        badge.clearNumber()
        badge.isVisible = true
    }

    override fun v0() {
        openScreen("com.eldevio.pos.customer.customermanager.CustomerManagerActivity")
    }

    override fun a0() {
        updateSyncIconFor(hasSyncIssue = true)
    }

    override fun N() {
        bottomNav.selectedItemId = R.id.home_tab_counter
    }

    override fun t() {
        bottomNav.selectedItemId = R.id.home_tab_counter
        StateValue.salesFragmentListner?.update()
    }

    override fun G0(message: InAppMessage) {
        val className = message.buttonClick1 ?: return
        if (!openScreen(className)) {
            Toast.makeText(this, className, Toast.LENGTH_SHORT).show()
        }
    }

    override fun h0(itemCount: Int) {
        refreshMore()
    }

    override fun C0(chargeType: String) {
        openChargeSettings(chargeType)
    }

    override fun P0(name: String, phone: String, fromCharge: Boolean) {
        // The customer's details are kept with the sale. The split sheet's parts are the sale's
        // payments; otherwise the charge screen takes the payment.
        searchCustomer(name, phone, false)
        val charge = supportFragmentManager.findFragmentByTag("charge") as? com.eldevio.pos.salescounter.charge.ChargeBaseFragment
        val parts = (charge?.view?.findViewById<RecyclerView>(R.id.charge_sheet_payment_list)?.adapter as? com.synevik.library.v67)?.h
        if (parts == null) return openPayment(0.0)
        charge.saveCustomerDetails()
        charge.dismissAllowingStateLoss()
        (StateValue.billingFragmentListner as? com.eldevio.pos.salescounter.billing.BillingBaseFragment)?.completePayment("", parts)
    }

    override fun y(invoiceId: String?, online: Boolean) {
        bottomNav.selectedItemId = R.id.home_tab_counter
        if (invoiceId != null) openReceipt(invoiceId, online)
    }

    override fun S(pendingCount: Int) {
        setMenuBadgeFor(R.id.home_tab_transactions, pendingCount.toLong())
    }

    override fun O(orderMode: Boolean) {
        intent.putExtra("order", orderMode)
        openScreen("com.eldevio.pos.receipt.activity.RecipeManagerActivity", Bundle().apply { putBoolean("order", orderMode) })
    }

    override fun H0(itemId: String?, variantId: String?) {
        openItem(itemId, false)
    }

    override fun G(orderId: String, open: Boolean) {
        openOrder(orderId, open)
    }

    override fun T(order: SfOrder) {
        updateOrderPayment(order)
    }

    override fun setVisible2(visible: Boolean) {
        bottomNav.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showDeleted() {
        refresh()
    }

    override fun showEmptyState() {
        refresh()
    }

    override fun refresh() {
        notifyItemListener()
    }

    override fun refreshItems() {
        StateValue.salesFragmentListner?.update()
    }

    override fun refreshCustomerInfo() {
        counterFragment()?.onResume()
    }

    override fun onSaleCleared() {
        StateValue.salesFragmentListner?.update()
    }

    /** The park sheet (ParkBaseButtonFragment) over the counter: it saves the cart's sale. */
    override fun openParkSale() {
        val park = hostedFragment("com.eldevio.pos.park.fragment.ParkBaseButtonFragment", Bundle()) as? DialogFragment ?: return
        park.show(supportFragmentManager, "park")
    }

    override fun onParkedSaleLoaded() {
        bottomNav.selectedItemId = R.id.home_tab_counter
    }

    override fun openPayment(amount: Double) {
        // The charge screen is a bottom sheet over the current tab; closing it returns to the sale.
        val charge = com.eldevio.pos.salescounter.charge.ChargeBaseFragment.create(StateValue.customerName, StateValue.customerNumber, StateValue.customerPhoneCode, StateValue.customerEmail, LocalSave.getSplitCharge(this))
        charge.show(supportFragmentManager, "charge")
    }

    override fun showSplitCharge(show: Boolean) {
        LocalSave.saveSplitCharge(this, show)
    }

    override fun openChargeSettings(chargeType: String) {
        openScreen("com.eldevio.pos.business.activity.SettingsActivity", Bundle().apply {
            putString("type", chargeType)
        })
    }

    override fun checkContact() {
        getContactPermission()
    }

    override fun searchCustomer(name: String?, number: String?, open: Boolean) {
        // The customers screen opens to add the customer typed at the counter when asked to;
        // otherwise the counter shows its customer again.
        if (!open) {
            refreshCustomerInfo()
            return
        }
        openScreen("com.eldevio.pos.customer.customermanager.CustomerManagerActivity", Bundle().apply {
            putBoolean("add", true)
        })
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun getContactPermission() {
        requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS), REQUEST_CONTACTS)
    }

    /** The contacts become the name suggestions of the counter's customer fields. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CONTACTS && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) com.eldevio.pos.common.helper.GetPhoneContacts.callNow(applicationContext)
    }

    override fun clearCart() {
        StateValue.salesFragmentListner?.update()
    }

    override fun hideEditor() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Each items snapshot is processed off the main thread by UpdateItemsAsyncCoroutine, which
     * fills StateValue and calls back here with the progress.
     */
    override fun showItems(documents: List<DocumentSnapshot>) {
        val businessId = LocalSave.getSelectedBusinessId(this) ?: return
        val items = documents.filterIsInstance<DocumentSnapshot>()
        lifecycleScope.launch {
            val current = Ref.IntRef()
            current.element = 0
            itemsUpdateSuspendLambda(items, current)
            withContext(Dispatchers.Default) {
                UpdateItemsAsyncCoroutine(items, this@HomeBaseActivity, businessId)()
            }
            setSyncProgress(100)
        }
    }

    override fun openItem(itemId: String?, details: Boolean) {
        openScreen("com.eldevio.com.inventory.activity.ItemEditorActivity", Bundle().apply {
            putString("id", itemId)
        })
    }

    override fun openItemDetails(itemId: String, details: Boolean) {
        openItem(itemId, details)
    }

    override fun openCustomer(customerId: String) {
        openScreen("com.eldevio.pos.customer.customerprofile.CustomerProfileActivity", Bundle().apply {
            putString("id", customerId)
        })
    }

    override fun openOrder(orderId: String, open: Boolean) {
        openScreen("com.eldevio.pos.storefront.activity.SfOrderEditActivity", Bundle().apply {
            putString("id", orderId)
        })
    }

    override fun updateOrderPayment(order: SfOrder) {
        // The accepted order, now with its payment mode, takes its items out of stock.
        StoreFrontStockTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, order)
        openOrder(order.id, true)
    }

    override fun openReceipt(receiptId: String, online: Boolean) {
        openReceipt(receiptId, online, false)
    }

    private fun openReceipt(receiptId: String, online: Boolean, archived: Boolean) {
        // The tax-invoice build (Common.isEjmaly) shows its own receipt screen.
        val receiptScreen = if (Common.isEjmaly(this)) "com.eldevio.pos.receiptsaudi.activity.ReceiptActivity"
        else "com.eldevio.pos.receipt.activity.ReceiptActivity"
        openScreen(receiptScreen, Bundle().apply {
            putString("id", receiptId)
            putBoolean("online", online)
            putBoolean("archive", archived)
        })
    }

    override fun openOnlineReceipt(receiptId: String, online: Boolean) {
        openReceipt(receiptId, online)
    }

    override fun openOfflineReceipt(receiptId: String, online: Boolean) {
        openReceipt(receiptId, online)
    }

    override fun onReceiptSelected(receiptId: String, archived: Boolean) {
        openReceipt(receiptId, false, archived)
    }

    override fun onItemSelected(itemId: String, priceId: String?) {
        openItem(itemId, false)
    }

    override fun openVariant(itemId: String, variantId: String) {
        openItem(itemId, false)
    }

    override fun setToggle(receiptId: String, archived: Boolean) {
        openReceipt(receiptId, false, archived)
    }

    override fun showMessage(receiptId: String, open: Boolean) {
        openReceipt(receiptId, false)
    }

    override fun showError(type: String) {
        Toast.makeText(this, type, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        setSyncProgress(5)
    }

    /**
     * The payment mode chosen on the charge sheet (PaymentModeAdapter): the sheet closes and the
     * counter's cart takes the payment with it.
     */
    override fun showTitle(title: String) {
        (supportFragmentManager.findFragmentByTag("charge") as? DialogFragment)?.dismissAllowingStateLoss()
        (StateValue.billingFragmentListner as? BillingFragmentListener)?.onPaymentSelected(title)
    }

    companion object {
        private const val REQUEST_CONTACTS = 301
        private const val CREATE_BUSINESS = "com.eldevio.pos.business.activity.CreateBusinessActivity"
    }
}
