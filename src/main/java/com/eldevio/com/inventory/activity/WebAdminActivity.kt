/*
 * Screen that scans a QR code and submits it with the selected business id through
 * FirebaseFunctions under the name "authenticateQR". onCreate sets up the toolbar and places a
 * BarCodeFragmentNew into qs5.e1. Each scan shows views qs5.p0 and qs5.i3, vibrates and calls
 * authenticateQr, whose Task goes to handleAuthResult. Clicking qs5.i3 hides both views again and
 * calls markBusy on the fragment, the counterpart of the clearBusy done on each scan.
 */
package com.eldevio.com.inventory.activity

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.functions.FirebaseFunctions
import com.synevik.library.a23
import com.google.android.gms.tasks.Task
import com.synevik.library.cw5
import com.synevik.library.fu5
import com.synevik.library.pv
import com.synevik.library.qs5
import com.eldevio.pos.common.fragment.BarCodeFragmentNew
import com.eldevio.pos.common.helper.LocalSave
import java.util.Locale

class WebAdminActivity : pv() {

    private lateinit var displayMetrics: DisplayMetrics


    /**
     * Assigned in onCreate before the rescan click listener is attached.
     */
    private lateinit var readerFragment: BarCodeFragmentNew

    /**
     * Reading task.result throws when the task failed, so errors reach the catch. A message
     * containing "no address", in any letter case, shows cw5.i0, and any other message is shown as
     * is. Success shows a cw5.l0 snackbar on qs5.k3 and hides qs5.E2. Always returns an empty
     * string.
     */
    private fun handleAuthResult(task: Task<a23>): String {
        try {
            val result = task.result as a23?
            val returnResponse = result?.a()
            println(returnResponse)
            Snackbar.make(
                findViewById(qs5.k3),
                cw5.l0,
                Snackbar.LENGTH_SHORT
            )
                .show()
            findViewById<View>(qs5.E2).visibility = View.GONE
        } catch (e: Exception) {
            if (e.localizedMessage?.lowercase(Locale.ROOT)?.contains("no address") ?: false) {
                Toast.makeText(applicationContext, cw5.i0, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }

        return ""
    }


    private fun onNavigateBack(view: View) {
        onBackPressed()
    }


    private fun onRescanClicked(view: View) {
        findViewById<View>(qs5.p0).visibility = View.GONE
        findViewById<View>(qs5.i3).visibility = View.GONE
        readerFragment.markBusy()
    }

    private fun authenticateQr(it: String) {

        val data = hashMapOf(
            "qr" to it,
            "bId" to LocalSave.getSelectedBusinessId(this)
        )
        FirebaseFunctions.l().k("authenticateQR").a(data)
            .l(this::handleAuthResult)

    }

    private fun vibrateDevice() {
        // Get instance of Vibrator from current Context
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Vibrate for 100 milliseconds
        v.vibrate(100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(fu5.f)
        // The toolbar must become the support action bar before supportActionBar is read, or the
        // !! calls below would throw.
        val setAppCompatToolbar = findViewById(qs5.d5) as Toolbar
        setSupportActionBar(setAppCompatToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        setAppCompatToolbar.setNavigationOnClickListener { view1: View ->
            onNavigateBack(
                view1
            )
        }

        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Feedback (shown views, vibration) comes before authenticateQr, so it does not wait for
        // the network result.
        readerFragment = BarCodeFragmentNew(
            { qrCode: String ->
                this.readerFragment.clearBusy()
                findViewById<View>(qs5.p0).visibility = View.VISIBLE
                findViewById<View>(qs5.i3).visibility = View.VISIBLE
                this.vibrateDevice()
                this.authenticateQr(qrCode)
            },
            IgnoreScanListener
        )

        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever fragment the qs5.e1 container already holds.
        fragmentTransaction.replace(qs5.e1, readerFragment)
        fragmentTransaction.commit()
        findViewById<View>(qs5.i3).setOnClickListener { view1: View ->
            this.onRescanClicked(
                view1
            )
        }
    }

}
