package com.eldevio.pos.business.activity

import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.synevik.library.cp5
import com.synevik.library.dw5
import com.synevik.library.fo1
import com.synevik.library.gb4
import com.synevik.library.gs5
import com.synevik.library.gu5
import com.synevik.library.jt7
import com.synevik.library.m87
import com.synevik.library.o21
import com.synevik.library.rn3
import com.synevik.library.rs5
import com.synevik.library.sn3
import com.synevik.library.u95
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Basic
import com.eldevio.pos.common.model.PhoneCode
import com.eldevio.pos.common.model.TimeZone

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections

import org.json.JSONException

class CreateBusinessActivity : BaseInjectedActivity(), m87 {
    private lateinit var confirmDialog: gb4
    private val businessIdKey: String

    private val foodTruck: String
    private val cafe: String

    private val fastFood: String
    private val actionLabel: String

    private val pubBar: String
    private val bakery:String
    private val retail: String

    private var hasChanges: Boolean = false
    private var isSynced: Boolean = false

    private var decimalPlaces: Int = 0
    private var numberFormat: String

    private val restaurant: String
    private val countryRestrictedKey: String

    private val numberSystems: MutableList<String> = ArrayList()
    private var countryText: TextView? = null
    private var helper: o21? = null
    private var adapter: u95? = null

    private var isEditMode = false
    private var editMode = false
    private var currentUserId: String? = null
    private lateinit var logoView: ImageView
    private var contactName: String? = null


    companion object {
        fun getTitle() = readSharedValue()
    }

