package com.eldevio.pos.business.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.synevik.library.dw5
import com.synevik.library.fo1
import com.synevik.library.gb4
import com.synevik.library.gu5
import com.synevik.library.m87
import com.synevik.library.o21
import com.synevik.library.rs5
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Network
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.singleton.StateValue

class CreateBusinessActivity : BaseActivity(), m87 {
    private var countryText: TextView? = null
    private var helper: o21? = null
    private var isProcessing = false
    private var isEditMode = false
    private var progressDialog: gb4? = null
    private var businessId: String? = null
    private var logoView: ImageView? = null
    private var skipDialog = false
    private var currencyCode: String? = null
    private var selection: String? = null
    private var snapshot: fo1? = null
    private val label: String
    private val title: String
    private val hint: String
    private val message: String
    private var names: List<String>? = null
    private var numberFormat: String? = null
    private var decimalPlaces = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(gu5.a)
        logoView = findViewById(rs5.z0)
        // The activity registers itself as the shared listener. The restricted-build branch below
        // calls it through StateValue rather than directly.
        StateValue.stateCreateBusinessListner = this
        val activity: CreateBusinessActivity = this
        progressDialog = gb4.d(activity)
            .f(dw5.w)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .E(true, 0).G()
        // The "id" extra alone selects edit mode. Without it, a new businessId is assigned below.
        // In edit mode businessId stays null and the record is fetched by the extra instead.
        if (intent.getStringExtra("id") != null) {
            isEditMode = true
            findViewById<View>(rs5.f).visibility = View.GONE
            findViewById<View>(rs5.w0).visibility = View.GONE
            (findViewById<View>(rs5.K1) as TextView).text = getString(dw5.F)
            (findViewById<View>(rs5.q1) as AppCompatButton).text = getString(dw5.F)
            logoView!!.visibility = View.GONE
        } else {
            findViewById<View>(rs5.f).visibility = View.VISIBLE
            findViewById<View>(rs5.w0).visibility = View.VISIBLE
            logoView!!.visibility = View.VISIBLE
            businessId = Reff.business.R().o()
            (findViewById<View>(rs5.K1) as TextView).text = getString(dw5.x)
            // Create mode has nothing to load, so the progress dialog is dismissed at once. In
            // edit mode it stays until the business snapshot has been applied.
            val dialog: Dialog = progressDialog!!
            dialog.dismiss()
            (findViewById<View>(rs5.q1) as AppCompatButton).text = getString(dw5.d0)
        }
        setupToolbar()
        findViewById<View>(rs5.g0).setOnClickListener { view -> onHelpChatClick(activity, view) }
        findViewById<View>(rs5.d0).setOnClickListener { view -> onContactClick(activity, view) }
        findViewById<View>(rs5.f).setOnClickListener { view -> toggleFirstCheckBox(activity, view) }
        findViewById<View>(rs5.h0).setOnClickListener { view -> openTutorial(activity, view) }
        findViewById<View>(rs5.u0).setOnClickListener { view -> onCountryClick(activity, view) }
        findViewById<View>(rs5.H1).setOnClickListener { view -> onNumberFieldClick(activity, view) }
        findViewById<View>(rs5.t0).setOnClickListener { view -> onCurrencyClick(activity, view) }
        logoView!!.setOnClickListener { view -> onPrimaryClick(activity, view) }
        (findViewById<View>(rs5.P) as TextView).setOnClickListener { view ->
            showDecimalPlacesDialog(activity, view)
        }
        (findViewById<View>(rs5.H0) as TextView).setOnClickListener { view ->
            showNumberFormatDialog(activity, view)
        }
        // The currency configuration loads asynchronously. A failure is only logged and leaves the
        // country info unset.
        Reff.configCurrencyInfo.l()
            .j { documentSnapshot -> setCountryInfo(documentSnapshot) }
            .g { e -> logConfigCountryError(e) }
        (findViewById<View>(rs5.G) as TextView).setOnClickListener { view ->
            onSubmitClick(activity, view)
        }
        tintThirdIcon()
        findViewById<View>(rs5.K).setOnClickListener { view -> onDeleteBusinessClick(activity, view) }
        toggleExpanded()
        findViewById<View>(rs5.o).setOnClickListener { view -> onToggleClick(activity, view) }
        findViewById<View>(rs5.V0).setOnClickListener { view -> openPrivacyPolicy(activity, view) }
        findViewById<View>(rs5.D1).setOnClickListener { view -> openTermsAndConditions(activity, view) }
        findViewById<View>(rs5.n).setOnClickListener { view -> onNextClick(activity, view) }
        (findViewById<View>(rs5.D0) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // The icon tint is recomputed from the current name text on every change, so typing
            // and loading a name both update it.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val view = findViewById<View>(rs5.p) as ImageView
                view.setColorFilter(getPseudoRandomColor(charSequence))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // The dismiss listener is attached only after the create-mode dismiss above, so that early
        // dismissal never reaches onPendingDialogDismissed. Only dismissals from then on do, such
        // as the one after the edit-mode load.
        val dialog: Dialog = progressDialog!!
        dialog.setOnDismissListener { dialogInterface ->
            onPendingDialogDismissed(activity, dialogInterface)
        }
        countryText = findViewById(rs5.D)
        findViewById<View>(rs5.w0).setOnClickListener { view -> onHelpClick(activity, view) }
        findViewById<View>(rs5.q1).setOnClickListener { view -> onCancelClick(activity, view) }
        findViewById<View>(rs5.C).setOnClickListener { view -> onRetryClick(activity, view) }
        findViewById<View>(rs5.B1).setOnClickListener { view -> toggleSecondCheckBox(activity, view) }

        // Editing an existing business: load it and fill in the form.
        if (isEditMode) {
            // Edit mode reveals the delete button only when StaffHelper.checkBusiness(activity,
            // false) returns false.
            if (!StaffHelper.checkBusiness(activity, false)) {
                findViewById<View>(rs5.K).visibility = View.VISIBLE
            }
            // The form is filled in this callback, after onCreate has finished. Until then the
            // fields show their layout defaults.
            Reff.business.S(intent.getStringExtra("id")!!).l()
                .j { documentSnapshot ->
                    CrashlyticsReff.logMessage(
                        "Business", documentSnapshot.s().q(),
                        documentSnapshot.o()
                    )
                    setBusiness(documentSnapshot.x(Business::class.java))
                    getBusiness()
                    LocalSave.saveSelectedOwnerId(applicationContext, getBusiness()!!.ownerId)
                    if (getBusiness()!!.name != null) {
                        (findViewById<View>(rs5.D0) as EditText).setText(
                            getBusiness()!!.name
                        )
                    }
                    if (getBusiness()!!.address != null) {
                        (findViewById<View>(rs5.d) as EditText).setText(
                            getBusiness()!!.address
                        )
                    }
                    if (getBusiness()!!.website != null) {
                        (findViewById<View>(rs5.V1) as EditText).setText(
                            getBusiness()!!.website
                        )
                    }
                    if (getBusiness()!!.tax_no != null) {
                        (findViewById<View>(rs5.G1) as EditText).setText(
                            getBusiness()!!.tax_no
                        )
                    }
                    if (getBusiness()!!.phoneRaw != null && !getBusiness()!!.phoneRaw
                            .isEmpty()
                    ) {
                        (findViewById<View>(rs5.G0) as EditText).setText(
                            getBusiness()!!.phoneRaw
                        )
                    }
                    if (getBusiness()!!.newNumberSystem != null) {
                        (findViewById<View>(rs5.G0) as EditText).setText(
                            getBusiness()!!.phoneRaw
                        )
                    }
                    // A non-empty stored ist wins. The saved phone code is only a fallback, and if
                    // both are missing the field keeps its current text.
                    if (getBusiness()!!.ist != null && !getBusiness()!!.ist.isEmpty()) {
                        (findViewById<View>(rs5.t0) as TextView).text =
                            getBusiness()!!.ist
                    } else if (LocalSave.getphoneCode(applicationContext) != null) {
                        (findViewById<View>(rs5.t0) as TextView).text =
                            LocalSave.getphoneCode(applicationContext)
                    }
                    if (getBusiness()!!.type != null) {
                        setBusinessType(getBusiness()!!.type)
                    }
                    // The table row shows for resto builds or for the types Restaurant, Fast Food
                    // and Other, compared case-insensitively. The checkbox takes the stored table
                    // value on every branch, even when the row is hidden.
                    if (Common.isRestoApp(activity)) {
                        findViewById<View>(rs5.C1).visibility = View.VISIBLE
                        (findViewById<View>(rs5.A1) as CheckBox).isChecked =
                            getBusiness()!!.table
                    } else if (getBusinessType() != null && (getBusinessType().equals(
                            "Restaurant", ignoreCase = true
                        ) || getBusinessType().equals("Fast Food", ignoreCase = true)
                                || getBusinessType().equals("Other", ignoreCase = true))
                    ) {
                        findViewById<View>(rs5.C1).visibility = View.VISIBLE
                        (findViewById<View>(rs5.A1) as CheckBox).isChecked =
                            getBusiness()!!.table
                    } else {
                        findViewById<View>(rs5.C1).visibility = View.GONE
                        (findViewById<View>(rs5.A1) as CheckBox).isChecked =
                            getBusiness()!!.table
                    }
                    if (getBusiness()!!.typeOther != null) {
                        setBusinessTypeOther(getBusiness()!!.typeOther)
                    }
                    if (getBusinessType() != null) {
                        (findViewById<View>(rs5.q) as TextView).text =
                            getBusiness()!!.type
                    }
                    // This runs after the type label is set, so a non-null typeOther replaces the
                    // type text in the same view.
                    if (getBusinessTypeOther() != null) {
                        (findViewById<View>(rs5.q) as TextView).text =
                            getBusiness()!!.typeOther
                    }
                    applyFirstIconTint()
                    // The stored country is used only when both countryCode and country are
                    // non-empty. Otherwise the country comes from an IP lookup, unless skipDialog
                    // is set.
                    if (getBusiness()!!.countryCode != null && getBusiness()!!.country != null && !getBusiness()!!.countryCode
                            .isEmpty() && !getBusiness()!!.country.isEmpty()
                    ) {
                        countryText!!.text = getBusiness()!!.country
                        applyCountryFields()
                    } else if (!skipDialog) {
                        Network.getCountryByIP(activity) { country ->
                            countryText!!.text = country
                            applyCountryFields()
                        }
                    }
                    if (getBusiness() != null && getBusiness()!!.timezone != null && !getBusiness()!!
                            .timezone.isEmpty()
                    ) {
                        (findViewById<View>(rs5.I1) as TextView).text =
                            getBusiness()!!.timezone
                        applyFourthIconTint()
                    }
                    // newNumberSystem takes precedence, and its decimal count comes from
                    // digitsAfterDecimal. The legacy numberSystem is used only when
                    // newNumberSystem is null. If both are null, decimalPlaces keeps its earlier
                    // value.
                    if (getBusiness() != null && getBusiness()!!.newNumberSystem != null
                    ) {
                        setNumberSystem(getBusiness()!!.newNumberSystem)
                        decimalPlaces = getBusiness()!!.digitsAfterDecimal
                    } else if (getBusiness() != null && getBusiness()!!.numberSystem != null) {
                        setNumberSystem(getBusiness()!!.numberSystem)
                        // Older records keep the decimals in the pattern itself.
                        if (getNumberSystem().contains(".")) {
                            val arrSplit =
                                getNumberSystem().split(".").toTypedArray()
                            decimalPlaces = arrSplit[arrSplit.size - 1].length
                            setNumberSystem(
                                getNumberSystem().substring(
                                    0, getNumberSystem()
                                        .indexOf(".")
                                )
                            )
                        } else decimalPlaces = 0
                    }
                    startSaveFlow()
                    startEditFlow()
                    if (getBusiness() != null && getBusiness()!!.isoCurrencyCode != null) {
                        currencyCode = getBusiness()!!.isoCurrencyCode
                        startHelpFlow()
                    }
                    progressDialog!!.dismiss()
                    // A restricted build loading a record with no currency defaults it to SAR.
                    // This happens after the progress dialog has been dismissed.
                    if (getConfigValue("config_country_restricted_to") == "SA") {
                        if (getBusiness()!!.isoCurrencyCode.isNullOrEmpty()) {
                            currencyCode = "SAR"
                            startHelpFlow()
                        }
                    }
                }
        }
        // Builds restricted to Saudi Arabia use fixed regional defaults.
        if (getConfigValue("config_country_restricted_to") == "SA") {
            // This runs after the edit-mode check that can reveal the delete button. That check
            // runs synchronously, not in the load callback, so restricted builds always end with
            // the delete button hidden.
            findViewById<View>(rs5.K).visibility = View.GONE
            findViewById<View>(rs5.K0).visibility = View.GONE
            findViewById<View>(rs5.F).visibility = View.GONE
            findViewById<View>(rs5.I0).visibility = View.GONE
            // Only new businesses get these regional defaults: the Riyadh timezone, the
            // "#,###,##0" pattern with 2 decimals, and SAR. Existing records keep the values
            // loaded in the callback above.
            if (intent.getStringExtra("id") == null) {
                (findViewById<View>(rs5.I1) as TextView).text = "Asia/Riyadh"
                countryText!!.text = "Saudi Arabia"
                StateValue.stateCreateBusinessListner!!.o("SA")
                numberFormat = "#,###,##0"
                decimalPlaces = 2
                currencyCode = "SAR"
                updateCountryView()
                updateItemCountView()
                updateMaxAmountView()
            }
        } else if (intent.getStringExtra("id") == null) {
            Network.getCountryByIP(activity) { country ->
                setNameAndRefresh(activity, country)
            }
        }
    }

    /**
     * defaultLabel can be read from anywhere but is assigned only inside this class.
     */
    companion object {
        var defaultLabel: String? = null
            private set
    }
}
