/*
 * Lets the user edit a stored sale and save it back. The sale is loaded from the local cache,
 * either as a sale document or as a receipt rebuilt into a sale. The loaded sale goes to
 * saleViewModel, whose live data then drives the item list, customer fields and totals on screen.
 * Charge, discount and tax edits from the bottom sheets and from the adapter callbacks are also
 * passed to the view model. On save, the activity compares the view model's earlier state with the
 * edited one and records a stock activity for each changed tracked line. It then writes the sale,
 * a receipt or memo, item stock levels and the activities in one Firestore batch, choosing the
 * documents by the string resource sw5.V.
 */
package com.eldevio.pos.salescounter.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.synevik.library.a8
import com.synevik.library.an6
import com.synevik.library.CustomChargeTaxBinding
import com.synevik.library.en6
import com.synevik.library.et5
import com.synevik.library.f85
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.synevik.library.mt1
import com.google.firebase.Timestamp
import com.synevik.library.ActivityEditSaleBinding
import com.synevik.library.sw5
import com.synevik.library.t34
import com.google.firebase.firestore.Source
import com.synevik.library.ta1
import com.synevik.library.tn6
import com.synevik.library.tu5
import com.synevik.library.uk4
import com.synevik.library.vm6
import com.synevik.library.xu6
import com.synevik.library.zu6
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.SaleHelper
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleCharge
import com.eldevio.pos.common.model.SaleDiscount
import com.eldevio.pos.common.model.SaleHistoryEntry
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.pos.common.model.SalePayment
import com.eldevio.pos.common.model.SaleState
import com.eldevio.pos.common.model.SaleTax
import com.eldevio.pos.common.service.ServerTimeService
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.salescounter.sales.SalesBaseFragment
import java.text.NumberFormat
import java.text.ParseException
import javax.inject.Inject

/**
 * Screen for editing one sale. It is the click listener for its own buttons and the target of the
 * adapter callbacks (the vm6 and en6 overrides near the end), which all forward edits to
 * saleViewModel.
 */
@Suppress("NAME_SHADOWING")
class EditSaleActivity : EditSaleActivityBase(), View.OnClickListener, vm6, en6 {

    /**
     * Latest sale shown on screen, set by the live-data observer and by the cache reads in
     * onCreate. onClick checks isInitialized before running any handler that reads it.
     */
    lateinit var sale: Sale
    @Inject
    lateinit var saleItemListAdapter: tn6
    lateinit var binding: ActivityEditSaleBinding
    @Inject
    lateinit var localeUtil: t34
    private lateinit var fragmentManager: FragmentManager
    @Inject
    lateinit var serverTimeService: ServerTimeService
    private lateinit var paymentAdapter: f85
    @Inject
    lateinit var saleViewModel: mt1
    /**
     * Parallel lists: paymentModes[i] is the stored mode id and paymentModeLabels[i] is its
     * display text in the spinner. saveSale relies on this alignment to map the spinner position
     * back to a mode id.
     */
    private var paymentModeLabels : MutableList<String> = ArrayList()
    private var paymentModes : MutableList<String> = ArrayList()
    lateinit var saleChargeListAdapter: an6


