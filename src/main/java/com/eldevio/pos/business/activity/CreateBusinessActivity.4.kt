package com.eldevio.pos.business.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.synevik.library.CleanCurrencyListAdapter
import com.synevik.library.cp5
import com.synevik.library.d62
import com.synevik.library.dw5
import com.synevik.library.fo1
import com.synevik.library.gb4
import com.synevik.library.gs5
import com.synevik.library.gu5
import com.synevik.library.jx6
import com.synevik.library.m87
import com.synevik.library.rs5
import com.synevik.library.sq5
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.ReceiptPrintSettings

class CreateBusinessActivity : BaseInjectedActivity(), m87 {
    var business: Business? = null
    private var isSaving = false
    var isEditMode = false
    private var confirmDialog: gb4? = null
    private var currentUserId: String? = null
    private var hasChanges = false
    private var businessType: String? = null
    private var businessIdKey: String? = ""
    private var currency: String? = null
    private var businessSnapshot: fo1? = null
    private val actionLabel: String = ""
    private val cafe: String = ""
    private val bakery: String = ""
    private val lOwnerContact: String = ""
    private val extraLabel: String = ""
    var numberFormat: String? = null
    var decimalPlaces = 0

    companion object {
        val TAG: String = CreateBusinessActivity::class.java.simpleName
    }

