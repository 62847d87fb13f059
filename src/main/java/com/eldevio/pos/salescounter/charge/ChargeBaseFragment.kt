/*
 * Shows the charge step of a sale as a bottom-sheet dialog. It reads the current Sale from an
 * injected view model, fills the customer fields from companion values set by create(), and offers
 * either a grid of payment modes or an editable list of split payments. The add, remove and
 * per-row removal paths all call updateBalance() after changing splitList, and it sums the split
 * entries against the sale total. Text watchers on the customer fields break a 'name : phone'
 * string into a name, a country code and a national number, while the car-rental fields mirror
 * their text into ZCustomCarRent. Customer details go back to StateValue on dismiss, and the
 * StateValue listeners used with !! must be set before those paths run.
 */
package com.eldevio.pos.salescounter.charge

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.synevik.library.av6
import com.synevik.library.bl0
import com.synevik.library.dr5
import com.synevik.library.et5
import com.synevik.library.k21
import com.synevik.library.nx5
import com.synevik.library.sw5
import com.synevik.library.t34
import com.synevik.library.ta1
import com.synevik.library.tu5
import com.synevik.library.v67
import com.synevik.library.vi2
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.ZCustomCarRent
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SplitList
import com.eldevio.pos.common.singleton.StateValue
import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Acts as the click handler for its own views and as the split-payment listener given to the split
 * adapter. Views come from a binding inflated in onCreateView, so every method that touches
 * chargeBinding needs that call to have run first.
 */
