/*
 * Loads one storefront order from the Firestore cache by the intent's "id" extra, shows its
 * payment mode, cart and appointment, lets the user pick a new appointment time, and writes the
 * order back on save. The cache listener sets sfOrder and calls bindOrder. bindOrder fills the
 * payment spinner and the cart adapter, then calls computeTotals, which rebuilds the extra-charge
 * rows before updateTotalsView renders the figures. subtotal, extraCharges, itemCount and
 * totalQuantity are shared state that saveOrder reads back, so they must come from the current
 * cart before saving. sfOrder is null until the cache read succeeds.
 */
package com.eldevio.pos.storefront.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.Toast

class SfOrderEditActivity : com.synevik.library.pv() {

    var paymentSpinner: androidx.appcompat.widget.AppCompatSpinner? = null
    /**
     * Built by bindOrder from the business payment settings plus fixed defaults; it stays null
     * when the order has no mode.
     */
    private var paymentModes: MutableList<String>? = null
    private lateinit var subValuesRecyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var cartRecyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var subValuesAdapter: com.synevik.library.zh6
    private lateinit var cartAdapter: com.synevik.library.xh6
    /**
     * Number of cart lines, not units: lines with qty 3 and 2 give itemCount 2 and totalQuantity
     * 5.0.
     */
    private var itemCount = 0
    private var totalQuantity = 0.0
    private var subtotal = 0.0
    private var total = 0.0
    /**
     * Sum of the delivery, computed tax and packing amounts from the last addSubValueRows run; the
     * grand total is subtotal plus this.
     */
    private var extraCharges: Double = 0.toDouble()
    private lateinit var fragmentManager12: androidx.fragment.app.FragmentManager

