/*
 * Runs the checkout step for the sale held in saleViewModel. It shows the amount due and payment
 * mode, takes a tendered amount and a payment note, and completes the sale when clicked. On
 * completion it numbers the receipt, writes the receipt and sale documents in one Firestore batch,
 * closes the parked or table order and prints to auto-print printers. onCreate calls init, which
 * calls bindSale; bindSale fills the screen, installs the text watchers and loads auto-print
 * printers on a background coroutine that finally sets printerReady. completeSale refuses to run
 * until printerReady is set, then calls saveInvoice, whose batch success sets invoiceSaved and
 * shows the success animation. State is shared through the StateValue singleton (business
 * settings, parkId, home listener) and through LocalSave preferences.
 */
package com.eldevio.pos.salescounter.status

import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue
import com.synevik.library.d7
import com.synevik.library.em5
import com.synevik.library.et5
import com.synevik.library.j87
import com.synevik.library.k21
import com.synevik.library.lf5
import kotlinx.coroutines.Dispatchers
import com.synevik.library.op5
import com.google.firebase.Timestamp
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import com.synevik.library.pv
import com.synevik.library.sw5
import com.synevik.library.t34
import com.synevik.library.ta1
import com.synevik.library.tq6
import com.synevik.library.tu5
import com.synevik.library.v97
import com.synevik.library.w67
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.DynamicLinkReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.SaleHelper
import com.eldevio.pos.common.helper.SuccessLoadingView
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SalePayment
import com.eldevio.pos.common.singleton.StateValue

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Listens for clicks itself. The sale is read from saleViewModel each time rather than cached, so
 * every step sees whatever that view model currently holds.
 */
class StatusActivity : StatusBaseActivity(), View.OnClickListener {
    private lateinit var binding: d7
    /**
     * Copied from the sale in bindSale and overwritten in saveInvoice. It is passed to the home
     * listener on the L3 click and embedded in the UPI transaction reference.
     */
    var invoiceId: String? = null
    var invoiceNumber: String? = null
    /**
     * Built twice during completion, first in completeSale and then again in saveInvoice. The
     * second object, which has bill and sale id set, is the one the background tasks and analytics
     * receive.
     */
    var invoice: Invoice? = null
    private var dateFormat: SimpleDateFormat? = null
    var statusViewModel: v97? = null
    /**
     * Written true from the IO coroutine in bindSale only after any first auto-print call returns.
     * completeSale shows a toast and returns while it is false.
     */
    var printerReady: Boolean = false
    /**
     * Set only in the success listener of the receipt and sale batch. showLoading and the 3-second
     * fallback read it to decide whether to warn.
     */
    private var invoiceSaved: Boolean = false
    /**
     * Holds the last value parsed from binding.A. It stays unchanged when the field is cleared or
     * the parse fails.
     */
    var tenderedAmount: Double? = null

    lateinit var saleViewModel: k21
    lateinit var localeUtil: t34
    lateinit var savedPrinters: tq6
    lateinit var receiptPrintController: lf5
    /**
     * False until completeSale has cleared the cart state. While true, back navigation and the A
     * button also flag the cart for reset.
     */
    private var saleActive = false

    /**
     * Filled once in bindSale's background coroutine with saved printers whose autoPrintReceipt is
     * true. The first entry is used in bindSale, and the whole list is used after completion.
     */
    private val autoPrinters: MutableList<PrinterConfig> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = d7.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        statusViewModel = ViewModelProviders.of(this).get(v97::class.java)

