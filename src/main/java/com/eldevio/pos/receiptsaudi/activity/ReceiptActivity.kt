/*
 * Shows one receipt of the selected business and carries out the staff actions on it: share as
 * text, WhatsApp, SMS or email, save as PNG or PDF, print, edit, return or delete. Loading is a
 * chain of Firestore callbacks: onCreate takes a sale id or receipt id from the intent,
 * loadBusinessInfo reads the business from cache and then fetches the sale or receipt, and the
 * resulting Invoice reaches bindInvoice, which fills the views and builds the share texts. The
 * fields invoice and sale are set along that chain and read by later actions. Returns and deletes
 * write stock and activity changes in one WriteBatch, built by SaveItemsTask or revertSale.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.synevik.library.pn1 as DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.WriteBatch
import com.synevik.library.ah8
import com.synevik.library.b56
import com.synevik.library.br5
import com.synevik.library.ct5
import com.synevik.library.ew5
import com.synevik.library.gb4
import com.synevik.library.kg5
import com.synevik.library.li3
import com.synevik.library.lp5
import com.synevik.library.lp8
import com.synevik.library.ow5
import com.synevik.library.pi3
import com.synevik.library.pv5
import com.synevik.library.pw5
import com.synevik.library.r46
import com.synevik.library.re1
import com.synevik.library.ru5
import com.synevik.library.t34
import com.synevik.library.ti3
import com.synevik.library.tq6
import com.synevik.library.uk4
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
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.InvoiceMemo
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.ReceiptPrintSettings
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleHistoryEntry
import com.eldevio.pos.common.model.SaleState
import com.eldevio.pos.common.service.ServerTimeService
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.printer.activity.PrinterHomeActivity
import com.eldevio.pos.salescounter.activity.EditSaleActivity
import com.eldevio.pos.salescounter.activity.ReceiptSettingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class ReceiptActivity : ReceiptActivityBase(), EasyPermissions.PermissionCallbacks {
    @Inject lateinit var receiptPrintService: r46
    @Inject lateinit var receiptTemplateHelper: b56
    @Inject lateinit var savedPrinters: tq6
    @Inject lateinit var localeUtil: t34
    @Inject lateinit var defaultOsPrintHelper: re1
    /**
     * Its getTimeInMillis value stamps the sale's updatedServerTs and the memo's createdServerTs
     * in revertSale. The device clock goes into updatedClientTs beside it.
     */
    @Inject lateinit var serverTimeService: ServerTimeService

    /**
     * Null until onReceiptLoaded or loadReceiptForSale stores the fetched receipt. Menu actions
     * test it before opening their dialogs, while the share and delete helpers assert it with !!.
     */
    internal var invoice: Invoice? = null
    /**
     * Set on every load path before bindInvoice runs, either from Firestore or through
     * SaleHelper.receiptToSale. Reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var sale: Sale
    /**
     * At most one of saleId and intentId is taken from the intent. In the credit and debit note
     * variant, onInvoiceLoaded can later fill saleId from the receipt.
     */
    private var saleId: String? = null
    private var intentId: String? = null

    private var itemsCountView: TextView? = null
    private var titleView: TextView? = null
    private var taxTitleView: TextView? = null
    private var discountTitleView: TextView? = null
    private var deliveryTitleView: TextView? = null
    private var packageFeeTitleView: TextView? = null
    private var serviceTitleView: TextView? = null
    private var customTitleView: TextView? = null
    private var modeView: TextView? = null
    private var subtotalView: TextView? = null
    private var totalView: TextView? = null
    private var business: Business? = null

    private var context: Context? = null
    private var itemsAdapter: pi3? = null
    /**
     * Copy of the boolean "settings" extra, read once in onCreate.
     */
    private var settingsOpened: Boolean? = null
    /**
     * Overwritten by SaveItemsTask from its first argument. After the batch is built, true routes
     * to deleteOrRevertReceipt and false to archiveReceipt; the same value becomes each activity's
     * isDeleted flag.
     */
    var isAdjustStock = true
    /**
     * Chooses uAt over cAt for the date shown on the receipt. Whichever timestamp is used is
     * asserted non-null.
     */
    private var useUpdatedDate: Boolean = false
    /**
     * Set by the checkbox in the revert dialog and cleared by that dialog's other button.
     * deleteOrRevertReceipt flags the receipt document when it is true and deletes the document
     * when it is false.
     */
    private var revertCredit: Boolean = false
    private var receiptPrintSettings = ReceiptPrintSettings()
    /**
     * Filled at the end of buildShareTexts and sent by sendWhatsAppText. If building throws, the
     * field keeps its old value, which is null on the first load.
     */
    internal var whatsAppText: String? = null
    /**
     * Short dynamic link from generateLink. It stays empty when shortening fails.
     */
    private var dynamicLinkUrl: String? = ""
    /**
     * Created fresh by startSaveTask. addFractionItemActivity and addStockItemActivity append with
     * !!, so they throw if no task has started.
     */
    private var itemActivities: MutableList<ItemActivity>? = null
    /**
     * Catalog lookup keyed by item oId, filled from StateValue.allItemsList inside SaveItemsTask.
     * A repeated oId keeps the last item.
     */
    private val itemsByOid: MutableMap<String, Items> = HashMap()
    private var primaryLanguage: String? = "en"
    private var secondaryLanguage: String? = null
    private var chargesRecycler: RecyclerView? = null
    /**
     * Sum of fraction or quantity over all receipt lines, computed in bindInvoice.
     */
    private var totalItemQuantity = 0.0

    private var defaultBackgroundColor = Color.WHITE
    private var defaultTextColor = Color.BLACK
    private var shareSubject: String? = null
    private var shareMessage: String? = null
    private var messageTemplate: String? = null
    /**
     * Link text appended to share messages. It first holds the long invoice URL from
     * buildShareTexts, and holds the short link if generateLink succeeds later.
     */
    private var shareText = ""
    private var replyEmail: String? = null
    private var emailSubject: String? = null
    private var emailSignature: String? = null
    /**
     * Reset to "Customer" on every buildShareTexts call and replaced only by a usable invoice
     * userName.
     */
    private var customerName = "Customer"

    private var pendingMessage = ""

    /**
     * Passed to Constant.sendSMSSale. It holds "businessId/oId" or the short link, whichever was
     * written last.
     */
    private var invoicePath = ""

    /**
     * Registered as a field initializer because registerForActivityResult throws
     * IllegalStateException once the activity has reached STARTED. Results go to onPrinterResult.
     */
    private val editSaleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPrinterResult(it)
        }

    companion object {}

    /**
     * Keeps the unwrapped context for printerA4 and passes the result of ah8.c.a to the framework
     * as the real base context.
     */
    override fun attachBaseContext(newBase: Context) {
        context = newBase
        super.attachBaseContext(ah8.c.a(newBase))
    }

    /**
     * Reads the ids and wires views and click handlers. It then starts the async load and labels
     * the fixed captions in up to two languages; the load finishes after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces left-to-right layout for the whole window, even when the locale reads right to
        // left.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setContentView(ru5.a)
        // sale_id takes precedence. The id extra is read only when there is no sale id, so the two
        // are never both set here.
        if (intent.getStringExtra("sale_id") != null) {
            saleId = intent.getStringExtra("sale_id")
        } else if (intent.getStringExtra("id") != null) {
            intentId = intent.getStringExtra("id")
        }
        // Without either id there is nothing to load, so the activity closes before any view is
        // touched.
        if (saleId == null && intentId == null) {
            finish()
            return
        }
        if (saleId != null) {
            CrashlyticsReff.logMessage("Sale", LocalSave.getSelectedBusinessId(this), saleId!!)
        }

        val toolbar = findViewById<View>(ct5.c2) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }
        itemsCountView = findViewById<View>(ct5.p0) as TextView
        titleView = findViewById<View>(ct5.e1) as TextView
        // With the settings extra, the settings flow starts at once. openSettingsOrFinish may
        // finish this activity while onCreate keeps running.
        settingsOpened = intent.getBooleanExtra("settings", false)
        if (settingsOpened!!) {
            openSettingsOrFinish()
        }
        findViewById<View>(ct5.T).setOnClickListener { onEditClicked(it) }
        val itemsRecycler = findViewById<View>(ct5.y1) as RecyclerView
        itemsAdapter = pi3(this)
        itemsRecycler.layoutManager = LinearLayoutManager(this)
        itemsRecycler.itemAnimator = DefaultItemAnimator()
        itemsRecycler.adapter = itemsAdapter
        // The charges list gets its adapter later, in bindInvoice, once the invoice is known.
        chargesRecycler = findViewById<View>(ct5.i0) as RecyclerView
        chargesRecycler!!.layoutManager = LinearLayoutManager(this)
        chargesRecycler!!.itemAnimator = DefaultItemAnimator()
        chargesRecycler!!.isNestedScrollingEnabled = false

        subtotalView = findViewById<View>(ct5.U1) as TextView
        totalView = findViewById<View>(ct5.a0) as TextView
        modeView = findViewById<View>(ct5.P0) as TextView

        findViewById<View>(ct5.E1).setOnClickListener { onReturnClicked(it) }
        findViewById<View>(ct5.N).setOnClickListener { onDeleteClicked(it) }
        findViewById<View>(ct5.b).setOnClickListener { onShareClicked(it) }

        // Only starts the Firestore chain. The views it fills are populated later, from callbacks.
        loadBusinessInfo()
        // Without a business in StateValue, onCreate stops here and the captions keep the layout's
        // own text.
        val businessValue = StateValue.businessValue ?: return
        receiptPrintSettings = businessValue.receiptPrintSettings ?: ReceiptPrintSettings()
        primaryLanguage = receiptPrintSettings.invoicePrimaryLanguage
        // A secondary language is used only when Common.isEjmaly holds. Otherwise secondary stays
        // null, and setTextOrHide hides every second-language caption.
        if (Common.isEjmaly(this)) {
            secondaryLanguage = receiptPrintSettings.invoiceSecondaryLanguage
        }
        // The primary Resources are asserted with !!, so a null from localeUtil.h throws
        // NullPointerException here.
        val primaryResources = localeUtil.h(this, localeUtil.g(primaryLanguage))
        applyLocalizedStrings(primaryResources!!, localeUtil.h(this, localeUtil.g(secondaryLanguage)))
    }

    /**
     * Tints every icon, then hides six actions for archived receipts opened with the archive
     * extra.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(pv5.a, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            tintMenuIcon(item)
        }
        if (intent.getBooleanExtra("archive", false)) {
            menu.findItem(ct5.i).isVisible = false
            menu.findItem(ct5.j).isVisible = false
            menu.findItem(ct5.f).isVisible = false
            menu.findItem(ct5.d).isVisible = false
            menu.findItem(ct5.g).isVisible = false
            menu.findItem(ct5.h).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Sending WhatsApp text needs either the regular or the business app. With neither
        // installed, a long toast appears instead.
        if (id == ct5.j) {
            if (isWhatsAppInstalled || isWhatsAppBusinessInstalled) {
                whatsApp()
            } else {
                Toast
                    .makeText(applicationContext, getString(pw5.h0), Toast.LENGTH_LONG)
                    .show()
            }
            // Only this branch and the settings branch report the click as handled. The other
            // branches also fall through to super.onOptionsItemSelected.
            return true
        } else if (id == ct5.g) {
            openSettingsOrFinish()
            return true
        } else if (id == ct5.i) {
            // Opens the phone dialog with onlySend true. Confirming it exports the receipt as a
            // PDF for WhatsApp instead of sending text.
            if (invoice != null) {
                showWhatsAppDialog(true)
            }
        } else if (id == ct5.f) {
            sendEmailNow()
        } else if (id == ct5.h) {
            shareReceiptText()
        } else if (id == ct5.d) {
            showPrinterDialog()
        } else if (id == ct5.e) {
            downloadNow()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Reads the business from the local Firestore cache only. When that read fails nothing further
     * loads, because the sale or receipt fetch starts inside the success listener.
     */
    private fun loadBusinessInfo() {
        val businessId = LocalSave.getSelectedBusinessId(applicationContext)
        Reff.business
            .document(businessId)
            .get(Source.CACHE)
            .addOnSuccessListener { snapshot ->
                business = snapshot.toObject(Business::class.java)
                // Both name views get the business name. When an icon exists, the first view is
                // hidden again just below.
                if (business!!.name != null) {
                    (findViewById<View>(ct5.E0) as TextView).text = business!!.name
                    (findViewById<View>(ct5.F0) as TextView).text = business!!.name
                }
                // With an icon, the text name gives way to an image: ct5.D0 is shown, ct5.m1 is
                // hidden, and Glide loads the icon into ct5.C0.
                if (business!!.icon != null) {
                    (findViewById<View>(ct5.E0) as TextView).visibility = View.GONE
                    findViewById<View>(ct5.D0).visibility = View.VISIBLE
                    findViewById<View>(ct5.m1).visibility = View.GONE
                    Glide.with(applicationContext)
                        .load(business!!.icon)
                        .into(findViewById<View>(ct5.C0) as ImageView)
                }
                if (business!!.address != null) {
                    (findViewById<View>(ct5.l) as TextView).text = business!!.address
                }
                if (business!!.tax_no != null) {
                    (findViewById<View>(ct5.X1) as TextView).text = business!!.tax_no
                }
                if (business!!.website != null) {
                    (findViewById<View>(ct5.v2) as TextView).text = business!!.website
                }
                if (business!!.lastMessage != null) {
                    (findViewById<View>(ct5.h2) as TextView).text = business!!.lastMessage
                }
                // A sale id loads the sale document and tries a second get if the first fails. A
                // second failure shows an error toast and closes the screen.
                if (saleId != null) {
                    val saleReference = Reff.getBusinessSales(businessId).document(saleId!!)
                    saleReference.get()
                        .addOnSuccessListener { onSaleLoaded(it) }
                        .addOnFailureListener {
                            // Retry once before giving up
                            saleReference.get()
                                .addOnSuccessListener { onSaleLoaded(it) }
                                .addOnFailureListener {
                                    Toast.makeText(applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                        }
                } else if (intentId != null) {
                    // A receipt id follows the same pattern against the receipts collection and
                    // ends in onReceiptLoaded.
                    val invoiceReference = Reff.getBusinessReceipt(businessId).document(intentId!!)
                    invoiceReference.get()
                        .addOnSuccessListener { onReceiptLoaded(it) }
                        .addOnFailureListener {
                            // Retry once before giving up
                            invoiceReference.get()
                                .addOnSuccessListener { onReceiptLoaded(it) }
                                .addOnFailureListener {
                                    Toast.makeText(applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                        }
                }
                // The online extra hides the share, edit, delete and return buttons and shows
                // ct5.d1 in their place.
                if (intent.getBooleanExtra("online", false)) {
                    findViewById<View>(ct5.b).visibility = View.GONE
                    findViewById<View>(ct5.T).visibility = View.GONE
                    findViewById<View>(ct5.N).visibility = View.GONE
                    findViewById<View>(ct5.E1).visibility = View.GONE
                    findViewById<View>(ct5.d1).visibility = View.VISIBLE
                }
            }
    }

    /**
     * A missing sale document is treated like a failed read: toast, then finish. An existing one
     * starts both the receipt fetch and the memo fetch.
     */
    private fun onSaleLoaded(snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            sale = snapshot.toObject(Sale::class.java)!!
            loadReceiptForSale(sale)
            loadInvoiceMemos(sale)
        } else {
            Toast.makeText(applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Stores the receipt in invoice before calling onInvoiceLoaded, because buildShareTexts later
     * reads the field rather than its argument.
     */
    private fun onReceiptLoaded(snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            invoice = snapshot.toObject(Invoice::class.java)
            onInvoiceLoaded(invoice!!)
        } else {
            Toast.makeText(applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        FileUtil.createUniqueImageCacheFile(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Log.d(
            "RecipeManagerActivity",
            "onPermissionsDenied:" + requestCode + ":" + perms.size
        )
        // Once the user has chosen never to be asked again, only the system settings screen can
        // grant the permission, so AppSettingsDialog points there.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Confirming this dialog does not delete anything yet. It opens showRevertDialog, where the
     * way of deleting is chosen.
     */
    private fun showDeleteDialog() {
        val message = getString(pw5.K)
        val positiveLabel = getString(pw5.i0)
        gb4.d(this)
            .H(pw5.a)
            .n(br5.b)
            .K(lp5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .h(message)
            .D(positiveLabel)
            .B { _, _ -> onDeleteConfirmed() }
            .v(pw5.r)
            .G()
    }

    private fun showReturnDialog() {
        // The string resource pw5.g selects the build variant. In the saudi_credit_debit_note
        // variant, a return appends a returned state to the sale through revertSale. In other
        // variants it runs SaveItemsTask with false, which puts stock back and then archives the
        // receipt.
        if (getString(pw5.g) == "saudi_credit_debit_note") {
            val message = getString(pw5.b0)
            val positiveLabel = getString(pw5.j0)
            gb4.d(this)
                .H(pw5.a)
                .n(br5.b)
                .K(lp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .h(message)
                .D(positiveLabel)
                .B { _, _ -> onReturnConfirmed() }
                .v(pw5.r)
                .G()
        } else {
            val message = getString(pw5.a0)
            val positiveLabel = getString(pw5.j0)
            gb4.d(this)
                .H(pw5.a)
                .n(br5.b)
                .K(lp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .h(message)
                .D(positiveLabel)
                .B { _, _ -> onReturnDialogConfirmed() }
                .v(pw5.r)
                .G()
        }
    }

    private fun onReturnDialogConfirmed() {
        startSaveTask(false)
    }

    /**
     * Offers the ways to remove a receipt. For credit receipts, an extra section ct5.A0 is shown
     * and the confirm button ct5.B1 branches on checkbox ct5.D1. The other button, ct5.X0, deletes
     * without touching stock.
     */
    private fun showRevertDialog() {
        val dialog = gb4.d(this)
            .H(pw5.Z)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .i(ru5.e, false)
            .G()
        if (invoice != null && invoice!!.credit) {
            dialog.h()!!.findViewById<View>(ct5.A0).visibility = View.VISIBLE
            (dialog.h()!!.findViewById<View>(ct5.O0) as TextView).setText(pw5.Y)
        } else {
            dialog.h()!!.findViewById<View>(ct5.A0).visibility = View.GONE
            (dialog.h()!!.findViewById<View>(ct5.O0) as TextView).setText(pw5.X)
        }
        (dialog.h()!!.findViewById<View>(ct5.C1) as CheckBox).setOnCheckedChangeListener { _, b -> revertCredit = b }
        // A credit receipt with ct5.D1 checked, or any non-credit receipt, has its stock put back
        // in SaveItemsTask and is then deleted. A credit receipt with ct5.D1 unchecked is deleted
        // directly, using the current revertCredit.
        dialog.h()!!.findViewById<View>(ct5.B1).setOnClickListener {
            if (invoice != null && invoice!!.credit) {
                if ((dialog.h()!!.findViewById<View>(ct5.D1) as CheckBox).isChecked) {
                    startSaveTask(true)
                } else {
                    deleteOrRevertReceipt()
                }
            } else {
                startSaveTask(true)
            }
        }
        // Forces a plain delete: revertCredit is cleared, so the receipt document is deleted
        // rather than flagged.
        dialog.h()!!.findViewById<View>(ct5.X0).setOnClickListener {
            revertCredit = false
            deleteOrRevertReceipt()
        }
    }

    private fun onNavigateUpClicked(v: View?) {
        onBackPressed()
    }

    private fun onShareClicked(v: View?) {
        shareReceiptText()
    }

    private fun onEditClicked(v: View?) {
        openSettingsOrFinish2(v)
    }

    private fun onDeleteClicked(v: View?) {
        // Here checkCanDeleteReceipt is called with false, unlike the edit and return checks. The
        // dialog opens only when the check returns true.
        if (StaffHelper.checkCanDeleteReceipt(this, false)) {
            showDeleteDialog()
        }
    }

    private fun onDeleteConfirmed() {
        showRevertDialog()
    }

    /**
     * Launches EditSaleActivity only when StaffHelper.checkCanEditReceipt returns false. Its
     * result arrives in onPrinterResult, which reloads this screen after a change.
     */
    private fun openSettingsOrFinish2(v: View?) {
        if (!StaffHelper.checkCanEditReceipt(this, true)) {
            val intent = Intent(this, EditSaleActivity::class.java)
            intent.putExtra("sale_id", saleId)
            editSaleLauncher.launch(intent)
        }
    }

    private fun onReturnClicked(v: View?) {
        // The return dialog opens only when StaffHelper.checkCanReturnReceipt returns false.
        if (!StaffHelper.checkCanReturnReceipt(this, true)) {
            showReturnDialog()
        }
    }

    private fun onReturnConfirmed() {
        revertSale()
    }

    /**
     * Finishes when both StaffHelper checks return true. Otherwise it opens ReceiptSettingActivity
     * with the settings extra and leaves this activity in the back stack.
     */
    fun openSettingsOrFinish() {
        if (StaffHelper.checkBusinessSettings(this, true) && StaffHelper.checkBusiness(this, true)) {
            finish()
        } else {
            val intent = Intent(this, ReceiptSettingActivity::class.java)
            intent.putExtra("settings", true)
            startActivity(intent)
        }
    }

    /**
     * mutate gives this icon its own drawable state, so the color filter does not spread to other
     * users of the same drawable resource.
     */
    fun tintMenuIcon(item: MenuItem) {
        val icon = item.icon
        if (icon != null) {
            icon.mutate()
            icon.setColorFilter(Constant.getColor(this, lp5.a), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Binds a receipt that was opened by its own id. In the credit and debit note variant, a
     * receipt linked to a sale first loads that sale, so QR totals and memos come from the sale.
     * Otherwise a Sale is derived from the receipt with SaleHelper.receiptToSale, and no memos are
     * loaded.
     */
    internal fun onInvoiceLoaded(receipt: Invoice) {
        itemsAdapter!!.P()
        findViewById<View>(ct5.H1).visibility = View.VISIBLE
        val businessId = LocalSave.getSelectedBusinessId(applicationContext)
        if (receipt.saleId != null && getString(pw5.g) == "saudi_credit_debit_note") {
            saleId = receipt.saleId
            val saleReference = Reff.getBusinessSales(businessId).document(saleId!!)
            saleReference.get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot.exists()) {
                        sale = snapshot.toObject(Sale::class.java)!!
                        bindInvoice(receipt)
                        loadInvoiceMemos(sale)
                    } else {
                        Toast.makeText(applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
                .addOnFailureListener {
                    Toast.makeText(applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
                    finish()
                }
        } else {
            sale = SaleHelper.receiptToSale(receipt, localeUtil)
            bindInvoice(receipt)
        }
    }

    /**
     * Fetches the receipt whose id is stored on the sale as invoiceId. A missing document shows a
     * toast and closes the screen.
     */
    internal fun loadReceiptForSale(sale: Sale) {
        itemsAdapter!!.P()
        findViewById<View>(ct5.H1).visibility = View.VISIBLE
        Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(applicationContext))
            .document(sale.invoiceId)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.exists()) {
                    invoice = snapshot.toObject(Invoice::class.java)
                    bindInvoice(invoice!!)
                } else {
                    Toast.makeText(this, "Invoice does not exist", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
    }

    /**
     * Fills every receipt view from one invoice and rebuilds the share texts. It needs
     * StateValue.businessValue, the sale field and the business field to be set, and it returns
     * without binding anything when StateValue.businessValue is null.
     */
    @SuppressLint("SetTextI18n")
    private fun bindInvoice(invoice: Invoice?) {
        val businessValue = StateValue.businessValue ?: return
        receiptPrintSettings = businessValue.receiptPrintSettings ?: ReceiptPrintSettings()
        // Starts the async short-link request before buildShareTexts runs. Whichever of the two
        // writes shareText and invoicePath last decides which link gets shared.
        generateLink()

        showQrCode()
        if (invoice != null && invoice.e) {
            findViewById<View>(ct5.U).visibility = View.VISIBLE
        } else {
            findViewById<View>(ct5.U).visibility = View.GONE
        }

        // Asserts non-null. From here on Kotlin treats the parameter as Invoice, so later accesses
        // need no !!.
        invoice!!
        // The receipt number shows the bill, with " | " and the table appended when a table number
        // exists. Without a bill it falls back to the sale's invoiceId.
        if (invoice.bill != null) {
            (findViewById<View>(ct5.k0) as TextView).text =
                invoice.bill + if (invoice.tableNumber != null) " | " + invoice.tableNumber else ""
        } else {
            (findViewById<View>(ct5.k0) as TextView).text = sale.invoiceId
        }
        // Builds the item count, a label and the total: 3 items with total 12.5 and pattern 0.00
        // read "3", the label, a space, the currency, then " 12.50". Locale.US symbols keep the
        // decimal separator a dot whatever the device locale.
        itemsCountView!!.text = invoice.items!!.size.toString() + getString(pw5.P) + " " + LocalSave.getcurrency(applicationContext) + " " + DecimalFormat(
            LocalSave.getNumberSystem(applicationContext), DecimalFormatSymbols(
                Locale.US
            )
        ).format(invoice.total)

        // Discount charges keyed by the item they refer to are handed to the items adapter
        // together with the invoice.
        val totalCharges2 = buildDiscountChargeMap(invoice)
        itemsAdapter!!.T(invoice, totalCharges2)
        subtotalView!!.text = LocalSave.getcurrency(applicationContext) + DecimalFormat(
            LocalSave.getNumberSystem(
                (applicationContext)
            ), DecimalFormatSymbols(
                Locale.US
            )
        ).format(invoice.subtotal)
        totalView!!.text = LocalSave.getcurrency(applicationContext) + DecimalFormat(
            LocalSave.getNumberSystem(
                (applicationContext)
            ), DecimalFormatSymbols(Locale.US)
        ).format(invoice.total)

        // Reads the invoice and business fields, not this parameter. Both callers have stored the
        // same invoice in the field beforehand.
        buildShareTexts()

        chargesRecycler!!.adapter = li3(applicationContext, invoice.charges)

        // The cashier line shows the name when cashierSettings["name"] is true and byN is
        // non-empty, and the email when cashierSettings["email"] is true. When both appear they
        // are joined by " | ". With neither, or with no settings or no invoice.by, the line is
        // hidden.
        if (businessValue.cashierSettings != null && invoice.by != null) {
            var text = ""
            if (businessValue.cashierSettings!!["name"] != null) {
                if (businessValue.cashierSettings!!["name"] as Boolean && invoice.byN != null && invoice.byN!!.isNotEmpty()) {
                    text = "" + invoice.byN
                }
            }
            if (businessValue.cashierSettings!!["email"] != null) {
                if (businessValue.cashierSettings!!["email"] as Boolean && invoice.byE != null) {
                    if (text.isEmpty()) {
                        if (invoice.byE != null && invoice.byE!!.isNotEmpty()) {
                            text = text + invoice.byE
                        }
                    } else {
                        if (invoice.byE != null && invoice.byE!!.isNotEmpty()) {
                            text = text + " | " + invoice.byE
                        }
                    }
                }
            }
            if (text.isNotEmpty()) {
                text = getString(pw5.H) + " : " + text
                (findViewById<View>(ct5.A) as TextView).text = text
                findViewById<View>(ct5.A).visibility = View.VISIBLE
            } else {
                findViewById<View>(ct5.A).visibility = View.GONE
            }
        } else {
            findViewById<View>(ct5.A).visibility = View.GONE
        }

        if (invoice.taxTitle != null) {
            taxTitleView?.text = invoice.taxTitle
        }
        if (invoice.deliveryTitle != null) {
            deliveryTitleView?.text = invoice.deliveryTitle
        }
        if (invoice.discountTitle != null) {
            discountTitleView?.text =
                getString(pw5.j) + " (" + invoice.discountTitle + ")"
        }
        if (invoice.packageFeeTitle != null) {
            packageFeeTitleView?.text = invoice.packageFeeTitle
        }
        if (invoice.serviceTitle != null) {
            serviceTitleView?.text = invoice.serviceTitle
        }
        if (invoice.customTitle != null) {
            customTitleView?.text = invoice.customTitle
        }
        if (invoice.note != null) {
            (findViewById<View>(ct5.b1) as TextView).text = invoice.note
            (findViewById<View>(ct5.b1) as TextView).visibility = View.VISIBLE
        } else {
            (findViewById<View>(ct5.b1) as TextView).visibility = View.GONE
        }

        modeView!!.text = invoice.mode

        // useUpdatedDate picks the update time. Both branches use the pattern from getDatePattern
        // with Locale.US month names.
        if (useUpdatedDate) {
            (findViewById<View>(ct5.M) as TextView).text =
                SimpleDateFormat(
                    getDatePattern(),
                    Locale.US
                ).format(invoice.uAt!!.toDate())
        } else {
            (findViewById<View>(ct5.M) as TextView).text =
                SimpleDateFormat(
                    getDatePattern(),
                    Locale.US
                ).format(invoice.cAt!!.toDate())
        }

        (findViewById<View>(ct5.W) as TextView).text =
            LocalSave.getcurrency(applicationContext) + DecimalFormat(
                LocalSave.getNumberSystem(applicationContext), DecimalFormatSymbols(
                    Locale.US
                )
            ).format(invoice.total)
        (findViewById<View>(ct5.X) as TextView).text = "" + invoice.items!!.size

        // Total quantity: a line flagged ff counts its fraction f, and any other line counts its
        // quantity q. Lines {ff:true, f:0.5} and {q:2} give 2.5.
        var t = 0.0
        for (map in invoice.items!!) {
            var f = 0.0
            if (map["ff"] != null) {
                f = if (map["ff"] as Boolean) {
                    map["f"].toString().toDouble()
                } else {
                    map["q"].toString().toDouble()
                }
            } else {
                f = map["q"].toString().toDouble()
            }
            t += f
        }
        totalItemQuantity = t

        (findViewById<View>(ct5.w0) as TextView).text = "" + t

        if (invoice.userName != null) {
            (findViewById<View>(ct5.o2) as TextView).text = invoice.userName
            (findViewById<View>(ct5.o2) as TextView).visibility = View.VISIBLE
        }

        if (invoice.userNumber != null) {
            (findViewById<View>(ct5.p2) as TextView).text = invoice.userNumber
            (findViewById<View>(ct5.p2) as TextView).visibility = View.VISIBLE
        }

        if (invoice.userEmail != null) {
            (findViewById<View>(ct5.n2) as TextView).text = invoice.userEmail
            (findViewById<View>(ct5.n2) as TextView).visibility = View.VISIBLE
        }

        // The tendered amount and the change appear only when money was received. Received 100
        // against a total of 82.5 shows change of 17.5; a shortfall shows a negative value.
        if (invoice.mReceived > 0.0) {
            findViewById<View>(ct5.u).visibility = View.VISIBLE
            findViewById<View>(ct5.v).visibility = View.VISIBLE
            (findViewById<View>(ct5.z) as TextView).text =
                LocalSave.getcurrency(applicationContext) + DecimalFormat(
                    LocalSave.getNumberSystem(applicationContext), DecimalFormatSymbols(
                        Locale.US
                    )
                ).format(invoice.mReceived)
            (findViewById<View>(ct5.w) as TextView).text =
                LocalSave.getcurrency(applicationContext) + DecimalFormat(
                    LocalSave.getNumberSystem(applicationContext), DecimalFormatSymbols(
                        Locale.US
                    )
                ).format(invoice.mReceived - invoice.total)
        } else {
            findViewById<View>(ct5.u).visibility = View.GONE
            findViewById<View>(ct5.v).visibility = View.GONE
        }

        // The customer's address is read from the document named by phone code plus number, with
        // "/" removed because Firestore treats "/" as a path separator in document ids. Both parts
        // must be non-empty, and a missing address leaves the view as it is.
        if (invoice.userNumber != null && invoice.userNumber!!.isNotEmpty() && invoice.phoneCode != null && invoice.phoneCode!!.isNotEmpty()) {
            Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(applicationContext))
                .document((invoice.phoneCode + invoice.userNumber).replace("/", ""))
                .get()
                .addOnSuccessListener { snapshot ->
                    if (snapshot != null && snapshot.getString("address") != null) {
                        (findViewById<View>(ct5.m2) as TextView).text =
                            snapshot.getString("address")
                        (findViewById<View>(ct5.m2) as TextView).visibility = View.VISIBLE
                    }
                }
        }
    }

    /**
     * Collects discount charges that carry a reference r, keyed by r as a string; a later discount
     * with the same r replaces an earlier one. Charges missing t or r, and non-discount charges,
     * are ignored. Null charges give an empty map.
     */
    private fun buildDiscountChargeMap(invoice: Invoice): MutableMap<String, Map<String, Any>> {
        val totalCharges: MutableMap<String, Map<String, Any>> = HashMap()
        if (invoice.charges == null) {
            return totalCharges
        }
        for (obj in invoice.charges!!) {
            if (obj["r"] != null && obj["t"] != null) {
                if ((obj["t"] as String).equals("discount", ignoreCase = true)) {
                    totalCharges[obj["r"].toString()] = obj
                }
            }
        }
        return totalCharges
    }

    /**
     * Shows the invoice memos of a sale that has history. The ids are the current state's memo id,
     * asserted non-null, followed by the history memo ids newest first.
     */
    private fun loadInvoiceMemos(sale: Sale) {
        if (sale.history.isEmpty()) {
            return
        }
        val list = ArrayList<String>()
        list.add(sale.state.invoiceMemoId!!)
        for (entry in sale.history.reversed()) {
            if (entry.invoiceMemoId != null) list.add(entry.invoiceMemoId!!)
        }
        if (list.isEmpty()) {
            return
        }
        val memos = ArrayList<InvoiceMemo>()
        // The query fetches every memo of the sale and filters by the collected ids on the device.
        // With more than ten ids no query runs and no memos are shown.
        if (list.size <= 10) {
            Reff.getBusinessInvoiceMemo(LocalSave.getSelectedBusinessId(this))
                .whereEqualTo("saleId", sale.id)
                .get()
                .addOnSuccessListener { snapshot ->
                    for (obj in snapshot.toObjects(
                        InvoiceMemo::class.java
                    )) {
                        if (list.contains(obj.id)) {
                            memos.add(obj)
                        }
                    }
                    showInvoiceMemos(memos)
                }
        }
    }

    internal fun showInvoiceMemos(list: List<InvoiceMemo>) {
        findViewById<RecyclerView>(ct5.L).adapter =
            ti3(this, list, receiptPrintService, savedPrinters, localeUtil)
    }

    /**
     * Each caption pair shows the same string in the primary and the secondary language. A null
     * secondary hides the second view of every pair.
     */
    private fun applyLocalizedStrings(primary: Resources, secondary: Resources?) {
        setTextOrHide(primary, ct5.u1, pw5.G)
        setTextOrHide(secondary, ct5.v1, pw5.G)

        setTextOrHide(primary, ct5.s1, pw5.i)
        setTextOrHide(secondary, ct5.t1, pw5.i)

        setTextOrHide(primary, ct5.h1, pw5.U)
        setTextOrHide(secondary, ct5.i1, pw5.U)

        setTextOrHide(primary, ct5.l0, pw5.O)
        setTextOrHide(secondary, ct5.m0, pw5.O)

        setTextOrHide(primary, ct5.k2, pw5.g0)
        setTextOrHide(secondary, ct5.l2, pw5.g0)

        setTextOrHide(primary, ct5.f1, pw5.F)
        setTextOrHide(secondary, ct5.g1, pw5.F)

        setTextOrHide(primary, ct5.n0, pw5.S)
        setTextOrHide(secondary, ct5.o0, pw5.S)

        setTextOrHide(primary, ct5.q0, pw5.V)
        setTextOrHide(secondary, ct5.r0, pw5.V)

        setTextOrHide(primary, ct5.s0, pw5.W)
        setTextOrHide(secondary, ct5.t0, pw5.W)

        setTextOrHide(primary, ct5.u0, pw5.f0)
        setTextOrHide(secondary, ct5.v0, pw5.f0)

        setTextOrHide(primary, ct5.S1, pw5.d0)
        setTextOrHide(secondary, ct5.T1, pw5.d0)

        setTextOrHide(primary, ct5.f2, pw5.N)
        setTextOrHide(secondary, ct5.g2, pw5.N)

        setTextOrHide(primary, ct5.x, pw5.J)
        setTextOrHide(secondary, ct5.y, pw5.J)

        setTextOrHide(primary, ct5.C, pw5.I)
        setTextOrHide(secondary, ct5.D, pw5.I)
    }

    /**
     * A missing view is skipped, and a null Resources hides the view. Otherwise the view is shown
     * and, if it is a TextView, gets the string from those Resources rather than from the
     * activity's own locale.
     */
    private fun setTextOrHide(
        localizedResources: Resources?,
        @IdRes textViewId: Int,
        @StringRes stringId: Int
    ) {
        val view = findViewById<View>(textViewId) ?: return
        if (localizedResources == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        if (view is TextView) {
            view.text = localizedResources.getString(stringId)
        }
    }

    /**
     * Builds the footer for WhatsApp text, where *...* renders bold. Empty fields are left out,
     * "#" is stripped from the address and "+" from the phone. Returns an empty string when
     * StateValue holds no business.
     */
    private fun buildBusinessFooter(): String {
        val business = StateValue.businessValue
        if (business == null) {
            return ""
        }
        var footer = "*" + getBusinessNameOrEmpty() + "*\n"
        if (business.address != null && business.address!!
                .isNotEmpty()
        ) footer += "Address: *" + business.address!!.replace("#", "") + "*\n"
        if (business.tax_no != null && business.tax_no!!
                .isNotEmpty()
        ) footer += "Tax No.: *" + business.tax_no + "*\n"
        if (business.phone != null && business.phone!!
                .isNotEmpty()
        ) footer += "Call Us: *" + business.phone!!.replace("+", "") + "*\n"
        if (business.website != null && business.website!!
                .isNotEmpty()
        ) footer += "Website: *" + business.website + "*\n"
        return footer
    }

    /**
     * Checks StateValue.businessValue but takes the message from the business field loaded in
     * loadBusinessInfo. Falls back to pw5.e0 when StateValue has no business or the message is
     * null.
     */
    private fun getThankYouMessage(): String {
        return if (StateValue.businessValue != null) {
            if (business!!.lastMessage != null) business!!.lastMessage!! else getString(
                pw5.e0
            )
        } else getString(pw5.e0)
    }

    private fun getBusinessNameOrEmpty(): String {
        val businessValue = StateValue.businessValue
        return if (businessValue != null && businessValue.name != null && businessValue.name!!.isNotEmpty()) {
            businessValue.name!!
        } else {
            ""
        }
    }

    /**
     * Builds every sharing text from the invoice and business fields: the email subject and
     * signature, the share and SMS message, the chooser subject, the invoice link and the
     * formatted WhatsApp receipt.
     */
    private fun buildShareTexts() {
        customerName = "Customer"
        val rawOrderId = if (invoice != null && invoice!!.bill != null) invoice!!.bill!! else ""
        // The literal string "null" counts as no name, so the default "Customer" stays.
        if (invoice!!.userName != null && !invoice!!.userName!!.equals("null", ignoreCase = true) && invoice!!.userName!!.isNotEmpty()) {
            customerName = invoice!!.userName!!
        }

        // The business template must contain #total for the amount to appear. The default template
        // contains it.
        if (business!!.textMessage != null && business!!.textMessage!!.isNotEmpty()) {
            messageTemplate = business!!.textMessage
        } else {
            messageTemplate = "Total Bill Amount is #total"
        }

        // With a bill number, the email subject is just that number. Otherwise it is " - " plus
        // the filled template, for example " - Total Bill Amount is $12.50" with currency $ and
        // pattern 0.00.
        if (invoice!!.bill != null) {
            emailSubject = invoice!!.bill
        } else {
            emailSubject =
                " - " + messageTemplate!!.replace(
                    "#total",
                    LocalSave.getcurrency(this) + DecimalFormat(
                        LocalSave.getNumberSystem(this), DecimalFormatSymbols(
                            Locale.US
                        )
                    ).format(invoice!!.total)
                )
        }

        shareMessage = getString(pw5.l, customerName) + " \n\n" + messageTemplate!!.replace(
            "#total",
            LocalSave.getcurrency(this) + DecimalFormat(
                LocalSave.getNumberSystem(this), DecimalFormatSymbols(
                    Locale.US
                )
            ).format(invoice!!.total)
        )

        // The chooser subject is the formatted total, then string pw5.F, then "#" and the bill,
        // which is empty when there is no bill.
        shareSubject = LocalSave.getcurrency(this) + DecimalFormat(
            LocalSave.getNumberSystem(
                this
            ), DecimalFormatSymbols(Locale.US)
        ).format(invoice!!.total) + " " + getString(pw5.F) + " #" + rawOrderId

        if (StateValue.businessValue != null && StateValue.businessValue!!.name != null) {
            emailSignature =
                "\nInvoice Attached." + "\n\n" + "Thanks" + "\n" + StateValue.businessValue!!.name
        } else {
            emailSignature = "\nInvoice Attached.\n\nThanks\n"
        }

        // The long invoice link is https, the host from string pw5.h, then
        // /invoice/businessId/oId. invoicePath keeps the same path without the host.
        shareText =
            getString(pw5.k) + "\n" + "https://" + getString(pw5.h) + "/invoice" + "/" + LocalSave.getSelectedBusinessId(
                this
            ) + "/" + invoice!!.oId
        invoicePath = LocalSave.getSelectedBusinessId(this) + "/" + invoice!!.oId

        // Any exception in this block, for example from null charges in buildSubtotalText, is
        // printed and leaves whatsAppText unchanged.
        try {
            val text = StringBuffer("")
                .append(getString(pw5.l, customerName))
                .append("\n")
                .append("\n")
            text.append("Total Bill Amount is *" + LocalSave.getcurrency(this) + DecimalFormat(
                LocalSave.getNumberSystem(this), DecimalFormatSymbols(
                    Locale.US
                )
            ).format(invoice!!.total) + "*")
                .append("\n")
                .append("\n")

            // Triple backticks make WhatsApp render each block in a monospace font.
            text.append("```Receipt: " + (if (invoice!!.bill != null) invoice!!.bill else "") + "```\n")
                .append("```" + buildDateLine() + "```\n")
                .append("```--------------------------```")
                .append(
                    "```" + buildItemsText() + "```\n"
                )
                .append(
                    "```" + buildSubtotalText() + "```\n"
                )
                .append("```--------------------------```\n")

            text.append(
                "```" + Constant.getStringWhatsApp(
                    "TOTAL",
                    LocalSave.getcurrency(this) + DecimalFormat(
                        LocalSave.getNumberSystem(this), DecimalFormatSymbols(
                            Locale.US
                        )
                    ).format(invoice!!.total)
                ) + "```\n"
            )
                .append("```--------------------------```\n")

            text.append(
                "```" + Constant.getStringWhatsApp(
                    "Payment Type: ",
                    invoice!!.mode
                ) + "```\n"
            )
                .append("\n")
            // The footer and the thank-you message close the text. getThankYouMessage needs the
            // business field to be loaded.
            text.append(buildBusinessFooter() + "\n" + getThankYouMessage())

            whatsAppText = text.toString()
        } catch (e: Exception) {
            println(e)
        }
    }

    /**
     * Formats cAt without an explicit Locale, so month names follow the device default, unlike the
     * on-screen date. Without cAt the line is empty.
     */
    private fun buildDateLine(): String {
        return if (invoice != null && invoice!!.cAt != null) {
            val dateStr = SimpleDateFormat("dd MMM yyyy  HH:mm").format(
                invoice!!.cAt!!
                    .toDate()
            )
            "Date: $dateStr"
        } else {
            ""
        }
    }

    /**
     * Writes one block per line: the name, " - unit" when a unit is present, then an amount line.
     * When g is set, the amount side shows g uppercased instead of a price. Otherwise it shows the
     * price times f or q, so price 4 with q 3 gives 12.
     */
    private fun buildItemsText(): String {
        var itemText = ""
        for (map in invoice!!.items!!) {
            var note = ""

            try {
                if (map["unit"] != null) {
                    note = " - " + map["unit"]
                }
            } catch (e: Exception) {
                note = ""
            }
            var appenItemText = ""
            if (map["g"] != null) {
                appenItemText =
                    if (map["ff"] as Boolean) {
                        Constant.getStringWhatsApp(
                            "x " + map["f"],
                            map["g"].toString().uppercase(Locale.getDefault())
                        )
                    } else {
                        Constant.getStringWhatsApp(
                            "x " + map["q"],
                            map["g"].toString().uppercase(Locale.getDefault())
                        )
                    }
            } else {
                // Fraction lines multiply the unit price by "f". Other lines multiply it by "q".
                if (map["ff"] as Boolean) {
                    appenItemText = Constant.getStringWhatsApp(
                        "x " + map["f"], LocalSave.getcurrency(
                            this
                        ) + DecimalFormat(
                            LocalSave.getNumberSystem(applicationContext),
                            DecimalFormatSymbols(Locale.US)
                        ).format(
                            Common
                                .getPrice(map) * map["f"]
                                .toString().toDouble()
                        )
                    )
                } else {
                    appenItemText = Constant.getStringWhatsApp(
                        "x " + map["q"], LocalSave.getcurrency(
                            this
                        ) + DecimalFormat(
                            LocalSave.getNumberSystem(applicationContext),
                            DecimalFormatSymbols(Locale.US)
                        ).format(
                            Common
                                .getPrice(map) * map["q"]
                                .toString().toDouble()
                        )
                    )
                }
            }

            // An item counts as taxed on its own when a tax charge's r equals the line id. Such
            // lines skip the inclusive-of-tax note even when i is true.
            var isItemTax = false
            if (invoice!!.charges != null) {
                for (charge in invoice!!.charges!!) {
                    if (charge.containsKey("r") && charge["t"] == "tax" && charge["r"] == map["id"]) {
                        isItemTax = true
                        break
                    }
                }
            }

            if (map["i"] != null && (map["i"] as Boolean) && !isItemTax) {
                appenItemText = "$appenItemText (Inclusive of Tax)"
            }

            itemText += "\n" + map["name"] + note + "\n" + appenItemText + "\n"
        }
        return itemText
    }

    /**
     * Writes the subtotal, then one line per charge. A charge is named by its non-empty name, else
     * by its type t. Discounts get a minus sign, and percentage charges get an extra line such as
     * "(15 %)" built from a. charges is asserted non-null.
     */
    private fun buildSubtotalText(): String {
        var appenItemText = ""
        appenItemText = Constant.getStringWhatsApp(
            "Subtotal", LocalSave.getcurrency(this) + DecimalFormat(
                LocalSave.getNumberSystem(this), DecimalFormatSymbols(
                    Locale.US
                )
            ).format(invoice!!.subtotal)
        ) + "\n"

        for (map in invoice!!.charges!!) {
            var name = ""

            if (map.containsKey("name") && map["name"].toString().isNotEmpty()) {
                name = map["name"].toString()
            } else {
                name = map["t"].toString()
            }
            val percentage = if (map["p"] as Boolean) {
                "(" + map["a"] + " %)"
            } else {
                ""
            }
            val value = if (map["t"].toString().equals("discount", ignoreCase = true)) {
                "-" + LocalSave.getcurrency(this) + DecimalFormat(
                    LocalSave.getNumberSystem(
                        applicationContext
                    ), DecimalFormatSymbols(
                        Locale.US
                    )
                ).format(map["v"].toString().toDouble())
            } else {
                LocalSave.getcurrency(this) + DecimalFormat(
                    LocalSave.getNumberSystem(
                        applicationContext
                    ), DecimalFormatSymbols(
                        Locale.US
                    )
                ).format(map["v"].toString().toDouble())
            }

            if (percentage.isEmpty()) {
                appenItemText =
                    appenItemText + "\n" + Constant.getStringWhatsApp(
                        name,
                        value
                    )
            } else {
                appenItemText =
                    appenItemText + "\n" + Constant.getStringWhatsApp(
                        name,
                        value
                    ) + "\n" + percentage
            }
        }
        return appenItemText
    }

    /**
     * False when the package is missing, because NameNotFoundException is swallowed. Also false
     * when the app is installed but disabled.
     */
    private val isWhatsAppInstalled: Boolean
        get() {
            var whatsappInstalled = false
            try {
                whatsappInstalled = packageManager.getApplicationInfo("com.whatsapp", 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return whatsappInstalled
        }

    private val isWhatsAppBusinessInstalled: Boolean
        get() {
            var appInstalled = false
            try {
                appInstalled = packageManager.getApplicationInfo("com.whatsapp.w4b", 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return appInstalled
        }

    /**
     * The regular app is used only when it is the saved preference and is installed; otherwise the
     * business app is used if installed, else null. So a preference for anything else with only
     * the regular app installed gives null.
     */
    private fun getWhatsAppPackage(): String? {
        if (LocalSave.getWhatsAppPackage(applicationContext).equals("com.whatsapp", ignoreCase = true) && isWhatsAppInstalled) {
            return "com.whatsapp"
        }
        if (isWhatsAppBusinessInstalled) {
            return "com.whatsapp.w4b"
        }
        return null
    }

    /**
     * Uses the day-first pattern when the saved timestamp system is exactly "dd-mm-yyyy". Any
     * other value, including null, gives month first.
     */
    private fun getDatePattern(): String {
        return if (isDayFirstFormat()) "dd MMM yyyy - h:mm a" else "MMM dd yyyy - h:mm a"
    }

    private fun isDayFirstFormat(): Boolean {
        return TextUtils.equals(LocalSave.getTimestampSystem(this), "dd-mm-yyyy")
    }

    /**
     * Removes every "VAT:" from the number, so "VAT:123" becomes "123". Null or blank input gives
     * "UNSET".
     */
    private fun formatTaxNumber(taxNumber: String?): String {
        if (taxNumber != null && !taxNumber.isBlank()) {
            return taxNumber.replace("VAT:", "")
        }
        return "UNSET"
    }

    /**
     * In the credit and debit note variant, the QR code uses the oldest history state, which
     * revertSale only appends after, so a returned sale still shows its original totals. Other
     * variants use the current state.
     */
    private fun getSaleStateForPrint(): SaleState {
        return if (getString(pw5.g) == "default") {
            sale.state
        } else if (getString(pw5.g) == "saudi_credit_debit_note") {
            if (sale.history.isEmpty()) {
                sale.state
            } else {
                sale.history.first().state
            }
        } else {
            sale.state
        }
    }

    /**
     * Draws the QR code only when Common.isEjmaly holds. The builder gets the seller name, VAT
     * number, ISO creation time, total with tax and total tax, in that order. A null bitmap
     * returns before the image view is touched.
     */
    private fun showQrCode() {
        if (!Common.isEjmaly(this)) {
            return
        }

        val businessValue = StateValue.businessValue!!
        val sellerName = businessValue.name
        val vatNumber = formatTaxNumber(businessValue.tax_no)
        val timestamp = Common.isoDateFromDate(Date(sale.createdClientTs))
        val saleState = getSaleStateForPrint()
        val totalWithTax = localeUtil.a(saleState.totalAmount, uk4().apply {
            c(false)
            d(false)
        })
        val totalTax = localeUtil.a(saleState.totalTaxAmount, uk4().apply {
            c(false)
            d(false)
        })
        val invoiceNumber = sale.invoiceNumber
        val builder = lp8()
        builder.d(sellerName)
            .f(vatNumber)
            .c(timestamp)
            .g(totalWithTax.toString())
            .e(totalTax.toString())
        val bitmap = Common.getQRBitmapFromString(builder.b()) ?: return
        val imageView = findViewById<ImageView>(ct5.p1)
        imageView.setImageBitmap(bitmap)
        imageView.visibility = View.VISIBLE
    }

    /**
     * Builds a long Firebase Dynamic Link to /invoice/businessId/invoiceId and asks for a
     * SHORT-suffix version. The listener is bound to this activity, so it is dropped once the
     * activity stops. On failure, the long link from buildShareTexts stays in use.
     */
    private fun generateLink() {
        val webBaseUrl = getString(ew5.F)
        val dynamicLinkBaseUrl = getString(ew5.A)
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://" + webBaseUrl + "/invoice/" + LocalSave.getSelectedBusinessId(this) + '/' + sale.invoiceId))
            .setDomainUriPrefix(dynamicLinkBaseUrl)
            .buildDynamicLink()
        val uri = dynamicLink.uri
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(uri)
            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val shortLink = task.result.shortLink
                    dynamicLinkUrl = shortLink.toString()
                    shareText = getString(pw5.k) + "\n" + dynamicLinkUrl
                    invoicePath = dynamicLinkUrl!!
                }
            }
    }

    /**
     * Records a fraction change for one variant. of and nf hold the old and new levels, cf holds
     * the fraction on the receipt line, and f marks the entry as a fraction entry. isDeleted true
     * marks the entry with setDel, false with setR.
     */
    private fun addFractionItemActivity(
        oldFraction: Double,
        newFraction: Double,
        currentFraction: Double,
        oId: String?,
        itemId: String?,
        invoiceId: String?,
        invoiceNumber: String,
        isDeleted: Boolean
    ) {
        val itemActivity = ItemActivity()
        itemActivity.setId()
        itemActivity.nf = newFraction
        itemActivity.of = oldFraction
        itemActivity.cf = currentFraction
        itemActivity.by = FirebaseAuth.getInstance().currentUser!!.uid
        itemActivity.d = Timestamp.now()
        itemActivity.f = true
        itemActivity.setOId(oId)
        itemActivity.setItemId(itemId)
        itemActivity.setB(invoiceNumber)
        itemActivity.setI(invoiceId)
        if (isDeleted) {
            itemActivity.setDel(true)
        } else {
            itemActivity.setR(true)
        }
        itemActivities!!.add(itemActivity)
    }

    /**
     * Counterpart of addFractionItemActivity for whole-unit stock. ou, nu and cu hold the old
     * level, the new level and the line quantity, and f is false.
     */
    private fun addStockItemActivity(
        oldStock: Int,
        newStock: Int,
        currentStock: Int,
        oId: String?,
        itemId: String?,
        invoiceId: String?,
        invoiceNumber: String,
        isDeleted: Boolean
    ) {
        val itemActivity = ItemActivity()
        itemActivity.setId()
        itemActivity.nu = newStock
        itemActivity.cu = currentStock
        itemActivity.ou = oldStock
        itemActivity.by = FirebaseAuth.getInstance().currentUser!!.uid
        itemActivity.d = Timestamp.now()
        itemActivity.f = false
        itemActivity.setOId(oId)
        itemActivity.setB(invoiceNumber)
        itemActivity.setI(invoiceId)
        if (isDeleted) {
            itemActivity.setDel(true)
        } else {
            itemActivity.setR(true)
        }
        itemActivity.setItemId(itemId)
        itemActivities!!.add(itemActivity)
    }

    /**
     * Sends a PDF to one WhatsApp chat. From API 24 on, a FileProvider content URI with authority
     * packageName + ".provider" is required, because file URIs handed to other apps throw
     * FileUriExposedException.
     */
    private fun sendWhatsAppFile(phoneNumber: String, file: File) {
        val sendIntent = Intent("android.intent.action.MAIN")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sendIntent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider", file
                )
            )
        } else {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }
        sendIntent.putExtra(
            "jid", Regex("\\D+").replace(phoneNumber, "") + "@s.whatsapp.net"
        ) //phone number without "+" prefix
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello")
        // This replaces the MAIN action given to the constructor.
        sendIntent.setAction(Intent.ACTION_SEND)

        val whatsAppPkg = getWhatsAppPackage()
        if (whatsAppPkg != null) {
            sendIntent.setPackage(whatsAppPkg)
            sendIntent.setType("application/pdf")
            startActivity(sendIntent)
        } else {
            Toast.makeText(this, pw5.h0, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same addressing as sendWhatsAppFile, but sends whatsAppText as plain text.
     */
    private fun sendWhatsAppText(phoneNumber: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra("jid", Regex("\\D+").replace(phoneNumber, "") + "@s.whatsapp.net")
        sendIntent.putExtra(Intent.EXTRA_TEXT, whatsAppText)
        val whatsAppPkg = getWhatsAppPackage()
        if (whatsAppPkg != null) {
            sendIntent.setPackage(whatsAppPkg)
            startActivity(sendIntent)
        } else {
            Toast.makeText(this, pw5.h0, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * General share through the system chooser. The text is shareMessage followed by the link in
     * shareText.
     */
    fun shareReceiptText() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, "$shareMessage $shareText")
        startActivity(Intent.createChooser(sendIntent, getString(pw5.c0)))
    }

    /**
     * With country code IN, the app sends the SMS itself. That needs SMS credits left above zero,
     * a non-empty code and number, and the code +91; each unmet condition shows its own toast. In
     * other countries the device SMS app opens with the message, if any app handles smsto.
     */
    fun sendSmsReceipt(countryCode: String?, phoneNumber: String?) {
        if (LocalSave.getCountryCode(applicationContext)
                .equals("IN", ignoreCase = true)
        ) {
            if (StateValue.businessValue!!.sms != null &&
                Integer.parseInt(StateValue.businessValue!!.sms!!["left"].toString()) > 0
            ) {
                if (countryCode != null && countryCode.isNotEmpty() && phoneNumber != null && phoneNumber.isNotEmpty()) {
                    if (countryCode.equals("+91", ignoreCase = true)) {
                        Constant.sendSMSSale(
                            invoice,
                            countryCode + phoneNumber,
                            this,
                            invoicePath,
                            customerName,
                            StateValue.businessValue!!.name
                        )
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(pw5.k0),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(applicationContext, getString(pw5.R), Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                Toast.makeText(applicationContext, getString(pw5.T), Toast.LENGTH_LONG).show()
            }
        } else {
            val sendIntent = Intent(Intent.ACTION_SENDTO)
            sendIntent.setData(Uri.parse("smsto:$countryCode$phoneNumber"))
            sendIntent.putExtra("sms_body", "$shareMessage $shareText")
            if (sendIntent.resolveActivity(packageManager) != null) {
                startActivity(sendIntent)
            }
        }
    }

    /**
     * Return path after SaveItemsTask with false. Marks the receipt data as returned, stamps the
     * update time and user, and copies the data into archives under the same invoice id. Then it
     * deletes or flags the live receipt.
     */
    private fun archiveReceipt() {
        invoice!!.child["return"] = true
        invoice!!.setuAt()
        invoice!!.by = FirebaseAuth.getInstance().currentUser!!.uid
        val archives = Reff.getBusinessArchives(LocalSave.getSelectedBusinessId(applicationContext))
        archives.document(sale.invoiceId!!).set(invoice!!.child)
        deleteOrRevertReceipt()
    }

    /**
     * Return in the credit and debit note variant. The current state moves into history, and a new
     * empty returned state keeps only customer, currency, notes and table data. One batch writes
     * the memo, the sale, the restored stock levels and the activity entries. Does nothing for a
     * sale without an id.
     */
    private fun revertSale() {
        if (sale.id.isEmpty()) return
        val user = FirebaseAuth.getInstance().currentUser!!
        val oldState = sale.state
        sale.syncTsFirestore = null
        val clientTime = Timestamp.now().toDate().time
        sale.updatedServerTs = serverTimeService.getTimeInMillis()
        sale.updatedClientTs = clientTime
        sale.status = "returned"

        // keep the current state in the history
        sale.history = sale.history.plus(
            SaleHistoryEntry().apply {
                state = sale.state
                // This is evaluated before the assignment completes, so history here is still the
                // old list. The new entry points to the state id of the previous last entry, or to
                // null on the first return.
                previousStateId = if (sale.history.isNotEmpty()) {
                    sale.history.last().state.id
                } else {
                    null
                }
                createdClientTs = sale.state.createdClientTs
                createdServerTs = sale.state.createdServerTs
                invoiceId = sale.state.invoiceId
                invoiceMemoId = sale.state.invoiceMemoId
            }
        )
        // new returned state keeps only customer and table details
        sale.state = SaleState().also {
            // The returned state is attributed to the signed-in user. A missing email or display
            // name becomes an empty string.
            it.createdByUserId = user.uid ?: ""
            it.cashierEmail = user.email ?: ""
            it.cashierName = user.displayName?.trim() ?: ""
            it.customerName = oldState.customerName
            it.customerEmail = oldState.customerEmail
            it.customerPhoneNumber = oldState.customerPhoneNumber
            it.customerPhoneCode = oldState.customerPhoneCode
            it.customerAddress = oldState.customerAddress
            // customerId is cleared before updateCustomerId and updateTotals run on the new state.
            it.customerId = null
            it.currencySymbol = oldState.currencySymbol
            it.notes = oldState.notes
            it.status = "returned"
            it.tableId = oldState.tableId
            it.tableName = oldState.tableName
            it.updateCustomerId()
            it.updateTotals()
        }

        // The loop below reads itemId, oId, f and nf or nu from each returned activity.
        val itemActivities = SaleHelper.compareStateAndAddActivity(
            oldState,
            sale.state,
            sale.invoiceId,
            sale.invoiceNumber
        )
        // Groups new levels per item document: itemId maps to {"fractions": {oId: nf}} and/or
        // {"stocks": {oId: nu}}. Two variants of one item, A at 5 and B at 2, give {"stocks": {A:
        // 5, B: 2}}.
        val itemsMap = HashMap<String, MutableMap<String, Any?>>()
        for (itemActivity in itemActivities) {
            val itemData: MutableMap<String, Any?>
            if (itemActivity.f) {
                val fractions: MutableMap<String, Any?> = LinkedHashMap()
                if (itemsMap[itemActivity.itemId] == null) {
                    fractions[itemActivity.oId!!] = itemActivity.nf
                    itemData = HashMap()
                    itemData["fractions"] = fractions
                } else {
                    itemData = itemsMap[itemActivity.itemId]!!
                    val existingFractions: MutableMap<String, Any?> =
                        (itemData["fractions"] as MutableMap<String, Any?>?)
                            ?: HashMap()
                    existingFractions[itemActivity.oId!!] = itemActivity.nf
                    itemData["fractions"] = existingFractions
                    itemsMap[itemActivity.itemId!!] = itemData
                }
            } else {
                val stocks: MutableMap<String, Any?> = LinkedHashMap()
                if (itemsMap[itemActivity.itemId] == null) {
                    itemData = HashMap()
                    stocks[itemActivity.oId!!] = itemActivity.nu
                    itemData["stocks"] = stocks
                    itemsMap[itemActivity.itemId!!] = itemData
                } else {
                    itemData = itemsMap[itemActivity.itemId]!!
                    val existingStocks: MutableMap<String, Any?> =
                        if (itemData["stocks"] == null) {
                            LinkedHashMap()
                        } else {
                            itemData["stocks"] as MutableMap<String, Any?>
                        }
                    existingStocks[itemActivity.oId!!] = itemActivity.nu
                    itemData["stocks"] = existingStocks
                    itemsMap[itemActivity.itemId!!] = itemData
                }
            }
            itemsMap[itemActivity.itemId!!] = itemData
        }

        // The memo describes the change between the two states. It is linked to the new state
        // through invoiceMemoId, which loadInvoiceMemos later collects.
        val invoiceMemo = SaleHelper.getInvoiceMemo(oldState, sale.state)
        invoiceMemo.createdServerTs = serverTimeService.getTimeInMillis()
        invoiceMemo.saleId = sale.id
        invoiceMemo.invoiceId = sale.invoiceId
        invoiceMemo.invoiceNumber = sale.invoiceNumber
        invoiceMemo.cashierName = user.displayName ?: ""
        invoiceMemo.cashierUserId = user.uid

        sale.state.invoiceMemoId = invoiceMemo.id

        // One batch commits the memo, sale, items and activities together. merge keeps the other
        // fields of item and memo documents, while the sale document is replaced whole.
        val batch = Reff.db.batch()
        val businessId = LocalSave.getSelectedBusinessId(applicationContext)
        batch.set(
            Reff.getBusinessInvoiceMemo(businessId).document(invoiceMemo.id),
            invoiceMemo, SetOptions.merge()
        )
        batch.set(Reff.getBusinessSales(businessId).document(sale.id), sale)
        // Each item document gets one write carrying the restored levels of its variants.
        for ((itemId, itemData) in itemsMap) batch.set(Reff.getBusinessItems(businessId).document(itemId), itemData, SetOptions.merge())

        // Activities whose amount is zero are not written: cf is checked for fractions and cu for
        // stock.
        for (itemActivity in itemActivities) {
            if (itemActivity.f && itemActivity.cf == 0.0 || !itemActivity.f && itemActivity.cu == 0) {
                continue
            }
            val ref = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                .document(itemActivity.itemId!!)
                .collection("activity")
                .document(itemActivity.id)
            batch.set(ref, itemActivity.child, SetOptions.merge())
        }

        // The commit is not awaited. The callback fires and the screen closes at once, while
        // Firestore carries out the write.
        batch.commit().addOnCompleteListener {
        }
        sendSaleCallback(sale)
        finish()
    }

    /**
     * Builds the day key for the delete event. It is the invoice's date string when set, else cAt
     * written as eight digits: year, month, day.
     */
    private fun getInvoiceDateString(): String {
        return if (invoice!!.date != null && invoice!!.date!!
                .isNotEmpty()
        ) {
            invoice!!.date!!
        } else {
            SimpleDateFormat("yyyyMMdd", Locale.US).format(
                invoice!!.cAt!!
                    .toDate()
            )
        }
    }

    /**
     * After a sale is returned: logs the return with its sale id and lets the home screen refresh
     * what it shows.
     */
    private fun sendSaleCallback(sale: Sale) {
        Constant.addEventMultiple("returnSale", "sale", sale.id, null, null, null, null)
        StateValue.stateHomeBaseListener?.showDeleted()
    }

    /**
     * After a receipt is deleted: logs the deletion with its day key and receipt id and lets the
     * home screen refresh what it shows.
     */
    private fun sendReceiptCallback(date: String, receiptId: String?) {
        Constant.addEventMultiple("deleteReceipt", "date", date, "receipt", receiptId, null, null)
        StateValue.stateHomeBaseListener?.showDeleted()
    }

    /**
     * Does nothing and keeps the screen open when the sale has no invoiceId. Otherwise it flags
     * the receipt with isDeleted and revertCredit, or deletes it, then reports the deletion and
     * closes. The write is not awaited.
     */
    private fun deleteOrRevertReceipt() {
        if (sale.invoiceId != null) {
            if (revertCredit) {
                Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(applicationContext))
                    .document(sale.invoiceId!!)
                    .update("isDeleted", true, "revertCredit", true)
            } else {
                Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(applicationContext))
                    .document(sale.invoiceId!!)
                    .delete()
            }
            sendReceiptCallback(getInvoiceDateString(), invoice!!.oId)
            finish()
        }
    }

    /**
     * Resets itemActivities before the task, so activities from an earlier run are not written
     * again. THREAD_POOL_EXECUTOR runs the task beside other AsyncTasks instead of in the serial
     * queue.
     */
    private fun startSaveTask(isAdjustStock: Boolean) {
        itemActivities = ArrayList()
        SaveItemsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, isAdjustStock)
    }

    /**
     * Saves the bitmap as a PNG in the folder the user granted through the Storage Access
     * Framework, then emails it or confirms with a toast. Without a granted folder it asks for
     * one, stores the location and calls itself again with the same arguments.
     */
    fun saveBitmapToStorage(
        imageBitmap: Bitmap,
        context: Context,
        folderName: String,
        email: String?
    ) {
        if (LocalSave.hasExternalStorageWriteAccess(context)) {
            val exportDir = DocumentFile.c(
                context, Uri.parse(
                    LocalSave.getExternalStorageWriteLocation(
                        context
                    )
                )
            )
            // The file name is the current time in milliseconds plus .png. If the file cannot be
            // created, a toast appears and nothing is saved.
            val exportFile = exportDir?.b("image/*", System.currentTimeMillis().toString() + ".png")
            if (exportFile == null) {
                Toast.makeText(applicationContext, getString(ow5.f), Toast.LENGTH_SHORT).show()
                return
            }
            compressBitmapToStream(imageBitmap, context.contentResolver.openOutputStream(exportFile!!.d()))
            if (email != null) {
                sendEmailAttachment(exportFile.d(), email)
            } else {
                Toast.makeText(applicationContext, pw5.n0, Toast.LENGTH_LONG).show()
            }
        } else {
            SAFProxyActivity.pickDirectory(this) { folder ->
                LocalSave.setExternalStorageWriteLocation(this, folder.d().toString())
                saveBitmapToStorage(imageBitmap, context, folderName, email)
            }
        }
    }

    /**
     * message/rfc822 limits the chooser to email apps. The body is shareMessage followed by
     * emailSignature.
     */
    fun sendEmailAttachment(uri: Uri, email: String) {
        ShareCompat.IntentBuilder(this)
            .setType("message/rfc822")
            .setEmailTo(arrayOf(email))
            .setStream(uri)
            .setSubject(emailSubject)
            .setText(shareMessage + emailSignature)
            .startChooser()
    }

    /**
     * Request code 1 ties this method to EasyPermissions, which calls it again once the storage
     * permissions are granted.
     */
    @AfterPermissionGranted(1)
    private fun downloadNow() {
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            try {
                saveScreenshot(null)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val rationale = getString(pw5.C)
            EasyPermissions.requestPermissions(
                this,
                rationale,
                1,
                *Common.getStoragePermission()
            )
        }
    }

    /**
     * Renders the receipt view ct5.F1 into a bitmap of its current size, saves it, and emails it
     * when an address is given. The view must already be laid out, because a zero width or height
     * makes createBitmap throw IllegalArgumentException.
     */
    @Throws(IOException::class)
    fun saveScreenshot(email: String?) {
        zr4(this).a()
        val relativeLayout = findViewById<View>(ct5.F1) as RelativeLayout
        //Define a bitmap with the same size as the view
        val returnedBitmap = Bitmap.createBitmap(relativeLayout.width, relativeLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        // Painting white when there is no background keeps the PNG from being transparent behind
        // the content.
        val backgroundDrawable = relativeLayout.background
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        relativeLayout.draw(canvas)
        saveBitmapToStorage(returnedBitmap, this, "EldevioPOS", email)
    }

    /**
     * Renders the view the same way as saveScreenshot and places the bitmap on a single PDF page
     * of the same size, one pixel per point. The page is written to a unique cache file before
     * sharing.
     */
    internal fun exportReceiptPdf(phoneNumber: String, mode: String) {
        val relativeLayout = findViewById<View>(ct5.F1) as RelativeLayout
        val bitmap = Bitmap.createBitmap(relativeLayout.width, relativeLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val backgroundDrawable = relativeLayout.background
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        relativeLayout.draw(canvas)
        val document = PdfDocument()
        val page = document.startPage(
            PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        )
        page.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        document.finishPage(page)
        savePdfAndShare(document, FileUtil.createUniquePDFCacheFile(this).path.toString(), phoneNumber, mode)
    }

    /**
     * Writes the PDF, then sends it to WhatsApp unless mode is "email", in which case the file is
     * only written. Any error while sending shows a toast with its message.
     */
    private fun savePdfAndShare(document: PdfDocument, path: String, phoneNumber: String, mode: String) {
        try {
            FileOutputStream(path).use { document.writeTo(it) }
            // The document is closed whether or not the write succeeds. On failure an error toast
            // is shown and nothing is shared.
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, getString(pw5.m0) + " : " + e, Toast.LENGTH_LONG).show()
            return
        } finally {
            document.close()
        }
        try {
            if (mode != "email") {
                sendWhatsAppFile(phoneNumber, File(path))
            }
        } catch (e: Exception) {
            Toast.makeText(applicationContext, getString(pw5.l0) + "\n" + e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * PNG ignores the quality value, so 100 matters only for lossy formats. A null stream saves
     * nothing, and errors are only printed.
     */
    private fun compressBitmapToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Request code 3. The email dialog opens once the storage permissions are held.
     */
    @AfterPermissionGranted(3)
    private fun sendEmailNow() {
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            showEmailDialog()
        } else {
            val rationale = getString(pw5.C)
            EasyPermissions.requestPermissions(
                this,
                rationale,
                3,
                *Common.getStoragePermission()
            )
        }
    }

    /**
     * Asks for an address, prefilled with the customer's email. Sending trims the address and goes
     * through saveScreenshot, whose PNG is attached by sendEmailAttachment. replyEmail is set to
     * the business reply address, or to the user's own email when none is configured.
     */
    private fun showEmailDialog() {
        val dialog = gb4.d(this).K(lp5.a)
            .i(ru5.d, false)
            .G()
        if (invoice != null && invoice!!.userEmail != null && invoice!!.userEmail!!.isNotEmpty()) {
            (dialog.h()!!.findViewById<View>(ct5.f0) as EditText).setText(
                invoice!!.userEmail
            )
        }
        replyEmail = FirebaseAuth.getInstance().currentUser!!.email
        if (business != null && business!!.replyEmail != null && business!!.replyEmail!!
                .isNotEmpty()
        ) {
            replyEmail = business!!.replyEmail
        }
        dialog.h()!!.findViewById<View>(ct5.G1).setOnClickListener {
            val email = (dialog.h()!!.findViewById<View>(ct5.f0) as EditText).text.toString().trim { it <= ' ' }
            dialog.dismiss()
            try {
                saveScreenshot(email)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        dialog.h()!!.findViewById<View>(ct5.s).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Request code 2. Opens the phone dialog in text mode once storage permission is held and an
     * invoice is loaded.
     */
    @AfterPermissionGranted(2)
    private fun whatsApp() {
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            if (invoice != null) {
                showWhatsAppDialog(false)
            }
        } else {
            val rationale = getString(pw5.C)
            EasyPermissions.requestPermissions(
                this,
                rationale,
                2,
                *Common.getStoragePermission()
            )
        }
    }

    /**
     * Phone dialog shared by WhatsApp text, WhatsApp PDF and SMS. The code field is prefilled from
     * the invoice or from the saved phone code, and the number field from the invoice. onlySend
     * true sends a PDF; false sends text and also reveals ct5.q.
     */
    private fun showWhatsAppDialog(onlySend: Boolean) {
        val dialog = gb4.d(this).K(lp5.a)
            .i(ru5.b, false)
            .G()
        if (invoice!!.phoneCode != null && invoice!!.phoneCode!!.isNotEmpty()) {
            (dialog.h()!!.findViewById<View>(ct5.e0) as EditText).setText(
                invoice!!.phoneCode
            )
        } else {
            (dialog.h()!!.findViewById<View>(ct5.e0) as EditText).setText(
                LocalSave.getphoneCode(
                    this
                )
            )
        }
        if (invoice!!.userNumber != null && invoice!!.userNumber!!.isNotEmpty()) {
            (dialog.h()!!.findViewById<View>(ct5.g0) as EditText).setText(
                invoice!!.userNumber
            )
        }
        if (!onlySend) {
            dialog.h()!!.findViewById<View>(ct5.q).visibility = View.VISIBLE
        }
        // ct5.Y sends the trimmed code and number as an SMS through sendSmsReceipt.
        dialog.h()!!.findViewById<View>(ct5.Y).setOnClickListener {
            dialog.dismiss()
            sendSmsReceipt(
                (dialog.h()!!.findViewById<View>(ct5.e0) as EditText).text
                    .toString().trim { it <= ' ' },
                (dialog.h()!!.findViewById<View>(ct5.g0) as EditText).text.toString()
                    .trim { it <= ' ' }
            )
        }
        dialog.h()!!.findViewById<View>(ct5.G1).setOnClickListener {
            // Code and number are joined as typed, so "+12" and "345" give "+12345". The WhatsApp
            // senders strip the non-digits later.
            val phoneNumber = (dialog.h()!!.findViewById<View>(ct5.e0) as EditText).text
                .toString().trim { it <= ' ' } +
                    (dialog.h()!!.findViewById<View>(ct5.g0) as EditText).text.toString()
                        .trim { it <= ' ' }
            dialog.dismiss()
            if (onlySend) {
                exportReceiptPdf(phoneNumber, "whatsapp")
            } else {
                sendWhatsAppText(phoneNumber)
            }
        }
        dialog.h()!!.findViewById<View>(ct5.s).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Printer picker. The list handed to kg5 is filled afterwards and the adapter notified, so the
     * saved printers appear in the open dialog.
     */
    fun showPrinterDialog() {
        var printers = ArrayList<PrinterConfig>()
        val dialog = gb4.d(this).K(lp5.a).i(ru5.f, false).G()
        val dialogView = dialog.h()!!
        dialogView.findViewById<View>(ct5.G).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<View>(ct5.J1).setOnClickListener {
            startActivity(Intent(this@ReceiptActivity, PrinterHomeActivity::class.java))
            dialog.dismiss()
        }
        val printRecycler: RecyclerView = dialogView.findViewById(ct5.w1)
        val adapterPrinters = ArrayList<PrinterConfig>()
        val printAdapter = kg5(applicationContext, adapterPrinters)
        printRecycler.layoutManager = LinearLayoutManager(this)
        printRecycler.itemAnimator = DefaultItemAnimator()
        printRecycler.adapter = printAdapter
        printRecycler.isNestedScrollingEnabled = false
        printAdapter.W(true, dialog)
        // Runs on the main dispatcher. The list returned by savedPrinters.a() is copied before it
        // is added.
        lifecycleScope.launch(Dispatchers.Main) {
            printers = ArrayList(savedPrinters.a())
            adapterPrinters.addAll(printers)
            printAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing until an invoice is loaded. Otherwise it builds a template for the sale with a
     * default PrinterConfig and, on the IO dispatcher, hands it with layout ct5.q1 and the invoice
     * number to defaultOsPrintHelper. context comes from attachBaseContext.
     */
    @Throws(IOException::class, JSONException::class)
    fun printerA4() {
        if (invoice == null) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val template = receiptTemplateHelper.d(PrinterConfig(), sale)
            val layout: RelativeLayout = findViewById(ct5.q1)
            defaultOsPrintHelper.o(
                context!!,
                template,
                layout,
                sale.invoiceNumber
            )
        }
    }

    /**
     * When EditSaleActivity returns RESULT_OK with isUpdated true, the screen restarts with its
     * original intent so it reloads the edited sale. Any other result changes nothing.
     */
    private fun onPrinterResult(j1: ActivityResult) {
        if (j1.data != null) {
            if (j1.data!!.hasExtra("isUpdated") && j1.resultCode == RESULT_OK) {
                if (j1.data?.getBooleanExtra("isUpdated", false) ?: false) {
                    finish()
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds, in the background, the WriteBatch that puts sold amounts back into stock. It then
     * commits the batch on the main thread before deleting or archiving the receipt.
     */
    inner class SaveItemsTask : AsyncTask<Boolean, String, WriteBatch>() {
        override fun doInBackground(vararg params: Boolean?): WriteBatch {
            val batch = Reff.db.batch()
            val itemsMap: MutableMap<String, MutableMap<String, Any?>> = HashMap()
            // Sets the activity's isAdjustStock, which onPostExecute reads later and each activity
            // receives as isDeleted.
            isAdjustStock = params[0] ?: false
            // Indexes the catalog by oId so that each receipt line can find its item through its
            // oid key.
            for (element in StateValue.allItemsList) {
                val item = element as Items
                itemsByOid[item.getoId()] = item
            }
            if (invoice!!.items != null) {
                for (map in invoice!!.items!!) {
                    var bill = ""
                    // Fraction line: an activity is created only for a variant that has an entry
                    // in the item's fractions map, matches the line id and has u true. The
                    // continue then skips the stock handling for this line.
                    if (map["ff"] != null && map["ff"] as Boolean) {
                        ("" + map["ft"]).toDouble()
                        if (itemsByOid.containsKey(map["oid"])) {
                            val fractions = itemsByOid[map["oid"]]!!.fractions
                            if (fractions.containsKey(map["id"])) {
                                val currentFraction = ("" + itemsByOid[map["oid"]]!!.fractions[map["id"]]).toDouble()
                                for (element in itemsByOid[map["oid"]]!!.price_unit) {
                                    val variant = element as FirestoreVariant
                                    if (variant.id.equals(map["id"].toString(), ignoreCase = true) && variant.u) {
                                        // The line's fraction is added back: current 5.0 and sold
                                        // f 1.5 give a new level of 6.5.
                                        val newFraction = currentFraction + ("" + map["f"]).toDouble()
                                        val soldFraction = ("" + map["f"]).toDouble()
                                        if (invoice!!.bill != null) {
                                            bill = invoice!!.bill!!
                                        }
                                        // The variant id goes in as oId and the item oid as
                                        // itemId, matching how the batch keys item documents and
                                        // their fraction maps.
                                        addFractionItemActivity(
                                            currentFraction,
                                            newFraction,
                                            soldFraction,
                                            map["id"].toString(),
                                            map["oid"].toString(),
                                            invoice!!.oId,
                                            bill,
                                            isAdjustStock
                                        )
                                        break
                                    }
                                }
                            }
                        }
                        continue
                    }
                    ("" + map["s"]).toInt()
                    // Stock line: the same matching as for fractions, but against the stocks map
                    // and with whole numbers parsed from q.
                    if (itemsByOid.containsKey(map["oid"])) {
                        val stocks = itemsByOid[map["oid"]]!!.stocks
                        if (stocks.containsKey(map["id"])) {
                            val currentStock = ("" + itemsByOid[map["oid"]]!!.stocks[map["id"]]).toInt()
                            for (element in itemsByOid[map["oid"]]!!.price_unit) {
                                val variant = element as FirestoreVariant
                                if (variant.id.equals(map["id"].toString(), ignoreCase = true) && variant.u) {
                                    // Current stock 10 and sold q 3 give a new stock of 13.
                                    val newStock = currentStock + ("" + map["q"]).toInt()
                                    val soldStock = ("" + map["q"]).toInt()
                                    if (invoice!!.bill != null) {
                                        bill = invoice!!.bill!!
                                    }
                                    addStockItemActivity(
                                        currentStock,
                                        newStock,
                                        soldStock,
                                        map["id"].toString(),
                                        map["oid"].toString(),
                                        invoice!!.oId,
                                        bill,
                                        isAdjustStock
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Groups new levels per item document, as revertSale does: itemId maps to fractions
            // and stocks maps keyed by variant id. The first activity for an item creates its
            // entry, and later ones add to the same maps.
            for (activity in itemActivities!!) {
                if (activity.f) {
                    if (itemsMap[activity.itemId] == null) {
                        val fractions: MutableMap<String, Any?> = HashMap()
                        val itemData: MutableMap<String, Any?> = HashMap()
                        fractions[activity.oId!!] = activity.nf
                        itemData["fractions"] = fractions
                        itemsMap[activity.itemId!!] = itemData
                        continue
                    }
                    val itemData = itemsMap[activity.itemId]!!
                    val fractions: MutableMap<String, Any?> =
                        if (itemData["fractions"] == null) {
                            HashMap()
                        } else {
                            itemData["fractions"] as MutableMap<String, Any?>
                        }
                    fractions[activity.oId!!] = activity.nf
                    itemData["fractions"] = fractions
                    itemsMap[activity.itemId!!] = itemData
                    continue
                }
                if (itemsMap[activity.itemId] == null) {
                    val stocks: MutableMap<String, Any?> = HashMap()
                    val itemData: MutableMap<String, Any?> = HashMap()
                    stocks[activity.oId!!] = activity.nu
                    itemData["stocks"] = stocks
                    itemsMap[activity.itemId!!] = itemData
                    continue
                }
                val itemData = itemsMap[activity.itemId]!!
                val stocks: MutableMap<String, Any?> =
                    if (itemData["stocks"] == null) {
                        HashMap()
                    } else {
                        itemData["stocks"] as MutableMap<String, Any?>
                    }
                stocks[activity.oId!!] = activity.nu
                itemData["stocks"] = stocks
                itemsMap[activity.itemId!!] = itemData
            }
            // One merge write per item document, so untouched fields and other variants in the
            // same maps keep their values.
            for ((itemId, itemData) in itemsMap) {
                val ref = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                    .document(itemId)
                batch.set(ref, itemData, SetOptions.merge())
            }
            // Activity entries whose line amount is zero are skipped. The rest go to the item's
            // activity subcollection under their own id.
            for (activity in itemActivities!!) {
                if (activity.f && activity.cf == 0.0 || !activity.f && activity.cu == 0) {
                    continue
                }
                val activityCollection = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(applicationContext))
                    .document(activity.itemId!!)
                    .collection("activity")
                batch.set(activityCollection.document(activity.id!!), activity.child, SetOptions.merge())
            }
            return batch
        }

        /**
         * Runs on the main thread. The commit is not awaited, and isAdjustStock then chooses
         * between deleteOrRevertReceipt and archiveReceipt; both end in deleteOrRevertReceipt.
         */
        override fun onPostExecute(result: WriteBatch) {
            result.commit().addOnCompleteListener {
            }
            if (isAdjustStock) {
                deleteOrRevertReceipt()
            } else {
                archiveReceipt()
            }
        }

        override fun onProgressUpdate(vararg values: String) {
            super.onProgressUpdate(*values)
        }

        override fun onPreExecute() {}
    }
}
