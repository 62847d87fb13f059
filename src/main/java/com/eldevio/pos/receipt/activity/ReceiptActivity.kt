/*
 * Displays one sales receipt, an archived receipt or an online storefront order converted into an
 * Invoice, and lets the user send it, print it, delete it or return it. onCreate starts
 * loadBusiness, whose cache read of the business document must finish before showInvoice or
 * loadOnlineOrder runs, because showInvoice, prepareShareText and getReceiptString all dereference
 * business. showInvoice stores invoice and sale, fills the views and calls prepareShareText, which
 * fills the share fields that the WhatsApp, SMS, email and share methods read later. Delete and
 * return both run RevertStockTask, which builds a Firestore WriteBatch of stock values and
 * activity records, commits it and then calls deleteReceipt or confirmReturn. generateLink runs
 * asynchronously from onCreate and overwrites shareText and invoicePath whenever its link arrives.
 */
package com.eldevio.pos.receipt.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.WriteBatch
import com.synevik.library.ah8
import com.synevik.library.ar5
import com.synevik.library.b56
import com.synevik.library.bt5
import com.synevik.library.c92
import com.synevik.library.ci
import com.google.android.gms.tasks.Task
import com.synevik.library.ew5
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.gb4
import com.synevik.library.i66
import androidx.activity.result.ActivityResult
import com.google.firebase.firestore.SetOptions
import com.synevik.library.kg5
import com.synevik.library.ki3
import com.synevik.library.kp5
import com.synevik.library.l07
import androidx.core.app.ShareCompat
import com.synevik.library.oi3
import com.google.firebase.Timestamp
import com.synevik.library.ov5
import com.synevik.library.ow5
import com.synevik.library.pn1
import androidx.activity.result.contract.ActivityResultContracts
import com.synevik.library.qu5
import com.synevik.library.r46
import androidx.activity.result.ActivityResultLauncher
import com.synevik.library.re1
import com.google.android.gms.tasks.OnCompleteListener
import com.synevik.library.t34
import com.google.firebase.firestore.Source
import com.synevik.library.tq6
import com.synevik.library.y9
import com.synevik.library.zr4
import com.eldevio.pos.common.activity.SAFProxyActivity
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.FileUtil
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.SaleHelper
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.helper.ZCustomCarRent
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.ReceiptPrintSettings
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.storefront.PersonalDetails
import com.eldevio.pos.common.model.storefront.SfOrder
import com.eldevio.pos.common.model.storefront.ShippingDetails
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.printer.activity.PrinterHomeActivity
import com.eldevio.pos.salescounter.activity.EditSaleActivity
import com.eldevio.pos.salescounter.activity.ReceiptSettingActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can forward
 * results and receive onPermissionsGranted and onPermissionsDenied back for request codes 1, 2 and
 * 3.
 */