    /**
     * Back first closes the search fragment opened by showSalesFragment, restoring the main panel
     * and clearing the search box. Only with an empty back stack does it close the activity.
     */
    override fun onBackPressed() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            Common.hideKeyboard(this)
            binding.p0.visibility = View.VISIBLE
            binding.g0.visibility = View.GONE
            binding.e0.setText("")
        } else {
            finish()
        }
    }


    override fun onClick(view: View) {
        // Buttons that depend on the sale are ignored until a sale has been loaded, because the
        // rounding handler reads sale.state directly.
        if (!this::sale.isInitialized && (view.id == et5.c4 || view.id == et5.n || view.id == et5.i)) return
        // The tax dialog opens only when StaffHelper.checkTaxChargers(this, true) returns false.
        // The discount and charge buttons below follow the same pattern, each with its own
        // StaffHelper check.
        if (view.id == et5.n && !StaffHelper.checkTaxChargers(this, true)) {
            this.showTaxDialog()
        }

        if (view.id == et5.i && !StaffHelper.checkCanGiveDiscount(this, true)) {
            this.showDiscountDialog()
        }

        // The rounding button picks one of two view-model calls based on the sale's current
        // roundingEnabled setting, so pressing it again after the view model updates takes the
        // other branch.
        if (view.id == et5.c4) {
            if (this.sale.state.saleSettings.roundingEnabled) {
                saleViewModel.f()
            } else {
                saleViewModel.g()
            }
        }

        if (view.id == et5.g && !StaffHelper.checkChargers(this, true)) {
            this.showChargeSelectionSheet()
        }

        if (view.id == et5.k) {
            this.showSalesFragment()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One of two extras must be present: "sale_id" names a sale document and "id" names a
        // receipt document. When both are present, the sale id wins and the receipt is never read.
        val saleId = intent.getStringExtra("sale_id")
        val id = intent.getStringExtra("id")
        if (saleId == null && id == null) {
            finish()
            return
        }

        this.binding = ta1.h(this, tu5.b)
        this.fragmentManager = this.supportFragmentManager

        this.setSupportActionBar(binding.q0)
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowHomeEnabled(true)
        this.supportActionBar!!.setDisplayShowTitleEnabled(false)

        this.binding.g0.visibility = View.GONE
        this.binding.p0.visibility = View.VISIBLE
        this.binding.e0.setText("")

        this.binding.q0!!.setNavigationOnClickListener { v: View? -> onNavigationClicked(this, v) }
        this.binding.d0!!.setOnClickListener { v: View? -> onSaveClicked(this, v) }
        this.binding.x.setOnClickListener(this)
        this.binding.A.setOnClickListener(this)
        this.binding.y.setOnClickListener(this)
        this.binding.z.setOnClickListener(this)
        saleItemListAdapter.a0(this)
        val itemSet = this.binding.Z
        itemSet.layoutManager = LinearLayoutManager(this)
        itemSet.itemAnimator = DefaultItemAnimator()
        itemSet.adapter = saleItemListAdapter
        itemSet.isNestedScrollingEnabled = false

        this.saleChargeListAdapter = an6(this, localeUtil, this)
        val chargeSet = binding.i0
        chargeSet.layoutManager = LinearLayoutManager(this)
        chargeSet.itemAnimator = DefaultItemAnimator()
        chargeSet.adapter = saleChargeListAdapter
        chargeSet.isNestedScrollingEnabled = false

        // Observe sale livedata
        val saleLiveData = saleViewModel.i()
        // Each value emitted by the view model replaces the held sale and redraws items, customer
        // fields and totals, so edits made through the view model show up without further calls
        // from this class.
        saleLiveData.observe(this) { sale: Sale ->
            this.sale = sale
            this.saleItemListAdapter.Z(this.sale)
            this.showCustomerDetails(this.sale)
        }

        if (saleId != null) {
            // Source.CACHE reads only from Firestore's local cache. If the document is not cached
            // the task fails, and because only a success listener is attached, the screen then
            // stays empty.
            val saleTask =
                Reff.getBusinessSales(LocalSave.getSelectedBusinessId(this)).S(saleId).m(Source.CACHE)
            saleTask.addOnSuccessListener { task: DocumentSnapshot ->
                    if (task.exists()) {
                            val sale = task.toObject(
                                Sale::class.java
                            )
                            if (sale != null) {
                                this.sale = sale
                                // Handing the sale to the view model is what makes the observer
                                // above fill the screen.
                                saleViewModel.C(sale)
                            }
                        }
                }
        } else if (id != null) {
            val receiptTask =
                Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(this)).S(id).m(Source.CACHE)
            receiptTask.addOnSuccessListener { task: DocumentSnapshot ->
                    if (task.exists()) {
                            val invoice = task.toObject(
                                Invoice::class.java
                            )
                            // If no receipt document is found, the screen is left without a sale.
                            if (invoice != null) {
                                // The receipt is rebuilt into a Sale with
                                // SaleHelper.receiptToSale, so both sources go through the same
                                // editing and saving path.
                                this.sale = SaleHelper.receiptToSale(invoice, localeUtil)
                                saleViewModel.C(this.sale)
                            } }
                }
        }


        binding.b0!!.setOnClickListener(this)
        setupPaymentModes()

        // The same resource that chooses the save path in saveSale also chooses the label shown on
        // the save area.
        if (getString(sw5.V) == "default") {
            binding.n0!!.setText(sw5.d0)
        } else if (getString(sw5.V) == "saudi_credit_debit_note") {
            binding.n0!!.setText(sw5.Y)
        }
    }

    private fun setupPaymentModes() {
        // Modes are built in this order: the business's payment settings, then each default mode
        // not already present, then "UPI / BHIM", which is added for India and removed elsewhere.
        // Example: a business list of ["Cash", "Wallet"] outside India gives ["Cash", "Wallet",
        // "Debit Card", "Credit Card", "Credit"].
        paymentModes =
            if (StateValue.businessValue != null && StateValue.businessValue!!.paymentSetting != null)
                ArrayList<String>(StateValue.businessValue!!.paymentSetting)
            else ArrayList()
        paymentModeLabels = ArrayList()
        for (mode in paymentModes) {
            // The !! expects a display string for every mode; a null result throws here and stops
            // the screen from being set up.
            paymentModeLabels.add(
                Common.getDisplayStringForPaymentMode(
                    this,
                    mode
                )!!
            )
        }
        val defaultModes = listOf("Cash", "Debit Card", "Credit Card", "Credit")
        for (mode in defaultModes) {
            if (!paymentModes.contains(mode)) {
                paymentModeLabels.add(
                    Common.getDisplayStringForPaymentMode(
                        this@EditSaleActivity,
                        mode
                    )!!
                )
                paymentModes.add(mode)
            }
        }
        if (LocalSave.getCountryName(applicationContext).equals(
                "india",
                true
            )
        ) {
            if (!paymentModes.contains("UPI / BHIM")) {
                paymentModeLabels.add(
                    Common.getDisplayStringForPaymentMode(
                        this@EditSaleActivity,
                        "UPI / BHIM"
                    )!!
                )
                paymentModes.add("UPI / BHIM")
            }
        } else {
            if (paymentModes.contains("UPI / BHIM")) {
                // remove(label) drops the first matching label while paymentModes.remove drops the
                // id, so both lists stay index-aligned as long as no two modes share a label.
                paymentModeLabels.remove(
                    Common.getDisplayStringForPaymentMode(
                        this@EditSaleActivity,
                        "UPI / BHIM"
                    )!!
                )
                paymentModes.remove("UPI / BHIM")
            }
        }
        paymentAdapter =
            f85(this, tu5.B, paymentModeLabels)
        binding.h0.adapter = paymentAdapter
    }

    private fun refreshTotals(sale: Sale) {
        sale.state.saleSettings.priceDecimalPrecision
        this.binding.m0!!.text = this.localeUtil.b(sale.state.subtotal)
        val quantity = sale.state.getItemsCount()
        val c = this.getString(sw5.A)
        val quantity1 = sale.state.totalQuantity
        // Summary line showing the line count, a label, and the total quantity formatted by
        // localeUtil. For example, three lines holding 4.5 units read "3 <label> | 4.5 Units".
        this.binding.s0.text =
            quantity.toString() + " " + c + " | " + localeUtil.q(
                quantity1,
                true
            ) + " " + "Units"
        // The rounding row is shown only for a non-zero roundingDifference, together with that
        // amount.
        if (sale.state.roundingDifference != 0.0) {
            this.binding.b0.visibility = View.VISIBLE
            this.binding.c0.text =
                this.localeUtil.b(sale.state.roundingDifference)
            this.binding.a0.text =
                getString(sw5.F) + " (" + this.getString(sw5.t) + ")"
        } else {
            this.binding.b0.visibility = View.GONE
        }

        // A total with a fractional part makes the row visible again, with a different label and
        // an empty amount, overriding the block above. For example, totalAmount 12.5 gives 12.5 %
        // 1.0 = 0.5, so the row shows without a value.
        if (sale.state.totalAmount % 1.0 != 0.0) {
            this.binding.a0.text =
                getString(sw5.F) + " (" + this.getString(sw5.s) + ")"
            this.binding.c0.text = ""
            binding.b0.visibility = View.VISIBLE
        }
        this.binding.I.text = this.localeUtil.a(
            sale.state.totalAmount,
            uk4.c.b()
        )
        // The charge list is refreshed together with the totals, so both always show the same
        // sale.
        this.saleChargeListAdapter.a0(sale)
    }

    private fun showCustomerDetails(sale: Sale) {
        this.binding.J.setText(sale.state.customerPhoneCode ?: "")
        this.binding.N.setText(sale.state.customerName ?: "")
        this.binding.J.setText(sale.state.customerPhoneNumber ?: "")
        this.binding.M.setText(sale.state.customerEmail ?: "")

        this.binding.L.setText(sale.state.customerAddress ?: "")
        // An empty or null phone code falls back to the code stored in LocalSave for this device.
        if (TextUtils.isEmpty(sale.state.customerPhoneCode)) {
            this.binding.K.setText(LocalSave.getphoneCode(this))
        } else {
            this.binding.K.setText(sale.state.customerPhoneCode)
        }
        // indexOf returns -1 when the sale's payment mode is not among paymentModes.
        this.binding.h0.setSelection(
            this.paymentModes.indexOf(
                sale.state.getPaymentMode()
            )
        )
        // Totals are only refreshed from here, so every live-data update also updates the totals.
        this.refreshTotals(sale)
    }

    /**
     * Requires a sale in the view model, which onSaveClicked checks, and a signed-in Firebase
     * user. Both are read with !!, which throws if either is null.
     */
    private fun saveSale() {
        binding.W.visibility = View.VISIBLE
        val sale = this.saleViewModel.i().value!!
        val user = FirebaseAuth.getInstance().currentUser!!

        // The sale-level creator is overwritten on every save, while the state-level
        // createdByUserId is only filled when blank, keeping the first creator. editedByuserId
        // always becomes the current user.
        sale.createdByUserId = user.e2()
        sale.syncTsFirestore = null
        // Client time comes from the device clock and server time from ServerTimeService, both in
        // milliseconds.
        val clientTs = Timestamp.now()
            .toDate().time
        sale.updatedServerTs = this.serverTimeService.getTimeInMillis()
        sale.updatedClientTs = clientTs
        if (sale.state.createdByUserId.isNullOrBlank()) {
            sale.state.createdByUserId = user.e2() ?: ""
        }

        sale.state.editedByuserId = user.e2() ?: ""
        sale.state.cashierEmail = user.X1() ?: ""
        sale.state.cashierName = user.W1()?.trim()?.toString() ?: ""

        // Customer fields are taken from the form exactly as typed. customerId is cleared first,
        // so updateCustomerId starts from null rather than from the loaded sale's id.
        sale.state.customerName = this.binding.N.getText().toString()
        sale.state.customerEmail = this.binding.M.getText().toString()
        sale.state.customerPhoneNumber = this.binding.J.getText().toString()
        sale.state.customerPhoneCode = this.binding.K.getText().toString()
        sale.state.customerAddress = this.binding.L.getText().toString()
        sale.state.customerId = null
        sale.state.updateCustomerId()
        sale.state.edited = true
        // A non-empty spinner selection replaces all existing payments with one payment of the
        // selected mode. Its amount is totalAmount as it stands before updateTotals runs below,
        // and the spinner position maps to the mode id through the parallel list.
        if (this.binding.h0.selectedItem != null && this.binding.h0.selectedItem!!.toString()
                .isNotEmpty()
        ) {
            val paymentMode = this.paymentModes[this.binding.h0.selectedItemPosition]
            val payment = SalePayment()
            payment.modeId = paymentMode
            payment.description = paymentMode
            payment.id = Reff.getNewId()
            payment.amount = sale.state.totalAmount
            payment.tenderedAmount = sale.state.totalAmount
            sale.state.payments = mutableListOf(payment)
        }
        sale.state.updateTotals()
        val historyEntry = SaleHistoryEntry()
        // The history entry stores the state returned by saleViewModel.B(), so each save appends
        // one snapshot. The same state is passed as the baseline for the stock comparison below.
        historyEntry.state = this.saleViewModel.B()
        historyEntry.createdClientTs = System.currentTimeMillis()
        historyEntry.createdServerTs = this.serverTimeService.getTimeInMillis()
        sale.history += historyEntry
        // Must run before itemsData is built, because it is what fills itemActivities.
        adjustStockForChanges(this.saleViewModel.B(), sale.state)

        // New stock levels per item, keyed by variant
        val itemsData: MutableMap<String, Any> = HashMap()
        // Builds a map of itemId to {"stocks" or "fractions": {variantId: new level}} from the
        // activities. A later activity for the same variant overwrites an earlier one; because
        // adjustStockForChanges chains levels through its running maps, the last one carries the
        // final level. Example: activities v1 → 12, v1 → 10 and v2 → 4 for item X give {"X":
        // {"stocks": {"v1": 10, "v2": 4}}}.
        for (activity in itemActivities) {
            val data: MutableMap<String, Any>
            if (activity.f) {
                // For an item not yet in itemsData, a fresh map holds this variant's entry.
                // Otherwise the existing "fractions" map is reused, so variants added earlier are
                // kept.
                val fractions: MutableMap<String, Any> = LinkedHashMap()
                if (itemsData[activity.itemId] == null) {
                    data = HashMap()
                    fractions[activity.oId!!] = activity.nf
                    data["fractions"] = fractions
                } else {
                    data = itemsData[activity.itemId] as MutableMap<String, Any>
                    var fractions = data["fractions"] as MutableMap<String, Any>?
                    if (fractions == null) {
                        fractions = HashMap()
                    }
                    fractions[activity.oId!!] = activity.nf
                    data["fractions"] = fractions
                    itemsData[activity.itemId!!] = data
                }
            } else {
                val stocks: MutableMap<String, Any> = LinkedHashMap()
                if (itemsData[activity.itemId] == null) {
                    data = HashMap()
                    stocks[activity.oId!!] = activity.nu
                    data["stocks"] = stocks
                    itemsData[activity.itemId!!] = data
                } else {
                    data = itemsData[activity.itemId] as MutableMap<String, Any>
                    var stocks = data["stocks"] as MutableMap<String, Any>?
                    if (stocks == null) stocks =
                        LinkedHashMap()
                    stocks[activity.oId!!] = activity.nu
                    data["stocks"] = stocks
                    itemsData[activity.itemId!!] = data
                }
            }
            // Written back in every branch, so an item seen for the first time is stored here too.
            itemsData[activity.itemId!!] = data
        }


        if (getString(sw5.V) == "default") {
            val invoice = SaleHelper.saleToReceipt(sale, this, this.localeUtil)
            invoice.setTs()
            val invoiceData = invoice.child
            val batch = Reff.db.batch()
            val selectedBusinessId = LocalSave.getSelectedBusinessId(applicationContext)
            // The receipt is merged into its document, while the sale document is overwritten in
            // full without merge.
            batch.set(
                Reff.getBusinessReceipt(selectedBusinessId).S(
                    sale.invoiceId
                ), invoiceData, SetOptions.merge()
            )
            batch.set(
                Reff.getBusinessSales(selectedBusinessId).S(
                    sale.id
                ), sale
            )
            // Merge writes change only the listed variants' levels inside the nested map and leave
            // the item's other fields as they are.
            for ((key, value) in itemsData) {
                batch.set(
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext)).S(key),
                    value, SetOptions.merge()
                )
            }
            for (activity in itemActivities) {
                // && binds tighter than ||, so an activity is skipped when it is fractional with
                // cf 0.0 or whole-unit with cu 0, for example a removed line whose quantity was 0.
                if (activity.f && activity.cf == 0.0 || !activity.f && activity.cu == 0) continue
                val activityCo = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext)).S(
                    activity.itemId!!
                ).i("activity")
                batch.set(
                    activityCo.S(activity.id!!),
                    activity.child, SetOptions.merge()
                )
            }

            // All writes in the batch commit together. The completion listener is empty and the
            // activity finishes right after without waiting for the commit.
            batch.commit().addOnCompleteListener { }
        } else if (getString(sw5.V) == "saudi_credit_debit_note") {
            sale.state.updateTotals()
            // prepare Invoice memo
            val memo =
                SaleHelper.getInvoiceMemo(this.saleViewModel.B(), sale.state)
            memo.createdServerTs = this.serverTimeService.getTimeInMillis()
            memo.saleId = sale.id
            memo.invoiceId = sale.invoiceId
            memo.invoiceNumber = sale.invoiceNumber
            // history already includes the entry added above, so the count rises by one per save.
            // Example: invoice "1001", prefix P, third history entry and a credit memo give
            // "1001-P-3C"; any other memoType ends in "D".
            memo.memoNumber = StringBuilder().append(sale.invoiceNumber)
                .append('-').append(LocalSave.getReceiptPrefix(this))
                .append('-').append(sale.history.size)
                .append(if (memo.memoType == "credit") "C" else "D")
                .toString()
            val user1 = FirebaseAuth.getInstance().currentUser!!
            memo.cashierName = user1.W1() ?: ""
            memo.cashierUserId = FirebaseAuth.getInstance().currentUser!!.e2()
            // Links the saved sale to the memo written in the same batch.
            sale.state.invoiceMemoId = memo.id
            val batch = Reff.db.batch()
            val selectedBusinessId = LocalSave.getSelectedBusinessId(applicationContext)
            batch.set(
                Reff.getBusinessInvoiceMemo(selectedBusinessId).S(
                    memo.id
                ), memo, SetOptions.merge()
            )
            batch.set(
                Reff.getBusinessSales(selectedBusinessId).S(
                    sale.id
                ), sale
            )
            // Stock activities are written as in the default path, but itemsData is not written
            // here, so item stock levels are left unchanged in this path.
            for (activity in this.itemActivities) {
                if (activity.f && activity.cf == 0.0 || !activity.f && activity.cu == 0) continue
                val activityRef = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext)).S(
                    activity.itemId!!
                ).i("activity")
                batch.set(
                    activityRef.S(activity.id!!),
                    activity.child, SetOptions.merge()
                )
            }
            batch.commit().addOnCompleteListener { }
        }
        findViewById<View>(et5.E2).visibility = View.GONE
        pushSaleReports(sale)
        // The "isUpdated" extra set to true tells the calling screen that a save was attempted.
        val resultIntent = Intent()
        resultIntent.putExtra("isUpdated", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    // Records a stock activity for every tracked item whose quantity differs between the two states
    internal fun adjustStockForChanges(initialState: SaleState, updatedState: SaleState) {
        // Baseline lines are keyed by sale line id, not item id. Their remainingStock is refreshed
        // from StateValue.allItemsMap, so all comparisons start from the current master level. A
        // whole-unit item with no stored level falls back to 0.0.
        val initialItems: MutableMap<String?, SaleItem> = LinkedHashMap()
        for (item in initialState.items) {
            val currentItem =
                StateValue.allItemsMap[item.itemId]
            if (currentItem != null) {
                val remaining: Double?
                if (currentItem.f) {
                    val fraction = currentItem.fractions[item.variantId]
                    remaining = fraction?.toString()?.toDouble()
                        ?: item.remainingStock
                    item.remainingStock = remaining
                } else {
                    val stock = currentItem.stocks[item.variantId]
                    remaining = stock?.toString()?.toDouble()
                        ?: (item.remainingStock
                            ?: 0.0)
                    item.remainingStock = remaining
                }
            }
            initialItems[item.id] = item
        }

        // Running stock level per item and variant, so lines sharing one build on each other.
        val pendingStock: MutableMap<String, Int> = HashMap()
        val pendingFraction: MutableMap<String, Double> = HashMap()

        // First pass: each tracked line of the edited state is compared with the baseline line of
        // the same id. A line added during editing has a baseline quantity of 0.
        for (item in updatedState.items) {
            if (item.isTrackStock) {
                val itemMaster =
                    StateValue.allItemsMap[item.itemId]
                if (itemMaster != null) {
                    val remaining: Double?
                    if (itemMaster.f) {
                        val fraction = itemMaster.fractions[item.variantId]
                        remaining = fraction?.toString()?.toDouble()
                            ?: item.remainingStock
                        item.remainingStock = remaining
                    } else {
                        val stock = itemMaster.stocks[item.variantId]
                        val quantity = stock?.toString()?.toString()?.toDouble()
                            ?: item.remainingStock
                        item.remainingStock = quantity
                    }
                }
                if (item.isQtyAFraction) {
                    val remaining = item.remainingStock ?: 0.0
                    val quantity = initialItems[item.id]?.quantity ?: 0.0
                    // delta is old minus new quantity, so a positive value returns stock. Example:
                    // old 1.5, new 2.0, remaining 10.0 gives delta -0.5, a level change of 10.0 →
                    // 9.5, and "remove".
                    val delta = quantity - item.quantity
                    if (item.quantity != quantity) {
                        val stockKey = "${item.itemId}/${item.variantId}"
                        val baseStock = pendingFraction[stockKey] ?: remaining
                        pendingFraction[stockKey] = baseStock + delta
                        this.recordItemFractionChange(
                            baseStock,
                            baseStock + delta,
                            delta,
                            item.variantId,
                            if (delta > 0) "add" else "remove",
                            item.itemId
                        )
                    }
                } else {
                    val remainingQuantity = item.remainingStock ?: 0.0
                    // Whole-unit quantities are truncated with toInt, so 2.7 and 2 count as equal
                    // and produce no activity.
                    val preExistingQuantity = (initialItems[item.id]?.quantity ?: 0.0).toInt()
                    val quantityDelta = preExistingQuantity - item.quantity
                    val quantity = item.quantity.toInt()
                    if (item.quantity.toInt() != preExistingQuantity) {
                        val stockKey = "${item.itemId}/${item.variantId}"
                        // Lines sharing an item and variant build on the running level. Example
                        // with stock 10: a line going from 5 to 3 records 10 → 12 "add"; a new
                        // line of 4 then starts from 12 and records 12 → 8 "remove".
                        val baseStock = pendingStock[stockKey] ?: remainingQuantity.toInt()
                        pendingStock[stockKey] = baseStock + preExistingQuantity - quantity
                        this.recordItemStockChange(
                            baseStock,
                            baseStock + preExistingQuantity - quantity,
                            preExistingQuantity - quantity,
                            item.variantId,
                            if (quantityDelta > 0) "add" else "remove",
                            item.itemId
                        )
                    }
                }
            }
        }

        // Second pass: tracked baseline lines missing from the edited state return their whole
        // original quantity to stock, starting from the running level if an earlier line already
        // touched the same key.
        for (item in initialState.items) {
            if (item.isTrackStock) {
                val itemMaster =
                    StateValue.allItemsMap[item.itemId]
                if (itemMaster != null) {
                    val remaining: Double?
                    if (itemMaster.f) {
                        val fraction = itemMaster.fractions[item.variantId]
                        remaining = fraction?.toString()?.toDouble()
                            ?: item.remainingStock
                        item.remainingStock = remaining
                    } else {
                        val stock = itemMaster.stocks[item.variantId]
                        val quantity = stock?.toString()?.toString()?.toDouble()
                            ?: item.remainingStock
                        item.remainingStock = quantity
                    }
                }
                val updatedItem = updatedState.items.firstOrNull { it.id == item.id }

                // Items removed from the sale go back to stock
                if (updatedItem == null) {
                    val stockKey = "${item.itemId}/${item.variantId}"
                    if (item.isQtyAFraction) {
                        val remainingQuantity = pendingFraction[stockKey] ?: item.remainingStock ?: 0.0
                        val delta = initialItems[item.id]?.quantity ?: 0.0
                        pendingFraction[stockKey] = remainingQuantity + delta
                        this.recordItemFractionChange(
                            remainingQuantity,
                            remainingQuantity + delta,
                            delta,
                            item.variantId,
                            if (delta > 0.0) "add" else "remove",
                            item.itemId
                        )
                    } else {

                        // Example: a removed line of 3, with remaining stock 7 and no pending
                        // level, records 7 → 10 with delta 3 and "add". A quantity of 0 is
                        // recorded as "remove" with no change.
                        val remainingQuantity = pendingStock[stockKey]?.toDouble() ?: item.remainingStock ?: 0.0
                        val quantity = initialItems[item.id]?.quantity ?: 0.0
                        pendingStock[stockKey] = remainingQuantity.toInt() + quantity.toInt()
                        this.recordItemStockChange(
                            remainingQuantity.toInt(),
                            remainingQuantity.toInt() + quantity.toInt(),
                            quantity.toInt(),
                            item.variantId,
                            if (quantity.toInt() > 0) "add" else "remove",
                            item.itemId
                        )
                    }
                }
            }
        }
    }


    private fun showDiscountDialog() {
        this.showChargeEntryDialog("Discount")
    }


    private fun showTaxDialog() {
        this.showChargeEntryDialog("Tax Charge")
    }


    /**
     * One sheet serves all six entry types; the type string selects the stored chargeId, the entry
     * kind and the texts. "Delivery Fee" gives chargeId "delivery" with kind "charge", and
     * "Discount" gives chargeId "" with kind "discount". An unknown type gets both empty, so
     * submitting it adds nothing.
     */
    private fun showChargeEntryDialog(chargeType: String) {
        val bottomSheetDialog: BottomSheetDialog
        val binding = CustomChargeTaxBinding.y(
            LayoutInflater.from(this), null
            , false
        )
        val view = binding.root
        // createBottomSheet already shows the dialog; show() is called again at the end, after all
        // listeners are attached.
        bottomSheetDialog = this.createBottomSheet(view)
        // The percentage switch is hidden for tax, and submitDialogEntry sets no percentage flag
        // on taxes, so a tax value is stored as entered.
        binding.x.visibility =
            if (chargeType.equals("Tax Charge", true)) View.GONE else View.VISIBLE
        val chargeId = when (chargeType) {
            "Package Fee" -> "packing"
            "Service Charge/Fee" -> "service"
            "Other Fee" -> "other"
            "Delivery Fee" -> "delivery"
            else -> ""
        }
        val entryType = when (chargeType) {
            "Discount" -> "discount"
            "Tax Charge" -> "tax"
            "Package Fee" -> "charge"
            "Service Charge/Fee" -> "charge"
            "Other Fee" -> "charge"
            "Delivery Fee" -> "charge"
            else -> ""
        }
        binding.F.setOnClickListener { view: View? ->
            submitDialogEntry(
                binding, this, entryType, chargeType, bottomSheetDialog, chargeId, view
            )
        }
        binding.w.setOnClickListener { view: View? ->
            dismissChargeSheet(
                bottomSheetDialog, view
            )
        }

        binding.y.visibility = View.GONE

        val ticketRecycler = binding.D
        val smartSellingItemsAdapter =
            zu6(this, chargeType, bottomSheetDialog, localeUtil, this)
        // The grid adapter gets the current sale before use. Its item count decides whether the
        // empty-state view C is shown.
        smartSellingItemsAdapter.V(sale)
        ticketRecycler.layoutManager = GridLayoutManager(this, 2)
        ticketRecycler.itemAnimator = DefaultItemAnimator()
        ticketRecycler.adapter = smartSellingItemsAdapter

        if (smartSellingItemsAdapter.itemCount > 0) {
            binding.C.visibility = View.GONE
        } else {
            binding.C.visibility = View.VISIBLE
        }

        binding.B.setPaintFlags(binding.B.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // The underlined text B closes this sheet and passes the type on to
        // StateValue.stateHomeBaseListener.
        binding.B.setOnClickListener { view: View? ->
            onSheetItemSelected(
                bottomSheetDialog, chargeType, view
            )
        }
        binding.x.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            onPercentageToggled(
                binding, this, chargeType, compoundButton, isChecked
            )
        }
        binding.A.hint = buildHintText(chargeType, false)

        if (chargeType.equals("Tax Charge", true)) {
            binding.G.setText(sw5.L)
            binding.B.setText(sw5.q)
        } else if (chargeType.equals("Discount", true)) {
            binding.G.setText(sw5.H)
            binding.B.setText(sw5.n)
        } else if (chargeType.equals("Delivery Fee", true)) {
            binding.G.setText(sw5.G)
            binding.B.setText(sw5.m)
        } else if (chargeType.equals("Package Fee", true)) {
            binding.G.setText(sw5.J)
            binding.B.setText(sw5.p)
        } else if (chargeType.equals("Service Charge/Fee", true)) {
            binding.G.setText(sw5.K)
            binding.B.setText(sw5.l)
        } else if (chargeType.equals("Other Fee", true)) {
            binding.G.setText(sw5.I)
            binding.B.setText(sw5.o)
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing to do here
            }

            // Parsing uses the default-locale NumberFormat. Empty text or a lone "." counts as 0,
            // and unparsable text shows a toast while the value stays 0.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var numericValue = 0.0

                if (s.isNotEmpty() && s.toString() != ".") {
                    try {
                        numericValue = NumberFormat.getInstance().parse(s.toString())!!.toDouble()
                    } catch (e: ParseException) {
                        if (Common.isValidContext(this@EditSaleActivity)) {
                            Toast.makeText(
                                this@EditSaleActivity,
                                "Please enter a valid number",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }
                }

                // Caps a discount at 99.99 % or at the subtotal after discounts
                if (chargeType == "Discount") {
                    if (binding.x.isChecked && numericValue >= 100) {
                        // The watcher is detached around setText so the programmatic change does
                        // not call onTextChanged again. Example: with percentage on, typing 150
                        // becomes 99.99; in amount mode with subtotalAfterDiscounts 80, typing 95
                        // becomes 80.
                        binding.z.removeTextChangedListener(this)
                        binding.z.setText(NumberFormat.getInstance().format(99.99))
                        binding.z.addTextChangedListener(this)
                    } else if (binding.x.isChecked.not() && numericValue >
                        sale.state.subtotalAfterDiscounts
                    ) {
                        val numberFormat = NumberFormat.getInstance()
                        binding.z.removeTextChangedListener(this)
                        binding.z.setText(numberFormat.format(sale.state.subtotalAfterDiscounts))
                        binding.z.addTextChangedListener(this)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                val string = binding.z.text.toString()
                // After "0." the caret is moved to the end so typing continues after the point.
                if (string.equals("0.", true)) {
                    val editText = binding.z
                    editText.setSelection(editText.text.length)
                }
            }
        }
        binding.z.addTextChangedListener(textWatcher)
        bottomSheetDialog.show()
    }


    private fun dismissChargeSheet(
        bottomSheetDialog: BottomSheetDialog, view: View?
    ) {
        bottomSheetDialog.dismiss()
    }


    private fun showSalesFragment() {
        // Swaps the main panel p0 for the search panel g0 and adds the fragment to the back stack,
        // so onBackPressed can undo both.
        binding.p0.visibility = View.GONE
        binding.g0.visibility = View.VISIBLE
        binding.e0.setText("")

        //load Sales Fragment.
        val salesTransaction = fragmentManager.beginTransaction()
        salesTransaction.addToBackStack("SalesBaseFragment")
        salesTransaction.add(et5.a1, SalesBaseFragment.create(true), "SalesBaseFragment")
        salesTransaction.commit()
        binding.e0.setOnEditorActionListener { v: TextView?, actionId: Int, e: KeyEvent? ->
            this.onEditorAction(
                v, actionId, e
            )
        }
        // The previous watcher is removed first, so opening the search repeatedly does not stack
        // several watchers on e0.
        searchWatcher?.let { binding.e0.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text is only forwarded while StateValue.salesFragmentListner is set. Non-empty
                // text shows the et5.r0 view and calls C0(true), and empty text reverses both.
                if (StateValue.salesFragmentListner != null) {
                    if (s.isNotEmpty()) {
                        findViewById<View>(et5.r0).visibility = View.VISIBLE
                        StateValue.salesFragmentListner!!.C0(true)
                    } else {
                        StateValue.salesFragmentListner!!.C0(false)
                        findViewById<View>(et5.r0).visibility = View.GONE
                    }
                    // Text containing a line break is shown as a toast and the et5.h4 field is
                    // cleared; only other text is sent on through P.
                    if (s.toString().contains("\n")) {
                        Toast.makeText(
                            this@EditSaleActivity,
                            s,
                            Toast.LENGTH_LONG
                        ).show()
                        val editText = findViewById<View>(et5.h4) as EditText
                        editText.setText("")
                    } else StateValue.salesFragmentListner!!.P(
                        s.toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding.e0.addTextChangedListener(watcher)
        searchWatcher = watcher
    }


    private fun showChargeSelectionSheet() {
        val charges =
            listOf(
                "Delivery Fee",
                "Package Fee",
                "Service Charge/Fee",
                "Other Fee"
            )
        val bottomSheetDialog: BottomSheetDialog
        val chargeSheet = layoutInflater.inflate(tu5.i, null, false)
        bottomSheetDialog = this.createBottomSheet(chargeSheet)

        val optionsListRecycler = bottomSheetDialog.findViewById<RecyclerView>(
            et5.V3
        )
        val variantPickerAdapter = xu6(this, charges, bottomSheetDialog)
        // Choosing one of the four charge types opens the entry dialog for that type, so charges
        // share the discount and tax flow.
        variantPickerAdapter.Q(object : a8 {
            override fun a(chargeType: String) {
                this@EditSaleActivity.showChargeEntryDialog(chargeType)
            }
        })
        optionsListRecycler!!.layoutManager = LinearLayoutManager(this)
        optionsListRecycler.itemAnimator = DefaultItemAnimator()
        optionsListRecycler.adapter = variantPickerAdapter
        val closeBottomSheetButton = bottomSheetDialog.findViewById<View>(
            et5.r0
        )!!
        closeBottomSheetButton.setOnClickListener { v: View? ->
            dismissSheet(
                bottomSheetDialog, v
            )
        }
    }

    private fun dismissSheet(
        bottomSheetDialog: BottomSheetDialog, view: View?
    ) {
        bottomSheetDialog.dismiss()
    }


    /**
     * Each override below forwards its arguments unchanged to one saleViewModel method; the
     * activity changes nothing itself and sees the result through the live-data observer.
     */
    override fun A0(charge: SaleCharge) {
        saleViewModel.a(charge)
    }


    override fun D(discountId: String) {
        saleViewModel.m(discountId)
    }


    override fun E(id: String) {
        saleViewModel.t(id)
    }


    override fun F(discount: SaleDiscount) {
        saleViewModel.b(discount)
    }


    override fun H(tax: SaleTax) {
        saleViewModel.d(tax)
    }


    override fun Q(id: String, enabledModifiers: List<SaleItemModifier>) {
        saleViewModel.w(id, enabledModifiers)
    }


    override fun Q0(taxId: String) {
        saleViewModel.q(taxId)
    }


    override fun c0(id: String, percentage: Boolean, value: Double) {
        saleViewModel.v(id, percentage, value)
    }


    override fun d1(id: String) {
        saleViewModel.o(id)
    }


    override fun e1(id: String) {
        saleViewModel.z(id)
    }


    override fun f1(id: String) {
        saleViewModel.n(id)
    }


    override fun k0(chargeId: String) {
        saleViewModel.l(chargeId)
    }


    override fun m0(id: String, value: Double) {
        saleViewModel.A(id, value)
    }


    override fun z0(id: String) {
        saleViewModel.u(id)
    }

    private fun buildHintText(chargeType: String, percentageChecked: Boolean): String {
        // The hint is made of a prefix, the type label, a middle text and the currency. With
        // percentage on, the middle text sw5.y replaces the last two parts and no currency is
        // shown.
        var chargeRow =
            "${getString(sw5.w)} ${chargeTypeLabel(chargeType)} ${getString(sw5.x)} ${LocalSave.getcurrency(this)}"
        if (percentageChecked) {
            chargeRow = "${getString(sw5.w)} ${chargeTypeLabel(chargeType)} ${
                getString(sw5.y)
            } "
        }
        return chargeRow
    }


    /**
     * Type strings match case-insensitively, and an unmatched type gives an empty label.
     */
    private fun chargeTypeLabel(chargeType: String): String {
        var chargeLedge = ""
        if (chargeType.equals("Tax Charge", true)) {
            chargeLedge = this.application.getString(sw5.N)
        } else if (chargeType.equals("Discount", true)) {
            chargeLedge = this.application.getString(sw5.v)
        } else if (chargeType.equals("Delivery Fee", true)) {
            chargeLedge = this.application.getString(sw5.u)
        } else if (chargeType.equals("Package Fee", true)) {
            chargeLedge = this.application.getString(sw5.C)
        } else if (chargeType.equals("Service Charge/Fee", true)) {
            chargeLedge = this.application.getString(sw5.M)
        } else if (chargeType.equals("Other Fee", true)) {
            chargeLedge = this.application.getString(sw5.B)
        }
        return chargeLedge
    }

    /**
     * Appends a whole-unit ItemActivity to itemActivities: ou is the level before, nu (the
     * quantity parameter) the level after, and cu the signed change. "add" sets a, and any other
     * op sets rm. Needs a signed-in user and a loaded sale.
     */
    private fun recordItemStockChange(
        itemRemainingStockBeforeSale: Int,
        quantity: Int,
        delta: Int,
        feedversionId: String?,
        op: String,
        idx: String?
    ) {
        val activity = ItemActivity()
        activity.itemId = idx
        activity.setId()
        activity.nu = quantity
        activity.cu = delta
        activity.ou = itemRemainingStockBeforeSale
        activity.by = FirebaseAuth.getInstance().currentUser!!.e2()
        activity.d = Timestamp.now()
        activity.e = true
        activity.f = false
        activity.i = sale.id
        activity.b = sale.invoiceNumber
        if (op.equals("add", true)) {
            activity.a = true
        } else {
            activity.rm = true
        }
        activity.oId = feedversionId
        itemActivities.add(activity)
    }

    /**
     * Filled by adjustStockForChanges and written by saveSale. Shown code only ever adds to this
     * list.
     */
    private var itemActivities: MutableList<ItemActivity> = ArrayList()
    private fun recordItemFractionChange(
        itemRemainingStockBeforeSale: Double,
        quantity: Double,
        delta: Double,
        feedversionId: String?,
        op: String,
        idx: String?
    ) {
        // delta is also stored in thousandths, rounded by rint, which rounds halves to even.
        // Example: delta -0.25 gives -250.
        val mills =
            Math.rint(1000 * delta).toLong()
        val activity = ItemActivity()
        activity.itemId = idx
        activity.setId()
        activity.nf = quantity
        activity.of = itemRemainingStockBeforeSale
        activity.cf = delta
        activity.by = FirebaseAuth.getInstance().currentUser!!.e2()
        activity.d = Timestamp.now()
        activity.e = true
        activity.f = true
        activity.i = sale.id
        activity.b = sale.invoiceNumber
        activity.delta = mills
        if (op.equals("add", true)) {
            activity.a = true
        } else {
            activity.rm = true
        }
        activity.oId = feedversionId
        itemActivities.add(activity)
    }

    private fun onSheetItemSelected(sheetDialog: BottomSheetDialog, chargeType: String, v: View?) {
        sheetDialog.dismiss()
        // The !! throws if no home listener has been registered.
        StateValue.stateHomeBaseListener!!.C0(
            chargeType
        )
    }

    private fun onPercentageToggled(
        binding: CustomChargeTaxBinding, activity: EditSaleActivity, chargeType: String,
        compoundButton: CompoundButton?, isChecked: Boolean
    ) {
        binding.A.hint = activity.buildHintText(chargeType, isChecked)
        // The flag is stored on the activity, but submitDialogEntry reads binding.x directly when
        // building the entry.
        activity.percentageChecked = isChecked
    }


    private fun createBottomSheet(view: View?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(this@EditSaleActivity)
        bottomSheetDialog.setContentView(
            view!!
        )
        bottomSheetDialog.show()
        // The sheet is forced fully expanded right after showing.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val configuration = resources.configuration
        // In landscape wider than 450dp, the dialog width is limited to 450dp converted with the
        // system density. Adding 0.5 rounds to the nearest pixel, for example density 2.0 gives
        // (900 + 0.5).toInt() = 900 px.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
            val density = Resources.getSystem().displayMetrics.density
            bottomSheetDialog.window!!
                .setLayout((density * 450 + 0.5f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return bottomSheetDialog
    }


    private fun onEditorAction(v: TextView?, actionId: Int, e: KeyEvent?): Boolean {
        // Returning true marks Done as handled; any other action returns false and gets the
        // default behaviour.
        return actionId == EditorInfo.IME_ACTION_DONE
    }


    private fun onNavigationClicked(activity: EditSaleActivity, v: View?) {
        activity.onBackPressed()
    }


    private fun onSaveClicked(activity: EditSaleActivity, v: View?) {
        // Save is ignored until the view model holds a sale, which also protects the !! inside
        // saveSale.
        val sale = activity.saleViewModel.i().value
        if (sale != null) {
            activity.saveSale()
        }
    }


    private fun submitDialogEntry(
        binding: CustomChargeTaxBinding, activity: EditSaleActivity, entryType: String,
        chargeType: String, sheetDialog: BottomSheetDialog, chargeId: String, view: View?
    ) {
        // An empty field shows a toast naming the type and leaves the sheet open; an unparsable
        // value does the same. NumberFormat.parse reads the leading number in the default locale,
        // so "12.5" gives 12.5 in an English locale.
        if (binding.z.text.isEmpty()) {
            Toast.makeText(
                activity, activity.getString(
                    sw5.K0, chargeType
                ), Toast.LENGTH_LONG
            ).show()
            return
        }
        var value = 0.0
        try {
            value =
                NumberFormat.getInstance().parse(binding.z.text.toString())!!.toDouble()
        } catch (e: ParseException) {
            val str = activity.getString(sw5.f0)
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show()
            return
        }
        val percentage = binding.x.isChecked
        // Each kind builds a new entry with a fresh id and hands it to the view model. A tax gets
        // its type text from sw5.T. An unmatched entryType adds nothing, but the sheet is still
        // dismissed.
        when (entryType) {
            "charge" -> {
                val charge = SaleCharge()
                charge.id = Reff.getNewId()
                charge.chargeId = chargeId
                charge.isPercentage = percentage
                charge.value = value
                activity.saleViewModel.a(charge)
            }

            "discount" -> {
                val discount = SaleDiscount()
                discount.id = Reff.getNewId()
                discount.isPercentage = percentage
                discount.value = value
                activity.saleViewModel.b(discount)
            }

            "tax" -> {
                val tax = SaleTax()
                tax.id = Reff.getNewId()
                tax.value = value
                tax.taxType = activity.getString(sw5.T)
                activity.saleViewModel.d(tax)
            }
        }
        sheetDialog.dismiss()
    }

    private var percentageChecked = false
    /**
     * Watcher currently attached to e0, kept so that showSalesFragment can remove it before adding
     * a new one.
     */
    private var searchWatcher: TextWatcher? = null
}