    fun showCountryPickerSheet() {
        val contentView = layoutInflater.inflate(gu5.l, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(contentView)
        dialog.show()
        val orientation = resources.configuration.orientation
        // The cast throws if gs5.f is missing or is not a FrameLayout.
        val bottomSheetInternal = dialog.findViewById<View>(gs5.f) as FrameLayout
        BottomSheetBehavior.from(bottomSheetInternal).H0(BottomSheetBehavior.STATE_EXPANDED)

        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidthDp = configuration.screenWidthDp
            // Only in landscape and wider than 450 dp is the sheet window narrowed to 450 dp wide,
            // at full height; narrower screens keep the default width.
            if (screenWidthDp > 450) {
                val d = Resources.getSystem().displayMetrics.density
                // Converts 450 dp to whole pixels with the system display density, rounding to the
                // nearest pixel; at density 2.0, 450 * 2.0 + 0.5 = 900.5 becomes 900 px.
                val basePadding = (450 * d + 0.5f).toInt()
                val window = dialog.window
                window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.setOnDismissListener { di: DialogInterface -> clearInputOnDismiss(this, di) }

        val recyclerview = dialog.findViewById<RecyclerView>(rs5.d1)!!
        // The helper must be assigned before populateCountries runs, since that method
        // dereferences it with !! and would throw on null.
        helper = o21(this, countryText, dialog)
        val manager = LinearLayoutManager(applicationContext)
        recyclerview.layoutManager = manager
        recyclerview.itemAnimator = DefaultItemAnimator()
        // Keeps up to 20 off-screen rows built, so short scrolls reuse them without rebinding.
        recyclerview.setItemViewCacheSize(20)
        recyclerview.adapter = helper

        // With no cached Basic, the list is not filled here; the config is fetched, stored, and
        // the view is refreshed in the success callback. On failure the error is only logged and
        // the list stays as it was.
        if (LocalSave.getGetBasic(applicationContext) == null) {
            Reff.config_basic.l()
                .j { fo: fo1 ->
                    LocalSave.saveBasic(
                        applicationContext,
                        fo.x(
                            Basic::class.java
                        )
                    )
                    refreshView(this@CreateBusinessActivity)
                }.g { e -> logConfigBasicError(e) }

        } else {
            populateCountries()
        }

        val search = dialog.findViewById<EditText>(rs5.s1)!!
        search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                // Every keystroke passes the full current text to the helper; a null helper
                // throws.
                getHelper(this@CreateBusinessActivity)!!.T(charSequence.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {}
        })

        val dismissButton = dialog.findViewById<View>(rs5.z)!!
        dismissButton.setOnClickListener { view -> dismissSheetOnClick(dialog, view) }

    }

    fun updateCountryView() {
        (findViewById<TextView>(rs5.G)).text = contactName
        (findViewById<ImageView>(rs5.H)).setColorFilter(getColorForText((findViewById<TextView>(rs5.G)).text))
    }

    fun updateItemCountView() {
        (findViewById<TextView>(rs5.P)).text = decimalPlaces.toString()
        tintSecondIcon()
    }

    /**
     * An empty selection picks colour cp5.f, and anything else picks cp5.a.
     */
    fun getColorForText(selectedCurrency: CharSequence): Int {
        return if (selectedCurrency.isEmpty()) {
            Constant.getColor(this, cp5.f)
        } else Constant.getColor(this, cp5.a)
    }

    fun updateMaxAmountView() {
        (findViewById<TextView>(rs5.H0)).text = DecimalFormat(
            numberFormat,
            Common.getDecimalFormatSymbols()
        ).format(9999999L)
        tintThirdIcon()
    }

    fun populateCountries() {
        try {
            // Parsing happens before the list is cleared, so a bad JSON string leaves the previous
            // entries in place. A failure midway through the loop leaves a partial list that is
            // never handed to the helper.
            val currencyObject = sn3(LocalSave.getGetBasic(applicationContext).countryNames)
            val it = currencyObject.m()
            numberSystems.clear()
            for (i in 0 until it.k()) {
                val code = it.h(i)
                val currency = currencyObject.h(code)
                // Each entry is value + ":" + key, so sorting orders by the value text first; key
                // "K1" with value "Alpha" gives "Alpha:K1".
                numberSystems.add(currency + ":" + code)
            }
            Collections.sort(numberSystems)
            helper!!.S(numberSystems)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun showBusinessTypeSheet() {
        // The layout depends on the app flavour, and each branch below looks up IDs that must
        // exist in the matching layout; a missing ID returns null and throws on
        // setOnClickListener.
        val contentView: View
        contentView = when {
            Common.isRestoApp(this) -> layoutInflater.inflate(gu5.o, null)
            else -> layoutInflater.inflate(gu5.m, null)
        }
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(contentView)
        dialog.show()
        // Unlike the other pickers, this sheet is expanded and narrowed only in landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetInternal = dialog.findViewById<View>(gs5.f) as FrameLayout
            BottomSheetBehavior.from(bottomSheetInternal).H0(BottomSheetBehavior.STATE_EXPANDED)
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val screenWidthDp = configuration.screenWidthDp
                if (screenWidthDp > 450) {
                    val d = Resources.getSystem().displayMetrics.density
                    val basePadding = (450 * d + 0.5f).toInt()
                    val window = dialog.window
                    window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }

        dialog.setOnDismissListener { di: DialogInterface -> updateCheckBoxVisibility(this, di) }
        contentView.findViewById<View>(rs5.m1).setOnClickListener { view ->
            selectRestaurant(
                this, dialog,
                view
            )
        }
        contentView.findViewById<View>(rs5.X).setOnClickListener { view ->
            selectFastFood(
                this, dialog,
                view
            )
        }
        contentView.findViewById<View>(rs5.M0).setOnClickListener { view ->
            selectOther(
                this, dialog,
                view
            )
        }

        if (Common.isRestoApp(this)) {
            contentView.findViewById<View>(rs5.Y).setOnClickListener { view ->
                selectFoodTruck(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.w).setOnClickListener { view ->
                selectCafe(
                    this, dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.Z0).setOnClickListener { view ->
                selectPubBar(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.k).setOnClickListener { view ->
                selectBakery(
                    this,
                    dialog,
                    view
                )
            }
        } else {
            contentView.findViewById<View>(rs5.n1).setOnClickListener { view ->
                selectRetail(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.W1).setOnClickListener { view ->
                selectWholesale(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.N1).setOnClickListener { view ->
                selectTrader(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.t1).setOnClickListener { view ->
                selectService(
                    this,
                    dialog,
                    view
                )
            }
        }
    }

    fun validateBusinessName(): Boolean {
        // Any non-empty text passes, including whitespace only.
        if ((findViewById<EditText>(rs5.D0)).text.isNotEmpty()) {
            return true
        }

        // On an empty name, shows dw5.v, moves focus to the name field and reports failure.
        Snackbar.make(findViewById(rs5.o1), dw5.v, Snackbar.LENGTH_LONG).U()
        (findViewById<EditText>(rs5.D0)).requestFocus()
        return false
    }

    fun getStringResourceByName(aString: String): String? {
        val packageName: String = packageName
        // getIdentifier returns 0 when no string resource has that name, which maps to null here.
        val resId = resources.getIdentifier(aString, "string", packageName)
        return if (0 == resId) {
            null
        } else {
            getString(resId)
        }
    }

    fun showPhoneCodePicker(view: TextView) {
        // Set as soon as the picker opens, whether or not a code is later chosen.
        isSynced = true
        val contentView = layoutInflater.inflate(gu5.l, null)
        val dialog = BottomSheetDialog(this)

        dialog.setContentView(contentView)
        dialog.show()

        val orientation = resources.configuration.orientation

        val bottomSheetInternal = dialog.findViewById<View>(gs5.f) as FrameLayout
        BottomSheetBehavior.from(bottomSheetInternal).H0(BottomSheetBehavior.STATE_EXPANDED)

        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidthDp = configuration.screenWidthDp
            if (screenWidthDp > 450) {
                val d = Resources.getSystem().displayMetrics.density
                val basePadding = (450 * d + 0.5f).toInt()
                val window = dialog.window
                window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        val recyclerview = dialog.findViewById<RecyclerView>(rs5.d1)!!
        adapter = u95(this, view, dialog)
        val manager = LinearLayoutManager(this)
        recyclerview.layoutManager = manager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.setItemViewCacheSize(20)
        recyclerview.isDrawingCacheEnabled = true
        recyclerview.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        recyclerview.adapter = adapter
        try {
            val phoneCodeList = ArrayList<PhoneCode>()

            val basic = LocalSave.getGetBasic(this)

            // With no cached Basic the adapter receives no list and the picker opens empty.
            if (basic != null) {

                val codeList = rn3(basic.codeList)

                // Entries are read from index 1 on
                for (i in 1 until codeList.k()) {
                    // The cast throws ClassCastException if an element is not an sn3; the
                    // surrounding catch only handles JSONException.
                    val map = codeList.a(i) as sn3
                    phoneCodeList.add(
                        PhoneCode(
                            map.h("name"),
                            map.h("dial_code"),
                            map.h("code")
                        )
                    )
                }
                adapter!!.U(phoneCodeList)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val search = dialog.findViewById<EditText>(rs5.s1)!!
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, i: Int, arg2: Int, arg3: Int) {
                // When user changed the Text
                getAdapter(this@CreateBusinessActivity)!!.V(cs.toString())
            }
        })

        val dismissButton = dialog.findViewById<View>(rs5.z)!!
        dismissButton.setOnClickListener(DismissOnClickListener(dialog))
    }

    fun showTimeZonePicker(view: TextView) {
        val contentView = layoutInflater.inflate(gu5.l, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(contentView)
        dialog.show()
        val orientation = resources.configuration.orientation
        val bottomSheetInternal = dialog.findViewById<View>(gs5.f) as FrameLayout
        BottomSheetBehavior.from(bottomSheetInternal).H0(BottomSheetBehavior.STATE_EXPANDED)
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidthDp = configuration.screenWidthDp
            if (screenWidthDp > 450) {
                val d = Resources.getSystem().displayMetrics.density
                val basePadding = (450 * d + 0.5f).toInt()
                val window = dialog.window
                window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.setOnDismissListener { applyFourthIconTint(this) }
        val recyclerview = dialog.findViewById<RecyclerView>(rs5.d1)!!
        val timeZoneAdapter = jt7(this, view, dialog)
        val manager = LinearLayoutManager(this)
        recyclerview.layoutManager = manager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.setItemViewCacheSize(20)
        recyclerview.isDrawingCacheEnabled = true
        recyclerview.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        recyclerview.adapter = timeZoneAdapter
        timeZoneAdapter.V()
        try {
            val timezoneList = ArrayList<TimeZone>()

            // Uses the cached time zone JSON when present, otherwise the built-in
            // countryZonesJson.
            val codeList: sn3 =
                if (LocalSave.getGetBasic(this) != null && LocalSave.getGetBasic(this).timeZone != null)
                    sn3(LocalSave.getGetBasic(this).timeZone)
                else
                    sn3(countryZonesJson)
            var countryCode = "SG"
            // Falls back to "SG" unless the stored country code exists as a key in the zone data.
            if (codeList.i(LocalSave.getCountryCode(this))) {
                countryCode = LocalSave.getCountryCode(this)
            }

            //Initialize jsonObject of a particular country
            val zones = codeList.f(countryCode).e("zones")

            //The above will return list of zones of that county, add all of them to our list
            for (i in 0 until zones.k()) {
                timezoneList.add(
                    TimeZone(
                        zones.a(i).toString(),
                        codeList.f(countryCode).h("name"),
                        codeList.f(countryCode).h("abbr")
                    )
                )
            }

            // This pass walks every country, including the one already added above, so that
            // country's zones appear twice: first at the top, then again in key order.
            try {
                //Check the rest of the countries also
                val keys: Iterator<*> = codeList.k()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    val czones = codeList.f(key).e("zones")
                    for (i in 0 until czones.k()) {
                        timezoneList.add(
                            TimeZone(
                                czones.a(i).toString(),
                                codeList.f(key).h("name"),
                                codeList.f(key).h("abbr")
                            )
                        )
                    }
                }
            } catch (ignore: Exception) {
            }

            timeZoneAdapter.U(timezoneList)
            timeZoneAdapter.u()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val et_search =
            dialog.findViewById<EditText>(rs5.s1)!!
        et_search.addTextChangedListener(ForwardTextWatcher(timeZoneAdapter))
        val dismissButton = dialog.findViewById<View>(rs5.z)!!
        dismissButton.setOnClickListener { view -> dismissSheetOnTap(dialog, view) }
    }

    fun getBusinessTypeLabel(type: String): String {
        // Branches are tried in order, so if two of these keys held the same string the earlier
        // label would win; anything unmatched gets dw5.m.
        return when (type) {
            actionLabel -> getString(dw5.k)
            fastFood -> getString(dw5.f)
            restaurant -> getString(dw5.i)
            countryRestrictedKey -> getString(dw5.n)
            retail -> getString(dw5.j)
            businessIdKey -> getString(dw5.l)
            bakery -> getString(dw5.d)
            pubBar -> getString(dw5.h)
            cafe -> getString(dw5.e)
            foodTruck -> getString(dw5.g)
            else -> getString(dw5.m)
        }
    }

    fun isFormValid(): Boolean {
        // The keyboard is hidden before validation so a message shown by a failing check is not
        // covered.
        hideKeyboard()
        // The checks short-circuit, so only the first failing one runs and shows its message;
        // their order decides which error the user sees.
        return (validateBusinessName() && validateBusinessType() && isNameValid() && validateContactName() && isCurrencySelected() && isDecimalSelected() && validateNumberSystem() && isCheckboxValid())
    }

    fun hideKeyboard() {
        try {
            // currentFocus is read again below; the surrounding catch ignores any failure, so the
            // keyboard may simply stay open.
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (ignore: Exception) {
        }
    }

    fun setupToolbar() {
        val toolbar: Toolbar = findViewById(rs5.L1)
        setSupportActionBar(toolbar)

        // The navigation button is set up only when editing an existing business, and it routes to
        // the normal back handling.
        if (isEditMode) {
            supportActionBar!!.s(true)
            supportActionBar!!.t(true)
            supportActionBar!!.u(false)

            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@CreateBusinessActivity.onBackPressed()
                }
            })
        }
    }


}