@AndroidEntryPoint
class ChargeBaseFragment : Hilt_ChargeBaseFragment(), View.OnClickListener,
    SplitPaymentActionListener {
    private var lastQuery = ""

    /**
     * True while views V and S are shown; it starts false, so the first tap on C reveals them.
     */
    private var splitBtnShowing = false
    /**
     * Keeps the car-rental text watchers from being added twice, since setupCarRentFields runs
     * from both onCreateView and every onResume. It is reset to false whenever a new binding is
     * inflated.
     */
    private var carRentWatchersAttached = false
    @Inject
    lateinit var localeUtil: t34

    private lateinit var splitPaymentAdapter: v67
    /**
     * Created only in split mode. The Q4 and S4 click paths and onPaymentRemove use it, so they
     * need split mode to have initialised it.
     */
    private lateinit var splitList: MutableList<SplitList>

    /**
     * Sum of the split payments minus the sale total. It is negative while money is still owed,
     * positive when overpaid, and starts at the negated total.
     */
    private var amountDue = 0.0
    private lateinit var chargeBinding: vi2
    private lateinit var paymentList: List<String>
    private lateinit var viewmodel: bl0
    lateinit var bottomSheetDialog: BottomSheetDialog
    @Inject
    lateinit var saleViewModel: k21
    /**
     * Assigned in onCreateView from saleViewModel; if no sale is there, the view is never built.
     */
    lateinit var sale: Sale
    var prevQuery = ""

    /**
     * Copies each non-empty field into StateValue and leaves the stored value unchanged for empty
     * ones, unlike onDismiss, which writes every field even when it is empty.
     */
    fun saveCustomerDetails() {
        if (chargeBinding.L.text.isNotEmpty()) {
            StateValue.customerName = chargeBinding.L.text.toString()
        }
        if (chargeBinding.H.text.isNotEmpty()) {
            StateValue.customerPhoneCode = chargeBinding.H.text.toString()
        }

        if (chargeBinding.G.text.isNotEmpty()) {
            StateValue.customerNumber = chargeBinding.G.text.toString()
        }
        if (chargeBinding.K.text.isNotEmpty()) {
            StateValue.customerEmail = chargeBinding.K.text.toString()
        }
        if (chargeBinding.I.text.isNotEmpty()) {
            StateValue.customerAddress = chargeBinding.I.text.toString()
        }
    }

    /**
     * Text such as 'Ann : +1 555-0100' is split at colons: the first part becomes L's text, and
     * the second, stripped to digits, is parsed into a country code and national number that fill
     * H and G. Rewriting L re-enters this method through the watcher, but the new text has no
     * colon, so it stops after one nested pass.
     */
    private fun applyContactInput() {
        var number: PhoneNumber?
        StateValue.stateHomeBaseListener!!.getContactPermission()
        // getContactPermission() above runs on every edit, before the colon check and whatever the
        // text holds.
        if (chargeBinding.L.text.toString().contains(":")) {
            chargeBinding.L.isEnabled = true
            chargeBinding.K.isEnabled = true
            val result = chargeBinding.L.text.toString()
            // Only parts 0 and 1 are used; any text after a second colon is dropped.
            val splitResult = result.split(":")
            chargeBinding.L.setText(splitResult[0].trim { it <= ' ' })
            try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // With an empty region, PhoneNumberUtil accepts only numbers starting with '+', so
                // the branch without '+' ends in NumberParseException and the catch below.
                // Example: '+1 555-0100' becomes '+15550100', giving country code 1 and national
                // number 5550100.
                number =
                    if (splitResult[1].trim { it <= ' ' }.contains("+")) {
                        phoneNumberUtil.parse(
                            "+" + splitResult[1].trim { it <= ' ' }
                                .replace("[^0-9]".toRegex(), ""), ""
                        )
                    } else {
                        phoneNumberUtil.parse(
                            splitResult[1].trim { it <= ' ' }.replace("[^0-9]".toRegex(), ""), ""
                        )
                    }

                val countryCode = number.countryCode
                val nationalNumber = number.nationalNumber

                chargeBinding.G.setText(nationalNumber.toString())
                chargeBinding.H.setText("+$countryCode")
            } catch (e: NumberParseException) {
                chargeBinding.G
                    .setText(
                        splitResult[1].trim { it <= ' ' }.replace("[^0-9]".toRegex(), "")
                    )
                chargeBinding.H.setText(
                    LocalSave.getphoneCode(context)
                )
            }
        }
    }

    /**
     * Shows or hides V and S together and swaps C's icon, then flips splitBtnShowing so the next
     * tap does the opposite.
     */
    private fun toggleSplitVisibility() {
        if (splitBtnShowing) {
            chargeBinding.C.setImageResource(dr5.d)
            chargeBinding.V.visibility = View.GONE
            chargeBinding.S.visibility = View.GONE
        } else {
            chargeBinding.C.setImageResource(dr5.e)
            chargeBinding.V.visibility = View.VISIBLE
            chargeBinding.S.visibility = View.VISIBLE
        }
        splitBtnShowing = !splitBtnShowing
    }

    /**
     * Example: splits of 30 and 20 against a total of 80 give 50 - 80 = -30. That value is shown
     * as the saved currency prefix followed by the amount, formatted with the saved number pattern
     * and the shared symbols.
     */
    private fun updateBalance() {
        // Totals the price of every entry in the adapter's h; an empty h gives 0.
        val amountPaid = splitPaymentAdapter.h.map { splitList -> splitList.price }.sum()
        amountDue = amountPaid - sale.state.totalAmount
        chargeBinding.w.text = (
            LocalSave.getcurrency(activity)
                + DecimalFormat(LocalSave.getNumberSystem(activity), Common.decimalFormatSymbols)
                .format(amountDue)
            )
    }

    /**
     * Restores the values captured by create() into the fields. Null or empty values leave a field
     * as it is, and the address is skipped when blank. When no number was passed, L and K are
     * enabled.
     */
    private fun restoreCustomerFields() {
        if (!customerNumber.isNullOrEmpty()) {
            chargeBinding.G.setText(customerNumber)
            if (chargeBinding.L.text.isNotEmpty()) {
            }
            if (chargeBinding.K.text.isNotEmpty()) {
            }
        } else {
            chargeBinding.L.isEnabled = true
            chargeBinding.K.isEnabled = true
        }

        if (!customerPhoneCode.isNullOrEmpty()) {
            chargeBinding.H.setText(customerPhoneCode)
        }

        if (!customerName.isNullOrEmpty()) {
            chargeBinding.L.setText(customerName)
        }

        if (!customerEmail.isNullOrEmpty()) {
            chargeBinding.K.setText(customerEmail)
        }

        if (!customerAddress.isNullOrBlank()) {
            chargeBinding.I.setText(customerAddress)
        }
    }

    /**
     * Builds the payment area on recycler g0 in one of two modes chosen by splitPaymentEnabled.
     * Split mode starts two entries, shows the count in i0 and the total in l0, wires the add and
     * remove buttons, and computes the first balance. The other mode shows paymentList as a grid
     * of 3 columns in landscape or 2 otherwise.
     */
    private fun setupPaymentList() {
        if (splitPaymentEnabled) {
            chargeBinding.e0.setText(sw5.Q)
            chargeBinding.c0.visibility = View.VISIBLE
            chargeBinding.d0.visibility = View.VISIBLE
            chargeBinding.z
                .visibility = View.VISIBLE
            chargeBinding.m0.visibility = View.VISIBLE

            splitList = mutableListOf()

            // Two 'Cash' rows at 0.0 from the start, so a split begins as two-way and i0 reads
            // '2'.
            splitList.add(SplitList("Cash", 0.0))
            splitList.add(SplitList("Cash", 0.0))

            chargeBinding.i0.text = "" + splitList.size

            chargeBinding.j0.setOnClickListener(this)
            chargeBinding.h0.setOnClickListener(this)
            chargeBinding.l0.text = localeUtil.b(sale.state.totalAmount)

            splitPaymentAdapter = v67(activity, splitList, paymentList, this, this)
            val linearLayoutManager = LinearLayoutManager(activity)
            chargeBinding.g0.layoutManager = linearLayoutManager
            chargeBinding.g0.isNestedScrollingEnabled = false
            chargeBinding.g0.itemAnimator = DefaultItemAnimator()
            chargeBinding.g0.adapter = splitPaymentAdapter

            // Added on each call; setupPaymentList runs once per inflated view, from onCreateView.
            chargeBinding.g0.addItemDecoration(
                DividerItemDecoration(chargeBinding.g0.context, DividerItemDecoration.VERTICAL),
            )

            // With both entries at 0.0, this shows the negated total, for example -80 for a sale
            // of 80.
            updateBalance()
        } else {
            chargeBinding.c0.visibility = View.GONE
            chargeBinding.e0.setText(sw5.P)

            val paymentModeAdapter = av6(activity, paymentList, this)
            val gridLayoutManager = GridLayoutManager(
                activity,
                if (Constant.isLandScape(activity)) 3 else 2,
            )
            chargeBinding.g0.layoutManager = gridLayoutManager
            chargeBinding.g0.isNestedScrollingEnabled = false
            chargeBinding.g0.itemAnimator = DefaultItemAnimator()
            chargeBinding.g0.adapter = paymentModeAdapter
        }
    }

    /**
     * Runs only when ZCustomCarRent.`is`() returns true. It shows p0, hooks o0 to callVIN and
     * gives J a brand suggestion list. It then restores SOS, brand, plate and VIN from
     * ZCustomCarRent into N, J, M and O. The brand watcher is attached before J's text is
     * restored, so restoring a brand also runs it; the other three watchers are attached
     * afterwards.
     */
    private fun setupCarRentFields() {
        if (ZCustomCarRent.`is`()) {
            chargeBinding.o0.setOnClickListener {
                ZCustomCarRent.callVIN(activity)
            }
            chargeBinding.p0.visibility = View.VISIBLE
            chargeBinding.J.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    ZCustomCarRent.getCarBrandList(activity),
                ),
            )
            // On each brand edit, stores the name and its URL, then loads that URL into y with
            // Glide, but only while the fragment has an activity.
            if (!carRentWatchersAttached) this.chargeBinding.J.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    ZCustomCarRent.setCarBrandName(charSequence.toString())
                    ZCustomCarRent.setCarBrandURL(
                        ZCustomCarRent.getUrl(
                            charSequence.toString(),
                        ),
                    )
                    if (activity != null) {
                        Glide.with(activity!!)
                            .load(ZCustomCarRent.carBrandURL())
                            .into(this@ChargeBaseFragment.chargeBinding.y)
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            })
            val sos = ZCustomCarRent.sos()
            val carBrandName = ZCustomCarRent.carBrandName()
            val url = ZCustomCarRent.carBrandURL()
            val plate = ZCustomCarRent.plate()
            val vin = ZCustomCarRent.vin()
            if (sos.isNotEmpty()) {
                chargeBinding.N.setText(sos)
            }
            if (carBrandName.isNotEmpty()) {
                chargeBinding.J.setText(carBrandName)
                // Keeps the stored URL matching the restored brand name.
                ZCustomCarRent.setCarBrandURL(ZCustomCarRent.getUrl(carBrandName))
            }
            if (plate.isNotEmpty()) {
                chargeBinding.M.setText(plate)
            }
            if (vin.isNotEmpty()) {
                chargeBinding.O.setText(vin)
            }
            if (!carRentWatchersAttached) {
                this.chargeBinding.N.addTextChangedListener(SosTextWatcher())
                this.chargeBinding.O.addTextChangedListener(VinTextWatcher())
                this.chargeBinding.M.addTextChangedListener(PlateTextWatcher())
            }
            // Set after the first pass, so later onResume calls only refresh the adapter and the
            // restored text.
            carRentWatchersAttached = true
        }
    }

    /**
     * Keeps the dialog in bottomSheetDialog; the cast throws unless the superclass returns a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs on each show and expands the sheet fully. With skipCollapsed, dragging down
        // dismisses instead of stopping at a collapsed height. bottomSheet!! throws if no view
        // with id com.google.android.material.R.id.design_bottom_sheet is found.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    /**
     * The id checks are independent ifs, so a view matching none of them does nothing.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == et5.B0) {
            toggleSplitVisibility()
        }
        // Removes the last entry only when more than one is left: 3 becomes 2, and 1 stays 1. The
        // count, adapter and balance are refreshed either way.
        if (id == et5.S4) {
            if (splitList.size != 0) {
                if (splitList.size != 1) {
                    splitList.removeAt(splitList.size - 1)
                }
            }
            chargeBinding.i0.text = "" + splitList.size
            splitPaymentAdapter.notifyDataSetChanged()
            updateBalance()
        }

        if (id == et5.Q4) {
            // New rows are always 'Cash' with price 0.0, so adding one leaves the balance
            // unchanged until a price is set.
            splitList.add(SplitList("Cash", 0.0))

            chargeBinding.i0.text = "" + splitList.size
            splitPaymentAdapter.notifyDataSetChanged()
            updateBalance()
        }

        if (id == et5.V0) {
            // N() is called before the name and number are read from L and G and passed on.
            StateValue.stateHomeBaseListener!!.N()
            val customerName = chargeBinding.L.text.toString()
            val customerPhoneNumber = chargeBinding.G.text.toString()
            startPayment(customerName, customerPhoneNumber)
        }
    }

    /**
     * These values live on the class, not in the fragment's arguments, so every instance sees the
     * values from the latest create() call.
     */
    companion object {
        private var splitPaymentEnabled = false
        private var customerName: String? = null
        private var customerNumber: String? = null
        private var customerPhoneCode: String? = null
        private var customerEmail: String? = null
        private var customerAddress: String? = null

        /**
         * Stores the caller's customer values and split flag in the companion fields, takes the
         * address from StateValue, and returns a fragment whose argument bundle is empty.
         */
        fun create(
            name: String?,
            number: String?,
            phoneCode: String?,
            email: String?,
            splitEnabled: Boolean,
        ): ChargeBaseFragment {
            val fragment = ChargeBaseFragment()
            val bundle = Bundle()

            customerName = name
            customerNumber = number
            customerPhoneCode = phoneCode
            customerEmail = email
            customerAddress = StateValue.customerAddress

            splitPaymentEnabled = splitEnabled

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sets the dialog style, then obtains bl0 scoped to this fragment. N() is called only when
     * saleViewModel.i() holds no value yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, nx5.a)
        viewmodel = ViewModelProvider(this)[bl0::class.java]
        if (saleViewModel.i().value == null) StateValue.stateHomeBaseListener?.N()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        chargeBinding = vi2.inflate(layoutInflater, tu5.v, viewGroup, false)

        // With no sale, the activity is finished and null is returned, so the rest of the setup is
        // skipped. Otherwise amountDue starts at the negated total, matching updateBalance with
        // nothing paid.
        saleViewModel.i().value?.let {
            sale = it
            amountDue = -1 * sale.state.totalAmount
        } ?: requireActivity().finish().let { return null }

        lastQuery = ""

        chargeBinding.C.setOnClickListener(this)

        // H gets the saved phone code first; restoreCustomerFields may then replace it with the
        // code from create().
        chargeBinding.H.setText(LocalSave.getphoneCode(activity))
        chargeBinding.G.clearFocus()

        restoreCustomerFields()

        // for customer Number
        chargeBinding.G.setAdapter(
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                StateValue.nameList,
            ),
        )
        // for customer name
        chargeBinding.L.setAdapter(
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                StateValue.nameList,
            ),
        )

        // Watchers are attached after restoreCustomerFields, so restoring G and L does not run the
        // colon-splitting logic.
        setupNumberWatcher()

        setupNameWatcher()

        // paymentList must be set before setupPaymentList, which hands it to either adapter.
        paymentList = viewmodel.B()
        setupPaymentList()

        chargeBinding.E.setOnClickListener(this)

        // Car-rental values are cleared and the watcher flag is reset for the new views.
        // setupCarRentFields therefore restores only what remains after clear() and attaches its
        // watchers to this binding.
        ZCustomCarRent.clear()
        carRentWatchersAttached = false
        setupCarRentFields()

        return chargeBinding.root
    }

    /**
     * Writes all five fields to StateValue, empty ones included, then calls F0() on the billing
     * listener, which must be set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        StateValue.customerName = chargeBinding.L.text.toString()
        StateValue.customerEmail = chargeBinding.K.text.toString()
        StateValue.customerNumber = chargeBinding.G.text.toString()
        StateValue.customerPhoneCode = chargeBinding.H.text.toString()
        StateValue.customerAddress = chargeBinding.I.text.toString()
        StateValue.billingFragmentListner!!.F0()
    }

    /**
     * setupCarRentFields refreshes the brand adapter and the restored text, and its flag keeps the
     * watchers from being added again.
     */
    override fun onResume() {
        setupCarRentFields()
        // The name field's first letter asks for the contacts, and its adapter then keeps the list
        // as it stood (empty): once the permission screen closes, the field takes a fresh adapter.
        chargeBinding.L.setAdapter(ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, StateValue.nameList))
        super.onResume()
    }

    /**
     * In landscape only, a one-shot layout listener expands the sheet and narrows the window; it
     * removes itself on the first layout. The width is 450 dp in pixels, rounded: at density 2.0
     * that is 900.5, truncated to 900. It is applied only when the screen is wider than 450 dp.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val d = dialog as BottomSheetDialog

                        val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        val behavior = BottomSheetBehavior.from(bottomSheet!!)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED

                        val activityConfiguration = requireActivity().resources.configuration
                        if (activityConfiguration.orientation ==
                            Configuration.ORIENTATION_LANDSCAPE
                        ) {
                            val landscapeDialogWidth =
                                (450 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

                            if (activityConfiguration.screenWidthDp > 450) {
                                d.window!!.setLayout(
                                    landscapeDialogWidth,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * onTextChanged enables L and K whenever G's text differs from prevQuery, ignoring case.
     * afterTextChanged applies the same 'name : phone' split as applyContactInput. Rewriting G
     * leaves only digits, so the nested call finds no colon and stops.
     */
    private fun setupNumberWatcher() {
        chargeBinding.G.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val query: String = charSequence.toString()

                    if (!prevQuery.equals(query, ignoreCase = true)
                    ) {
                        chargeBinding.L.isEnabled = true
                        chargeBinding.K.isEnabled = true
                    }
                }

                override fun afterTextChanged(query: Editable) {
                    val result = chargeBinding.G.text.toString()
                    var number: PhoneNumber? = null
                    if (result.contains(":")) {
                        chargeBinding.L.isEnabled = true
                        chargeBinding.K.isEnabled = true

                        val splitResult = result.split(":")
                        chargeBinding.L.setText(splitResult[0].trim { it <= ' ' })

                        try {
                            val phoneNumberUtil = PhoneNumberUtil.getInstance()
                            number =
                                if (splitResult[1].trim { it <= ' ' }.contains("+")) {
                                    phoneNumberUtil.parse(
                                        "+" + splitResult[1].trim { it <= ' ' }
                                            .replace("[^0-9]".toRegex(), ""), ""
                                    )
                                } else {
                                    phoneNumberUtil.parse(
                                        splitResult[1].trim { it <= ' ' }.replace("[^0-9]".toRegex(), ""), ""
                                    )
                                }

                            val countryCode = number.countryCode
                            val nationalNumber = number.nationalNumber

                            chargeBinding.G.setText(nationalNumber.toString())
                            chargeBinding.H.setText("+$countryCode")
                        } catch (e: NumberParseException) {
                            chargeBinding.G
                                .setText(
                                    splitResult[1].trim { it <= ' ' }.replace("[^0-9]".toRegex(), ""),
                                )
                            chargeBinding.H.setText(
                                LocalSave.getphoneCode(context),
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Every edit of L goes to applyContactInput.
     */
    private fun setupNameWatcher() {
        chargeBinding.L.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(customerNumberWatcher: Editable) = applyContactInput()
            },
        )
    }

    /**
     * Drops every entry whose id matches, duplicates included. It can empty the list, unlike the
     * S4 button, which keeps one row, and it refreshes the count and balance.
     */
    override fun onPaymentRemove(id: String) {
        splitList.removeAll { value -> value.id == id }
        chargeBinding.i0.text = "" + splitList.size
        updateBalance()
    }

    /**
     * Passes the name, the phone and a fixed true to P0() on the home listener.
     */
    private fun startPayment(
        name: String,
        phone: String,
    ) {
        StateValue.stateHomeBaseListener!!.P0(
            name,
            phone,
            true,
        )
    }

    /**
     * Nested, not inner, so it holds no reference to the fragment; it copies each change of N into
     * ZCustomCarRent as the SOS value.
     */
    private class SosTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            ZCustomCarRent.setSos(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Same pattern for O, storing the text as the VIN.
     */
    private class VinTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            ZCustomCarRent.setvin(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Same pattern for M, storing the text as the plate.
     */
    private class PlateTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            ZCustomCarRent.setPlate(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
