/*
 * Runs the general settings screen, which shows the saved currency and date format from LocalSave
 * and lets the user change them. The currency picker builds a gb4 with a searchable list backed by
 * a w71 adapter, kept in currencyAdapter. The custom-currency form opens only from that picker's
 * ts5.f button and hands its entry to the same adapter, so the picker must open first. The
 * date-format choice is saved locally and shown in the label, and then the stored value is passed
 * on through Reff.getUser.
 */
package com.eldevio.pos.common.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.dp5
import com.synevik.library.ew5
import com.synevik.library.gb4
import kotlin.text.equals
import com.synevik.library.iu5
import kotlin.collections.indexOf
import com.synevik.library.pv
import com.synevik.library.ts5
import com.synevik.library.w71
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff

class GeneralActivity : pv() {
    /**
     * Null until showCurrencyPicker runs and replaced each time the picker opens. The search
     * listener and the custom currency form both read it with !!.
     */
    var currencyAdapter: w71? = null

    val pendingItems : MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(iu5.c)

        val toolbar: Toolbar = findViewById(ts5.R0)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The toolbar's up arrow goes through onBackPressed, so it acts like the system back.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        findViewById<View>(ts5.L).setOnClickListener { v: View? ->
            val intent = Intent(applicationContext, HelpActivity::class.java)
            intent.putExtra("type", "gendralSettings")
            startActivity(intent)
        }

        val currencyTxT: TextView = findViewById<View>(ts5.r) as TextView

        // Shows the symbol, then a space, then the code, e.g. "$ USD" when those are the saved
        // values.
        currencyTxT.text =
            LocalSave.getcurrency(applicationContext) + " " + LocalSave.getcurrencyCode(
                applicationContext
            )

        val timeStamp: String? = LocalSave.getTimestampSystem(applicationContext)
        val timeStampTxT: TextView = findViewById<View>(ts5.N0) as TextView

        timeStampTxT.text = timeStamp

        // The picker is wired, and ts5.t hidden, only when a config_country_restricted_to string
        // exists in this package. Without that string, ts5.s gets no click handler.
        if (getStringResourceByName("config_country_restricted_to") != null) {
            findViewById<View>(ts5.s).setOnClickListener { v: View? -> this.showCurrencyPicker() }
            findViewById<View>(ts5.t).visibility = View.GONE
        }

        findViewById<View>(ts5.M0).setOnClickListener { v: View? -> showDateFormatDialog() }
    }


    fun showCurrencyPicker() {
         val gb : gb4 = gb4.d(this)
            .H(ew5.T)
            .K(dp5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .i(iu5.A, false)
            .G()
        val rv: RecyclerView = gb.findViewById<View>(ts5.s0) as RecyclerView

        // The list comes from the basic data stored through LocalSave. The adapter is also given
        // the gb4 and this screen's currency label.
        val currencies = LocalSave.getGetBasic(applicationContext).currencyList

        val textView =  findViewById<View>(ts5.r) as TextView
        currencyAdapter = w71(currencies, gb, textView)

        rv.layoutManager = LinearLayoutManager(applicationContext)
        rv.addItemDecoration(DividerItemDecoration(applicationContext, 1))
        rv.adapter = this.currencyAdapter

        (gb.findViewById<View>(ts5.x0) as EditText).setHint(ew5.S)
        (gb.findViewById<View>(ts5.x0) as EditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Each change passes the whole current query text to U on the adapter.
                    currencyAdapter!!.U(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        (gb.findViewById<View>(ts5.m) as View).setOnClickListener { v: View? -> gb.dismiss() }
        (gb.findViewById<View>(ts5.f) as AppCompatButton).setVisibility(View.VISIBLE)
        (gb.findViewById<View>(ts5.f) as AppCompatButton).setOnClickListener { v: View? ->
            this.showCustomCurrencyDialog()
        }
    }

    fun getStringResourceByName(name: String): String? {
        val resId = getResources().getIdentifier(name, "string", getPackageName())
        // getIdentifier returns 0 when no string resource has that name, and that becomes null
        // here.
        return if (resId == 0) null else getString(resId)
    }


    fun showCustomCurrencyDialog() {
         val gb =  gb4.d(this)
            .H(ew5.j)
            .K(dp5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .i(iu5.w, false)
            .G()

        val etSymbol : EditText =  gb.findViewById<View>(ts5.E) as EditText
        val etTextSymbol : EditText  =  gb.findViewById<View>(ts5.F) as EditText

        (gb.findViewById<View>(ts5.f) as AppCompatButton).setOnClickListener { v: View? ->
            val symbol = etSymbol.text.toString()
            val textSymbol = etTextSymbol.text.toString()
            // Only the symbol is required. "$" with "USD" gives "$:USD:CustomCurrency", while "$"
            // with an empty text symbol still passes as "$::CustomCurrency".
            if (!TextUtils.isEmpty(symbol)) {
                currencyAdapter!!.T(symbol + ":" + textSymbol + ":CustomCurrency")
                gb.dismiss()
            } else {
                // With an empty symbol the form stays open and the ew5.o message is shown.
                Toast.makeText(this, getString(ew5.o), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    private fun showDateFormatDialog() {
        val dateFormat = ArrayList<String?>()

        dateFormat.add("dd-mm-yyyy")
        dateFormat.add("mm-dd-yyyy")

        // The index handed to t is the position, within the two formats, of the text currently
        // shown in ts5.N0.
        gb4.d(this)
            .H(ew5.U)
            .K(dp5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .r(dateFormat)
            .b()
            .t(
                dateFormat.indexOf((findViewById<View>(ts5.N0) as TextView).text),
                { gb: gb4?, view: View?, i: Int, sequence: CharSequence? ->
                    if (sequence.toString().equals(
                            "dd-mm-yyyy",
                            true
                        )
                    ) {
                        // Matching ignores case, and each recognised choice is stored in the same
                        // lowercase spelling.
                        LocalSave.saveTimestampSystem(
                            applicationContext,
                            "dd-mm-yyyy"
                        )
                    } else if (sequence.toString().equals(
                            "mm-dd-yyyy",
                            true
                        )
                    ) {
                        LocalSave.saveTimestampSystem(
                            applicationContext,
                            "mm-dd-yyyy"
                        )
                    }

                    // The label update and updateUserTimestamp run for any selection. If the text
                    // matched neither format, the stored value stays unchanged.
                    val timeStampTxT: TextView = findViewById<View>(ts5.N0) as TextView
                    timeStampTxT.text = sequence
                    updateUserTimestamp()
                    true
                })
            .G()
    }

    fun updateUserTimestamp(){
        val map = java.util.HashMap<String, Any>()
        // The value is read back from LocalSave rather than taken from the picked text, so the map
        // passed to A matches what was saved.
        map["time_system"] = LocalSave.getTimestampSystem(this)
        Reff.getUser(this).A(map)
    }
}