    fun showCreateSheet() {
        val view = getLayoutInflater().inflate(gu5.n, null)
        val a1 = BottomSheetDialog(this)
        a1.setContentView(view)
        a1.show()
        // In landscape the sheet is expanded fully so its content is not cut off by the short
        // screen height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet = a1.findViewById<View>(gs5.f) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val orientation: Int = getResources().getConfiguration().orientation

            val width: Int = getResources().getConfiguration().screenWidthDp
            //When it is tablet or bigger
            if ((orientation == Configuration.ORIENTATION_LANDSCAPE) && width > 450) {
                val d: Float = Resources.getSystem().getDisplayMetrics().density
                // Caps the sheet at 450dp converted to pixels with rounding, e.g. density 2.0
                // gives (900 + 0.5) → 900 px.
                a1.getWindow()!!.setLayout((450 * d + 0.5f).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
        // Prefills the field with the previous entry; the value is kept only when the add button
        // is pressed, other buttons discard edits.
        if (businessIdKey != null) {
            val newBusiness: EditText = view.findViewById<View>(rs5.Q1) as EditText
            newBusiness.setText(businessIdKey)
        }
        val btnAdd: View = view.findViewById(rs5.q1)
        btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                businessIdKey = (view.findViewById<View>(rs5.Q1) as EditText).text.toString()
                a1.dismiss()
            }
        })
        val btnDateBtn: View = view.findViewById(rs5.g)
        btnDateBtn.setOnClickListener(View.OnClickListener {
                view1: View? -> a1.dismiss()
        })
        val cancel: View = view.findViewById(rs5.z)
        cancel.setOnClickListener(View.OnClickListener { view1: View? -> a1.dismiss() })
    }

    /**
     * Logs only for new businesses; any analytics exception is swallowed so it cannot interrupt
     * saving.
     */
    fun logNewBusiness(type: String?, name: String?) {
        if (!isEditMode) {
            try {
                Analytics.logNewBusiness(this, type, name)
            } catch (e: Exception) {
            }
        }
    }

    fun showConfirmDialog() {
        gb4.d(this)
            .H(dw5.a)
            .n(sq5.g)
            .K(cp5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .f(dw5.R)
            .C(dw5.F1)
            .B { _, _ ->
                finish()
            }
            .v(dw5.S)
            .G()
    }

    fun saveBusiness() {
        if (isFormValid()) {
            val wlId: String =
                getString(dw5.q)
            // confirmDialog must be assigned before this runs, or the !! throws.
            confirmDialog!!.p(if (isEditMode) dw5.G else dw5.A)
            confirmDialog!!.show()
            // Stays true until a save completes; the new-business path resets it only on success.
            hasChanges = true
            if (!isEditMode) {
                // Only new businesses get a fresh object here; in edit mode business must already
                // be non-null.
                business = Business()
                business!!.setoId(currentUserId)

                if (Common.isEldevioApp(getPackageName())) {
                    business!!.createdFrom = Common.getAppId(getApplicationContext())
                }
                business!!.child.put(LocalSave.getBuildVersionCode(this).toString(), true)
                business!!.ownerId = Reff.getUserId(this)
                // A white-label id is stored only when its string resource is non-empty.
                if (wlId.length != 0) {
                    business!!.wlId = wlId
                }
                try {
                    business!!.ownerEmail = Reff.getUserEmail()
                } catch (e: Exception) {
                }

                // Creation time is set only for new businesses; setuAt below runs on every save.
                business!!.setcAt()
                val stp = ReceiptPrintSettings()
                stp.itemsOrderBy = "time_added"
                business!!.receiptPrintSettings = stp
            }



            business!!.type = businessType
            // Text fields overwrite the business only when the input is non-empty, so a blank
            // field keeps the previous value in edit mode. Length is checked before trimming, so
            // input of only spaces stores "".
            if ((findViewById<View>(rs5.d) as EditText).text.toString().length
                != 0
            ) {
                business!!.address =
                    (findViewById<View>(rs5.d) as EditText).text.toString().trim { it <= ' ' }
            }
            if ((findViewById<View>(rs5.D0) as EditText).text.toString().length
                != 0
            ) {
                business!!.name = (findViewById<View>(rs5.D0) as EditText).text.toString().trim { it <= ' ' }
            }
            if ((findViewById<View>(rs5.V1) as EditText).text.toString().length
                != 0
            ) {
                business!!.website = (findViewById<View>(rs5.V1) as EditText).text.toString().trim { it <= ' ' }
            }
            if ((findViewById<View>(rs5.G1) as EditText).text.toString().length
                != 0
            ) {
                business!!.tax_no = (findViewById<View>(rs5.G1) as EditText).text.toString().trim { it <= ' ' }
            }

            // Always overwritten, including with null or "" when the sheet was never filled.
            business!!.typeOther = businessIdKey

            if ((findViewById<View>(rs5.I1) as TextView).text.length > 0) {
                business!!.timezone = (findViewById<View>(rs5.I1) as TextView).text.toString()
            }



            business!!.numberSystem = numberFormat
            business!!.newNumberSystem = numberFormat

            business!!.digitsAfterDecimal = decimalPlaces
            var symbol = "."
            for (i in 0 until decimalPlaces) {
                symbol += "0"
            }
            // Replaces the value set above with the format plus a decimal suffix, e.g.
            // numberFormat "#,##0" and decimalPlaces 2 give "#,##0.00"; with 0 places the suffix
            // is a lone ".". newNumberSystem keeps the format without the suffix.
            business!!.numberSystem = numberFormat + symbol
            LocalSave.saveNumberSystem(
                getApplicationContext(),
                business!!.numberSystem
            )

            if (currency != null) {
                business!!.currency = currency
            }
            // Unlike the fields above, an empty phone clears phoneRaw to "".
            if ((findViewById<View>(rs5.G0) as EditText).text.toString().length
                != 0
            ) {
                business!!.phoneRaw = (findViewById<View>(rs5.G0) as EditText).text.toString().trim { it <= ' ' }
            } else {
                business!!.phoneRaw = ""
            }

            if ((findViewById<View>(rs5.t0) as TextView).text.toString().length !=
                0
            ) {
                business!!.ist = (findViewById<View>(rs5.t0) as TextView).text.toString().trim { it <= ' ' }
            }

            // phone is built as ist + phoneRaw only when both are non-empty, e.g. "+1" and
            // "5550100" give "+15550100"; otherwise it is set to "".
            if ((business!!.phoneRaw != null)) {
                if (business!!.phoneRaw!!.length != 0) {
                    if (business!!.ist != null) {
                        if (business!!.ist!!.length != 0) {
                            business!!.phone = business!!.ist + business!!.phoneRaw
                        } else {
                            business!!.phone = ""
                        }
                    } else {
                        business!!.phone = ""
                    }
                } else {
                    business!!.phone = ""
                }
            } else {
                business!!.phone = ""
            }


            // Country code and country come from local settings only when null or empty, so an
            // existing business keeps its stored values.
            if (business!!.countryCode != null) {
                if (business!!.countryCode!!.length == 0) {
                    business!!.countryCode =
                        LocalSave.getCountryCode(this)
                }
            } else {
                business!!.countryCode =
                    LocalSave.getCountryCode(this)
            }
            if (business!!.country != null) {
                if (business!!.country!!.length == 0) {
                    business!!.country =
                        LocalSave.getCountryName(this)
                }
            } else {
                business!!.country =
                    LocalSave.getCountryName(this)
            }



            business!!.setTable((findViewById<View>(rs5.A1) as CheckBox).isChecked)

            business!!.setuAt()
            LocalSave.saveSelectedName(
                getApplicationContext(),
                business!!.name
            )
            // resellerId is set only in the reseller build.
            val isResellerApp: Boolean = Common.isResellerApp(this)
            if (isResellerApp) {
                business!!.resellerId =
                    LocalSave.getResellerId(this)
            }

            if (isEditMode) {
                Constant.addEvent("editBusiness", "type", business!!.type)
            } else {
                Constant.addEvent("newBusiness", "type", business!!.type)
            }
            if (!isEditMode) {
                val data: MutableMap<String, Any> = HashMap()
                data.put("uat", d62.e())
                data.put("oId", business!!.getoId())
                data.put("role", "owner")
                if (wlId.length > 0) {
                    data.put("wlId", wlId)
                }
                // New businesses take two writes in order: the user-business link first, then the
                // business document inside its success handler. Only after both succeed is the
                // dialog dismissed, the id stored as selected and the activity finished. A failure
                // at either step only prints the exception, so the activity stays open.
                val co = Reff.getUserBusiness(getApplicationContext()).S(business!!.getoId()).x(
                    data,
                    jx6.c()
                )
                co.j { _: Void? ->
                    val db1 = Reff.business.S(business!!.getoId()).x(
                        business!!.child,
                        jx6.c()
                    )
                    db1.j {
                        hasChanges = false
                        confirmDialog!!.dismiss()
                        LocalSave.saveSelectedBusinessId(
                            getApplicationContext(),
                            business!!.getoId()
                        )
                        finish()
                    }.g { e: Exception ->
                        System.out.println(
                            e
                        )
                    }
                }.g { e: Exception ->
                    System.out.println(
                        e
                    )
                }
            } else {
                // Edit mode does not wait for the write to complete; the dialog closes and the
                // activity finishes straight away.
                val task = Reff.business.S(business!!.getoId()).x(
                    business!!.child,
                    jx6.c()
                )
                task.j {
                }.g { e: Exception -> System.out.println(e) }
                hasChanges = false
                confirmDialog!!.dismiss()
                LocalSave.saveSelectedBusinessId(
                    getApplicationContext(),
                    business!!.getoId()
                )
                finish()
            }
        }
    }

    fun showCurrencyPicker() {
        val view = getLayoutInflater().inflate(gu5.l, null)
        val a1 = BottomSheetDialog(this)
        a1.setContentView(view)
        a1.show()
        // Unlike the create sheet, this one is expanded in every orientation.
        val bottomSheet: FrameLayout = a1.findViewById<FrameLayout>(gs5.f)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val orientation: Int = getResources().getConfiguration().orientation
        val width: Int = getResources().getConfiguration().screenWidthDp
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && width > 450) {
            val d: Float = Resources.getSystem().getDisplayMetrics().density
            a1.getWindow()!!.setLayout((450 * d + 0.5f).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Not cancelable, so it closes only through the cancel button or by picking a currency.
        a1.setCancelable(false)

        val recyclerView: RecyclerView = a1.findViewById<RecyclerView>(rs5.d1)!!
        val updateCallback =
            CleanCurrencyListAdapter.CurrencySelectedListener { code, name, symbol ->
                currency = code
                a1.dismiss()
            }
        val adapter = CleanCurrencyListAdapter(this, businessSnapshot, updateCallback)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.setItemViewCacheSize(20)
        recyclerView.adapter = adapter
        val searchView: EditText = a1.findViewById<EditText>(
            rs5.s1
        )!!
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The list is refiltered on every keystroke with the full current text.
                adapter.filter(charSequence.toString())
            }
        })
        val cancel: View = a1.findViewById<View>(rs5.z)!!
        cancel.setOnClickListener({ v: View? ->
            a1.dismiss()
        })
    }
}
