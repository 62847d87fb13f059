/*
 * Runs the sales-counter billing screen. It shows the sale held by SaleViewModel, or, when there
 * is no sale, a side list of parked sales or open table orders chosen by Common.isTable. Callbacks
 * from the item, charge, parked-sale and table adapters are passed to SaleViewModel, and its
 * LiveData sale comes back through the observer set in onCreateView to bindSale and updateTotals.
 * State shared with the rest of the app lives in StateValue: parkId and parkType record which
 * stored record the current sale came from, the customer fields hold the chosen customer, and
 * stateHomeBaseListener receives title, refresh and payment requests. Parking, clearing, table
 * assignment and checkout write to Firestore through Reff, and estimates go either to a saved
 * PrinterConfig or to the OS print path.
 */
package com.eldevio.pos.salescounter.billing

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import com.synevik.library.ActiveOrder
import com.synevik.library.BillingFragmentListener
import com.synevik.library.BusinessRepository
import com.synevik.library.ChargeEntryBinding
import com.synevik.library.ChargeSelectionListener
import com.synevik.library.ChargeSettingAdapter
import com.synevik.library.ChargeTypeAdapter
import com.synevik.library.CurrencyTheme
import com.synevik.library.EstimatePrintService
import com.synevik.library.FragmentBillingBaseBinding
import com.synevik.library.InvoicePrinter
import com.synevik.library.LoadingDialog
import com.synevik.library.LocaleUtil
import com.synevik.library.ParkedSalesAdapter
import com.synevik.library.PhoneCodeAdapter
import com.synevik.library.PrintCallback
import com.synevik.library.PrinterListAdapter
import com.synevik.library.ReceiptEstimateHelper
import com.synevik.library.ReceiptPrintService
import com.synevik.library.ReceiptPrinter2
import com.synevik.library.ReceiptTemplateHelper
import com.synevik.library.BillingViewModel
import com.synevik.library.TableOrderAdapter2
import com.synevik.library.TableOrderClickListener
import com.synevik.library.SaleChargeAdapter
import com.synevik.library.SaleChargeListener
import com.synevik.library.SaleItemAdapter
import com.synevik.library.SaleItemListener
import com.synevik.library.SaleViewModel
import com.synevik.library.SavedPrinters
import com.synevik.library.TableAdapter2
import com.synevik.library.TableOrderHelper
import com.synevik.library.TableSelectionListener
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.SaleHelper
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.ParkedSale
import com.eldevio.pos.common.model.PhoneCode
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.SplitList
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleCharge
import com.eldevio.pos.common.model.SaleDiscount
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.pos.common.model.SalePayment
import com.eldevio.pos.common.model.SaleTax
import com.eldevio.pos.common.service.ServerTimeService
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.core.services.Preferences
import com.eldevio.pos.printer.activity.PrinterHomeActivity
import com.eldevio.pos.salescounter.R
import com.eldevio.pos.salescounter.status.StatusActivity
import com.eldevio.resto.core.model.Table
import com.eldevio.resto.core.model.TableOrder
import com.eldevio.resto.tm.activity.TableActivity
import com.eldevio.resto.tm.activity.TableCounterActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.text.ParseException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class BillingBaseFragment : Hilt_BillingBaseFragment(), BillingFragmentListener, View.OnClickListener,
    SaleItemListener, SaleChargeListener {
    companion object {
        /**
         * Builds a new fragment with an empty arguments Bundle; neither parameter is written into
         * it.
         */
        fun createInstance(mParam1: String?, mParam2: String?): BillingBaseFragment {
            return BillingBaseFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBillingBaseBinding
    /**
     * Holds the last value emitted by saleViewModel.getSale(). Several click handlers dereference
     * it with !!, so they rely on a sale having been bound first.
     */
    var sale: Sale? = null

    @Inject
    lateinit var estimateHelper: ReceiptEstimateHelper

    @Inject
    lateinit var defaultOsPrintHelper: ReceiptPrinter2

    /**
     * Built in onCreateView rather than injected, because its constructor takes the activity and
     * this fragment as the SaleChargeListener.
     */
    lateinit var saleChargeListAdapter: SaleChargeAdapter

    @Inject
    lateinit var itemListAdapter: SaleItemAdapter

    @Inject
    lateinit var saleViewModel: SaleViewModel
    /**
     * Obtained in onCreate and scoped to this fragment; onCreateView gives it the selected
     * business id before anything observes it.
     */
    private lateinit var billingBaseViewModel: BillingViewModel
    /**
     * Reassigned each time showCustomerDialog runs. The dialog's click lambdas read this field, so
     * they always act on the most recent dialog.
     */
    private lateinit var userDialog: LoadingDialog

    /**
     * Stays null until initSalesList runs. onPrinterListSubmit creates it on demand, and
     * updateSavedSales dereferences it with !!.
     */
    private var saleListAdapter: ParkedSalesAdapter? = null
    /**
     * Stays null until initTableList runs; onTableOrdersRefresh creates it on demand.
     */
    private var tableOrderListAdapter: TableOrderAdapter2? = null
    /**
     * The live snapshot listener on the business tables opened by showTableSelector. It is removed
     * before a new one is registered, so at most one runs from this fragment.
     */
    private var tableListenerRegistration: ListenerRegistration? = null

    private lateinit var phoneCodeListAdapter: PhoneCodeAdapter

    @Inject
    lateinit var serverTimeService: ServerTimeService

    @Inject
    lateinit var businessRepo: BusinessRepository

    @Inject
    lateinit var localeUtil: LocaleUtil

    @Inject
    lateinit var preferences: Preferences

    @Inject
    internal lateinit var savedPrinters: SavedPrinters

    @Inject
    lateinit var receiptTemplateHelper: ReceiptTemplateHelper

    @Inject
    lateinit var estimatePrintService: EstimatePrintService

    @Inject
    lateinit var receiptPrintService: ReceiptPrintService


    /**
     * Registered when the fragment is constructed, as registerForActivityResult must be called
     * before the fragment is created. Only a RESULT_OK result that carries a "tableOrderId" extra
     * loads that order through selectTable; cancelled results and results without the extra are
     * ignored.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data != null && result.data!!.hasExtra("tableOrderId") && result.resultCode == Activity.RESULT_OK) {
            val tableOrderId = result.data?.getStringExtra("tableOrderId")
            // The extra was checked to exist above, so the !! only fails if the activity put a
            // null string under that key.
            selectTable(tableOrderId!!)
        }
    }

    /**
     * In counter mode this only reloads the parked-sales list. In table mode it opens
     * TableCounterActivity with no order id and waits for a chosen order in
     * activityResultLauncher.
     */
    fun openCounter() {
        if (!Common.isTable) {
            onPrinterListSubmit()
        } else {
            val intent = Intent(requireActivity(), TableCounterActivity::class.java)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * Switches to the empty layout and fills the side list for the current mode. The Firestore
     * reads started here answer through callbacks that run after this method returns, so the count
     * set to 0 below stays on screen until those callbacks replace it.
     */
    fun empty() {
        binding.lEmpty.visibility = View.VISIBLE
        binding.lSale.visibility = View.GONE
        binding.btnEmptyAction.setOnClickListener(this)

        if (!Common.isTable) {
            initSalesList()
            onPrinterListSubmit()
            binding.tvEmptyTitle.text = getString(R.string.no_saved_sale_found_msg)
        } else {
            initTableList()
            onTableOrdersRefresh()
            binding.tvEmptyTitle.text = getString(R.string.currently_no_open_orders_msg)
        }
        updateItemCount(0)
        StateValue.stateHomeBaseListener?.V0()
    }

    /**
     * Guarded by activity because Firestore callbacks can call it after the fragment has detached.
     * For example, in table mode with 3 orders the title becomes the open_orders string, a space,
     * then "3".
     */
    private fun updateItemCount(count: Int) {
        if (activity != null) {
            if (!Common.isTable) {
                binding.tvListTitle.text = requireActivity().getString(R.string.saved_sales) + count
                binding.tvListEmpty.text = getString(R.string.saved_sales_empty)
            } else {
                binding.tvListTitle.text = getString(R.string.open_orders) + " " + count
                binding.tvListEmpty.text = getString(R.string.open_orders_empty)
            }
        }
    }

    /**
     * Fills the totals area from sale.state. The two rounding checks run in order, so the second
     * overrides the first. For example, roundingDifference -0.25 with totalAmount 10.0 shows the
     * row labelled "applied" with -0.25. A totalAmount of 10.25 gives 10.25 % 1 = 0.25, so the row
     * is shown labelled "not applied" with no amount, whatever the first check set.
     */
    private fun updateTotals(sale: Sale) {
        binding.tvSubtotal.text = localeUtil.formatAmount(sale.state.subtotal)
        binding.tvItemCount.text = sale.state.getItemsCount().toString() + " " + getString(R.string.items) +
                " | " + localeUtil.formatQuantity(sale.state.totalQuantity, true) + " " +
                getString(R.string.quantity)

        if (sale.state.roundingDifference != 0.0) {
            binding.lRounding.visibility = View.VISIBLE
            binding.tvRounding.text = localeUtil.formatAmount(sale.state.roundingDifference)
            binding.tvRoundingLabel.text = getString(R.string.rounding) + " (${getString(R.string.rounding_applied)})"
        } else {
            binding.lRounding.visibility = View.GONE
        }

        if (sale.state.totalAmount % 1 != 0.0) {
            binding.tvRoundingLabel.text = getString(R.string.rounding) + " (${getString(R.string.rounding_not_applied)})"
            binding.tvRounding.text = ""
            binding.lRounding.visibility = View.VISIBLE
        }

        // title part
        StateValue.stateHomeBaseListener!!.setTitle(
            getString(R.string.total) + " : " + localeUtil.formatAmount(sale.state.totalAmount, CurrencyTheme.getSymbol())
        )

        binding.tvTotal.text = localeUtil.formatAmount(sale.state.totalAmount, CurrencyTheme.getSymbol())

        // The charge list is rebuilt from the same sale on every totals update, so discounts,
        // taxes and charges always match the figures above.
        saleChargeListAdapter.submitSale(sale)
    }

    /**
     * Each of these item callbacks only forwards to SaleViewModel. Any change to the sale reaches
     * the screen through the getSale() observer set in onCreateView, not through a direct redraw
     * here.
     */
    override fun onItemRemoved(id: String) {
        saleViewModel.removeItem(id)
    }

    override fun onItemQuantityChanged(id: String, quantity: Double) {
        saleViewModel.updateItemQuantity(id, quantity)
    }

    override fun onItemDeleted(id: String, allSelected: Boolean, quantity: Double) {
        saleViewModel.deleteItem(id, allSelected, quantity)
    }

    override fun onItemCleared(id: String) {
        saleViewModel.clearItem(id)
    }

    override fun onItemSelected(id: String) {
        saleViewModel.selectItem(id)
    }

    override fun onItemDiscountChanged(id: String) {
        saleViewModel.changeItemDiscount(id)
    }

    override fun onAmountChanged(id: String) {
        saleViewModel.changeAmount(id)
    }

    /**
     * Saves the current sale into the sales collection with status "parked". The id depends on
     * where the sale came from. With no StateValue.parkId, a new id is used. With parkType "old",
     * the sale was loaded from the parked collection: it gets a new id, and the old parked
     * document is deleted at the end. With parkType "new", it was loaded from the sales collection
     * and keeps that id, so set() overwrites the same document.
     */
    override fun parkSale(
        note: String,
        phoneCode: String,
        number: String,
        name: String,
        email: String
    ) {
        if (saleViewModel.getSale().value == null) return
        var id = Reff.getNewId()
        var parkId: String? = null
        if (StateValue.parkId != null) {
            if (StateValue.parkType == "old") {
                parkId = StateValue.parkId
            } else {
                id = StateValue.parkId
            }
        }
        // Mutates the view model's sale object in place; clearSale runs only after the write below
        // has been issued.
        val newSale = saleViewModel.getSale().value!!
        newSale.id = id
        newSale.parkId = null
        newSale.state.customerPhoneCode = phoneCode
        newSale.state.customerPhoneNumber = number
        newSale.state.customerName = name
        newSale.state.customerEmail = email
        newSale.parkedNote = note
        newSale.syncTsFirestore = null

        // Requires a signed-in Firebase user; the uid is stamped as the creator.
        val user = FirebaseAuth.getInstance().currentUser!!
        newSale.createdByUserId = user.uid
        newSale.createdClientTs = System.currentTimeMillis()
        newSale.createdServerTs = serverTimeService.getTimeInMillis()
        newSale.currencyCode = LocalSave.getcurrencyCode(context)
        newSale.status = "parked"

        // The write is not awaited. The local sale is cleared and the success toast shown whether
        // or not the write later succeeds.
        Reff.getBusinessSales(LocalSave.getSelectedBusinessId(context))
            .document(newSale.id)
            .set(newSale)

        saleViewModel.clearSale()
        StateValue.stateHomeBaseListener!!.onSaleCleared()

        StateValue.clearCustomers()
        StateValue.stateHomeBaseListener!!.refreshItems()

        Toast.makeText(activity, getString(R.string.sale_parked_success_msg), Toast.LENGTH_LONG).show()

        // Deleting this parked sale
        if (parkId != null) Reff.getBusinessParked(LocalSave.getSelectedBusinessId(context))
            .document(parkId).delete()
        StateValue.parkType = null
        StateValue.parkId = null
    }

    /**
     * Sorts ascending by updatedClientTs, or by createdServerTs when a sale was never updated (0).
     * For example, A (updated 0, created 500) and B (updated 300) sort as B, then A. Requires
     * saleListAdapter to exist, so initSalesList must have run.
     */
    internal fun updateSavedSales(sales: List<Sale>) {
        val sorted = sales.sortedWith(compareBy { s: Sale ->
            if (s.updatedClientTs == 0L) s.createdServerTs else s.updatedClientTs
        })
        saleListAdapter!!.clearSales()

        for (sale in sorted) {
            saleListAdapter!!.addSale(sale)
        }

        val itemCount = sorted.size
        updateItemCount(itemCount)
        if (itemCount == 0) {
            binding.tvListEmpty.visibility = View.VISIBLE
        } else {
            binding.tvListEmpty.visibility = View.GONE
        }
    }

    /**
     * A null sale switches to the empty state. Otherwise the item adapter gets the sale, the sale
     * layout is shown, listeners are attached, and the totals are redrawn. This runs on every
     * emission of the sale, so the listeners are re-attached each time, which replaces the
     * previous ones.
     */
    internal fun bindSale(sale: Sale?) {
        if (sale == null) {
            empty()
            return
        }
        itemListAdapter.submitSale(sale)
        binding.lEmpty.visibility = View.GONE
        binding.lSale.visibility = View.VISIBLE
        binding.tvClearSale.paintFlags = binding.tvClearSale.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Bind the sale adapter
        itemListAdapter.setActionListener(this)
        binding.rvItems.adapter = itemListAdapter
        binding.lChargeSelector.setOnClickListener(this)
        billingBaseViewModel.refresh()
        binding.tvAddDiscount.paintFlags = binding.tvAddDiscount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAddDiscount.setOnClickListener(this)
        binding.tvAddTaxCharge.paintFlags = binding.tvAddTaxCharge.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAddTaxCharge.setOnClickListener(this)
        // Sets the save and select-table buttons from the current table-mode value and the sale's
        // tableId; it must run after sale is assigned, since the observer returns early while sale
        // is null.
        observeTableMode()
        binding.btnSave.setOnClickListener(this)
        binding.btnSelectTable.setOnClickListener(this)
        binding.lRounding.setOnClickListener(this)
        StateValue.stateHomeBaseListener!!.refreshCustomerInfo()
        binding.lItemTotals.setOnClickListener(this)
        updateTotals(sale)
        binding.lSplit.setOnClickListener(this)
        binding.tvClearSale.setOnClickListener(this)
    }

    /**
     * Charge, discount and tax callbacks come from SaleChargeAdapter and ChargeSettingAdapter and
     * are forwarded unchanged to SaleViewModel.
     */
    override fun onChargeAdded(charge: SaleCharge) {
        saleViewModel.addCharge(charge)
    }

    override fun onDiscountAdded(discount: SaleDiscount) {
        saleViewModel.addDiscount(discount)
    }

    override fun onTaxAdded(tax: SaleTax) {
        saleViewModel.addTax(tax)
    }

    override fun onTaxRemoved(taxId: String) {
        saleViewModel.removeTax(taxId)
    }

    override fun onChargeRemoved(chargeId: String) {
        saleViewModel.removeCharge(chargeId)
    }

    override fun onItemModifiersChanged(
        id: String,
        enabledModifiers: List<SaleItemModifier>
    ) {
        saleViewModel.updateModifiers(id, enabledModifiers)
    }

    /**
     * Records where the chosen sale came from, for parkSale, showClearSaleDialog and
     * completePayment to use. A sale with a parkId came from the parked collection and is marked
     * "old". Otherwise the sale's own id from the sales collection is used and marked "new". The
     * customer fields are reset, and only the non-null ones are copied back.
     */
    override fun onParkedSaleSelected(parkedSale: Sale) {
        if (parkedSale.parkId != null) {
            StateValue.parkId = parkedSale.parkId
            StateValue.parkType = "old"
        } else {
            StateValue.parkId = parkedSale.id
            StateValue.parkType = "new"
        }
        saleViewModel.clearSale()
        StateValue.clearCustomers()
        if (parkedSale.state.customerName != null) {
            StateValue.customerName = parkedSale.state.customerName
        }
        if (parkedSale.state.customerPhoneCode != null) {
            StateValue.customerPhoneCode = parkedSale.state.customerPhoneCode
        }
        if (parkedSale.state.customerPhoneNumber != null) {
            StateValue.customerNumber = parkedSale.state.customerPhoneNumber
        }
        if (parkedSale.state.customerEmail != null) {
            StateValue.customerEmail = parkedSale.state.customerEmail
        }
        if (parkedSale.state.customerAddress != null) {
            StateValue.customerAddress = parkedSale.state.customerAddress
        }
        StateValue.stateHomeBaseListener?.refreshCustomerInfo()
        // Requires StateValue.businessValue to be set; the !! throws if no business is loaded.
        saleViewModel.loadSale(
            StateValue.businessValue!!,
            parkedSale
        )
        StateValue.stateHomeBaseListener!!.onParkedSaleLoaded()
    }

    /**
     * Reads the stored split flag before resetting it to false, so the host gets the value that
     * was in force when the split view closed.
     */
    override fun onSplitChargeClosed() {
        StateValue.stateHomeBaseListener!!.showSplitCharge(LocalSave.getSplitCharge(activity))
        LocalSave.saveSplitCharge(activity, false)
    }

    override fun refreshCustomer() {
        StateValue.stateHomeBaseListener!!.refreshCustomerInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the BillingViewModel survives configuration changes but not
        // removal of the fragment.
        billingBaseViewModel =
            ViewModelProviders.of(this).get(BillingViewModel::class.java)
        StateValue.billingFragmentListner = this@BillingBaseFragment
    }

    /**
     * Builds the views, the item and charge lists, and the observers. Sale observation starts only
     * after the business LiveData emits a non-null business, so bindSale never runs before a
     * business is loaded. The business id is given to billingBaseViewModel before any of its data
     * is read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillingBaseBinding.inflate(inflater, container, false)
        billingBaseViewModel.setBusinessId(LocalSave.getSelectedBusinessId(context))
        itemListAdapter.setListener(this)
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_dropdown
        )!!
        val drawable2 = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_dropdown
        )!!
        binding.btnSave.setCompoundDrawables(
            Constant.setTint(drawable2, R.color.primary_text),
            null, Constant.setTint(drawable, R.color.primary_text), null
        )
        val layoutManager = LinearLayoutManager(activity)
        binding.rvItems.layoutManager = layoutManager
        binding.rvItems.itemAnimator = DefaultItemAnimator()
        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.rvItems.addItemDecoration(
            itemDecorator
        )
        // Nested scrolling is turned off so an enclosing scrolling parent moves the list, rather
        // than the list scrolling on its own.
        binding.rvItems.isNestedScrollingEnabled = false
        binding.rvCharges.layoutManager = LinearLayoutManager(activity)
        binding.rvCharges.itemAnimator = DefaultItemAnimator()
        binding.rvCharges.isNestedScrollingEnabled = false
        saleChargeListAdapter = SaleChargeAdapter(requireActivity(), localeUtil, this)
        binding.rvCharges.adapter = saleChargeListAdapter
        businessRepo.getBusiness().observe(viewLifecycleOwner) { business ->
            if (business != null) {
                saleViewModel.getSale()
                    .observe(
                        viewLifecycleOwner
                    ) { mSale ->
                        sale = mSale
                        bindSale(mSale)
                    }
            }
        }
        binding.lExtra.visibility = View.GONE
        // A tap prints through the default estimate printer if one is set. A long press always
        // opens the printer chooser, and returning true consumes the event so no tap follows.
        binding.cRPrint.setOnClickListener(this)
        binding.cRPrint.setOnLongClickListener {
            printEstimateOnLongClick()
            true
        }
        return binding.root
    }

    /**
     * Loads the parked list in two stages. First, sales with status "parked" are read from the
     * local cache only and shown at once; their parkId is cleared, so selecting one marks it
     * "new". Then the parked collection is read with the default source, which tries the server
     * and falls back to the cache. Each entry is converted with SaleHelper.parkToSale and
     * appended, and the list is redrawn. Both failure listeners swallow the error and leave the
     * list as it is.
     */
    override fun onPrinterListSubmit() {
        if (activity == null) {
            return
        }
        if (saleListAdapter == null) initSalesList()

        // Without a selected business nothing is queried, and the list keeps its previous
        // contents.
        val businessId = LocalSave.getSelectedBusinessId(context) ?: return
        Reff.getBusinessSales(businessId)
            .whereEqualTo("status", "parked")
            .get(Source.CACHE)
            .addOnSuccessListener { sales ->
                val salesList: ArrayList<Sale> = ArrayList()
                for (snapshot in sales) {
                    val sale = snapshot.toObject(Sale::class.java)!!
                    sale.parkId = null
                    salesList.add(sale)
                    updateItemCount(salesList.size)
                    if (salesList.size ==
                        0
                    ) binding.tvListEmpty.visibility =
                        View.VISIBLE else binding.tvListEmpty.visibility = View.GONE
                }
                // For example, 2 cached parked sales and 3 parked records show a count of 2 first
                // and then 5. The second stage appends to the same salesList, so the first stage's
                // entries stay in the list.
                updateSavedSales(salesList)

                // Start loading all parked sales
                Reff.getBusinessParked(businessId).get().addOnSuccessListener { newSales ->
                    for (snapshot in newSales) {
                        // The snapshot id is copied into the ParkedSale before conversion, so the
                        // Sale built from it can be traced back to its parked document.
                        val sale = SaleHelper.parkToSale(snapshot.toObject(ParkedSale::class.java).also { it.id = snapshot.id }, localeUtil)
                        sale.status = "parked"
                        salesList.add(sale)
                    }
                    val size = salesList.size
                    updateItemCount(size)
                    if (size == 0) {
                        binding.tvListEmpty.visibility = View.VISIBLE
                    } else {
                        binding.tvListEmpty.visibility = View.GONE
                    }
                    updateSavedSales(salesList)
                }
                    .addOnFailureListener { }
            }
            .addOnFailureListener { }
    }

    /**
     * Creates a new adapter on every call and attaches it to rvSavedList. initTableList uses the
     * same RecyclerView, so whichever of the two ran last decides what the side list shows.
     */
    fun initSalesList() {
        if (activity == null) {
            return
        }
        saleListAdapter = ParkedSalesAdapter(requireActivity())
        saleListAdapter!!.setListener(this)

        val layoutManager = LinearLayoutManager(activity)
        binding.rvSavedList.layoutManager = layoutManager
        binding.rvSavedList.itemAnimator = DefaultItemAnimator()
        binding.rvSavedList.adapter = saleListAdapter
    }

    /**
     * Tapping an open order opens TableCounterActivity with the order id under "id". The chosen
     * order returns through activityResultLauncher as "tableOrderId".
     */
    fun initTableList() {
        if (activity == null) {
            return
        }
        tableOrderListAdapter = TableOrderAdapter2(requireContext())
        tableOrderListAdapter!!.setActionListener(object : TableOrderClickListener {
            override fun onOrderClicked(id: String) {
                val intent = Intent(requireActivity(), TableCounterActivity::class.java)
                intent.putExtra("id", id)
                activityResultLauncher.launch(intent)
            }
        })

        val layoutManager = LinearLayoutManager(activity)
        binding.rvSavedList.layoutManager = layoutManager
        binding.rvSavedList.itemAnimator = DefaultItemAnimator()
        binding.rvSavedList.adapter = tableOrderListAdapter
    }

    /**
     * Lists open table orders created in the last 24 hours, read from the local cache only. The
     * cutoff is now minus 86,400,000 ms (24 × 60 × 60 × 1000), wrapped as a Firestore Timestamp
     * for comparison with cAt.
     */
    override fun onTableOrdersRefresh() {
        if (tableOrderListAdapter == null) {
            initTableList()
        }
        if (LocalSave.getSelectedBusinessId(context) != null) {
            val twentyFourHoursAgoMillis = System.currentTimeMillis() - (24 * 60 * 60 * 1000)
            val ts = Timestamp(Date(twentyFourHoursAgoMillis))
            Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(requireContext()))
                .whereGreaterThan("cAt", ts)
                .whereEqualTo("status", "open")
                .get(Source.CACHE).addOnSuccessListener { tableOrders ->
                    if (activity == null) {
                        return@addOnSuccessListener
                    }
                    tableOrderListAdapter!!.clearOrders()
                    val orders = tableOrders!!.toObjects(TableOrder::class.java)
                    // Sorted oldest first by cAt. Status is checked again on the client, so only
                    // "open" orders reach the adapter.
                    if (orders.size > 1) {
                        orders.sortWith(compareBy { it.cAt })
                    }
                    val filteredList: MutableList<TableOrder> = ArrayList()
                    for (order in orders) {
                        if (order.status == "open") filteredList.add(order)
                    }

                    for (order in filteredList) {
                        tableOrderListAdapter!!.addOrder(order)
                    }
                    updateItemCount(filteredList.size)
                    val itemCount = tableOrders.size()
                    if (itemCount == 0) {
                        binding.tvListEmpty.visibility = View.VISIBLE
                    } else {
                        binding.tvListEmpty.visibility = View.GONE
                    }
                }.addOnFailureListener { it.printStackTrace() }
        }
    }

    /**
     * Reads the order from the local cache and loads it into SaleViewModel, using
     * StateValue.allItemsMap for the item details. The id must exist in the cache, because the
     * converted order is dereferenced with !!.
     */
    fun selectTable(id: String) {
        Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(requireContext()))
            .document(id)
            .get(Source.CACHE)
            .addOnSuccessListener { fo ->
                if (fo == null) return@addOnSuccessListener
                val order = fo.toObject(TableOrder::class.java)
                saleViewModel.loadTableOrder(order!!, StateValue.allItemsMap)
                StateValue.stateHomeBaseListener?.refreshItems()
            }
    }

    /**
     * Opens the customer dialog, prefilled from StateValue. Submit passes the name and number to
     * searchCustomer through saveCustomerInfo. The skip button validates the email and copies
     * every field into StateValue. The close button is labelled "Remove" and clears the customer
     * only when show_back is true; otherwise it is labelled "Skip" and gets no listener here.
     */
    override fun showCustomerDialog(show_back: Boolean) {
        if (activity != null) {
            StateValue.stateHomeBaseListener!!.checkContact()
            userDialog = LoadingDialog.Builder(
                requireActivity()
            )
                .customView(
                    R.layout.customer_selector,
                    false
                )
                .typeface("lato_bold.ttf", "lato_regular.ttf")
                .cancelable(false)
                .dismissListener {
                    // Refreshes the shown customer on dismiss unless a customer search was
                    // started; in that case the search path is left to update the customer.
                    if (activity != null && !StateValue.calledCustomerSearch) {
                        StateValue.stateHomeBaseListener!!.refreshCustomerInfo()
                    }
                }
                .show()
            val btnCancel = userDialog.customView!!
                .findViewById<View>(R.id.close) as AppCompatButton
            if (show_back) {
                btnCancel.text = "Remove"
            } else {
                btnCancel.text = "Skip"
            }

            val etCustomeNumber = userDialog.customView!!
                .findViewById<View>(R.id.input_customer_phone) as AutoCompleteTextView
            val etCustomerNumberPhoneCode = userDialog.customView!!
                .findViewById<View>(R.id.input_customer_phone_code) as EditText
            val etCustomerName = userDialog.customView!!
                .findViewById<View>(R.id.input_item_name) as AutoCompleteTextView
            // Both fields autocomplete from the same StateValue.nameList. Each has its own
            // ArrayAdapter, because the filtering state belongs to the adapter.
            val customerNameArrayAdapter = ArrayAdapter<String>(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                StateValue.nameList
            )
            val customerNameArrayAdapter2 = ArrayAdapter<String>(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                StateValue.nameList
            )
            etCustomeNumber.setAdapter(
                customerNameArrayAdapter
            )
            etCustomerName.setAdapter(
                customerNameArrayAdapter2
            )
            (userDialog.customView!!.findViewById<View>(
                R.id.input_customer_phone_code
            ) as
                    EditText).setText(LocalSave.getphoneCode(activity))
            val submit = userDialog.customView!!
                .findViewById<View>(R.id.submit)
            submit.setOnClickListener {
                if (activity != null) {
                    saveCustomerInfo(
                        etCustomerName.text.toString(),
                        etCustomeNumber.text.toString()
                    )
                    userDialog.dismiss()
                }
            }
            // The phone code from LocalSave is filled first, and a code already held in StateValue
            // replaces it.
            if (!StateValue.customerPhoneCode.isNullOrEmpty()) {
                etCustomerNumberPhoneCode.setText(StateValue.customerPhoneCode)
            }
            // When a number is already stored, the name and email fields are enabled only if they
            // already hold text; with no stored number, both are enabled.
            if (!StateValue.customerNumber.isNullOrEmpty()) {
                etCustomeNumber.setText(StateValue.customerNumber)
                if (etCustomerName.text.length == 0) {
                    etCustomerName.isEnabled = false
                } else {
                    etCustomerName.isEnabled = true
                }
                if ((userDialog.customView!!.findViewById<View>(
                        R.id.input_customer_email
                    ) as EditText
                            ).text.length == 0
                ) {
                    (userDialog.customView!!.findViewById<View>(
                        R.id.input_customer_email
                    ) as EditText
                            ).isEnabled = false
                } else {
                    (userDialog.customView!!.findViewById<View>(
                        R.id.input_customer_email
                    ) as EditText
                            ).isEnabled = true
                }
            } else {
                etCustomerName.isEnabled = true
                (userDialog.customView!!.findViewById<View>(
                    R.id.input_customer_email
                ) as EditText
                        ).isEnabled = true
            }
            if (!StateValue.customerName.isNullOrEmpty()) {
                etCustomerName.setText(StateValue.customerName)
            }
            if (!StateValue.customerEmail.isNullOrEmpty()) {
                (userDialog.customView!!.findViewById<View>(
                    R.id.input_customer_email
                ) as EditText
                        ).setText(StateValue.customerEmail)
            }
            userDialog.customView!!
                .findViewById<View>(R.id.skip)
                .setOnClickListener(object : View.OnClickListener {
                    // An email that fails Constant.emailValidator shows a toast and keeps the
                    // dialog open. Otherwise each field is copied into StateValue, and an empty
                    // field is stored as "" rather than null, before the dialog closes.
                    override fun onClick(skip: View) {
                        if (Constant.emailValidator(
                                (userDialog.customView!!
                                    .findViewById<View>(R.id.input_customer_email)
                                        as EditText).text.toString()
                            )
                        ) {
                            if ((userDialog.customView!!
                                    .findViewById<View>(
                                        R.id.input_customer_phone_code
                                    ) as EditText).text.length > 0
                            ) {
                                // The activity check only guards the phone-code assignment; the
                                // other fields are copied regardless.
                                if (activity != null) {
                                    StateValue.customerPhoneCode =
                                        (userDialog.customView!!
                                            .findViewById<View>(
                                                R.id
                                                    .input_customer_phone_code
                                            ) as EditText).text.toString()
                                }
                            } else {
                                if (activity != null) {
                                    StateValue.customerPhoneCode =
                                        ""
                                }
                            }
                            if ((userDialog.customView!!
                                    .findViewById<View>(R.id.input_customer_phone) as
                                        EditText).text.length > 0
                            ) {
                                StateValue.customerNumber =
                                    (userDialog.customView!!
                                        .findViewById<View>(
                                            R.id.input_customer_phone
                                        ) as EditText)
                                        .text.toString()
                            } else {
                                StateValue.customerNumber = ""
                            }
                            if ((userDialog.customView!!
                                    .findViewById<View>(R.id.input_item_name) as EditText).text
                                    .length > 0
                            ) {
                                StateValue.customerName =
                                    (userDialog.customView!!
                                        .findViewById<View>(R.id.input_item_name)
                                            as EditText)
                                        .text.toString()
                            } else {
                                StateValue.customerName = ""
                            }
                            if ((userDialog.customView!!
                                    .findViewById<View>(
                                        R.id.input_customer_email
                                    ) as EditText).text.length > 0
                            ) {
                                StateValue.customerEmail =
                                    (userDialog.customView!!
                                        .findViewById<View>(
                                            R.id.input_customer_email
                                        ) as EditText)
                                        .text.toString()
                            } else {
                                StateValue.customerEmail = ""
                            }
                            if ((userDialog.customView!!
                                    .findViewById<View>(
                                        R.id.input_customer_email
                                    ) as EditText).text.length > 0
                            ) {
                                StateValue.customerEmail =
                                    (userDialog.customView!!
                                        .findViewById<View>(
                                            R.id.input_customer_email
                                        ) as EditText)
                                        .text.toString()
                            } else {
                                StateValue.customerEmail = ""
                            }
                            userDialog.dismiss()
                        } else {
                            Toast.makeText(
                                activity,
                                R.string.email_valid_msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            userDialog.customView!!
                .findViewById<View>(R.id.add_code)
                .setOnClickListener {
                    showPhoneCodePicker(
                        userDialog.customView!!
                            .findViewById<View>(R.id.input_customer_phone_code) as EditText
                    )
                }
            // The remove handler is attached only when show_back is true. It clears the customer
            // state and refreshes the host's customer display.
            if (userDialog.customView != null && show_back) {
                userDialog.customView!!
                    .findViewById<View>(R.id.close)
                    .setOnClickListener {
                        if (activity != null) {
                            StateValue.clearCustomers()
                        }
                        StateValue.stateHomeBaseListener!!.refreshCustomerInfo()
                        userDialog.dismiss()
                    }
            }

            // Shows the suggestions as soon as the number field gains focus, without waiting for
            // typing.
            etCustomeNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    etCustomeNumber.showDropDown()
                }
            }
        }
    }

    /**
     * Opens a searchable list of dial codes and writes the choice into editText through
     * PhoneCodeAdapter. The codes come from the JSON array in LocalSave's basic data. Each object
     * needs "name", "dial_code" and "code". A JSONException stops parsing and leaves the adapter
     * without a list from this call.
     */
    private fun showPhoneCodePicker(editText: EditText) {
        val dialog = LoadingDialog.Builder(
            requireActivity()
        )
            .customView(R.layout.phone_code_select, false).cancelable(false)
            .dismissListener { }
            .show()
        val rvPhoneCodeList = dialog.customView!!.findViewById<View>(R.id.rvList) as RecyclerView
        phoneCodeListAdapter = PhoneCodeAdapter(
            activity,
            editText,
            dialog
        )
        rvPhoneCodeList.layoutManager = LinearLayoutManager(activity)
        rvPhoneCodeList.itemAnimator = DefaultItemAnimator()
        rvPhoneCodeList.setItemViewCacheSize(20)
        rvPhoneCodeList.isDrawingCacheEnabled = true
        rvPhoneCodeList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        rvPhoneCodeList.adapter = phoneCodeListAdapter
        try {
            val phoneCodeList = ArrayList<PhoneCode>()
            val jsonArray = JSONArray(
                LocalSave.getGetBasic(activity).codeList
            )
            // Starts at index 1, so the array's first entry is never added to the list.
            for (i in 1 until jsonArray.length()) {
                val jsonObject = jsonArray.get(i)
                        as JSONObject
                val phoneCode = PhoneCode(
                    jsonObject.getString("name"),
                    jsonObject.getString("dial_code"),
                    jsonObject.getString("code")
                )
                phoneCodeList.add(phoneCode)
            }
            phoneCodeListAdapter.setPhoneCodes(phoneCodeList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val phoneCodeField = dialog.customView!!
            .findViewById<View>(R.id.et_phone_code) as EditText
        phoneCodeField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each keystroke passes the whole text to the adapter's filter, so the list matches
            // what has been typed so far.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                phoneCodeListAdapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Each view id is tested with its own if, not an else-if chain; an id that matches none of
     * them does nothing. Handlers that read sale with !! assume a sale is bound, which holds while
     * the sale layout is shown.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.c_clearSale) showClearSaleDialog()
        // The tax dialog opens only when StaffHelper.checkTaxChargers returns false and the sale's
        // taxable subtotal at sale level is above zero.
        if (viewId == R.id.c_addTaxCharge && !StaffHelper
                .checkTaxChargers(activity, true)
        ) {
            if (sale!!.state.taxableSubtotalAtSaleLevel > 0.0) showTaxDialog()
        }
        if (viewId == R.id.c_addDiscount) showDiscountDialog()
        if (viewId == R.id.l_itemTotals) {
            StateValue.stateHomeBaseListener!!.openPayment(sale!!.state.totalAmount)
        }
        // Toggles rounding from the sale's current setting; the redraw comes through the sale
        // observer.
        if (viewId == R.id.l_c_roundingSwitch) {
            if (sale!!.state.saleSettings.roundingEnabled) {
                saleViewModel.disableRounding()
            } else {
                saleViewModel.enableRounding()
            }
        }
        // The flag is stored before the split view opens, and onSplitChargeClosed later reads and
        // resets it.
        if (viewId == R.id.l_splitRecipt) {
            LocalSave.saveSplitCharge(activity, true)
            StateValue.stateHomeBaseListener!!.showSplitCharge(true)
        }
        if (viewId == R.id.l_chargeSelector && !StaffHelper.checkChargers(
                activity,
                true
            )
        ) {
            showChargeSelector()
        }
        if (viewId == R.id.l_openCounter && activity != null) {
            openCounter()
        }
        if (viewId == R.id.l_table) showTableSelector()
        // For a sale linked to a table order, this opens that order in TableCounterActivity, then
        // clears the local sale and all parking and customer state. Without a tableId it asks the
        // host to open the park-sale flow instead.
        if (viewId == R.id.amend) {
            if (!sale?.state?.tableId.isNullOrBlank()) {
                if (!sale!!.tableOrderId.isBlank()) {
                    val intent = Intent(requireActivity(), TableCounterActivity::class.java)
                    intent.putExtra("id", sale!!.tableOrderId)
                    activityResultLauncher.launch(intent)
                    saleViewModel.clearSale()
                    StateValue.stateHomeBaseListener!!.onSaleCleared()
                    StateValue.parkId = null
                    StateValue.parkType = null
                    ActiveOrder.current = null
                    StateValue.clearCustomers()
                }
            } else if (activity != null) {
                StateValue.stateHomeBaseListener!!.openParkSale()
            }
        }
        if (viewId == R.id.c_rPrint) printEstimate()
    }

    /**
     * Asks before clearing the sale. In counter mode with a loaded parked sale, the "clear saved
     * sale" box is shown and checked. In table mode with a table sale, the "delete table order"
     * box appears only if StaffHelper.checkCanDeleteReceipt allows it, and starts unchecked. In
     * any other case both boxes keep their layout defaults.
     */
    fun showClearSaleDialog() {
        val dialog = LoadingDialog.Builder(requireActivity())
            .typeface("lato_bold.ttf", "lato_regular.ttf")
            .backgroundColorRes(R.color.dialog_background)
            .customView(R.layout.dialog_clear_sale, false)
            .show()
        val savedSaleClearCheckbox =
            dialog.customView!!.findViewById<CheckBox>(R.id.saved_sale_clear_checkbox)!!
        val tableOrderDeleteCheckbox =
            dialog.customView!!.findViewById<CheckBox>(R.id.table_order_delete_checkbox)!!
        if (!Common.isTable && StateValue.parkId != null) {
            tableOrderDeleteCheckbox.visibility = View.GONE
            tableOrderDeleteCheckbox.isChecked = false
            savedSaleClearCheckbox.visibility = View.VISIBLE
            savedSaleClearCheckbox.isChecked = true
        } else if (Common.isTable && sale!!.state.tableId != null) {
            if (!StaffHelper.checkCanDeleteReceipt(context, false)) {
                tableOrderDeleteCheckbox.visibility = View.GONE
            } else {
                tableOrderDeleteCheckbox.visibility = View.VISIBLE
            }
            savedSaleClearCheckbox.visibility = View.GONE
            tableOrderDeleteCheckbox.isChecked = false
            savedSaleClearCheckbox.isChecked = false
        }
        // Confirm always clears the local sale and state. It deletes the stored record only when
        // the matching box is checked: an "old" parked record is deleted from the parked
        // collection directly, and a "new" one is fetched from sales and then deleted through its
        // reference.
        dialog.customView!!.findViewById<View>(R.id.confirm).setOnClickListener {
            saleViewModel.clearSale()
            StateValue.stateHomeBaseListener!!.onSaleCleared()
            if (!Common.isTable && StateValue.parkId != null && savedSaleClearCheckbox.isChecked) {
                val businessId = LocalSave.getSelectedBusinessId(requireContext())
                if (StateValue.parkType == "old") {
                    Reff.getBusinessParked(businessId).document(StateValue.parkId!!).delete()
                } else {
                    Reff.getBusinessSales(businessId).document(StateValue.parkId!!).get()
                        .addOnSuccessListener { snapshot -> snapshot.reference.delete() }
                }
            } else if (Common.isTable && StateValue.parkId != null && tableOrderDeleteCheckbox.isChecked) {
                Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(requireContext()))
                    .document(StateValue.parkId!!).delete()
            }
            StateValue.parkId = null
            StateValue.parkType = null
            ActiveOrder.current = null
            StateValue.clearCustomers()
            dialog.dismiss()
        }
        dialog.customView!!.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Chooses where an estimate goes. With no default printer id it opens the chooser. With
     * "default_os_print" it uses the Android print path. Otherwise it looks the id up among the
     * saved printers. For example, a default of "p1" with only "p2" saved resets the default to
     * null and shows the chooser with "p2".
     */
    fun printEstimate() {
        if (saleViewModel.getSale().value == null) return

        val defaultEstimatePrinterId = preferences.getDefaultEstimatePrinterId()
        if (defaultEstimatePrinterId == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                val configs = savedPrinters.getPrinters()
                printEstimateToAllPrinters(configs, saleViewModel.getSale().value!!)
            }
        } else if (defaultEstimatePrinterId == "default_os_print") {
            // Print with default os print
            printEstimateInOsPrinter(saleViewModel.getSale().value!!, null)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                val configs = savedPrinters.getPrinters()

                val isPrinterExist = configs.any { it.id == defaultEstimatePrinterId }
                if (isPrinterExist) {
                    printEstimateSelected(
                        config = configs.first { it.id == defaultEstimatePrinterId },
                        sale = saleViewModel.getSale().value!!
                    )
                } else {
                    preferences.putDefaultEstimatePrinterId(null)
                    printEstimateToAllPrinters(configs, saleViewModel.getSale().value!!)
                }
            }
        }
    }

    /**
     * Ignores any default printer and always opens the chooser for the current sale.
     */
    fun printEstimateOnLongClick() {
        if (saleViewModel.getSale().value == null) return

        lifecycleScope.launch(Dispatchers.Main) {
            val configs = savedPrinters.getPrinters()
            printEstimateToAllPrinters(configs, saleViewModel.getSale().value!!)
        }
    }

    /**
     * Builds the estimate and prints it through ReceiptPrinter2 on an IO coroutine, with an empty
     * currency text and binding.r1 as the view argument. GlobalScope is not tied to the fragment
     * lifecycle, so the work is not cancelled if the fragment goes away.
     */
    fun printEstimateInOsPrinter(sale: Sale, callBack: PrintCallback?) {
        InvoicePrinter.getInstance()
        GlobalScope.launch(Dispatchers.IO) {
            val estimate = estimateHelper.createEstimate(sale, "")
            defaultOsPrintHelper.print(
                requireContext(),
                estimate,
                binding.r1, ""
            )
        }
    }

    /**
     * Printers whose content type is "text" get the config's currencyText in the estimate; all
     * others get "". Any exception is caught, and a toast is shown on the main thread.
     */
    private fun printEstimateSelected(config: PrinterConfig, sale: Sale) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val estimate = estimateHelper.createEstimate(
                    sale,
                    if (config.printContentType == "text") config.currencyText else ""
                )
                estimatePrintService.print(config, estimate)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.estimate_print_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Converts the sale to a receipt with SaleHelper.saleToReceipt and prints it with
     * InvoicePrinter, passing the receipt's oId; with no business loaded, nothing is printed.
     */
    private fun printEstimateToPrinter(sale: Sale) {
        if (StateValue.businessValue == null) return

        val printer = InvoicePrinter.getInstance()
        val invoice = SaleHelper.saleToReceipt(
            sale,
            requireContext(),
            localeUtil
        )
        printer.print(
            requireContext(),
            StateValue.businessValue,
            invoice,
            binding.r1,
            true,
            invoice.oId,
            localeUtil
        )
    }

    /** A saved printer picked in the printer chooser (PrinterSelectedListener): the estimate goes there. */
    internal fun printEstimateToPrinter(config: PrinterConfig, sale: Sale) = printEstimateSelected(config, sale)

    /** The chooser's "Default Printer" row (PrinterSelectedListener): the Android print path. */
    internal fun printReceipt(sale: Sale) = printEstimateInOsPrinter(sale, null)

    /**
     * Shows the chooser dialog over the given printer configs. "Printer settings" opens
     * PrinterHomeActivity and closes the dialog. Choosing a printer prints the view model's sale
     * as it stands at that moment, which is read again when the row is tapped.
     */
    private fun printEstimateToAllPrinters(printers: List<PrinterConfig>, sale: Sale) {
        val dialog = LoadingDialog.Builder(requireContext())
            .backgroundColorRes(R.color.dialog_background)
            .customView(R.layout.dialog_select_printer, false)
            .show()
        val dialogView = dialog.customView!!
        dialogView.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<View>(R.id.printer_settings).setOnClickListener {
            startActivity(Intent(requireContext(), PrinterHomeActivity::class.java))
            dialog.dismiss()
        }
        val printerRv = dialogView.findViewById<RecyclerView>(R.id.recycle_view)
        val printerListAdapter = PrinterListAdapter(requireContext(), ArrayList())
        printerRv.layoutManager = LinearLayoutManager(requireContext())
        printerRv.itemAnimator = DefaultItemAnimator()
        printerRv.adapter = printerListAdapter
        printerRv.isNestedScrollingEnabled = false
        printerListAdapter.setPrinters(printers)
        printerListAdapter.setOnPrinterSelected { config ->
            dialog.dismiss()
            printEstimateSelected(config, saleViewModel.getSale().value!!)
        }
    }

    /**
     * Hands the entered name and number to the host's customer search, with false as its third
     * argument.
     */
    fun saveCustomerInfo(name: String, number: String) {
        StateValue.stateHomeBaseListener!!.searchCustomer(name, number, false)
    }

    /**
     * Finalises the sale and moves to StatusActivity. A sale resumed from parking reuses
     * StateValue.parkId as the invoice id, so the stored record and the invoice share an id. The
     * invoice number is the receipt prefix, a dash, and the stored count plus one; for example,
     * prefix "INV" and count 41 give "INV-42".
     */
    fun completePayment(mode: String, parts: List<SplitList>? = null) {
        if (context == null) {
            return
        }
        if (sale == null) {
            Toast.makeText(requireContext(), getString(R.string.creating_sale_error), Toast.LENGTH_SHORT).show()
            return
        }

        var invoiceId = Reff.getNewId()
        // If this is of a parkedsale, then use that ID
        val parkId = StateValue.parkId
        if (parkId != null) {
            invoiceId = parkId
        }
        val invoiceNumber = LocalSave.getReceiptPrefixCount(context) + 1
        val cashierUser = FirebaseAuth.getInstance().currentUser!!

        val currentSale = sale!!
        currentSale.invoiceId = invoiceId
        currentSale.invoiceNumber = LocalSave.getReceiptPrefix(context) + "-" + invoiceNumber
        currentSale.createdByUserId = cashierUser.uid

        val saleState = sale!!.state
        // The state gets a fresh id on every call, separate from the invoice id.
        saleState.id = Reff.getNewId()
        saleState.bill = LocalSave.getReceiptPrefix(context) + "-" + invoiceNumber
        saleState.createdByUserId = cashierUser.uid
        // The customer details are taken from StateValue as they stand now, not from what the sale
        // loaded earlier.
        saleState.customerName = StateValue.customerName
        saleState.customerPhoneNumber = StateValue.customerNumber
        saleState.customerPhoneCode = StateValue.customerPhoneCode
        saleState.customerEmail = StateValue.customerEmail
        saleState.customerAddress = StateValue.customerAddress
        saleState.cashierEmail = cashierUser.email ?: ""
        saleState.cashierName = cashierUser.displayName?.trim() ?: ""
        saleState.currencySymbol = LocalSave.getcurrency(context)
        currentSale.state = saleState

        sale!!.state.updateCustomerId()

        // Start setting the payment mode: one payment for the total, or one for each part of a
        // split payment
        for ((index, part) in (parts ?: listOf(SplitList(mode, sale!!.state.totalAmount))).withIndex()) {
        val payment = SalePayment()
        payment.modeId = part.mode
        payment.description = part.mode
        payment.amount = part.price

        // For cash, the tendered amount is set equal to the amount, so the payment records no
        // change due.
        if (payment.modeId == "Cash") {
            payment.tenderedAmount = part.price
        }
        payment.id = Reff.getNewId()

        // The first payment replaces any earlier one; each further part is added beside it.
        if (index == 0) saleViewModel.addPayment(payment) else sale!!.state.apply { addPayment(payment); updateTotals() }
        }

        // The payments have already been applied to the sale before this check, even if the
        // activity is gone and StatusActivity is not opened.
        if (activity == null) return
        val intent = Intent(activity, StatusActivity::class.java)
        // Clearing all checked out bills
        StateValue.billingBaseHashMap.clear()
        startActivity(intent)
    }

    /**
     * Offers the four fee types in an expanded bottom sheet. Picking one opens showChargeDialog
     * for that type. In landscape, on screens wider than 450dp, the sheet is 450dp wide. For
     * example, density 2.0 gives 450 × 2.0 + 0.5 = 900.5, truncated to 900 px.
     */
    fun showChargeSelector() {
        val chargeType = listOf(
            "Delivery Fee",
            "Package Fee",
            "Service Charge/Fee",
            "Other Fee"
        )
        val view = layoutInflater.inflate(R.layout.layout_select_charge, null, false)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        dialog.show()
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(
            sheet!!
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
            val scale = Resources.getSystem().displayMetrics.density
            val pixels = (450 * scale + 0.5f).toInt()
            dialog.window!!.setLayout(pixels, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setOnDismissListener { }
        val chargeRv = dialog.findViewById<RecyclerView>(R.id.rvList)
        val chargeTypeAdapter = ChargeTypeAdapter(activity, chargeType, dialog)
        chargeTypeAdapter.setListener(object : ChargeSelectionListener {
            override fun onChargeTypeSelected(chargeType: String) {
                showChargeDialog(chargeType)
            }
        })
        val layoutManager = LinearLayoutManager(activity)
        chargeRv!!.layoutManager = layoutManager
        chargeRv.itemAnimator = DefaultItemAnimator()
        chargeRv.adapter = chargeTypeAdapter
        dialog.findViewById<View>(R.id.close)!!.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Lets the user put the current sale on a table. The sheet is expanded and width-capped only
     * in landscape. The grid is filled by a live snapshot listener, so tables added elsewhere
     * appear while the sheet is open. Choosing a table hands it to handleTableSelection and closes
     * the sheet.
     */
    fun showTableSelector() {
        val view = layoutInflater.inflate(R.layout.table_selection, null, false)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                val scale = Resources.getSystem().displayMetrics.density
                val pixels = (450 * scale + 0.5f).toInt()
                dialog.window!!.setLayout(pixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.show()

        dialog.findViewById<View>(R.id.place_order_from_table)!!.setOnClickListener {
            Constant.openCustomTab(
                "https://" + requireContext().getString(R.string.help_host) + "/zesto/placing-order-from-table",
                activity
            )
        }

        dialog.findViewById<View>(R.id.close)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.l_menuTables)!!.setOnClickListener {
            startActivity(Intent(activity, TableActivity::class.java))
        }

        // populating the table list
        val tableRv = dialog.findViewById<RecyclerView>(R.id.rvList)
        val nonActiveTablesGirdAdapter = TableAdapter2(
            activity, false
        )
        nonActiveTablesGirdAdapter.setListener(object : TableSelectionListener {
            override fun onTableSelected(id: String) {
                handleTableSelection(id)
                dialog.dismiss()
            }
        })
        nonActiveTablesGirdAdapter.setBottomSheet(dialog)
        tableRv!!.layoutManager = GridLayoutManager(activity, 2)
        tableRv.itemAnimator = DefaultItemAnimator()
        tableRv.adapter = nonActiveTablesGirdAdapter
        tableRv.isNestedScrollingEnabled = false

        // Fetch all tables the restaurant has and show them in the list
        tableListenerRegistration?.remove()
        tableListenerRegistration =
            Reff.getBusinessTable(LocalSave.getSelectedBusinessId(activity))
                .addSnapshotListener { snapshots, e ->
                    if (snapshots != null) {
                        // Each snapshot clears and rebuilds the whole grid. A null snapshot leaves
                        // the grid as it was, and the no-tables notice still follows the adapter's
                        // size.
                        nonActiveTablesGirdAdapter.clearTables()
                        for (document in snapshots) {
                            CrashlyticsReff.logMessage(
                                "Table",
                                document.reference.path,
                                document.id
                            )
                            nonActiveTablesGirdAdapter.addFreeTable(
                                document.toObject(Table::class.java)
                            )
                        }
                        nonActiveTablesGirdAdapter.notifyDataSetChanged()
                    }
                    if (nonActiveTablesGirdAdapter.tables.size == 0) {
                        dialog.findViewById<View>(R.id.l_noAvailableTables)!!.visibility = View.VISIBLE
                    } else {
                        dialog.findViewById<View>(R.id.l_noAvailableTables)!!
                            .visibility = View.GONE
                    }
                }
    }

    /**
     * Throws IllegalStateException when no business is selected. The table is read from the server
     * or cache. A missing table does nothing. Otherwise a table order is built from the current
     * sale with TableOrderHelper, written under its own id, and the local sale is cleared. The
     * sale must be non-null when the read returns.
     */
    private fun handleTableSelection(tableId: String) {
        val businessId = LocalSave.getSelectedBusinessId(requireContext())
            ?: throw IllegalStateException("No active business found!")
        Reff.getBusinessTable(businessId).document(tableId).get()
            .addOnSuccessListener { fo ->
                if (!fo.exists()) return@addOnSuccessListener
                val table = fo.toObject(Table::class.java)!!
                val order = TableOrderHelper.createTableOrder(
                    saleViewModel.getSale().value!!,
                    table
                )
                Reff.getTableOrdersV2(businessId).document(order.id!!).set(order)
                saleViewModel.clearSale()
            }
    }

    /**
     * Shows the sheet fully expanded, caps its width at 450dp in wide landscape, and returns it so
     * the caller can wire up its views.
     */
    fun showBottomSheet(view: View): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        dialog.show()
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(
            sheet!!
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
            val scale = Resources.getSystem().displayMetrics.density
            val pixels = (450 * scale + 0.5f).toInt()
            dialog.window!!.setLayout(pixels, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    /**
     * Opens the entry sheet for a discount, tax or fee. chargeType picks chargeKey ("discount",
     * "tax" or "charge") and, for fees, feeTypeId; any other type maps both to "". Tax starts as a
     * percentage and hides the checkbox, so it can never switch to an amount.
     */
    fun showChargeDialog(chargeType: String) {
        var isPercentage = chargeType.equals("Tax Charge", true)

        val chargeEntryBinding = ChargeEntryBinding.inflate(
            LayoutInflater.from(requireContext()),
            null, false
        )
        val viewGroup = chargeEntryBinding.root
        val dialog = showBottomSheet(viewGroup)

        chargeEntryBinding.cbPercentage.visibility =
            if (chargeType.equals("Tax Charge", true)) View.GONE else View.VISIBLE

        val chargeKey = when (chargeType) {
            "Package Fee", "Service Charge/Fee", "Other Fee", "Delivery Fee" -> "charge"
            "Discount" -> "discount"
            "Tax Charge" -> "tax"
            else -> ""
        }

        val feeTypeId = when (chargeType) {
            "Package Fee" -> "packing"
            "Service Charge/Fee" -> "service"
            "Other Fee" -> "other"
            "Delivery Fee" -> "delivery"
            else -> ""
        }

        // The lambda reads isPercentage when tapped, so any change made with the checkbox is what
        // saveChargeEntry receives.
        chargeEntryBinding.btnSave.setOnClickListener {
            saveChargeEntry(
                binding = chargeEntryBinding,
                chargeType = chargeType,
                chargeKey = chargeKey,
                dialog = dialog,
                isPercentage = isPercentage,
                feeTypeId = feeTypeId
            )
        }
        chargeEntryBinding.btnClose.setOnClickListener { dialog.dismiss() }
        chargeEntryBinding.lExtra.visibility = View.GONE

        // The adapter gets the current sale and this fragment, so a tapped preset reaches
        // SaleViewModel through onChargeAdded, onDiscountAdded or onTaxAdded. The empty notice is
        // shown when there are no presets.
        val chargeSettingAdapter = ChargeSettingAdapter(
            requireContext(),
            chargeType,
            dialog, localeUtil, this@BillingBaseFragment
        ).also {
            it.setCurrentSale(saleViewModel.getSale().value)
        }

        chargeEntryBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        chargeEntryBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        chargeEntryBinding.recyclerView.adapter = chargeSettingAdapter

        if (chargeSettingAdapter.itemCount > 0) {
            chargeEntryBinding.tvEmpty.visibility = View.GONE
        } else {
            chargeEntryBinding.tvEmpty.visibility = View.VISIBLE
        }

        chargeEntryBinding.tvExamples.paintFlags =
            chargeEntryBinding.tvExamples.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Closes this sheet before the host opens charge settings for the same type, so the two do
        // not stack.
        chargeEntryBinding.tvExamples.setOnClickListener {
            dialog.dismiss()
            StateValue.stateHomeBaseListener!!.openChargeSettings(chargeType)
        }

        // Parses the input with the device locale's NumberFormat, which reads the leading numeric
        // part; for example "12abc" becomes 12. Empty input, "." or a failed parse count as 0. For
        // a Discount, a percentage of 100 or more is replaced by 99.99. A flat amount above
        // subtotalAfterDiscounts is lowered to it; for example, 95 against a subtotal of 80
        // becomes 80.
        val textChangeListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var value = 0.0
                if (s.isNotEmpty() && s.toString() != ".") {
                    try {
                        val numberFormat = NumberFormat.getInstance()
                        val number = numberFormat.parse(s.toString())
                        value = number!!.toDouble()
                    } catch (e: ParseException) {
                        if (context != null) {
                            Toast.makeText(requireContext(), "Please enter a valid number", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                if (chargeType == "Discount") {
                    if (chargeEntryBinding.cbPercentage.isChecked && value >= 100.0) {
                        // The watcher is detached while it rewrites the text, so setText does not
                        // call it again and loop.
                        chargeEntryBinding.input1.removeTextChangedListener(this)
                        val numberFormat = NumberFormat.getInstance()
                        chargeEntryBinding.input1.setText(numberFormat.format(99.99))
                        chargeEntryBinding.input1.addTextChangedListener(this)
                    } else if (!chargeEntryBinding.cbPercentage.isChecked) {
                        if (value > sale!!.state.subtotalAfterDiscounts) {
                            val numberFormat = NumberFormat.getInstance()
                            chargeEntryBinding.input1.removeTextChangedListener(this)
                            chargeEntryBinding.input1.setText(numberFormat.format(sale!!.state.subtotalAfterDiscounts))
                            chargeEntryBinding.input1.addTextChangedListener(this)
                        }
                    }
                }
            }

            // When the text is "0.", the cursor is moved to the end so the user keeps typing after
            // the point.
            override fun afterTextChanged(s: Editable) {
                if (chargeEntryBinding.input1.text.toString().equals("0.", true)) {
                    chargeEntryBinding.input1.setSelection(chargeEntryBinding.input1.text.length)
                }
            }
        }
        chargeEntryBinding.input1.addTextChangedListener(textChangeListener)
        // Switching between percentage and amount updates the hint and applies the same Discount
        // caps as the watcher, so a value valid in one mode is not kept when it is too large for
        // the other.
        chargeEntryBinding.cbPercentage.setOnCheckedChangeListener { _, isChecked ->
            isPercentage = isChecked
            chargeEntryBinding.input1Layout.hint = buildChargeHint(chargeType, isChecked)
            val s = chargeEntryBinding.input1.text
            val value =
                if (s.isEmpty() || s.toString() == ".") 0.0
                else NumberFormat.getInstance().parse(s.toString())!!.toDouble()

            if (chargeType == "Discount") {
                if (isChecked && value >= 100.0) {
                    chargeEntryBinding.input1.removeTextChangedListener(textChangeListener)
                    chargeEntryBinding.input1.setText(
                        NumberFormat.getInstance()
                            .format(99.99)
                    )
                    chargeEntryBinding.input1.addTextChangedListener(textChangeListener)
                } else if (!isChecked && value > sale!!.state.subtotalAfterDiscounts) {
                    val numberFormat = NumberFormat.getInstance()
                    chargeEntryBinding.input1.removeTextChangedListener(textChangeListener)
                    chargeEntryBinding.input1.setText(
                        numberFormat.format(sale!!.state.subtotalAfterDiscounts)
                    )
                    chargeEntryBinding.input1.addTextChangedListener(textChangeListener)
                }
            }
        }

        // Picks the title and example-link text for each charge type. Matching ignores case, while
        // chargeKey and feeTypeId above use exact matches.
        if (chargeType.equals("Tax Charge", true)) {
            chargeEntryBinding.tvTitle.setText(R.string.tax_used)
            chargeEntryBinding.tvExamples.setText(R.string.or_ex_tax)
        } else if (chargeType.equals("Discount", true)) {
            chargeEntryBinding.tvTitle.setText(R.string.discount_amount_new)
            chargeEntryBinding.tvExamples.setText(R.string.or_ex_discount)
        } else if (chargeType.equals("Delivery Fee", true)) {
            chargeEntryBinding.tvTitle.setText(R.string.delivery_charge_used)
            chargeEntryBinding.tvExamples.setText(R.string.or_ex_fee)
        } else if (chargeType.equals("Package Fee", true)) {
            chargeEntryBinding.tvTitle.setText(R.string.packaging_fee_used)
            chargeEntryBinding.tvExamples.setText(R.string.or_ex_package_fee)
        } else if (chargeType.equals("Service Charge/Fee", true)) {
            chargeEntryBinding.tvTitle.setText(R.string.service_fee_used)
            chargeEntryBinding.tvExamples.setText(R.string.or_ex_service_fee)
        } else if (chargeType.equals("Other Fee", true)) {
            chargeEntryBinding.tvTitle.setText(R.string.other_fee_used)
            chargeEntryBinding.tvExamples.setText(R.string.or_ex_other_fee)
        }
        chargeEntryBinding.input1Layout.hint = buildChargeHint(chargeType, isPercentage)
        // The sheet was already shown by showBottomSheet; this call runs after every view has been
        // set up.
        dialog.show()
    }

    /**
     * For example, for a fee it builds the enter-hint text, the name from
     * billingBaseViewModel.getChargeName, then either the percentage text with a trailing space,
     * or the amount-in text followed by the currency from LocalSave.
     */
    fun buildChargeHint(chargeType: String, isPercentage: Boolean): String {
        return if (isPercentage) {
            getString(R.string.hint_enter) + ' ' + billingBaseViewModel.getChargeName(chargeType) + ' ' +
                    getString(R.string.hint_percentage) + ' '
        } else {
            getString(R.string.hint_enter) + ' ' + billingBaseViewModel.getChargeName(chargeType) + ' ' +
                    getString(R.string.hint_amount_in) + ' ' + LocalSave.getcurrency(activity)
        }
    }

    /**
     * A single payment mode covers the whole total, as completePayment gets no split parts.
     */
    override fun onPaymentSelected(payment: String) {
        completePayment(payment)
    }

    /**
     * Empty input shows a toast naming the charge type and keeps the sheet open, as does a failed
     * parse. A parsed value becomes a discount, tax or fee with a fresh id. A tax takes its
     * taxType from a config string and sets no percentage flag. An unknown chargeKey adds nothing,
     * but the sheet still closes.
     */
    private fun saveChargeEntry(
        binding: ChargeEntryBinding,
        chargeType: String,
        chargeKey: String,
        dialog: BottomSheetDialog,
        isPercentage: Boolean,
        feeTypeId: String
    ) {
        val value = binding.input1.text
        if (value.length == 0) {
            Toast.makeText(
                activity, getString(R.string.charge_entry_valid_msg, chargeType),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val percentageOrAmount: Double
        try {
            val numberFormat = NumberFormat.getInstance()
            val number = numberFormat.parse(binding.input1.text.toString())
            percentageOrAmount = number!!.toDouble()
        } catch (e: ParseException) {
            Toast.makeText(
                requireContext(),
                getString(R.string.enter_valid_number_msg),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        when (chargeKey) {
            "discount" -> {
                saleViewModel.addDiscount(
                    SaleDiscount().also {
                        it.id = Reff.getNewId()
                        it.isPercentage = isPercentage
                        it.value = percentageOrAmount
                    }
                )
            }
            "tax" -> {
                saleViewModel.addTax(
                    SaleTax().also {
                        it.id = Reff.getNewId()
                        it.value = percentageOrAmount
                        it.taxType = getString(R.string.config_default_tax_type)
                    }
                )
            }
            "charge" -> {
                saleViewModel.addCharge(SaleCharge().also {
                    it.id = Reff.getNewId()
                    it.chargeId = feeTypeId
                    it.isPercentage = isPercentage
                    it.value = percentageOrAmount
                })
            }
        }
        dialog.dismiss()
    }

    fun showDiscountSelector() {
        showChargeDialog("Discount")
    }

    /**
     * The discount sheet opens only when StaffHelper.checkCanGiveDiscount returns false; the true
     * argument is passed through to that check.
     */
    fun showDiscountDialog() {
        if (!StaffHelper.checkCanGiveDiscount(
                activity,
                true
            )
        ) showDiscountSelector()
    }

    fun showTaxDialog() {
        showChargeDialog("Tax Charge")
    }

    /**
     * Choosing a sale-level discount in the charge list removes it from the sale.
     */
    override fun onSaleDiscountSelected(discountId: String) {
        saleViewModel.removeDiscount(discountId)
    }

    /**
     * Refreshes the customer display each time the fragment becomes visible, but only once its
     * view exists, as the host updates views that need it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            StateValue.stateHomeBaseListener!!.refreshCustomerInfo()
        }
    }

    /**
     * Observes table mode with the activity as lifecycle owner, so the observer lives as long as
     * the activity. In table mode with no tableId only "select table" is shown. Outside table mode
     * only save is shown, labelled for amending when a parked sale is loaded. In table mode with a
     * tableId both buttons are hidden.
     */
    fun observeTableMode() {
        billingBaseViewModel.isTableMode().observe(requireActivity()) { isTable ->
            if (sale == null) return@observe
            if (isTable) {
                if (sale!!.state.tableId.isNullOrEmpty()) {
                    binding.btnSave.visibility = View.GONE
                    binding.btnSelectTable.visibility = View.VISIBLE
                    return@observe
                }
            }
            if (!isTable) {
                binding.btnSave.visibility = View.VISIBLE
                binding.btnSelectTable.visibility = View.GONE
                if (StateValue.parkId != null) binding.btnSave.text = getString(R.string.save_amend_order)
                else binding.btnSave.text = getString(R.string.call_thisorder)
            } else {
                binding.btnSave.visibility = View.GONE
                binding.btnSelectTable.visibility = View.GONE
            }
        }
    }
}
