/*
 * Lists the current business's printer configurations in a RecyclerView backed by the kg5 adapter
 * and reloads them from DeviceInfoService on every resume. PrinterActivity receives the printer to
 * edit through its static pendingPrinterConfig, which is set just before the activity starts, with
 * null for a new printer. u0 routes a printer by modelType: escpos opens the editor, default shows
 * a notice and a video, and any other type does nothing.
 */
package com.eldevio.pos.printer.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.kg5
import com.synevik.library.mw5
import kotlinx.coroutines.Dispatchers
import com.synevik.library.ou5
import com.synevik.library.ys5
import com.synevik.library.yz4
import com.eldevio.pos.common.activity.HelpActivity
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.service.DeviceInfoService
import com.eldevio.pos.common.singleton.StateValue
import javax.inject.Inject
import kotlinx.coroutines.launch

class PrinterHomeActivity : HiltPrinterActivity(), yz4 {

    private lateinit var adapter: kg5
    private var printers = mutableListOf<PrinterConfig>()

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    private var business: Business? = null
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var fragmentManager7: FragmentManager
    private var autoPrintId: String? = null

    private fun openPrinter(printer: PrinterConfig?) {
        // The config must be stored before startActivity so that PrinterActivity can pick it up.
        PrinterActivity.pendingPrinterConfig = printer
        startActivity(Intent(this, PrinterActivity::class.java))
    }

    private fun showPrinters(outPrinters: List<PrinterConfig>) {
        printers = outPrinters as MutableList<PrinterConfig>
        adapter.S()
        // If several printers are flagged for auto-print receipts, the last one in list order
        // wins. If none is flagged, the previous id is kept.
        printers.forEach {
            if (it.autoPrintReceipt) {
                autoPrintId = it.id
            }
        }
        adapter.Q(printers)
    }

    override fun onBackPressed() {
        // Pops one fragment while the back stack has entries, and leaves the activity only when
        // the stack is empty.
        if ((fragmentManager7.backStackEntryCount > 0)) {
            fragmentManager7.popBackStack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ou5.b)

        fragmentManager7 = supportFragmentManager
        val toolbar: Toolbar = findViewById(ys5.F0)
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        business = StateValue.businessValue

        // finish only schedules closing, so the rest of onCreate still runs and builds the views.
        if (business == null) {
            Toast.makeText(this, mw5.n0, Toast.LENGTH_SHORT).show()
            finish()
        }

        recyclerView = findViewById(ys5.n0)
        adapter = kg5(this, arrayListOf())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        adapter.R(this)
        recyclerView.isNestedScrollingEnabled = false

        findViewById<View>(ys5.a).setOnClickListener {
            openPrinter(null)
        }

        findViewById<View>(ys5.B).setOnClickListener {
            val intent = Intent(applicationContext, HelpActivity::class.java)
            intent.putExtra("type", "printer")
            startActivity(intent)
        }
        // White-label builds hide the help button wired just above.
        if (Common.isWhiteLabel(this)) {
            findViewById<View>(ys5.B).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list after returning from PrinterActivity.
        loadPrinters()
    }


    override fun u0(printer: PrinterConfig) {
        if (printer.modelType == "escpos") {
            openPrinter(printer)
        } else if (printer.modelType == "default") {
            Toast.makeText(this, mw5.S, Toast.LENGTH_LONG).show()
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("vnd.youtube:3kT4AuGeRco")
            )
            val activityIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "http://www.youtube.com/watch?v=3kT4AuGeRco"
                )
            )

            // Tries the video app URI first, then the web address, and shows the toast only when
            // neither intent can be handled.
            try {
                startActivity(webIntent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    startActivity(activityIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this, "No browser found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun loadPrinters() {
        // Runs on the main thread inside lifecycleScope, so the load is cancelled when the
        // activity is destroyed, and showPrinters can touch views directly.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // A null device info or a null printer list becomes an empty list, so showPrinters
                // always gets a list.
                val config = deviceInfoService.getUserDeviceInfo(false)?.printers ?: mutableListOf()
                showPrinters(config)
            } catch (e: Exception) {
                Toast.makeText(this@PrinterHomeActivity, mw5.o, Toast.LENGTH_LONG).show()
            }
        }
    }
}