class ReceiptActivity : ReceiptBaseActivity(),
    EasyPermissions.PermissionCallbacks {
    var headerView: TextView? = null
    /**
     * Filled by showInvoice with the item count, a label, the currency and the formatted total.
     */
    var subHeaderView: TextView? = null

    /**
     * Null until showInvoice assigns it; most methods below dereference it with !!, so they may
     * only run after a receipt or order has been shown.
     */
    var invoice: Invoice? = null
    /**
     * Assigned only in showInvoice, from SaleHelper.receiptToSale or an empty Sale;
     * prepareShareText, printerA4 and the saved-amount rows read it, so reading it earlier throws
     * an UninitializedPropertyAccessException.
     */
    lateinit var sale: Sale
    /**
     * The title views stay null unless assigned; showInvoice writes them through safe calls, so a
     * null view simply keeps its layout text.
     */
    var taxTitleView: TextView? = null
    var deliveryTitleView: TextView? = null
    var packageFeeTitleView: TextView? = null
    var serviceTitleView: TextView? = null
    var customTitleView: TextView? = null
    var discountTitleView: TextView? = null
    var subtotalView: TextView? = null
    var totalView: TextView? = null
    var modeView: TextView? = null
    /**
     * Created in onCreate only when the intent carries an "id"; showInvoice calls it with !!, so
     * showInvoice requires that path.
     */
    var itemAdapter: oi3? = null
    /**
     * Holds the short link once generateLink succeeds; empty until then.
     */
    var dynamicLink = ""
    /**
     * Written both by prepareShareText, as a plain invoice URL, and by generateLink's completion,
     * as the short link; whichever of the two finishes last decides the text that is shared.
     */
    var shareText = ""
    var businessTitle: String? = null
    /**
     * Used as the email subject in sendEmail: the bill number when the invoice has one, otherwise
     * " - " followed by the filled message template.
     */
    var billSuffix: String? = null
    var emailSubject: String? = null

    // Receipt texts use the app language only when the receipt settings ask for it, English otherwise.
    fun getReceiptString(id: Int): String {
        // Reads business, so this may only be called after loadBusiness has stored it; with
        // setAppLocalLang true and a saved language code of "fr" the string resource is resolved
        // for Locale("fr").
        if (business!!.receiptPrintSettings.setAppLocalLang) {
            val locale = Locale(LocalSave.getLangCode(applicationContext))
            return Common.getLocaleStringResource(locale, id, applicationContext)
        } else {
            val locale = Locale("en")
            return Common.getLocaleStringResource(locale, id, applicationContext)
        }
    }

    /**
     * Set by showEmailDialog, first from a value chained off FirebaseAuth.getInstance() and then
     * from business.replyEmail when that is non-empty.
     */
    var replyEmail: String? = null
    var business: Business? = null

    /**
     * Message template with a "#total" placeholder; prepareShareText takes it from
     * business.textMessage or falls back to a fixed English sentence.
     */
    var textMessageTemplate: String? = null


    /**
     * Default greeting name; prepareShareText replaces it with a localized label and then with the
     * invoice user name when one is present.
     */
    var customerName = "Customer"
    /**
     * Greeting plus filled template, used as the body for SMS, link sharing and email.
     */
    var shareTextSuffix: String? = null
    /**
     * Path "businessId/orderId" set by prepareShareText; generateLink replaces it with the short
     * link, and sendSms passes whichever value is current to Constant.sendSMSSale.
     */
    var invoicePath = ""
    /**
     * Replaced by a new empty list in revertStock before RevertStockTask starts;
     * addFractionActivity and addStockActivity append to it with !!, so they must run only after
     * revertStock.
     */
    var itemActivities: MutableList<ItemActivity>? = null
    /**
     * Keyed by item oId and filled from StateValue.allItemsList inside RevertStockTask; entries
     * are added or overwritten, never removed.
     */
    val itemsById: MutableMap<String, Items> = HashMap()
    /**
     * Not read or written by the code shown in this activity.
     */
    var pendingNote: String = ""
    /**
     * Copied from the task parameter in RevertStockTask: true on the delete path, false on the
     * return path; onPostExecute branches on it.
     */
    var revertStockEnabled: Boolean = true
    /**
     * Registered at field initialization, because ActivityResult registration has to happen before
     * the activity reaches STARTED; the edit screen is launched through it.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            if (result.data != null && result.data!!.hasExtra("isUpdated")) {
                // When the edit screen returns RESULT_OK with isUpdated true, the activity
                // finishes and starts again with the same intent, so the receipt is reloaded from
                // scratch instead of being patched in place.
                if (result.resultCode == RESULT_OK) {
                    val i = result.data
                    val isUpdated = i?.getBooleanExtra("isUpdated", false) ?: false
                    if (isUpdated) {
                        finish()
                        startActivity(intent)
                    }
                }
            }
        }

    /**
     * RecyclerView for the invoice charges; showInvoice sets a ki3 adapter on it with
     * invoice.charges.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Sum of all line quantities from showInvoice; fraction lines contribute their "f" value and
     * other lines their "q" value.
     */
    var totalQuantity = 0.0

    /**
     * Keeps the unwrapped context in newBaseContext because printerA4 later passes it with !! to
     * defaultOsPrintHelper; the wrapped context from ah8 is what the activity itself uses.
     */
    override fun attachBaseContext(newBase: Context) {
        newBaseContext = newBase
        super.attachBaseContext(ah8.c.a(newBase))
    }

    /**
     * Fills the whole receipt view from one Invoice; requires business to be loaded and
     * itemAdapter to exist, and a null invoice closes the screen after a toast.
     */
    fun showInvoice(invoice: Invoice?) {
        // Called before anything else so the adapter is reset before new rows are set with T()
        // further down.
        itemAdapter!!.P()
        val loadingView = findViewById<View>(bt5.c1)
        loadingView.visibility = View.VISIBLE
        this.invoice = invoice
        // When the conversion returns null, or the invoice itself is null, an empty Sale is used
        // so that the lateinit sale is always initialized after this call.
        this.sale = invoice?.let {
            val sale = SaleHelper.receiptToSale(it, localeUtil)
            sale ?: Sale()
        } ?: Sale()
        // The button is shown and wired only when the invoice has z_custom data; the click handler
        // reads this.invoice again, so it uses whatever invoice is current when it is tapped.
        invoice?.z_custom?.let {
            findViewById<View>(bt5.b).visibility = View.VISIBLE
            findViewById<View>(bt5.b).setOnClickListener {
                ZCustomCarRent.callCar_Rent(this, this.invoice!!.z_custom, this.invoice!!.oId)
            }
        } ?: run {
            findViewById<View>(bt5.b).visibility = View.GONE
        }
        // Archived receipts show an extra view; it is never hidden again by this method.
        if (archived) {
            findViewById<View>(bt5.X0).visibility = View.VISIBLE
        }
        if (this.invoice != null) {
            if (this.invoice!!.e) {
                findViewById<View>(bt5.P).visibility = View.VISIBLE
            } else {
                findViewById<View>(bt5.P).visibility = View.GONE
            }

            // Header example: bill "A12" with tableNumber "5" gives the label, a space, then "A12
            // | 5"; without a bill the receiptId from the intent is used instead and no table
            // number is added.
            if (this.invoice!!.bill != null) {
                val tableNumber =
                    if (this.invoice!!.tableNumber != null) " | " + this.invoice!!.tableNumber
                    else ""
                findViewById<TextView>(bt5.g0).text =
                    "${getString(ow5.P)} ${this.invoice!!.bill}" + tableNumber
            } else {
                findViewById<TextView>(bt5.g0).text = getString(ow5.P) + " " + receiptId
            }

            // Uses items!!, so an invoice without an item list throws here; the DecimalFormat
            // pattern comes from LocalSave.getNumberSystem with the app's decimal symbols.
            subHeaderView!!.text =
                this.invoice!!.items!!.size.toString() + getString(ow5.S) + " " + LocalSave.getcurrency(
                    applicationContext
                ) + " " + DecimalFormat(
                    LocalSave.getNumberSystem(applicationContext),
                    Common.getDecimalFormatSymbols()
                ).format(this.invoice!!.total)
            // Discount charges keyed by the item or variant id in their "r" field, handed to the
            // item adapter together with the invoice.
            val itemsWithCharges =
                getItemDiscounts(
                    this.invoice!!,
                )
            itemAdapter!!.T(this.invoice!!, itemsWithCharges)
            subtotalView!!.text = LocalSave.getcurrency(applicationContext) + DecimalFormat(
                LocalSave.getNumberSystem(applicationContext),
                Common.getDecimalFormatSymbols()
            ).format(this.invoice!!.subtotal)
            totalView!!.text = LocalSave.getcurrency(applicationContext) + DecimalFormat(
                LocalSave.getNumberSystem(applicationContext),
                Common.getDecimalFormatSymbols()
            ).format(this.invoice!!.total)

            // Runs before the cashier, title and totals views are filled, but it needs only
            // invoice, business and sale, which are already set at this point.
            prepareShareText()
            recyclerView!!.adapter = ki3(applicationContext, this.invoice!!.charges)
            // Cashier line example: with both flags true and byN "N", byE "E" the text is "N | E";
            // with only email enabled, or an empty name, it is just "E"; an empty result hides the
            // row.
            if (business!!.cashierSettings != null && this.invoice!!.by != null) {
                var cashierText = ""
                // The flags are cast with as Boolean, so a non-Boolean value stored under "name"
                // or "email" throws a ClassCastException.
                if (business!!.cashierSettings["name"] != null) {
                    if (business!!.cashierSettings["name"] as Boolean) {
                        if (this.invoice!!.byN != null && this.invoice!!.byN?.isNotEmpty() == true) cashierText += this.invoice!!.byN
                    }
                }
                if (business!!.cashierSettings["email"] != null) {
                    if (business!!.cashierSettings["email"] as Boolean) {
                        if (this.invoice!!.byE != null && cashierText.isEmpty() && this.invoice!!.byE?.isNotEmpty() == true) cashierText += this.invoice!!.byE
                        else if (this.invoice!!.byE != null && this.invoice!!.byE?.isNotEmpty() == true) cashierText += " | " + this.invoice!!.byE
                    }
                }
                if (cashierText.isNotEmpty()) {
                    val text = getString(ow5.F) + " : " + cashierText
                    findViewById<TextView>(bt5.z).text = text
                    findViewById<View>(bt5.z).visibility = View.VISIBLE
                } else findViewById<View>(bt5.z).visibility = View.GONE
            } else findViewById<View>(bt5.z).visibility = View.GONE

            // Each custom title replaces the layout's default label only when the invoice carries
            // one; null titles leave the default text.
            if (this.invoice!!.taxTitle != null) taxTitleView?.text = this.invoice!!.taxTitle
            if (this.invoice!!.deliveryTitle != null) deliveryTitleView?.text =
                this.invoice!!.deliveryTitle
            if (this.invoice!!.discountTitle != null) discountTitleView?.text =
                getString(ow5.e) + " (" + this.invoice!!.discountTitle + ")"
            if (this.invoice!!.packageFeeTitle != null) packageFeeTitleView?.text =
                this.invoice!!.packageFeeTitle
            if (this.invoice!!.serviceTitle != null) serviceTitleView?.text =
                this.invoice!!.serviceTitle
            if (this.invoice!!.customTitle != null) customTitleView?.text =
                this.invoice!!.customTitle
            // The note row is hidden when there is no note, so a view reused from an earlier
            // invoice does not keep old text.
            if (this.invoice!!.note != null) {
                findViewById<TextView>(bt5.D0).text = this.invoice!!.note
                findViewById<TextView>(bt5.D0).visibility = View.VISIBLE
            } else findViewById<TextView>(bt5.D0).visibility = View.GONE
            modeView!!.text = this.invoice!!.mode
            // Archived receipts show their update time uAt, others their creation time cAt; the
            // pattern comes from getDateFormat and the chosen field is dereferenced with !!.
            if (archived) {
                findViewById<TextView>(bt5.H).text =
                    getString(ow5.d) + " : " + SimpleDateFormat(getDateFormat(), Locale.US).format(
                        this.invoice!!.uAt!!.toDate()
                    )
            } else {
                findViewById<TextView>(bt5.H).text =
                    getString(ow5.d) + " : " + SimpleDateFormat(getDateFormat(), Locale.US).format(
                        this.invoice!!.cAt!!.toDate()
                    )
            }
            findViewById<TextView>(bt5.S).text = LocalSave.getcurrency(applicationContext) +
                    DecimalFormat(
                        LocalSave.getNumberSystem(applicationContext),
                        Common.getDecimalFormatSymbols()
                    ).format(
                        this.invoice!!.total
                    )
            findViewById<TextView>(bt5.T).text = this.invoice!!.items!!.size.toString() + ""
            // Example: a fraction line with "ff" true and "f" 1.5 plus a normal line with "q" 2
            // gives a totalQuantity of 3.5; values are parsed through toString, so "q" stored as 2
            // or "2.0" both work.
            var totalQ = 0.0
            for (map in this.invoice!!.items!!) {
                totalQ += if (map["ff"] != null) {
                    if (map["ff"] as Boolean) map["f"].toString().toDouble()
                    else map["q"].toString().toDouble()
                } else {
                    map["q"].toString().toDouble()
                }
            }
            this.totalQuantity = totalQ
            (findViewById<View>(bt5.i0) as TextView).text = "$totalQuantity"
            // Customer rows are only ever made visible here; they are not hidden when the value is
            // null.
            if (this.invoice!!.userName != null) {
                findViewById<TextView>(bt5.G1).text = this.invoice!!.userName
                findViewById<TextView>(bt5.G1).visibility = View.VISIBLE
            }
            if (business!!.receiptPrintSettings!!.showCustomerPhone) {
                if (this.invoice!!.userNumber != null) {
                    findViewById<TextView>(bt5.H1).text = this.invoice!!.userNumber
                    findViewById<TextView>(bt5.H1).visibility = View.VISIBLE
                }
            }
            if (this.invoice!!.userEmail != null) {
                findViewById<TextView>(bt5.F1).text = this.invoice!!.userEmail
                findViewById<TextView>(bt5.F1).visibility = View.VISIBLE
            }
            if (business!!.receiptPrintSettings!!.showCustomerPhone) {
                if (this.invoice!!.userNumber != null) {
                    findViewById<TextView>(bt5.H1).text = this.invoice!!.userNumber
                    findViewById<TextView>(bt5.H1).visibility = View.VISIBLE
                }
            }
            if (business!!.receiptPrintSettings.showChangeReturned) {
                // Example: mReceived 500 and total 430 show 500 received and 70 change; with
                // nothing received the two change rows are hidden.
                if (this.invoice!!.mReceived > 0) {

                    findViewById<View>(bt5.v).visibility = View.VISIBLE
                    findViewById<View>(bt5.w).visibility = View.VISIBLE

                    findViewById<TextView>(bt5.y).text =
                        LocalSave.getcurrency(applicationContext) + DecimalFormat(
                            LocalSave.getNumberSystem(applicationContext),
                            Common.getDecimalFormatSymbols()
                        ).format(
                            this.invoice!!.mReceived
                        )
                    findViewById<TextView>(bt5.x).text =
                        LocalSave.getcurrency(applicationContext) + DecimalFormat(
                            LocalSave.getNumberSystem(applicationContext),
                            Common.getDecimalFormatSymbols()
                        ).format(
                            this.invoice!!.mReceived - this.invoice!!.total
                        )
                } else {
                    findViewById<View>(bt5.v).visibility = View.GONE
                    findViewById<View>(bt5.w).visibility = View.GONE
                }
            }

            // Show 'You Saved Amount' on the receipt.
            if (business!!.receiptPrintSettings.showAmountSaved) {
                // amountSaved comes from the converted sale state, not from the invoice, and the
                // "#total" placeholder in the template is replaced case-sensitively with the
                // formatted amount.
                val st = sale.state
                if (st.amountSaved > 0) {
                    findViewById<TextView>(bt5.y1).text =
                        business!!.receiptPrintSettings.amountSavedTemplate.replace(
                            "#total",
                            LocalSave.getcurrency(
                                applicationContext
                            ) + DecimalFormat(
                                LocalSave.getNumberSystem(applicationContext),
                                Common.getDecimalFormatSymbols()
                            ).format(
                                st.amountSaved,
                            ),
                            false,
                        )
                    findViewById<TextView>(bt5.y1).visibility = View.VISIBLE
                }
            }

            // The customer document id is the phone code plus the number with every "/" removed,
            // e.g. "+1" and "555/0100" give "+15550100"; the read is asynchronous, so the address
            // row appears later, and only if the document has an "address" field.
            if (this.invoice!!.userNumber != null && this.invoice!!.userNumber!!.isNotEmpty() && this.invoice!!.phoneCode != null && this.invoice!!.phoneCode!!.isNotEmpty()) {
                if (business!!.receiptPrintSettings.showCustomerAddress) {
                    Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(
                            (this.invoice!!.phoneCode + this.invoice!!.userNumber).replace(
                                "/",
                                ""
                            )
                        ).l().addOnSuccessListener { snapshot: DocumentSnapshot? ->
                            if (snapshot != null && snapshot.getString("address") != null) {
                                findViewById<TextView>(bt5.E1).text = snapshot.getString("address")
                                findViewById<TextView>(bt5.E1).visibility = View.VISIBLE
                            }
                        }
                }
            }
        } else {
            // A null invoice logs only the business id, shows an error toast and closes the
            // screen.
            CrashlyticsReff.logMessage("b=" + LocalSave.getSelectedBusinessId(this) + " i=")
            Constant.toastError(applicationContext, getString(ow5.M))
            finish()
        }


    }

    /**
     * Taken from the "id" intent extra; every Firestore reference to this receipt is built from it
     * with !!.
     */
    var receiptId: String? = null

    /**
     * Set by the checkbox in the revert-credit dialog; deleteReceipt chooses between marking the
     * receipt deleted with a credit revert and calling j() on it.
     */
    var revertCredit: Boolean = false
    /**
     * Reference to the receipt document, or to the archive document when the "archive" extra is
     * set; assigned in loadBusiness.
     */
    var businessReceiptRef: DocumentReference? = null

    /**
     * WhatsApp-formatted receipt text built by prepareShareText; null until then, and
     * sendWhatsAppMessage falls back to an empty string.
     */
    var receiptText: String? = null
    var settingsExtra: Boolean? = null

    /**
     * Raw context captured in attachBaseContext and passed to defaultOsPrintHelper in printerA4.
     */
    var newBaseContext: Context? = null
    /**
     * These lateinit helpers are not assigned anywhere in this activity; printerA4 uses
     * receiptTemplateHelper and defaultOsPrintHelper, so they must be set elsewhere before
     * printing.
     */
    lateinit var receiptTemplateHelper: b56
    lateinit var receiptPrintService: r46
    lateinit var savedPrinters: tq6
    lateinit var localeUtil: t34
    lateinit var defaultOsPrintHelper: re1
    /**
     * True when the intent carried an "id"; it decides whether the item list adapter is created at
     * all.
     */
    var hasReceiptId = false
    /**
     * Set from the "archive" extra; it switches the date shown, hides actions and routes delete to
     * deleteArchivedReceipt.
     */
    var archived = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(qu5.a)
        receiptId = intent.getStringExtra("id")
        // Logs the screen name, business id and receipt id so that later crash reports carry them.
        if (receiptId != null) CrashlyticsReff.logMessage(
            "Receipt",
            LocalSave.getSelectedBusinessId(this), receiptId!!
        )

        val toolbar = findViewById<View>(bt5.v1) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        subHeaderView = findViewById<TextView>(bt5.h0)
        headerView = findViewById<TextView>(bt5.G0)
        // The short-link request starts right away and runs in parallel with loading the business
        // and receipt.
        if (receiptId != null) {
            hasReceiptId = true
            generateLink()
        } else {
            hasReceiptId = false
        }

        // With the "settings" extra the receipt settings screen opens on top of this one straight
        // away.
        settingsExtra = intent.getBooleanExtra("settings", false)
        if (settingsExtra!!) openReceiptSettings()
        // Archived receipts hide the edit, share and return controls; the screen closes at once
        // when StaffHelper.checkCanDeleteReceipt returns false for this user.
        if (intent.getBooleanExtra("archive", false)) {
            archived = true
            findViewById<View>(bt5.O).visibility = View.GONE
            findViewById<View>(bt5.a).visibility = View.GONE
            findViewById<View>(bt5.Y0).visibility = View.GONE
            if (!StaffHelper.checkCanDeleteReceipt(this, false)) {
                finish()
            }
        }
        // Edit is launched through activityResultLauncher so that an updated result restarts this
        // screen.
        findViewById<View>(bt5.O).setOnClickListener {
            if (!StaffHelper.checkCanEditReceipt(this, true)) {
                val intent = Intent(this, EditSaleActivity::class.java)
                intent.putExtra("id", receiptId)
                activityResultLauncher.launch(intent)
            }
        }
        // Without an "id" no item adapter is created, and since loadBusiness is also skipped,
        // showInvoice is never reached.
        if (hasReceiptId) {
            val rv = findViewById<View>(bt5.R0) as RecyclerView
            itemAdapter = oi3(this)
            rv.layoutManager = LinearLayoutManager(this)
            rv.itemAnimator = DefaultItemAnimator()
            rv.adapter = itemAdapter
        }
        // Nested scrolling is turned off so the charges list scrolls together with the surrounding
        // receipt layout.
        recyclerView = findViewById<View>(bt5.f0) as RecyclerView
        val layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.isNestedScrollingEnabled = false
        subtotalView = findViewById<TextView>(bt5.l1)
        totalView = findViewById<TextView>(bt5.Y)
        modeView = findViewById<TextView>(bt5.s0)
        // Return opens a confirmation dialog that ends in revertStock(false).
        findViewById<View>(bt5.Y0).setOnClickListener {
            if (!StaffHelper.checkCanReturnReceipt(this, true)) showReturnDialog()
        }
        findViewById<View>(bt5.I).setOnClickListener {
            // Delete asks for confirmation only when StaffHelper.checkCanDeleteReceipt returns
            // true.
            if (StaffHelper.checkCanDeleteReceipt(this, false)) confirmDelete()
        }
        findViewById<View>(bt5.a).setOnClickListener { shareReceiptLink() }
        if (receiptId != null) {
            // The whole load chain, business first and then the receipt or the online order,
            // starts only when an id was passed.
            loadBusiness()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Percentage charges are taken from the base amount, fixed charges pass through: value 10 with
     * c true on actual 250 gives 25, and with c false it gives 10.
     */
    fun getChargeValue(value: Double, c: Boolean, actual: Double) =
        if (c) (actual * value) / 100 else value

    /**
     * Marks the invoice data as returned, stamps the update time and the user, calls w() on the
     * archive reference with the invoice data, and then deletes the live receipt through
     * deleteReceipt.
     */
    fun confirmReturn() {
        invoice!!.child["return"] = true
        invoice!!.setuAt()
        invoice!!.setBy(FirebaseAuth.getInstance().i()!!.e2())
        Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(applicationContext))
            .S(receiptId!!).w(invoice!!.child)
        deleteReceipt()
    }

    /**
     * Converts a storefront order into an Invoice shaped like a store receipt, so showInvoice and
     * the share and print code can treat both alike; a null order shows an error toast and closes
     * the screen.
     */
    fun loadOnlineOrder(order: SfOrder?) {
        if (order != null) {
            val invoice = Invoice()
            invoice.setOnline(true)
            invoice.setOId(order.id)
            // Orders without a bill number use their order id as the bill.
            invoice.setBill(if (order.bill != null) order.bill else order.id)
            invoice.setCAt(order.cAt)
            invoice.setUAt(order.uAt)
            invoice.setMode(order.getMode())
            invoice.setCurrency(LocalSave.getcurrency(this))
            invoice.setTotal(order.order.grandTotal)
            invoice.setProfit(order.order.getProfit())
            invoice.setSubtotal(order.order.subTotal)
            invoice.setTax(order.order.getGrandTax())
            // personalDetails is dereferenced with !!, so an order without personal details throws
            // here.
            val personalDetails: PersonalDetails = order.order.personalDetails!!
            // The user id is set only when both the dial code and the phone number are present,
            // joined without a separator.
            if (personalDetails.phone != null && personalDetails.phoneDialCode != null) invoice.setUserId(
                personalDetails.phoneDialCode + personalDetails.phone
            )
            invoice.setUserEmail(personalDetails.email)
            invoice.setUserName(personalDetails.fullName)
            invoice.setPhoneCode(personalDetails.phoneDialCode)
            // Shipping parts are appended in a fixed order, each followed by a separator:
            // apartment "4B" and city "Town" only give "4B, Town, ", and state is followed by ","
            // without a space.
            val buffer = StringBuffer()
            if (order.order.shippingDetails != null) {
                val shippingDetails: ShippingDetails = order.order.shippingDetails!!
                if (shippingDetails.apartment != null) buffer.append(shippingDetails.apartment + ", ")
                if (shippingDetails.streetName != null) buffer.append(shippingDetails.streetName + ", ")
                if (shippingDetails.city != null) buffer.append(shippingDetails.city + ", ")
                if (shippingDetails.state != null) buffer.append(shippingDetails.state + ",")
                if (shippingDetails.zipCode != null) buffer.append(shippingDetails.zipCode + ", ")
                if (shippingDetails.country != null) buffer.append(shippingDetails.country)
            }
            invoice.setUserAddress(buffer.toString())
            val itemList = ArrayList<Map<String, Any?>>()
            val itemDiscountList = ArrayList<Map<String, Any?>>()
            var itemsTotalBefore = 0.0
            // Fraction items keep their quantity in "f" and whole items in "q" truncated to a
            // Long, e.g. qty 2.7 becomes 2; "quantity" always keeps the raw value.
            for (items in order.order.cart!!) {
                val item: MutableMap<String, Any?> = HashMap()
                item["ff"] = items.isFraction
                item["id"] = items.variantId
                item["oid"] = items.itemId
                item["nPrice"] = items.price.regular
                item["price"] = items.price.regular
                if (items.isFraction) {
                    item["f"] = items.qty
                } else {
                    item["q"] = items.qty.toLong()
                }
                item["quantity"] = items.qty
                item["name"] = items.title
                if (items.variantName != null) {
                    item["unit"] = items.variantName
                } else {
                    item["unit"] = ""
                }
                itemList.add(item)
                // A special price creates a separate discount charge: regular 100, special 80 and
                // qty 3 give "a" 20 and "v" 60, and add 60 to itemsTotalBefore.
                if (items.price.special > 0.0) {
                    val discountItem: MutableMap<String, Any?> = HashMap()
                    discountItem["a"] = (items.price.regular - items.price.special)
                    discountItem["p"] = false
                    discountItem["t"] = "discount"
                    discountItem["v"] = ((items.price.regular - items.price.special) * items.qty)
                    discountItem["name"] = "Discount - " + item["name"] + " " + item["unit"]
                    itemsTotalBefore += (items.price.regular - items.price.special) * items.qty

                    itemDiscountList.add(discountItem)
                }
            }
            // The subtotal is raised by all item discounts so that the listed discount lines bring
            // it back down: an order subtotal of 240 with 60 of discounts is shown as 300.
            invoice.setSubtotal(order.order.subTotal + itemsTotalBefore)
            invoice.setItems(itemList)
            val chargesList = ArrayList<Map<String, Any?>>()
            // Every order total except grand_total and subtotal, compared case-insensitively,
            // becomes a charge whose type "t" is its code in upper case.
            for (data in order.order.totals!!) {
                if (!data.code.equals("grand_total", ignoreCase = true) && !data.code.equals(
                        "subtotal",
                        ignoreCase = true
                    )
                ) {
                    val map: MutableMap<String, Any?> = HashMap()
                    map["p"] = data.isPercentage
                    map["t"] = data.code.uppercase(Locale.getDefault())
                    // Percentage charges are computed on the order's own subtotal, not the raised
                    // one: 5 percent on 240 stores "v" 12 and "a" 5.
                    if (data.isPercentage) {
                        map["v"] = getChargeValue(
                            data.percentAmount,
                            data.isPercentage,
                            order.order.subTotal
                        )
                        map["a"] = data.percentAmount
                    } else {
                        map["a"] = data.amount
                        map["v"] = data.amount
                    }
                    // An empty name makes getChargesText fall back to the type code as the label.
                    map["name"] = ""
                    chargesList.add(map)
                }
            }
            // Item discount lines are placed after the order charges in the final list.
            chargesList.addAll(itemDiscountList)
            invoice.setCharges(chargesList)
            showInvoice(invoice)
        } else {
            Constant.toastError(this, getString(ow5.M))
            finish()
        }
    }

    /**
     * Needs invoice, business and sale to be set, so it is called from showInvoice; it rebuilds
     * every share field on each call.
     */
    fun prepareShareText() {
        customerName = getReceiptString(ow5.I)
        val bill: String =
            if (invoice != null && invoice!!.bill != null) {
                invoice!!.bill!!
            } else {
                ""
            }
        // A user name that is null, empty or the literal text "null" in any case keeps the
        // localized default name.
        if (invoice!!.userName != null && !invoice!!.userName.equals("null", true) && invoice!!.userName!!.isNotEmpty()
        ) {
            customerName = invoice!!.userName!!
        }

        textMessageTemplate = if (business!!.textMessage != null && business!!.textMessage!!.isNotEmpty()) {
                business!!.textMessage
            } else {
                "Total Bill Amount is #total"
            }

        // With a bill the suffix is just the bill text; without one it is " - " plus the template
        // with the formatted total.
        billSuffix = if (invoice!!.bill != null) {
            invoice!!.bill
        } else {
            " - " + textMessageTemplate!!.replace(
                "#total",
                LocalSave.getcurrency(this) + DecimalFormat(
                    LocalSave.getNumberSystem(this),
                    Common.getDecimalFormatSymbols()
                ).format(invoice!!.total),
                false,
            )
        }

        // Example with the default template and a total of 42.5: "Dear <name>, " then two newlines
        // and "Total Bill Amount is " followed by the currency and 42.5 in the configured number
        // pattern.
        shareTextSuffix =
            "Dear " + customerName + ", \n\n" +
                textMessageTemplate!!.replace(
                    "#total",
                    LocalSave.getcurrency(this) + DecimalFormat(
                        LocalSave.getNumberSystem(this),
                        Common.getDecimalFormatSymbols()
                    ).format(invoice!!.total),
                    false,
                )

        emailSubject = (LocalSave.getcurrency(this)
                + DecimalFormat(
            LocalSave.getNumberSystem(this),
            Common.getDecimalFormatSymbols()
        ).format(invoice!!.total)
                + " " + getString(ow5.A) + " #" + bill)

        // The title prefers the shared StateValue business name over the business loaded by this
        // screen.
        if (StateValue.businessValue != null && StateValue.businessValue!!.name != null)
            businessTitle = getReceiptString(ow5.R) + StateValue.businessValue!!.name
        else
            businessTitle = getReceiptString(ow5.R)
        shareText = (getString(ow5.g) + "\n" + "https://" + getString(ow5.c) + "/invoice/"
                + LocalSave.getSelectedBusinessId(this) + "/" + invoice!!.oId)
        invoicePath = LocalSave.getSelectedBusinessId(this) + "/" + invoice!!.oId
        // Builds the text for WhatsApp, where text between single asterisks is bold and text
        // between triple backticks is monospace, so fixed-width label and value pairs line up.
        try {
            val stringBuffer = StringBuffer("")
            stringBuffer.append("${getReceiptString(ow5.Q)} *$customerName*")
            stringBuffer.append("\n")
            stringBuffer.append("\n")

            stringBuffer.append("${getReceiptString(ow5.j0)} *" + LocalSave.getcurrency(this) + DecimalFormat(LocalSave.getNumberSystem(this), Common.getDecimalFormatSymbols()).format(this.invoice!!.total) + "*")
            stringBuffer.append("\n")
            // Phone and address lines come from the converted sale state and appear only when the
            // receipt setting is on and the value is not empty.
            if (business!!.receiptPrintSettings.showCustomerPhone
                && !sale.state.customerPhoneNumber.isNullOrEmpty()
            ) {
                stringBuffer.append("\n")
                stringBuffer.append(
                    "```"
                    + Constant.getStringWhatsApp(
                        getReceiptString(ow5.K),
                        sale.state.customerPhoneNumber
                    )
                    + "```\n"
                )
            }
            if (business!!.receiptPrintSettings.showCustomerAddress
                && !sale.state.customerAddress.isNullOrEmpty()
            ) {
                stringBuffer.append(
                    "```"
                    + Constant.getStringWhatsApp(
                        getReceiptString(ow5.J),
                        sale.state.customerAddress
                    )
                    + "```\n"
                )
            }
            stringBuffer.append("\n")

            // Same cashier rules as in showInvoice: the name first, then the email, joined by " |
            // " when both are present.
            if (business!!.cashierSettings != null && this.invoice!!.by != null) {
                var cashierText = ""
                if (business!!.cashierSettings["name"] != null) {
                    if (business!!.cashierSettings["name"] as Boolean) {
                        if (this.invoice!!.byN != null && this.invoice!!.byN?.isNotEmpty() == true) cashierText += this.invoice!!.byN
                    }
                }
                if (business!!.cashierSettings["email"] != null) {
                    if (business!!.cashierSettings["email"] as Boolean) {
                        if (this.invoice!!.byE != null && cashierText.isEmpty() && this.invoice!!.byE?.isNotEmpty() == true) cashierText += this.invoice!!.byE
                        else if (this.invoice!!.byE != null && this.invoice!!.byE?.isNotEmpty() == true) cashierText += " | " + this.invoice!!.byE
                    }
                }
                if (cashierText.isNotEmpty()) {
                    stringBuffer.append("```" + Constant.getStringWhatsApp(getReceiptString(ow5.G), cashierText) + "```\n")
                    stringBuffer.append("\n")
                }
            }
            // With no bill number only a bare fence and a newline are written, which keeps the
            // following monospace block balanced.
            stringBuffer.append(if (invoice!!.bill != null) "```Receipt: " + invoice!!.bill + "```\n" else "```\n")

            stringBuffer.append("```${getDateText()}```\n")
            stringBuffer.append("```--------------------------```")

            stringBuffer.append("```${getItemsText()}```\n")
            stringBuffer.append("```${getChargesText()}```\n")
            stringBuffer.append("```--------------------------```\n")
            stringBuffer.append(
                "```" + Constant.getStringWhatsApp(
                    getReceiptString(ow5.i0),
                    LocalSave.getcurrency(this) + DecimalFormat(LocalSave.getNumberSystem(this), Common.getDecimalFormatSymbols()).format(this.invoice!!.total)
                ) + "```\n"
            )
            stringBuffer.append("```--------------------------```\n")
            // The item count line uses getString, not getReceiptString, so it always follows the
            // app language.
            if (business!!.receiptPrintSettings.showNumberOfItems) {
                stringBuffer.append("```" + Constant.getStringWhatsApp(getString(ow5.l0), "${this.invoice!!.items!!.size}") + "```\n")
                stringBuffer.append("```--------------------------```\n")
            }
            stringBuffer.append("```" + Constant.getStringWhatsApp(getReceiptString(ow5.b0), invoice!!.mode) + "```\n")
            stringBuffer.append("\n")
            // The change lines appear only when the payment mode text contains "Cash" with exactly
            // that case; they use the raw Double values without currency formatting.
            if (business!!.receiptPrintSettings.showChangeReturned && invoice!!.mode!!.contains("Cash", false)) {
                stringBuffer.append("```" + Constant.getStringWhatsApp(getReceiptString(ow5.k0), "${invoice!!.mReceived}") + "```\n")
                stringBuffer.append("```" + Constant.getStringWhatsApp(getReceiptString(ow5.H), "${invoice!!.mReceived - invoice!!.total}") + "```\n")
                stringBuffer.append("\n")
            }
            if (business!!.receiptPrintSettings.showAmountSaved) {
                val st = sale
                if (st.state.amountSaved > 0) {
                    stringBuffer.append(
                        "```"
                         + Constant.getStringWhatsApp(getReceiptString(ow5.m0), st.state.amountSaved.toString()) +"```\n"
                    )
                    stringBuffer.append("\n")
                }
            }
            stringBuffer.append("*" + business!!.name + "*")
            stringBuffer.append("\n")

            if (business!!.receiptPrintSettings.showBusinessAddress && !business!!.address.isNullOrBlank()) {
                stringBuffer.append(getReceiptString(ow5.B))
                stringBuffer.append(" *" + business!!.address + "*")
                stringBuffer.append("\n")
            }
            if (business!!.receiptPrintSettings.showBusinessTaxNo && !business!!.tax_no.isNullOrBlank()) {
                stringBuffer.append(getReceiptString(ow5.D))
                stringBuffer.append(" *" + business!!.tax_no + "*")
                stringBuffer.append("\n")
            }
            if (business!!.receiptPrintSettings.showBusinessWebsite && !business!!.website.isNullOrBlank()) {
                stringBuffer.append(getReceiptString(ow5.E))
                stringBuffer.append(" *" + business!!.website + "*")
                stringBuffer.append("\n")
            }
            if (business!!.receiptPrintSettings.showBusinessPhone && !business!!.phone.isNullOrBlank()) {
                stringBuffer.append(getReceiptString(ow5.C))
                stringBuffer.append(" *" + business!!.phone + "*")
                stringBuffer.append("\n")
            }
            stringBuffer.append("\n")
            stringBuffer.append(getThankYouMessage())
            // The powered-by line needs both the setting and its override flag to be true; the
            // app's package decides which fixed line is used, and other packages use getAppName.
            if (business!!.receiptPrintSettings.showPoweredBy && business!!.receiptPrintSettings.showPoweredByOverride) {
                stringBuffer.append("\n")
                stringBuffer.append("```--------------------------```\n")
                if (Common.isEldevioApp(packageName)) {
                    if (Common.isRestoApp(applicationContext))
                        stringBuffer.append("*Powered By Dinerly*")
                    else
                        stringBuffer.append("*Powered By Storevia*")
                } else stringBuffer.append("*Powered By " + getAppName(applicationContext) + "*")
            }

            receiptText = stringBuffer.toString()
        } catch (e: Exception) {
            // Any failure while building the text falls back to the plain share text, so the
            // WhatsApp text send carries the current total and link.
            println(e)
            // shareTextSuffix and shareText were set earlier in this method, so the fallback
            // always has both parts.
            receiptText = "$shareTextSuffix $shareText"
        }
    }

    /**
     * The standard app is picked only when it is the saved preference and is installed and
     * enabled; otherwise the business app is used if it is enabled, and null means neither can be
     * used.
     */
    fun getWhatsAppPackage(): String? {
        if (LocalSave.getWhatsAppPackage(applicationContext).equals(
                "com.whatsapp",
                true
            ) && isWhatsAppInstalled()
        ) {
            return "com.whatsapp"
        }
        return if (isWhatsAppBusinessInstalled()) "com.whatsapp.w4b" else null
    }

    /**
     * Returns the enabled flag of the installed package; a missing package throws
     * NameNotFoundException, which leaves the result false.
     */
    fun isWhatsAppInstalled(): Boolean {
        var enabled = false
        try {
            enabled = packageManager.getApplicationInfo("com.whatsapp", 0).enabled
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return enabled
    }

    /**
     * Starts with a Subtotal line and adds one entry per charge; the label is the "name" value
     * when it is non-empty, otherwise the "t" code.
     */
    fun getChargesText(): String {
        var value =
            Constant.getStringWhatsApp(
                "Subtotal",
                LocalSave.getcurrency(this) + DecimalFormat(
                    LocalSave.getNumberSystem(this),
                    Common.getDecimalFormatSymbols()
                ).format(this.invoice!!.subtotal)
            ) + "\n"

        // charges is dereferenced with !!, and "p" is cast to Boolean, so a charge without "p"
        // throws; prepareShareText catches that and uses its fallback text.
        for (map in this.invoice!!.charges!!) {
            val name =
                if (map.containsKey("name") && map["name"].toString()
                        .isNotEmpty()
                ) map["name"].toString() else map["t"].toString()
            // Example: {"t":"TAX","p":true,"a":5,"v":12} gives "TAX" with the currency and 12,
            // followed by a line "(5 %)"; a "discount" type shows its value with a leading "-".
            val percentage = if (map["p"] as Boolean) "(" + map["a"] + " %)" else ""
            val price =
                if (map["t"].toString().equals(
                        "discount",
                        true
                    )
                ) "-" + LocalSave.getcurrency(this) + DecimalFormat(
                    LocalSave.getNumberSystem(applicationContext),
                    Common.getDecimalFormatSymbols()
                ).format(
                    map["v"].toString().toDouble()
                ) else LocalSave.getcurrency(this) + DecimalFormat(
                    LocalSave.getNumberSystem(applicationContext),
                    Common.getDecimalFormatSymbols()
                ).format(
                    map["v"].toString().toDouble()
                )
            if (percentage.isEmpty()) value += "\n" + Constant.getStringWhatsApp(
                name,
                price
            ) else value += "\n" + Constant.getStringWhatsApp(
                name,
                price
            ) + "\n" + percentage
        }
        return value
    }

    fun getThankYouMessage(): String {
        // The business's closing message is used only while a shared business value exists;
        // otherwise the default thank-you string is used.
        return if (StateValue.businessValue != null && business!!.lastMessage != null)
            business!!.lastMessage!!
        else getString(ow5.h0)
    }

    /**
     * A labelRes of 0 means the label was given as plain text in the manifest, so
     * nonLocalizedLabel is used instead of a string resource.
     */
    fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val labelRes = applicationInfo.labelRes
        return if (labelRes == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            labelRes
        )
    }

    fun tintMenuIcon(item: MenuItem) {
        val icon = item.icon
        if (icon != null) {
            // mutate() gives this menu item its own drawable state, so the tint does not spread to
            // other users of the same icon drawable.
            icon.mutate()
            icon.setColorFilter(Constant.getColor(this, kp5.a), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Writes each line as the name and unit, then "x quantity" paired with either the "g" value in
     * upper case or the line amount, which is the price from Common.getPrice times the quantity.
     */
    fun getItemsText(): String {
        var value = ""
        for (map in invoice!!.items!!) {
            val qty: String
            var unit = ""
            // A missing unit leaves the unit part empty, so the name stands alone.
            try {
                if (map["unit"] != null) unit = " - " + map["unit"]
            } catch (e: Exception) {
            }
            qty = if (map["g"] != null) {
                if (map["ff"] as Boolean) Constant.getStringWhatsApp(
                    "x " + map["f"],
                    map["g"].toString().uppercase(Locale.getDefault())
                )
                else Constant.getStringWhatsApp(
                    "x " + map["q"],
                    map["g"].toString().uppercase(Locale.getDefault())
                )
            } else {
                // Fraction lines multiply by "f": price 12 with "f" 0.5 gives 6.
                if (map["ff"] as Boolean) {
                    Constant.getStringWhatsApp(
                        "x " + map["f"],
                        LocalSave.getcurrency(this)
                                + DecimalFormat(
                            LocalSave.getNumberSystem(applicationContext),
                            Common.getDecimalFormatSymbols()
                        ).format(
                            Common.getPrice(map) * map["f"].toString()
                                .toDouble()
                        )
                    )
                } else {
                    // "q" is read as a number, e.g. price 25 and "q" 3 or "3.0" give 75.
                    Constant.getStringWhatsApp(
                        "x " + map["q"],
                        LocalSave.getcurrency(this)
                                + DecimalFormat(
                            LocalSave.getNumberSystem(
                                applicationContext
                            ), Common.getDecimalFormatSymbols()
                        ).format(
                            (Common.getPrice(map)
                                    * map["q"].toString().toDouble())
                        )
                    )
                }
            }
            // An item with its own tax charge is not marked as tax inclusive.
            var have = false
            if (invoice!!.charges != null) {
                for (charge in invoice!!.charges!!) {
                    if (charge.containsKey("r") && charge["t"] == "tax" && charge["r"] == map["id"]) {
                        have = true
                        break
                    }
                }
            }
            // "Inclusive of Tax" is added only when the item has "i" true and no tax charge points
            // at its id through "r".
            if (map["i"] != null && map["i"] as Boolean && !have) value += "\n" + map["name"] + unit + "\n" + "$qty (Inclusive of Tax)" + "\n"
            else value += "\n" + map["name"] + unit + "\n" + qty + "\n"
        }
        return value
    }

    /**
     * Uses a fixed day-month-year pattern in Locale.US, independent of the date setting used on
     * screen, and returns an empty string when there is no creation time.
     */
    fun getDateText(): String {
        if (invoice != null && invoice!!.cAt != null)
            return "Date: " + SimpleDateFormat(
                "dd MMM yyyy  HH:mm",
                Locale.US
            )
                .format(invoice!!.cAt!!.toDate())
        return ""
    }

    /**
     * Day key for the deletion event: the invoice's own date string when it is non-empty,
     * otherwise cAt in the eight-digit "yyyyMMdd" form.
     */
    fun getReceiptDate(): String {
        if (invoice!!.date != null && invoice!!.date!!.isNotEmpty()) {
            return invoice!!.date!!
        }
        return SimpleDateFormat("yyyyMMdd", Locale.US).format(invoice!!.cAt!!.toDate())
    }

    /**
     * When both staff checks return true the screen closes; otherwise the receipt settings screen
     * opens with the "settings" extra.
     */
    fun openReceiptSettings() {
        if (StaffHelper.checkBusinessSettings(this, true) && StaffHelper.checkBusiness(this, true)) {
            finish()
        } else {
            val intent = Intent(this, ReceiptSettingActivity::class.java)
            intent.putExtra("settings", true)
            startActivity(intent)
        }
    }

    /**
     * Records a fraction stock change for one variant; isDelete marks it as part of a deletion,
     * otherwise as a return. Called only from RevertStockTask after revertStock has reset
     * itemActivities.
     */
    fun addFractionActivity(
        oldFraction: Double,
        newFraction: Double,
        changedFraction: Double,
        variantId: String,
        itemId: String,
        invoiceId: String,
        bill: String,
        isDelete: Boolean
    ) {
        val activity = ItemActivity()
        // setId() is called before anything else because the id later becomes the document id
        // under the item's "activity" collection.
        activity.setId()
        activity.setNf(newFraction)
        activity.setOf(oldFraction)
        activity.setCf(changedFraction)
        activity.setBy(FirebaseAuth.getInstance().i()!!.e2())
        activity.setD(Timestamp.now())
        activity.setF(true)
        activity.setOId(variantId)
        activity.setItemId(itemId)
        activity.setB(bill)
        activity.setI(invoiceId)
        if (isDelete) {
            activity.setDel(true)
        } else {
            activity.setR(true)
        }
        itemActivities!!.add(activity)
    }

    /**
     * Same record as addFractionActivity for whole units: old, new and changed unit counts, with
     * the fraction flag false so RevertStockTask writes it under "stocks".
     */
    fun addStockActivity(
        oldUnits: Int,
        newUnits: Int,
        changedUnits: Int,
        variantId: String,
        itemId: String,
        invoiceId: String,
        bill: String,
        isDelete: Boolean
    ) {
        val activity = ItemActivity()
        activity.setId()
        activity.setNu(newUnits)
        activity.setCu(changedUnits)
        activity.setOu(oldUnits)
        activity.setBy(FirebaseAuth.getInstance().i()!!.e2())
        activity.setD(Timestamp.now())
        activity.setF(false)
        activity.setOId(variantId)
        activity.setB(bill)
        activity.setI(invoiceId)
        if (isDelete) {
            activity.setDel(true)
        } else {
            activity.setR(true)
        }
        activity.setItemId(itemId)
        itemActivities!!.add(activity)
    }

    /**
     * Same check as isWhatsAppInstalled, for the business package.
     */
    fun isWhatsAppBusinessInstalled(): Boolean {
        var enabled = false
        try {
            enabled = packageManager.getApplicationInfo("com.whatsapp.w4b", 0).enabled
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return enabled
    }

    /**
     * Asks for confirmation; an archived receipt is deleted directly, while a live receipt goes on
     * to the revert-credit dialog, which decides whether stock is reverted.
     */
    fun confirmDelete() {
        val receiptName = getString(ow5.L)
        val text = getString(ow5.o0)
        gb4
            .d(this)
            .H(ow5.a)
            .n(ar5.b)
            .K(kp5.a)
            .L(
                "lato_bold.ttf",
                "lato_regular.ttf"
            )
            .h(receiptName)
            .D(text)
            .B { material, which ->
                if (archived) deleteArchivedReceipt()
                else showRevertCreditDialog()
            }
            .v(ow5.l)
            .G()


    }

    /**
     * Asks for confirmation, then starts a stock revert with isDelete false, which ends in
     * confirmReturn rather than a plain delete.
     */
    fun showReturnDialog() {
        val receiptName = getString(ow5.f0)
        val text = getString(ow5.p0)
        gb4
            .d(this)
            .H(ow5.a)
            .n(ar5.b)
            .K(kp5.a)
            .L(
                "lato_bold.ttf",
                "lato_regular.ttf"
            )
            .h(receiptName)
            .D(text)
            .B { material, which -> revertStock(false) }
            .v(ow5.l)
            .G()
    }

    /**
     * In India the app sends the SMS itself through Constant.sendSMSSale; this needs a remaining
     * "left" SMS count above zero, both number parts and a "+91" code, and each missing condition
     * shows its own toast.
     */
    fun sendSms(phoneCode: String?, number: String?) {
        if (LocalSave.getCountryCode(applicationContext).equals("IN", true)) {
            if (StateValue.businessValue!!.sms != null && Integer.parseInt(
                    StateValue.businessValue!!.sms["left"].toString()
                ) > 0
            ) {
                if (phoneCode != null && phoneCode.isNotEmpty() && number != null && number.isNotEmpty()) {
                    if (phoneCode.equals("+91", true)) Constant.sendSMSSale(
                        this.invoice,
                        phoneCode + number,
                        this,
                        invoicePath,
                        customerName,
                        StateValue.businessValue!!.name
                    )
                    else Toast.makeText(
                        applicationContext,
                        getString(ow5.r0),
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else Toast.makeText(
                    applicationContext,
                    getString(ow5.X),
                    Toast.LENGTH_LONG
                ).show()
            } else Toast.makeText(
                applicationContext,
                getString(ow5.Y),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            // Elsewhere the device's SMS app is opened: code "+44" and number "2071234" give
            // "smsto:+442071234" with the share text as the body.
            val smsIntent = Intent(Intent.ACTION_SENDTO)
            smsIntent.data = Uri.parse("smsto:$phoneCode$number")
            smsIntent.putExtra("sms_body", "$shareTextSuffix $shareText")
            // When no app can handle the intent nothing happens and no message is shown.
            if (smsIntent.resolveActivity(packageManager) != null) {
                startActivity(smsIntent)
            }
        }
    }

    /**
     * Starts with a fresh activity list so that records from an earlier run are not written again,
     * then runs the task on the thread-pool executor.
     */
    fun revertStock(isDelete: Boolean) {
        itemActivities = ArrayList()
        RevertStockTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, isDelete)
    }

    fun writeBitmap(bitmap: Bitmap, stream: OutputStream?) {
        if (stream != null) {
            try {
                // PNG is lossless, so the quality value of 100 has no effect; the stream is closed
                // here, and any failure is only printed, so the caller never sees it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getDateFormat(): String {
        // Both patterns use a 12-hour clock with AM or PM; they differ only in whether the day
        // comes before the month.
        return if (isDayFirstFormat()) "dd MMM yyyy - h:mm a" else "MMM dd yyyy - h:mm a"
    }

    fun isDayFirstFormat(): Boolean =
        TextUtils.equals(LocalSave.getTimestampSystem(this), "dd-mm-yyyy")

    fun deleteArchivedReceipt() {
        // j() is called on the archive reference and the screen closes straight away, without
        // waiting for any result.
        Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(applicationContext))
            .S(receiptId!!).j()
        finish()
    }

    /**
     * Credit receipts show an extra option and a different message; the confirm button reverts
     * stock, except for a credit receipt whose second checkbox is unchecked, which is deleted
     * without a revert.
     */
    fun showRevertCreditDialog() {
        val builder = gb4
            .d(this)
            .H(ow5.e0)
            .L(
                "lato_bold.ttf",
                "lato_regular.ttf"
            )
            .i(qu5.f, false)
            .G()

        if (invoice != null && invoice!!.credit) {
            builder.h()!!.findViewById<View>(bt5.k0).visibility = View.VISIBLE
            builder.h()!!.findViewById<TextView>(bt5.r0).setText(ow5.d0)
        } else {
            builder.h()!!.findViewById<View>(bt5.k0).visibility = View.GONE
            builder.h()!!.findViewById<TextView>(bt5.r0).setText(ow5.c0)
        }

        // The checkbox only records its state; deleteReceipt reads revertCredit when it runs.
        builder.h()!!.findViewById<CheckBox>(bt5.V0).setOnCheckedChangeListener { compoundButton, checked ->
            revertCredit = checked
        }

        builder.h()!!.findViewById<View>(bt5.U0).setOnClickListener { v ->
            if (invoice != null && invoice!!.credit) {
                if (builder.h()!!.findViewById<CheckBox>(bt5.W0).isChecked) {
                    revertStock(true)
                } else {
                    deleteReceipt()
                }
            } else {
                // A null invoice at confirm time only shows an error toast, so nothing is deleted.
                if (invoice != null) {
                    revertStock(true)
                } else {
                    Toast.makeText(this, ow5.M, Toast.LENGTH_LONG).show()
                }
            }
        }

        // This button always deletes without a credit revert and without touching stock.
        builder.h()!!.findViewById<View>(bt5.A0).setOnClickListener { v ->
            revertCredit = false
            deleteReceipt()
        }
    }

    /**
     * The same layout serves SMS (isBill true) and WhatsApp (isBill false); only the WhatsApp
     * version shows the checkbox that toggles an extra view.
     */
    fun showSendDialog(isBill: Boolean) {
        val builder = gb4
            .d(this)
            .K(kp5.a)
            .i(qu5.c, false)
            .G()

        // The phone code comes from the invoice when present, otherwise from the saved default;
        // the number is filled only when the invoice has one.
        if (invoice!!.phoneCode != null && !invoice!!.phoneCode!!.isEmpty()) {
            builder.h()!!.findViewById<EditText>(bt5.c0).setText(invoice!!.phoneCode)
        } else builder.h()!!.findViewById<EditText>(bt5.c0)
            .setText(LocalSave.getphoneCode(this))

        if (invoice!!.userNumber != null && !invoice!!.userNumber!!.isEmpty())
            builder.h()!!.findViewById<EditText>(bt5.e0).setText(invoice!!.userNumber)

        if (!isBill) {
            builder.h()!!.findViewById<View>(bt5.s).visibility = View.VISIBLE
        }

        builder.h()!!.findViewById<View>(bt5.U).setOnClickListener {
            // The PDF button joins code and number as typed; sendPdfToWhatsApp strips non-digits
            // later.
            val number = builder.h()!!.findViewById<EditText>(bt5.c0).text.toString() +
                    builder.h()!!.findViewById<EditText>(bt5.e0).text.toString()
            shareReceiptPdf(number, "whatsapp")
            builder.dismiss()
        }

        builder.h()!!.findViewById<CheckBox>(bt5.s)
            .setOnCheckedChangeListener { button, checked ->
                if (checked) builder.h()!!.findViewById<View>(bt5.m0).visibility = View.VISIBLE
                else builder.h()!!.findViewById<View>(bt5.m0).visibility = View.GONE
            }

        builder.h()!!.findViewById<TextView>(bt5.A1).text = getString(ow5.a0)

        // The radio group changes only the label text; the send button does not read which option
        // is checked.
        builder.h()!!.findViewById<RadioGroup>(bt5.Z0).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == bt5.N0)
                builder.h()!!.findViewById<TextView>(bt5.A1).text = getString(ow5.a0)
            else builder.h()!!.findViewById<TextView>(bt5.A1).text = getString(ow5.Z)
        }

        builder.h()!!.findViewById<View>(bt5.b1).setOnClickListener {
            val phoneCode = builder.h()!!.findViewById<EditText>(bt5.c0).text.toString()
            val number = builder.h()!!.findViewById<EditText>(bt5.e0).text.toString()
            // SMS receives code and number separately, because sendSms checks the code by itself;
            // WhatsApp receives them joined, with the prepared receipt text.
            if (isBill) sendSms(phoneCode, number)
            else sendWhatsAppMessage(phoneCode + number, receiptText ?: "")
            builder.dismiss()
        }
        builder.h()!!.findViewById<View>(bt5.u).setOnClickListener { v -> builder.dismiss() }
    }

    fun sendWhatsAppMessage(number: String, message: String) {
        if (getWhatsAppPackage() == null)
            Toast.makeText(this, ow5.n0, Toast.LENGTH_SHORT).show()
        else {
            // Every non-digit is stripped: "+44 20-71" becomes "442071", the form the send URL
            // expects.
            val contact = number.replace("\\D+".toRegex(), "")
            val i = Intent(Intent.ACTION_MAIN)
            i.action = Intent.ACTION_VIEW
            i.setPackage(getWhatsAppPackage())
            // The message is URL-encoded with Uri.encode so newlines, asterisks and backticks
            // reach WhatsApp unchanged.
            i.data = Uri.parse("https://api.whatsapp.com/send?phone=" + contact + "&text=" + Uri.encode(message))
            startActivity(i)
        }
    }

    /**
     * Prefills the recipient from the invoice email; pressing send renders the receipt to an
     * image, saves it and then opens an email chooser with the image attached.
     */
    fun showEmailDialog() {
        val builder = gb4
            .d(this)
            .K(kp5.a)
            .i(qu5.e, false)
            .G()

        if (invoice != null && invoice!!.userEmail != null && !invoice!!.userEmail!!.isEmpty())
            builder.h()!!.findViewById<EditText>(bt5.d0).setText(invoice!!.userEmail)

        // The value chained off FirebaseAuth.getInstance() is dereferenced with !!, so this line
        // throws when that call returns null.
        replyEmail = FirebaseAuth.getInstance().i()!!.X1()

        if (business != null && business!!.replyEmail != null && !business!!.replyEmail!!.isEmpty())
            replyEmail = business!!.replyEmail

        builder.h()!!.findViewById<View>(bt5.b1).setOnClickListener {
            val email = builder.h()!!.findViewById<EditText>(bt5.d0).text.toString()
            // saveReceiptImage declares IOException; it is only printed, and the dialog still
            // closes.
            try {
                saveReceiptImage(email)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            builder.dismiss()
        }
        builder.h()!!.findViewById<View>(bt5.u).setOnClickListener { v -> builder.dismiss() }
    }

    fun shareReceiptLink() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the chooser's target open as its own recents entry.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        // The body is the greeting and total text followed by the link text, whichever value
        // shareText holds at this moment.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "$shareTextSuffix $shareText")
        startActivity(Intent.createChooser(sendIntent, getString(ow5.g0)))
    }

    fun showPrinterDialog() {
        // An empty list holder passed to PrintDialogCoroutine for the printer configs it collects.
        val printers = i66<List<PrinterConfig>>(ArrayList())
        val builder = gb4
            .d(this)
            .K(kp5.a)
            .i(qu5.g, false)
            .G()
        val dialogView = builder.h()!!
        dialogView.findViewById<View>(bt5.D).setOnClickListener { builder.dismiss() }
        dialogView.findViewById<View>(bt5.e1).setOnClickListener {
            startActivity(Intent(this, PrinterHomeActivity::class.java))
            builder.dismiss()
        }
        val printersView: RecyclerView = dialogView.findViewById(bt5.P0)
        val adapter = kg5(applicationContext, ArrayList<PrinterConfig>())
        printersView.layoutManager = LinearLayoutManager(this)
        printersView.itemAnimator = DefaultItemAnimator()
        printersView.adapter = adapter
        printersView.isNestedScrollingEnabled = false
        // W(true, builder) is called before loading and W(false, builder) after
        // PrintDialogCoroutine.run() returns; with a null invoice the method returns before the
        // coroutine, so the second call never happens.
        adapter.W(true, builder)
        if (invoice == null) {
            return
        }
        // Runs on the main dispatcher, tied to the activity's lifecycle, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            PrintDialogCoroutine(printers, this@ReceiptActivity, adapter, builder).run()
            adapter.W(false, builder)
        }
    }

    fun sendEmail(uri: Uri, to: String) {
        // The "message/rfc822" type narrows the chooser to email apps; subject and body come from
        // billSuffix and shareTextSuffix plus businessTitle, set by prepareShareText.
        ShareCompat.IntentBuilder(this)
            .setType("message/rfc822")
            .setEmailTo(arrayOf(to))
            .setStream(uri)
            .setSubject(billSuffix)
            .setText(shareTextSuffix + businessTitle)
            .startChooser()
    }

    /**
     * With revertCredit the receipt is marked with isDeleted and revertCredit set to true;
     * otherwise j() is called on its reference. The deletion event is logged and the screen
     * closes; with a null invoice nothing happens.
     */
    fun deleteReceipt() {
        if (invoice != null) {
            if (revertCredit) Reff.getBusinessReceipt(
                LocalSave.getSelectedBusinessId(
                    applicationContext
                )
            ).S(receiptId!!)
                .update("isDeleted", true, "revertCredit", true)
            else Reff.getBusinessReceipt(
                LocalSave.getSelectedBusinessId(
                    applicationContext
                )
            ).S(receiptId!!).j()
            // getReceiptDate reads invoice, so this call has to come before finish() and after the
            // null check above.
            onReceiptDeleted(getReceiptDate(), invoice!!.oId)
            finish()
        }
    }

    /**
     * Renders the receipt layout into an ARGB bitmap, drawing the background or plain white first
     * so transparent areas are not black, and places it on a single PDF page of the same size.
     */
    fun shareReceiptPdf(number: String, type: String) {
        val layout = findViewById<View>(bt5.a1) as LinearLayout
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // layout has to be measured and laid out before this runs.
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = layout.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        layout.draw(canvas)
        val document = PdfDocument()
        val page = document.startPage(
            PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        )
        page.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        document.finishPage(page)
        // The PDF goes to a unique cache file from FileUtil, so repeated sends do not overwrite
        // each other.
        writePdf(document, FileUtil.createUniquePDFCacheFile(this).path.toString(), number, type)
    }

    fun writePdf(document: PdfDocument, path: String, number: String, type: String) {
        try {
            // The stream and the document are always closed; an IOException is reported as
            // a toast.
            try {
                FileOutputStream(path).use { document.writeTo(it) }
            } finally {
                document.close()
            }
            try {
                // With type "email" the file is only written; any other type goes on to WhatsApp,
                // and a failure there shows a toast with the message.
                if (type != "email") {
                    sendPdfToWhatsApp(number, File(path))
                }
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,
                    getString(ow5.s0) + "\n" + e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, getString(ow5.t0) + " : " + e, Toast.LENGTH_LONG).show()
        }
    }

    fun sendPdfToWhatsApp(number: String, file: File) {
        val intent = Intent(Intent.ACTION_MAIN)
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)
            )
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }
        intent.putExtra("jid", number.replace("\\D+".toRegex(), "") + "@s.whatsapp.net")
        intent.putExtra(Intent.EXTRA_TEXT, "Hello")
        intent.action = Intent.ACTION_SEND
        // Without WhatsApp or WhatsApp Business installed and enabled, only a toast is shown and
        // the PDF stays in the cache.
        val whatsAppPackage = getWhatsAppPackage()
        if (whatsAppPackage != null) {
            intent.setPackage(whatsAppPackage)
            intent.type = "application/pdf"
            startActivity(intent)
        } else {
            Toast.makeText(this, ow5.n0, Toast.LENGTH_SHORT).show()
        }
    }

    // Builds a short dynamic link to the web version of the invoice.
    fun generateLink() {
        val webBaseUrl = getString(ew5.F)
        val dynamicLinkBaseUrl = getString(ew5.A)
        val longLink = c92.c().a()
            .d(Uri.parse("https://" + webBaseUrl + "/invoice/" + LocalSave.getSelectedBusinessId(this) + "/" + receiptId))
            .c(dynamicLinkBaseUrl).a()
        val uri = longLink.a()
        c92.c().a().e(uri).b(2).addOnCompleteListener(this, object : OnCompleteListener<l07> {
            override fun onComplete(task: Task<l07>) {
                // Only a successful result changes anything: shareText and invoicePath then use
                // the short link, and a failure leaves the plain URL from prepareShareText.
                if (task.isSuccessful) {
                    val shortLink = task.result.o1()
                    dynamicLink = shortLink.toString()
                    shareText = getString(ow5.g) + "\n" + dynamicLink
                    invoicePath = dynamicLink
                }
            }
        })
    }

    @Throws(IOException::class)
    fun saveReceiptImage(email: String?) {
        zr4(this).a()
        // Renders the receipt layout the same way as shareReceiptPdf, then saves it as a PNG; a
        // null email only saves the image, a non-null email also opens an email chooser.
        val layout = findViewById<View>(bt5.a1) as LinearLayout
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = layout.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        layout.draw(canvas)
        saveImage(bitmap, this, "Storevia", email)
    }

    fun saveImage(bitmap: Bitmap, context: Context, folderName: String, email: String?) {
        // Writes into the folder saved through the storage access framework; without a saved
        // location the user picks one, the location is stored, and the same call runs again.
        if (LocalSave.hasExternalStorageWriteAccess(context)) {
            val directory = pn1.c(context, Uri.parse(LocalSave.getExternalStorageWriteLocation(context)))
            val file = directory?.b("image/*", System.currentTimeMillis().toString() + ".png")
            // A file that cannot be created shows a toast and closes the whole screen.
            if (file == null) {
                Toast.makeText(applicationContext, getString(ow5.f), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            // The stream is opened on the calling thread; the bitmap is compressed on the IO
            // dispatcher and the email is sent back on the main thread, only after the write has
            // finished.
            val stream = context.contentResolver.openOutputStream(file!!.d())
            lifecycleScope.launch(Dispatchers.IO) {
                writeBitmap(bitmap, stream)
                withContext(Dispatchers.Main) {
                    if (email != null) sendEmail(file.d(), email)
                }
            }
        } else {
            // No write location granted yet: ask for one, then retry.
            SAFProxyActivity.pickDirectory(this) { directory ->
                LocalSave.setExternalStorageWriteLocation(this, directory.d().toString())
                saveImage(bitmap, context, folderName, email)
            }
        }
    }

    /**
     * Builds a template from a default PrinterConfig and the sale, then hands it to
     * defaultOsPrintHelper with the raw base context and the invoice number; any failure shows a
     * toast on the main thread.
     */
    @Throws(IOException::class, JSONException::class)
    fun printerA4() {
        // Returns early before showInvoice has set invoice, because sale is lateinit and would
        // otherwise be read uninitialized.
        if (invoice == null) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val template = receiptTemplateHelper.d(PrinterConfig(), sale)
                val layout: RelativeLayout = findViewById(bt5.M0)
                defaultOsPrintHelper.o(newBaseContext!!, template, layout, sale.invoiceNumber)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(applicationContext, ow5.t0, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun loadBusiness() {
        // Reads the business document from the Firestore cache only; the receipt or order load
        // starts inside the success listener, so it always follows a business that has been read.
        Reff.business.S(LocalSave.getSelectedBusinessId(applicationContext)).get(Source.CACHE)
            .addOnSuccessListener { snapshot: DocumentSnapshot ->
                business = snapshot.toObject(Business::class.java)
                if (business!!.name != null) {
                    findViewById<TextView>(bt5.p0).text = business!!.name
                    findViewById<TextView>(bt5.q0).text = business!!.name
                }
                // Filled with defaults when missing so that every later receiptPrintSettings read
                // on this screen finds an object.
                if (business!!.receiptPrintSettings == null) {
                    business!!.receiptPrintSettings = ReceiptPrintSettings()
                }
                // With a logo the text name is hidden; the logo itself is shown only when showLogo
                // is set.
                if (business!!.icon != null) {
                    findViewById<TextView>(bt5.p0).visibility = View.GONE
                    if (business!!.receiptPrintSettings.showLogo) {
                        findViewById<View>(bt5.o0).visibility = View.VISIBLE
                        Glide.with(applicationContext).load(business!!.icon)
                            .into(findViewById<View>(bt5.n0) as ImageView)
                    }
                    findViewById<View>(bt5.J0).visibility = View.GONE
                }
                if (business!!.receiptPrintSettings.showBusinessAddress && business!!.address != null) {
                    findViewById<TextView>(bt5.n).visibility = View.VISIBLE
                    findViewById<TextView>(bt5.n).text = business!!.address
                }
                if (business!!.receiptPrintSettings.showBusinessTaxNo && business!!.tax_no != null) {
                    findViewById<TextView>(bt5.o1).visibility = View.VISIBLE
                    findViewById<TextView>(bt5.o1).text = business!!.tax_no
                }
                if (business!!.receiptPrintSettings.showBusinessWebsite && business!!.website != null) {
                    findViewById<TextView>(bt5.J1).visibility = View.VISIBLE
                    findViewById<TextView>(bt5.J1).text = business!!.website
                }
                if (business!!.receiptPrintSettings.showBusinessPhone && business!!.phone != null) {
                    findViewById<TextView>(bt5.z1).visibility = View.VISIBLE
                    findViewById<TextView>(bt5.z1).text = business!!.phone
                }
                if (business!!.lastMessage != null) {
                    findViewById<TextView>(bt5.x1).text = business!!.lastMessage
                }
                if (business!!.receiptPrintSettings.showPoweredBy && business!!.receiptPrintSettings.showPoweredByOverride) {
                    findViewById<TextView>(bt5.B1).visibility = View.VISIBLE
                    findViewById<TextView>(bt5.B1).text =
                        if (Common.isEldevioApp(packageName)) {
                            if (Common.isRestoApp(applicationContext)) "Powered By Dinerly" else "Powered By Storevia"
                        } else {
                            "Powered By " + getAppName(this)
                        }
                }
                if (business?.receiptPrintSettings?.title?.isNotEmpty() == true) {
                    findViewById<TextView>(bt5.O0).visibility = View.VISIBLE
                    findViewById<TextView>(bt5.O0).text = business?.receiptPrintSettings?.title
                }
                // Store receipts are read from the receipts collection, or from archives with the
                // "archive" extra: the cache first, then l() on a newly built reference after a
                // cache failure, and a second failure shows a toast and closes the screen.
                if (!intent.getBooleanExtra("online", false)) {
                    businessReceiptRef = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(receiptId!!)
                    if (intent.getBooleanExtra("archive", false)) {
                        businessReceiptRef = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(applicationContext))
                            .S(receiptId!!)
                    }
                    businessReceiptRef!!.get(Source.CACHE)
                        .addOnSuccessListener { receipt: DocumentSnapshot -> showInvoice(receipt.toObject(Invoice::class.java)) }
                        .addOnFailureListener {
                            // Not in the cache: read the receipt from the server.
                            businessReceiptRef = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(applicationContext))
                                .S(receiptId!!)
                            if (intent.getBooleanExtra("archive", false)) {
                                businessReceiptRef = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(applicationContext))
                                    .S(receiptId!!)
                            }
                            businessReceiptRef!!.l()
                                .addOnSuccessListener { receipt: DocumentSnapshot -> showInvoice(receipt.toObject(Invoice::class.java)) }
                                .addOnFailureListener {
                                    Toast.makeText(applicationContext, ow5.N, Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                        }
                } else {
                    // Online orders hide share, edit, delete and return, because those actions
                    // work on store receipts, and show one extra view.
                    findViewById<View>(bt5.a).visibility = View.GONE
                    findViewById<View>(bt5.O).visibility = View.GONE
                    findViewById<View>(bt5.I).visibility = View.GONE
                    findViewById<View>(bt5.Y0).visibility = View.GONE
                    findViewById<View>(bt5.F0).visibility = View.VISIBLE
                    // Orders are read from the cache first, with a fallback to l() on the same
                    // reference; no failure listener is attached to the fallback.
                    Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(applicationContext))
                        .S(receiptId!!).get(Source.CACHE)
                        .addOnSuccessListener { order: DocumentSnapshot -> loadOnlineOrder(order.toObject(SfOrder::class.java)) }
                        .addOnFailureListener {
                            Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(applicationContext))
                                .S(receiptId!!).l()
                                .addOnSuccessListener { order: DocumentSnapshot -> loadOnlineOrder(order.toObject(SfOrder::class.java)) }
                        }
                }
            }
    }

    /**
     * sendEmailNow uses request code 1, whatsApp 2 and downloadNow 3.
     */
    @y9(1)
    private fun sendEmailNow() {
        // Shows the email dialog when the storage permissions from Common.getStoragePermission are
        // held; otherwise requests them with code 1.
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            showEmailDialog()
        } else {
            EasyPermissions.requestPermissions(
                this, getString(ow5.x), 1,
                *Common.getStoragePermission()
            )
        }
    }

    @y9(3)
    private fun downloadNow() {
        // Saves the receipt image without an email when the permissions are held, otherwise
        // requests them with code 3.
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            try {
                saveReceiptImage(null)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            EasyPermissions.requestPermissions(
                this, getString(ow5.x), 3,
                *Common.getStoragePermission()
            )
        }
    }

    @y9(2)
    private fun whatsApp() {
        // Opens the WhatsApp send dialog only when an invoice is loaded; a missing permission is
        // requested with code 2.
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            if (invoice != null) showSendDialog(false)
        } else {
            EasyPermissions.requestPermissions(
                this, getString(ow5.x), 2,
                *Common.getStoragePermission()
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Log.d("RecipeManagerActivity", "onPermissionsDenied:$requestCode:${perms.size}")
        // Runs the ci chain only when a permission was denied permanently, i.e. the system will no
        // longer show its prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ci.b(this).a().d()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // A granted permission only creates an image cache file; the send or save action is not
        // started again here.
        FileUtil.createUniqueImageCacheFile(this)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(ov5.a, menu)

        val n = menu.size()
        // Every menu icon is tinted with the same color resource.
        for (i in 0 until n) {
            val item = menu.getItem(i)
            tintMenuIcon(item)
        }


        // Archived receipts hide six actions; the item handled as download by
        // onOptionsItemSelected is not among them.
        if (intent.getBooleanExtra("archive", false)) {
            menu.findItem(bt5.j).isVisible = false
            menu.findItem(bt5.k).isVisible = false
            menu.findItem(bt5.g).isVisible = false
            menu.findItem(bt5.d).isVisible = false
            menu.findItem(bt5.h).isVisible = false
            menu.findItem(bt5.i).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // WhatsApp is checked for installation before the permission flow starts; only this branch
        // and the settings branch return true directly, while the others fall through to super.
        if (id == bt5.k) {
            if (isWhatsAppInstalled() || isWhatsAppBusinessInstalled()) whatsApp()
            else Toast.makeText(
                this.applicationContext,
                this.getString(ow5.n0),
                Toast.LENGTH_LONG
            ).show()
            return true
        } else if (id == bt5.h) {
            openReceiptSettings()
            return true
        } else if (id == bt5.j) {
            // SMS needs a loaded invoice because the dialog prefills it.
            if (invoice != null) showSendDialog(true)
        } else if (id == bt5.g) {
            sendEmailNow()
        } else if (id == bt5.i) {
            shareReceiptLink()
        } else if (id == bt5.d) {
            showPrinterDialog()
        } else if (id == bt5.f) {
            downloadNow()
        }
        return super.onOptionsItemSelected(item)
    }


    // Puts the sold quantities back into stock and records one stock activity per line.
    inner class RevertStockTask :
        AsyncTask<Boolean?, String, WriteBatch>() {
        public override fun onPreExecute() {
        }

        /**
         * Rebuilds itemsById, turns each invoice line into one stock or fraction activity with the
         * sold amount added back, groups the new values per item and fills the batch; nothing is
         * committed here.
         */
        public override fun doInBackground(vararg params: Boolean?): WriteBatch {
            val batch = Reff.db.b()
            val iMap: MutableMap<String, MutableMap<String, Any>> =
                HashMap()
            // params[0] is the isDelete flag from revertStock; null counts as false.
            revertStockEnabled = params[0] ?: false
            for (item in StateValue.allItemsList) itemsById[item.getoId()] = item
            if (invoice != null && invoice!!.items != null) for (map in invoice!!.items!!) {
                var bill = ""
                // A fraction line is reverted only when its item is cached, its fractions map has
                // the variant id, and a price_unit variant with the same id (ignoring case) has u
                // true; without a match no activity is created.
                if (map["ff"] != null && map["ff"] as Boolean) {
                    ("" + map["ft"]).toDouble()
                    if (itemsById.containsKey(map["oid"])) {
                        val fractions = itemsById[map["oid"]]!!.fractions
                        if (fractions.containsKey(map["id"])) {
                            val oldFraction = ("" + itemsById[map["oid"]]!!.fractions[map["id"]]).toDouble()
                            for (variant in itemsById[map["oid"]]!!.getPrice_unit()) {
                                if (variant.id.equals(map["id"].toString(), true) && variant.u) {
                                    // Example: a cached fraction of 2.5 and a sold "f" of 0.75
                                    // give newFraction 3.25 and changedFraction 0.75.
                                    val newFraction = oldFraction + ("" + map["f"]).toDouble()
                                    val changedFraction = ("" + map["f"]).toDouble()
                                    val variantId = map["id"].toString()
                                    val itemId = map["oid"].toString()
                                    val invoiceId = invoice!!.oId
                                    if (invoice!!.bill != null) bill = invoice!!.bill!!
                                    addFractionActivity(
                                        oldFraction, newFraction, changedFraction, variantId, itemId,
                                        invoiceId, bill, revertStockEnabled
                                    )
                                    break
                                }
                            }
                        }
                    }
                    // Fraction lines stop here so that they never reach the unit path below.
                    continue
                }
                ("" + map["s"]).toInt()
                if (itemsById.containsKey(map["oid"])) {
                    val stocks = itemsById[map["oid"]]!!.stocks
                    if (stocks.containsKey(map["id"])) {
                        val oldUnits = ("" + itemsById[map["oid"]]!!.stocks[map["id"]]).toInt()
                        for (variant in itemsById[map["oid"]]!!.getPrice_unit()) {
                            if (variant.id.equals(map["id"].toString(), true) && variant.u) {
                                // Example: 5 cached units and a sold "q" of 2 give newUnits 7 and
                                // changedUnits 2; "q" is parsed with toInt, so a stored "2.0"
                                // throws NumberFormatException.
                                val newUnits = oldUnits + ("" + map["q"]).toInt()
                                val changedUnits = ("" + map["q"]).toInt()
                                val variantId = map["id"].toString()
                                val itemId = map["oid"].toString()
                                val invoiceId = invoice!!.oId
                                if (invoice!!.bill != null) bill = invoice!!.bill!!
                                addStockActivity(
                                    oldUnits, newUnits, changedUnits, variantId, itemId,
                                    invoiceId, bill, revertStockEnabled
                                )
                                break
                            }
                        }
                    }
                }
            }
            // Groups the new values by item: each item id maps to {"fractions": {variantId: nf}}
            // and/or {"stocks": {variantId: nu}}, so several variants of one item become one
            // document update.
            for (activity in itemActivities!!) {
                if (activity.f) {
                    if (iMap[activity.itemId] == null) {
                        val map: MutableMap<String, Any> =
                            HashMap()
                        val mapI: MutableMap<String, Any> =
                            HashMap()
                        mapI[activity.oId!!] = activity.nf
                        map["fractions"] = mapI
                        iMap[activity.itemId!!] = map
                    } else {
                        val map =
                            iMap[activity.itemId]!!
                        val mapI: MutableMap<String, Any>
                        mapI =
                            if (map["fractions"] == null) HashMap() else map["fractions"] as MutableMap<String, Any>
                        mapI[activity.oId!!] = activity.nf
                        map["fractions"] = mapI
                        iMap[activity.itemId!!] = map
                    }
                } else {
                    if (iMap[activity.itemId] == null) {
                        val map: MutableMap<String, Any> =
                            HashMap()
                        val mapI: MutableMap<String, Any> =
                            HashMap()
                        mapI[activity.oId!!] = activity.nu
                        map["stocks"] = mapI
                        iMap[activity.itemId!!] = map
                    } else {
                        val map =
                            iMap[activity.itemId]!!
                        val mapI: MutableMap<String, Any>
                        mapI =
                            if (map["stocks"] == null) HashMap() else map["stocks"] as MutableMap<String, Any>
                        mapI[activity.oId!!] = activity.nu
                        map["stocks"] = mapI
                        iMap[activity.itemId!!] = map
                    }
                }
            }
            // Each item document gets one merge set, so other fields of the item and other
            // variants inside "fractions" or "stocks" keep their values.
            for (itemMap in iMap.entries) Reff.getBusinessItems(
                LocalSave.getSelectedBusinessId(applicationContext)
            )
                .S(itemMap.key).also { batch.set(it, itemMap.value, SetOptions.merge()) }
            for (activity in itemActivities!!) {
                // Activities with no change are left out of the activity log, but their stock
                // values were already added to the item update above.
                if (activity.f && activity.cf == 0.0 || !activity.f && activity.cu == 0) {
                    continue
                }
                // Each activity is stored under the item's "activity" collection, with the id from
                // setId as the document id.
                Reff.getBusinessItems(
                    LocalSave.getSelectedBusinessId(applicationContext)
                )
                    .S(activity.itemId!!).collection("activity").S(activity.id)
                    .also { batch.set(it, activity.child, SetOptions.merge()) }
            }
            return batch
        }

        public override fun onPostExecute(result: WriteBatch) {
            // The commit is started but not waited for; the receipt is deleted, or the return is
            // confirmed, right away, whatever the commit's outcome.
            result.commit().addOnCompleteListener { }
            if (revertStockEnabled) deleteReceipt()
            else confirmReturn()
        }

        public override fun onProgressUpdate(vararg values: String) {
            super.onProgressUpdate(*values)
        }
    }

    /**
     * Maps each discount charge that has an "r" field to that value: a charge
     * {"t":"discount","r":"v1"} becomes the entry "v1" to the charge; other types are skipped, a
     * later discount for the same id replaces an earlier one, and null charges give an empty map.
     */
    fun getItemDiscounts(
        invoice: Invoice
    ): Map<String, Map<String, Any>> {

        val itemWithCharge: MutableMap<String, Map<String, Any>> = HashMap()

        if (invoice.charges == null) return itemWithCharge

        for (discount in invoice.charges!!) {
            if (discount["r"] != null && discount["t"] != null && (discount["t"] as String).equals("discount", true)) {
                itemWithCharge[discount["r"].toString()] = discount
            }
        }
        return itemWithCharge
    }

    /**
     * After a receipt is deleted: logs the deletion with its day key and receipt id and lets the
     * home screen refresh what it shows.
     */
    private fun onReceiptDeleted(date: String, receiptId: String?) {
        Constant.addEventMultiple("deleteReceipt", "date", date, "receipt", receiptId, null, null)
        // The safe call skips the refresh when no home listener is registered.
        StateValue.stateHomeBaseListener?.showDeleted()
    }

    companion object
}