    /**
     * Null until the cached document loads; the methods below dereference it with !!, so they
     * throw if called before that.
     */
    private var sfOrder: com.eldevio.pos.common.model.storefront.SfOrder? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.synevik.library.wu5.d)

        fragmentManager12 = supportFragmentManager
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(com.synevik.library.gt5.v4)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        val activity = this
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }

        findViewById<View>(com.synevik.library.gt5.d).setOnClickListener{ activity.discardChanges() }
        findViewById<View>(com.synevik.library.gt5.M3).setOnClickListener{ activity.saveOrder() }

        cartRecyclerView = findViewById(com.synevik.library.gt5.H3)
        cartAdapter = com.synevik.library.xh6(this)
        val cartLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        cartRecyclerView.layoutManager = cartLayoutManager
        cartRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        cartRecyclerView.adapter = cartAdapter
        cartRecyclerView.isNestedScrollingEnabled = false

        subValuesRecyclerView = findViewById(com.synevik.library.gt5.a4)
        subValuesAdapter = com.synevik.library.zh6(this)
        subValuesRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        subValuesRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        subValuesRecyclerView.adapter = subValuesAdapter
        subValuesRecyclerView.isNestedScrollingEnabled = false

        val storeFrontOrdersReff = com.eldevio.pos.common.helper.Reff.getStoreFrontOrders(com.eldevio.pos.common.helper.LocalSave.getSelectedBusinessId(this))
        // The intent must carry an "id" extra; the !! throws if it is absent.
        val co = storeFrontOrdersReff.S(intent.getStringExtra("id")!!).m(com.google.firebase.firestore.Source.CACHE)
        // This success listener is the only caller of bindOrder here, so the cart and totals stay
        // empty until the cached read succeeds with a non-null result.
        co.addOnSuccessListener { fo ->
            if (fo != null) {
                sfOrder = fo.toObject(com.eldevio.pos.common.model.storefront.SfOrder::class.java)
                // A null aAt hides the appointment row; otherwise the label joins the stored date
                // and time, which needs order.appointment to be non-null.
                if (sfOrder!!.getaAt() == null) {
                    findViewById<View>(com.synevik.library.gt5.u).visibility = View.GONE
                } else {
                    (findViewById<View>(com.synevik.library.gt5.s) as android.widget.TextView).text = getString(com.synevik.library.uw5.c0) + " : " + sfOrder!!.order.appointment!!.appointmentDate + " " + sfOrder!!.order.appointment!!.appointmentTime
                    findViewById<View>(com.synevik.library.gt5.u).visibility = View.VISIBLE
                }
                bindOrder()
                updateSecondaryViews()
            }
        }

        // Set before the order loads; showAppointmentPicker itself returns early while sfOrder is
        // still null.
        findViewById<View>(com.synevik.library.gt5.s).setOnClickListener{ activity.showAppointmentPicker() }
    }

    /**
     * Displays datepicker and timepicker දෙකම
     */
    private fun showAppointmentPicker() {
        // Does nothing until an order with an appointment date is loaded; the !! throws if
        // appointment itself is null.
        if (sfOrder != null && sfOrder!!.order.appointment!!.appointmentDate != null) {
            var dateToJump = java.util.Date()
            try {
                val dateFormat = java.text.SimpleDateFormat("MMMM dd, yyyy HH:mm")
                // Date and time strings are joined and parsed as one value; on a ParseException
                // dateToJump keeps the current time, so the pickers open at now.
                dateToJump = dateFormat.parse(sfOrder!!.order.appointment!!.appointmentDate + " " + sfOrder!!.order.appointment!!.appointmentTime)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }

            // Open up the DatePickerDialog
            val calendar = java.util.Calendar.getInstance()
            calendar.time = dateToJump
            // calendar only seeds the dialogs, while calendar2 collects the picks, so cancelling
            // the time dialog after choosing a date leaves sfOrder unchanged.
            val calendar2 = java.util.Calendar.getInstance()
            calendar2.time = dateToJump
            val mYear = calendar.get(java.util.Calendar.YEAR)
            val mMonth = calendar.get(java.util.Calendar.MONTH)
            val mDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            val mHour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
            val mMinute = calendar.get(java.util.Calendar.MINUTE)
            val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                calendar2.set(java.util.Calendar.YEAR, year)
                // DatePickerDialog reports a zero-based month, the same base Calendar.MONTH uses,
                // so no adjustment is needed.
                calendar2.set(java.util.Calendar.MONTH, monthOfYear)
                calendar2.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
                // The false argument shows a 12-hour clock, while the stored time below is still
                // formatted as 24-hour HH:mm.
                val timePickerDialog = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

                    calendar2.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar2.set(java.util.Calendar.MINUTE, minute)

                    val formatDate = java.text.SimpleDateFormat("MMMM dd, yyyy")
                    val formatTime = java.text.SimpleDateFormat("HH:mm")

                    // Written in the same two patterns the parser above reads, so reopening the
                    // picker starts at the chosen moment.
                    this@SfOrderEditActivity.sfOrder!!.order.appointment!!.appointmentDate = formatDate.format(calendar2.time)
                    this@SfOrderEditActivity.sfOrder!!.order.appointment!!.appointmentTime = formatTime.format(calendar2.time)

                    // aAt is set as well, the field onCreate tests to decide whether the
                    // appointment row is shown.
                    this@SfOrderEditActivity.sfOrder!!.setaAt(com.google.firebase.Timestamp(calendar2.time))

                    (findViewById<View>(com.synevik.library.gt5.s) as android.widget.TextView).text = getString(com.synevik.library.uw5.c0) + " : " + sfOrder!!.order.appointment!!.appointmentDate + " " + sfOrder!!.order.appointment!!.appointmentTime

                }, mHour, mMinute, false)
                timePickerDialog.show()
            }, mYear, mMonth, mDay)
            datePickerDialog.show()
        }
    }

    /**
     * Updates totals view.
     */
    private fun updateTotalsView() {
        (findViewById<View>(com.synevik.library.gt5.c4) as android.widget.TextView).text = com.eldevio.pos.common.helper.LocalSave.getcurrency(this) + " " + java.text.DecimalFormat(com.eldevio.pos.common.helper.LocalSave.getNumberSystem(this), java.text.DecimalFormatSymbols(java.util.Locale.US)).format(subtotal)
        (findViewById<View>(com.synevik.library.gt5.z4) as android.widget.TextView).text = itemCount.toString() + " " + getString(com.synevik.library.uw5.K) + " | " + totalQuantity + " #Q"
        (findViewById<View>(com.synevik.library.gt5.z1) as android.widget.TextView).text = com.eldevio.pos.common.helper.LocalSave.getcurrency(this) + " " + java.text.DecimalFormat(com.eldevio.pos.common.helper.LocalSave.getNumberSystem(this), java.text.DecimalFormatSymbols(java.util.Locale.US)).format(subtotal + extraCharges)
    }

    fun updateSecondaryViews() {
    }

    /**
     * Iterate through my cart and find total
     *
     * @param cartItems
     */
    fun computeTotals(cartItems: List<com.eldevio.pos.common.model.storefront.CartItems>) {
        // Every counter is reset first, so calling this again with the same list gives the same
        // totals instead of adding to them.
        total = 0.0

        subtotal = 0.0
        itemCount = 0
        totalQuantity = 0.0
        for (item in cartItems) {
            val price = item.price
            if (price != null) {
                // A special price above zero wins over the regular one: regular 10, special 8 and
                // qty 3 add 24 to subtotal. An item with a null price adds nothing to subtotal but
                // still counts toward quantity.
                if (price.special > 0) {
                    subtotal += price.special * item.qty
                } else {
                    subtotal += price.regular * item.qty

                }
            }
            totalQuantity = totalQuantity + item.qty
        }
        itemCount = cartItems.size
        // Must follow the subtotal loop because tax is a percentage of subtotal, and precede
        // updateTotalsView, which reads extraCharges.
        addSubValueRows()
        updateTotalsView()
    }

    /**
     * Add subvalues recycler view.
     */
    private fun addSubValueRows() {
        // Reset so that each call sums the charges once rather than adding to the previous run.
        extraCharges = 0.0
        subValuesAdapter.Q()
        // Only the codes delivery, tax and packing, compared case-insensitively, produce rows; any
        // other code, such as subtotal, is skipped here.
        if (sfOrder!!.order.totals != null) {
            for (td in sfOrder!!.order.totals!!) {
                val vs = com.eldevio.pos.common.model.ValueSettings()
                // Delivery is a flat amount, added to extraCharges unchanged.
                if (td.code.equals("delivery", true)) {
                    vs.t="delivery"
                    vs.setA(td.amount)
                    vs.setP(false)
                    vs.name = td.code
                    vs.v = td.amount
                    subValuesAdapter.P(vs)
                    extraCharges += td.amount
                } else if (td.code.equals("tax", true)) {
                    vs.t="tax"
                    vs.setA(td.percentAmount)
                    vs.setP(true)
                    vs.name = td.code
                    // Tax is a percentage of subtotal: subtotal 200 with percentAmount 5 gives 10.
                    // With a zero subtotal no tax row is added and nothing is charged.
                    if (subtotal > 0) {
                        vs.v = subtotal * td.percentAmount / 100
                        subValuesAdapter.P(vs)
                        extraCharges += vs.v
                    }
                }else if (td.code.equals("packing", true)) {
                    vs.t="package"
                    vs.setA(td.amount)
                    vs.setP(false)
                    vs.name = td.code
                    vs.v = td.amount
                    subValuesAdapter.P(vs)
                    extraCharges += td.amount
                }
            }
        }
        subValuesAdapter.notifyDataSetChanged()
    }

    private fun bindOrder() {

        // The payment section is shown only when the order already has a non-empty mode.
        if (sfOrder!!.mode != null && sfOrder!!.mode!!.length != 0) {

            findViewById<View>(com.synevik.library.gt5.H2).visibility=View.VISIBLE

            val settings = com.eldevio.pos.common.singleton.StateValue.businessValue
            if (settings != null) {
                if (settings.paymentSetting != null) {
                    // Copied into a new ArrayList so the defaults added below do not change the
                    // shared settings list.
                    paymentModes =ArrayList(settings.paymentSetting)
                }
            }

            /** in case there are no saved modes, show defaults  */
            if (paymentModes == null) {
                paymentModes = ArrayList()
            }
            // Defaults go after the saved modes and only when not already present, so no entry is
            // duplicated.
            if (!paymentModes!!.contains("Cash")) {
                paymentModes!!.add("Cash")
            }
            if (!paymentModes!!.contains("Debit Card")) {
                paymentModes!!.add("Debit Card")
            }
            if (!paymentModes!!.contains("Credit Card")) {
                paymentModes!!.add("Credit Card")
            }
            if (!paymentModes!!.contains("Credit")) {
                paymentModes!!.add("Credit")
            }

            // UPI is offered only when the saved country name is india, ignoring case, and removed
            // from the list elsewhere.
            if (com.eldevio.pos.common.helper.LocalSave.getCountryName(applicationContext).equals("india",ignoreCase = true)) {
                if (!paymentModes!!.contains("UPI / BHIM")) {
                    paymentModes!!.add("UPI / BHIM")
                }
            }else if(paymentModes!!.contains("UPI / BHIM")){
                paymentModes!!.remove("UPI / BHIM")
            }

            // The ADD NEW entry is dropped so it cannot be chosen on this screen.
            if (paymentModes!!.contains("ADD NEW")) {
                paymentModes!!.remove("ADD NEW")
            }

            paymentSpinner = findViewById<View>(com.synevik.library.gt5.U3) as androidx.appcompat.widget.AppCompatSpinner
            val arrayAdapter = com.synevik.library.e85(this, com.synevik.library.wu5.A, paymentModes as MutableList<String>)
            paymentSpinner!!.adapter = arrayAdapter
            // Preselects the order's current mode by its position in the list built above.
            paymentSpinner!!.setSelection(paymentModes!!.indexOf(sfOrder!!.mode))
        }else{
            findViewById<View>(com.synevik.library.gt5.H2).visibility=View.GONE
        }

        if (sfOrder!!.order.cart != null) {
            cartAdapter.R()
            for (cartItem in sfOrder!!.order.cart!!) {
                cartAdapter.Q(cartItem)
            }
        }
        // Totals are recomputed only after the cart adapter has been refilled from the order.
        computeTotals(cartAdapter.e)
    }

    /**
     * Saves the edited order.
     */
    private fun saveOrder() {

        // Saving needs a non-empty cart; otherwise only a toast is shown and the activity stays
        // open.
        if (cartAdapter.e.size > 0) {

            var mode = false

            // Uses the same test as bindOrder, since the spinner is only set up when the order had
            // a mode.
            if (sfOrder!!.mode != null && sfOrder!!.mode!!.length != 0) {
                sfOrder!!.mode = paymentSpinner!!.selectedItem.toString()
                mode = true
            }

            sfOrder!!.order.cart = cartAdapter.e
            // Each total entry first takes v from any entry of subValuesAdapter.d whose t matches
            // its code, then subtotal and grand_total are overwritten from the fields: subtotal
            // 200, delivery 15 and tax 10 give grand_total 225. The !! throws if totals is null.
            for (td in sfOrder!!.order.totals!!) {

                for (vs in subValuesAdapter.d) {


                    if (td.code.equals(vs.t,true)) {
                        td.amount = vs.v

                    }
                }
                if (td.code.equals("subtotal",true)) {
                    td.amount = subtotal

                } else if (td.code.equals("grand_total",true)) {
                    td.amount = subtotal + extraCharges
                }
            }
            // Kept equal to the grand_total entry computed above.
            sfOrder!!.totalAmount = subtotal + extraCharges

            val storeFrontOrdersReff = com.eldevio.pos.common.helper.Reff.getStoreFrontOrders(com.eldevio.pos.common.helper.LocalSave.getSelectedBusinessId(this))
            storeFrontOrdersReff.S(sfOrder!!.id).x(sfOrder!!, com.google.firebase.firestore.SetOptions.merge())
            // When the payment mode was updated, finish is passed as a callback to u46.c instead
            // of being called directly.
            if(mode){
                com.synevik.library.u46.c(sfOrder, this, ::finish)
            }else{
                finish()
            }


        } else {
            Toast.makeText(this, com.synevik.library.uw5.d0, Toast.LENGTH_LONG).show()
        }

    }

    private fun discardChanges() {}
}