        // Any exception during setup is logged to Crashlytics instead of crashing the activity.
        // The screen then stays open with whatever part of the setup had finished.
        try {
            init()
        } catch (e: Exception) {
            CrashlyticsReff.logException(e)
        }

    }

    /**
     * dateFormat is assigned after bindSale, so it is null if bindSale throws. completeSale
     * dereferences it with !!.
     */
    private fun init() {
        bindSale()
        binding.y.setOnClickListener(this)
        dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
    }

    /**
     * Leaves the screen at once when there is no sale, so every later `!!` on the sale value in
     * this method relies on this check.
     */
    private fun bindSale() {
        if (saleViewModel.i().value == null) {
            finish()
            return
        }

        saleActive = false

        // One client-clock value in milliseconds is used for all eight created and updated stamps.
        // The sale and its state therefore start with created equal to updated.
        val requestTs = Timestamp.now().toDate().time

        // The ordering setting is applied only when it is non-blank. A null business, null print
        // settings or an empty value leave the sale untouched. completeSale repeats the same check
        // before reading the sale.
        if (!StateValue.businessValue?.receiptPrintSettings?.itemsOrderBy.isNullOrBlank()) {
            saleViewModel.r(StateValue.businessValue!!.receiptPrintSettings!!.itemsOrderBy)
        }

        val sale = saleViewModel.i().value!!
        sale.createdServerTs = requestTs
        sale.createdClientTs = requestTs
        sale.updatedServerTs = requestTs
        sale.updatedClientTs = requestTs
        sale.version = "2020-01-01"
        sale.state.createdServerTs = requestTs
        sale.state.createdClientTs = requestTs
        sale.state.updatedServerTs = requestTs
        sale.state.updatedClientTs = requestTs
        sale.state.tableOrderStatus = "open"

        invoiceNumber = sale.invoiceNumber
        invoiceId = sale.invoiceId

        binding.h0.setOnClickListener(this)
        // The formatted total is used both as the displayed amount due and as the hint of
        // binding.A. An empty tender field therefore suggests the exact amount.
        val amountDue = localeUtil.b(sale.state.totalAmount)
        binding.w.text = amountDue
        binding.A.hint = amountDue
        // These calls all read the sale again from saleViewModel. They rely on the null check at
        // the top of this method.
        updateInputForPaymentMode()
        updateCountryUi()
        setupSmsToggle()
        setupPaymentNoteWatcher()
        showSmsBalance()
        showPaymentMode()
        // The switch starts from the saved preference. setupSmsToggle has already attached its
        // listener, so this assignment writes the same value back.
        binding.o0.isChecked = LocalSave.getSendInternetSMS(this)
        binding.p0.setOnClickListener(this)

        val adapter = w67(applicationContext, null)
        val layoutManager = LinearLayoutManager(this)
        binding.i0.layoutManager = layoutManager
        binding.i0.isNestedScrollingEnabled = false
        binding.i0.itemAnimator = DefaultItemAnimator()
        binding.i0.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(binding.i0.context, DividerItemDecoration.VERTICAL)
        binding.i0.addItemDecoration(dividerItemDecoration)
        setupTenderWatcher()
        // Reading saved printers runs on the IO dispatcher in GlobalScope, so it is not cancelled
        // when the activity finishes. It captures the sale object read above.
        GlobalScope.launch(Dispatchers.IO) {
            val printers = savedPrinters.a()
            for (m in printers) {
                if (m.autoPrintReceipt) {
                    autoPrinters.add(m)
                }
            }
            // Only the first auto-print printer is passed here. completeSale later passes the full
            // list.
            if (autoPrinters.isNotEmpty()) {
                receiptPrintController.i(
                    this@StatusActivity,
                    autoPrinters.first(),
                    sale
                )
            }
            // Set after the optional call above, so a slow call to receiptPrintController keeps
            // completeSale blocked until it returns.
            printerReady = true
        }
    }

    /**
     * Assigns the next receipt number, converts the sale to an invoice, commits both, and closes
     * any parked or table order. It ends by clearing StateValue.parkId and j87.b, so callers must
     * read those before calling it.
     */
    private fun saveInvoice(sale: Sale) {

        // The counter is incremented and saved before the number is built. Example: with a stored
        // count of 7 and prefix "SHOP", the count becomes 8 and the number is "SHOP-8". A failure
        // later in this method still consumes that number.
        var prefixCountValue = LocalSave.getReceiptPrefixCount(this)
        prefixCountValue++
        LocalSave.saveReceiptPrefixCount(this, prefixCountValue)
        val invoicePrefix =
            LocalSave.getReceiptPrefix(this) + "-" + prefixCountValue

        sale.invoiceNumber = invoicePrefix

        // The invoice is rebuilt from the sale after its new number is set. The bill is then
        // assigned explicitly from sale.invoiceNumber.
        invoice = SaleHelper.saleToReceipt(sale, this, localeUtil)
        invoice!!.setTs()
        invoiceId = sale.invoiceId

        //Automatically share link
        DynamicLinkReff.generateShareLink(this, invoice)
        invoice!!.bill = sale.invoiceNumber
        invoiceNumber = invoice!!.bill
        invoice!!.setSaleId(sale.id)
        // The sale takes the invoice's oId and bill, so the sale document written below points at
        // this receipt. invoiceId was copied from the sale before this line.
        sale.invoiceId = invoice!!.oId
        sale.invoiceNumber = invoice!!.bill!!
        sale.status = "completed"

        // The success callback is the only place that marks the invoice as saved. A failed commit
        // leaves invoiceSaved false, and the 3-second fallback then shows the warning toast.
        commitSaleBatch(sale, invoice!!).addOnSuccessListener {
            invoiceSaved = true
            showLoading()
        }

        // These calls run right after the batch is started, without waiting for its result.
        markBusinessUpdated()

        statusViewModel!!.B()

        val businessId = LocalSave.getSelectedBusinessId(this)
        // Old-style parks outside table mode are handled through getBusinessParked by park id.
        // Every other case, including no park at all, writes a close record to the table order
        // keyed by the invoice's oId.
        if (!Common.isTable && StateValue.parkId != null && StateValue.parkType == "old") {
            Reff.getBusinessParked(businessId).S(StateValue.parkId!!).j()
        } else {
            // FieldValue.serverTimestamp makes Firestore fill "uat" with the server's time when
            // the write is applied, rather than the device clock.
            val parkData: MutableMap<String, Any> = HashMap()
            parkData["status"] = "close"
            parkData["uat"] = FieldValue.serverTimestamp()
            parkData["closedBy"] = Reff.getUserId()
            parkData["closedByVersion"] = StateValue.buildVersionCode
            Reff.getTableOrdersV2(LocalSave.getSelectedBusinessId(this))
                .S(invoice!!.oId)
                .A(parkData)
        }

        // Cleared after both branches above, so the next sale starts without a park or table
        // reference.
        StateValue.parkId = null
        j87.b = null

    }

    /**
     * Writes the receipt's child data under the invoice oId and the sale under its id. Both writes
     * go into one Firestore batch, so they are applied together or not at all. The returned Task
     * lets the caller react to the commit.
     */
    fun commitSaleBatch(sale: Sale, invoice: Invoice): Task<Void> {
        val businessId = LocalSave.getSelectedBusinessId(this)
        val batch = Reff.db.batch()
        batch.set(Reff.getBusinessReceipt(businessId).S(invoice.oId), invoice.child)
        batch.set(Reff.getBusinessSales(businessId).S(sale.id), sale)
        return batch.commit()
    }

    /**
     * Sets the hint and capitalisation of binding.Y from the payment mode. Only Cash shows
     * binding.D, and only UPI / BHIM draws the QR code. A mode matching none of the branches
     * leaves binding.Y as it was.
     */
    private fun updateInputForPaymentMode() {
        val sale = saleViewModel.i().value!!
        if (sale.state.getPaymentMode() == null) {
            binding.Y.hint = getString(sw5.g)
            binding.Y.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        } else if (sale.state.getPaymentMode() == "Cash") {
            binding.Y.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            binding.Y.hint = getString(sw5.g)
            binding.D.visibility = View.VISIBLE
        } else if (sale.state.getPaymentMode().equals(
                "Debit Card",
                ignoreCase = true
            ) || sale.state.getPaymentMode().equals(
                "Credit Card",
                ignoreCase = true
            )
        ) {
            binding.Y.hint = getString(sw5.a)
            binding.Y.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        } else if (sale.state.getPaymentMode().equals("UPI / BHIM", ignoreCase = true)) {
            showUpiQr()
            binding.Y.hint = getString(sw5.g)
            binding.Y.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    /**
     * The comparison ignores case, so a saved "in" also shows binding.n0.
     */
    private fun updateCountryUi() {
        if (LocalSave.getCountryCode(this).equals(
                "IN",
                ignoreCase = true
            )
        ) {
            binding.n0.visibility = View.VISIBLE
        } else {
            binding.n0.visibility = View.GONE
        }
    }

    /**
     * Each toggle is persisted immediately. The I4 click changes binding.o0 programmatically,
     * which goes through this same listener.
     */
    private fun setupSmsToggle() {
        binding.o0.setOnCheckedChangeListener { _, isChecked ->
            LocalSave.saveSendInternetSMS(applicationContext, isChecked)
        }
    }

    /**
     * The balance shows only when the business, its sms map and a "left" key all exist; otherwise
     * binding.r0 keeps its previous text. The value is turned into text by string concatenation.
     */
    private fun showSmsBalance() {
        if (StateValue.businessValue != null && StateValue.businessValue!!.sms != null && StateValue.businessValue!!.sms.containsKey(
                "left"
            )
        ) {
            binding.r0.text = "" + StateValue.businessValue!!.sms["left"]
        }
    }

    /**
     * binding.u0 is always hidden here. binding.y0 is only updated when a mode exists, so it keeps
     * its layout text for a sale without one.
     */
    private fun showPaymentMode() {
        binding.u0.visibility = View.GONE
        val sale = saleViewModel.i().value!!
        if (sale.state.getPaymentMode() != null) {
            binding.y0.text = Common.getDisplayStringForPaymentMode(this, sale.state.getPaymentMode()!!)
        }
        binding.h0.text = "${getString(sw5.b1)} ${sale.state.getPaymentMode()?.let { Common.getDisplayStringForPaymentMode(this, it) }}"
    }


    /**
     * The system back handling runs first. The cart reset flag is saved only after a sale has been
     * completed.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        if (saleActive) {
            LocalSave.saveResetCart(applicationContext, true)
            finish()
        }
    }

    /**
     * The id checks are separate ifs rather than else-ifs. A click is tested against every id,
     * though at most one can match.
     */
    override fun onClick(v: View) {
        // After completion the click goes through onBackPressed, so the cart reset flag is saved.
        // Before completion the screen just closes.
        if (v.id == et5.A) {
            if (saleActive) {
                onBackPressed()
            } else {
                finish()
            }
        }
        if (v.id == et5.L3) {
            LocalSave.saveResetCart(applicationContext, true)
            // The home listener is dereferenced with !!, so this click throws if
            // StateValue.stateHomeBaseListener is null.
            StateValue.stateHomeBaseListener!!.y(invoiceId, false)
            finish()
        }
        if (v.id == et5.D0) {
            LocalSave.saveResetCart(applicationContext, true)
            finish()
        }
        if (v.id == et5.z) {
            LocalSave.saveResetCart(applicationContext, true)
            finish()
        }
        // Flipping the switch triggers the listener from setupSmsToggle, which saves the new
        // value.
        if (v.id == et5.I4) {
            binding.o0.isChecked = !binding.o0.isChecked
        }
        // The two views swap visibility before completeSale runs its own checks.
        if (v.id == et5.Q3) {
            binding.v0.visibility = View.GONE
            binding.w0.visibility = View.VISIBLE
            completeSale()
        }

    }

    /**
     * Each call loads a remote image with Glide into the view with the given id. The cast requires
     * each id to resolve to an ImageView in the current layout. showUpiQr is the only caller.
     */
    private fun loadPaymentIcons() {
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fupi.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.k1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fbhim.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.l1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fgpay.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.r1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fpaytm.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.s1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fphonepe.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.t1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fwhatsapp.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.m1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2FMobikwik.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.n1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Fairtel_money.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.o1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Ffreecharge.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.p1) as ImageView)
        Glide.with(applicationContext)
            .load("https://firebasestorage.googleapis.com/v0/b/shop-app.example/o/static_icons%2Ficici.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER")
            .into(findViewById<View>(et5.q1) as ImageView)
    }
    /**
     * Draws a UPI payment QR code and the payee details for the current sale, but only when both a
     * UPI ID and a UPI name are saved.
     */
    private fun showUpiQr() {
        if (applicationContext != null && saleViewModel.i().value != null) {
            val sale = saleViewModel.i().value!!
            if (LocalSave.getUPIID(applicationContext).isNotEmpty()) {
                if (LocalSave.getUPINAME(applicationContext).isNotEmpty()) {
                    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                    // The merchant parameter is appended only when a merchant id is saved;
                    // otherwise nothing is added.
                    val upiMCC = if (LocalSave.getUPIMID(applicationContext).isNotEmpty()){
                        "&mc=${LocalSave.getUPIMID(applicationContext)}"
                    } else {
                        ""
                    }
                    val qr = em5.c(
                        "upi://pay?pa=${LocalSave.getUPIID(applicationContext)}" +
                                "&pn=${Uri.encode(LocalSave.getUPINAME(applicationContext))}" +
                                "&tr=${LocalSave.getSelectedBusinessId(applicationContext)}_${invoiceId}" +
                                "&tn=${
                                    Uri.encode(
                                        sale.state.bill.replace("-", "_") +
                                                "_${dateFormat.format(
                                                    Timestamp.now().toDate()
                                                )}"
                                    )
                                }" +
                                "&am=${sale.state.totalAmount}" +
                                "&cu=INR" +
                                "&mam=null$upiMCC"
                    ).d(205, 205)
                    // The result of b() is handed to Glide to load into the et5.F3 image. The
                    // et5.I3 view is made visible afterwards.
                    Glide.with(applicationContext).load(qr.b())
                        .into(findViewById<View>(et5.F3) as ImageView)
                    findViewById<View>(et5.I3).visibility = View.VISIBLE
                    var text = ""
                    if (LocalSave.getUPIID(applicationContext).isNotEmpty()) {
                        text += "UPI ID : " + LocalSave.getUPIID(applicationContext) + "\n"
                    }
                    if (LocalSave.getUPINAME(applicationContext).isNotEmpty()) {
                        text += "NAME : " + LocalSave.getUPINAME(applicationContext) + "\n"
                    }
                    // Each details line is added only when its value is non-empty. In practice
                    // only the merchant line can be missing, because the ID and name were already
                    // required.
                    if (LocalSave.getUPIMID(applicationContext).isNotEmpty()) {
                        text += "MERCHANT ID : " + LocalSave.getUPIMID(applicationContext) + "\n"
                    }
                    (findViewById<View>(et5.G3) as TextView).text = text
                    loadPaymentIcons()
                }
            }
        }
    }

    /**
     * Reveals binding.x0, starts its animation and hides binding.b0. Any exception is swallowed so
     * this step cannot crash the activity.
     */
    private fun showLoading() {
        try {
            // Called from the batch success with invoiceSaved already true, so no warning appears
            // there. The warning toast appears only when the fallback fires before the commit has
            // succeeded.
            if (!invoiceSaved) {
                Constant.toastWarning(this, getString(sw5.Z))
            }
            binding.x0.visibility = View.VISIBLE
            binding.x0.startAnim()
            binding.b0.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    // Shows the success view after 3 seconds if the invoice batch has not completed by then
    private fun scheduleLoadingFallback(successLoadingView: SuccessLoadingView) {
        // Handler() binds to the calling thread's Looper. This is reached from the click path on
        // the main thread, so the check runs on the main thread.
        Handler().postDelayed({
            if (!invoiceSaved) {
                showLoading()
            }
        }, 3000)
    }

    /**
     * Removes all saved charges and clears the saved receipt id, so the next cart starts without
     * them.
     */
    fun clearCartState() {
        LocalSave.removeALLCharges(applicationContext)
        LocalSave.saveReceiptId(applicationContext, null)
    }

    /**
     * Completes the sale: it fills the summary views, clears cart state, saves the invoice,
     * prints, and starts the stock and report tasks.
     */
    private fun completeSale() {
        if (saleViewModel.i().value == null) {
            return
        }

        // Blocks completion until bindSale's printer lookup has finished. Otherwise autoPrinters
        // could still be filling while it is read below.
        if (!printerReady) {
            Toast.makeText(this, getString(sw5.g1), Toast.LENGTH_SHORT).show()
            return
        }

        if (!StateValue.businessValue?.receiptPrintSettings?.itemsOrderBy.isNullOrBlank()) {
            saleViewModel.r(StateValue.businessValue!!.receiptPrintSettings!!.itemsOrderBy)
        }

        val sale = saleViewModel.i().value!!


        Common.hideKeyboard(this)
        binding.g0.setOnClickListener(this)
        binding.F.setOnClickListener(this)
        // Shows today's date using the "dd MMM yyyy" pattern set in init.
        binding.G.text = dateFormat!!.format(Date())
        StateValue.clearCustomers()
        if (StateValue.stateHomeBaseListener != null) {
            StateValue.stateHomeBaseListener!!.t()
        }
        // The number is formatted with the saved number-system pattern and US symbols, so the
        // grouping and decimal marks do not follow the device locale. Example: with currency "₹",
        // pattern "#,##0.00" and a total of 1234.5, the result is "₹1,234.50".
        val totalBilled = LocalSave.getcurrency(
            this
        ) + DecimalFormat(
            LocalSave.getNumberSystem(this),
            DecimalFormatSymbols(Locale.US)
        )
            .format(sale.state.totalAmount)
        binding.A0.text = totalBilled
        binding.X.text = sale.state.getPaymentMode()?.let { Common.getDisplayStringForPaymentMode(this, it) }
        binding.B0.text = String.format("%d %s", sale.state.getItemsCount(), getString(sw5.a1))
        binding.Z.text = sale.state.bill
        // saleActive is set only after the cart state is cleared. From then on the back paths also
        // save the reset flag.
        clearCartState()
        saleActive = true

        //Adding Table related properties
        if (j87.b != null && Common.isTable && j87.b!!.name != null) {
            sale.state.tableId = j87.b!!.oId
            sale.state.tableName = j87.b!!.name
        }

        //Setting sale id
        if (StateValue.parkId != null && j87.b == null) {
            sale.state.id = Reff.getNewId()
        }

        //converting sale to invoice model object.
        invoice = SaleHelper.saleToReceipt(sale, this, localeUtil)
        invoice!!.setTs()
        invoiceId = sale.invoiceId

        // saveInvoice rebuilds the invoice and replaces the field. The tasks below use that later
        // object.
        saveInvoice(sale)

        // Prints to every auto-print printer on the IO dispatcher, concurrently with the batch
        // commit.
        GlobalScope.launch(Dispatchers.IO) {
            if (autoPrinters.isNotEmpty()) {
                receiptPrintController.w(
                    this@StatusActivity,
                    autoPrinters,
                    sale
                )
            }
        }

        // Fires at most once after 3 seconds, and only if the batch success has not already set
        // invoiceSaved.
        scheduleLoadingFallback(binding.x0)

        // THREAD_POOL_EXECUTOR lets these two tasks run in parallel, instead of one after the
        // other on AsyncTask's default serial executor.
        StockUpdateTask().executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            invoice!!.items,
            invoice!!.oId,
            invoice!!.bill
        )
        InvoiceReportTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, invoice)
        saleViewModel.e()
        Analytics.logInvoice(this, invoice)
        // Saves 1 for the onboarding receipt flag after each completed sale.
        LocalSave.saveOnboardHasReceipt(this, 1)
    }

    /**
     * Recomputes change or shortfall on every edit of binding.A and records a Cash payment for any
     * positive tendered amount.
     */
    private fun setupTenderWatcher() {
        binding.A.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

                try {
                    // Returning here skips all updates while there is no sale.
                    val sale = saleViewModel.i().value ?: return
                    if (charSequence.isNotEmpty()) {
                        tenderedAmount = charSequence.toString().toDouble()
                        // Zero or negative input records no payment but still shows the balance.
                        // Each positive keystroke records a new payment with a fresh id, for the
                        // sale's full total.
                        if (tenderedAmount!! > 0) {
                            val payment = SalePayment()
                            payment.modeId = "Cash"
                            payment.amount = sale.state.totalAmount
                            payment.tenderedAmount = tenderedAmount!!
                            payment.id = Reff.getNewId()
                            payment.description = "Cash"
                            saleViewModel.x(payment)
                        }

                        binding.B.visibility = View.VISIBLE
                        // Example: with a total of 450, typing 500 gives 50 and the change label
                        // in the op5.b colour. Typing 400 gives -50 and the due label in op5.j.
                        // Typing 450 shows "Exact Amount".
                        val balance = charSequence.toString().toDouble() - sale.state.totalAmount
                        if (balance > 0) {
                            binding.B.text =
                                (getString(sw5.Y0)
                                        + " : "
                                        + LocalSave.getcurrency(applicationContext)
                                        + DecimalFormat(
                                    LocalSave.getNumberSystem(
                                        applicationContext
                                    ),
                                    DecimalFormatSymbols(Locale.US)
                                )
                                    .format(balance))
                            binding.B.setTextColor(
                                Constant.getColor(
                                    applicationContext,
                                    op5.b
                                )
                            )
                        } else if (balance < 0) {
                            binding.B.text =
                                (getString(sw5.Z0)
                                        + " : "
                                        + LocalSave.getcurrency(applicationContext)
                                        + DecimalFormat(
                                    LocalSave.getNumberSystem(
                                        applicationContext
                                    ),
                                    DecimalFormatSymbols(Locale.US)
                                )
                                    .format(balance))
                            binding.B.setTextColor(
                                Constant.getColor(
                                    applicationContext,
                                    op5.j
                                )
                            )
                        } else {
                            binding.B.text = "Exact Amount"
                            binding.B.setTextColor(Constant.getColor(applicationContext, op5.g))
                        }
                    } else {
                        // Clearing the field hides et5.c0 but leaves tenderedAmount and any
                        // recorded payment as they were.
                        findViewById<View>(et5.c0).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, sw5.X0, Toast.LENGTH_LONG).show()
                }

            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Sets the business document's "uAt" field to the Firestore server timestamp through z, so the
     * time comes from the server rather than the device.
     */
    private fun markBusinessUpdated() {
        Reff.business.S(LocalSave.getSelectedBusinessId(this)).z("uAt", FieldValue.serverTimestamp())
    }

    /**
     * Mirrors binding.Y into the sale on every edit. An empty field passes null rather than an
     * empty string.
     */
    private fun setupPaymentNoteWatcher() {
        binding.Y.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                if (saleViewModel.i().value != null) {
                    if (charSequence.isNotEmpty()) {
                        saleViewModel.y(charSequence.toString())
                    } else {
                        saleViewModel.y(null)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

}
