/*
 * Reads a barcode either from the camera reader fragment or from a hardware scanner that types
 * keys, and hands the code back to the caller as the activity result. onCreate wires up the
 * toolbar, the save button, the flash button and the fragment. The fragment's decode callback and
 * the Enter key in dispatchKeyEvent both end in returnScannedBarcode, which stores the code
 * through LocalSave and finishes with RESULT_OK. torchOn keeps the flash state between taps, and
 * barcodeBuffer holds typed characters between Enter presses.
 */
package com.eldevio.com.inventory.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.synevik.library.aq5
import com.synevik.library.cw5
import com.synevik.library.fu5
import com.synevik.library.pv
import com.synevik.library.qs5
import com.eldevio.pos.common.fragment.BarCodeFragmentNew
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave

class BarCodeReaderActivity : pv(), View.OnClickListener {

    /**
     * Starts false, so the first tap turns the torch on. It is flipped only after both the icon
     * tint and the fragment call have succeeded.
     */
    private var torchOn = false
    /**
     * Cleared after each Enter, so every hardware scan starts from an empty buffer.
     */
    private var barcodeBuffer = ""


    /**
     * Sets the LocalSave barcode flag, then leaves without calling setResult, so the caller gets
     * the default cancelled result and no scanned value from this path.
     */
    fun saveBarcodeAndExit(view: View) {
        LocalSave.saveFromBarcode(applicationContext, true)
        onBackPressed()
    }


    private lateinit var readerFragment: BarCodeFragmentNew
    private lateinit var displayMetrics: DisplayMetrics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(fu5.c)
        val toolbar = findViewById<Toolbar>(qs5.d5)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener {
            onBackPressed()

        }
        val save = findViewById<View>(qs5.h)
        save.setOnClickListener { saveBarcodeAndExit(save) }

        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The first lambda runs when a code is decoded: it calls clearBusy on the fragment,
        // vibrates and returns the code. It reads readerFragment when it runs, after this
        // assignment has completed.
        readerFragment = BarCodeFragmentNew({
            val bcfn = readerFragment
            bcfn.clearBusy()
            vibrateDevice()
            returnScannedBarcode(it)
        }, { })
        supportFragmentManager.beginTransaction()
            .replace(qs5.e1, readerFragment)
            .commit()
        val flash = findViewById<View>(qs5.g5)
        flash.setOnClickListener { toggleTorch(flash) }

    }

    private fun vibrateDevice() {
        val vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate(100)
    }


    fun toggleTorch(view: View) {
        try {
            vibrateDevice()
            if (!torchOn) {
                val imageView = findViewById<View>(qs5.g5) as ImageView
                imageView.setColorFilter(Constant.getColor(applicationContext, aq5.a))
                readerFragment.enableTorch(true)
            } else {
                val imageView = findViewById<View>(qs5.g5) as ImageView
                imageView.setColorFilter(Constant.getColor(applicationContext, aq5.g))
                readerFragment.enableTorch(false)
            }
            torchOn = !torchOn

        } catch (e: Exception) {
            CrashlyticsReff.logException(e)
        }

    }

    // Collects characters typed by a hardware scanner until Enter is pressed
    override fun dispatchKeyEvent(e: KeyEvent): Boolean {
        // Every non-Enter key-down that yields a character is appended, so the buffer holds
        // everything typed since the last Enter.
        if (e.action == KeyEvent.ACTION_DOWN) {
            if (e.keyCode != KeyEvent.KEYCODE_ENTER) {
                val pressedKey = e.unicodeChar.toChar()
                if (e.unicodeChar != 0) barcodeBuffer += pressedKey
            }
        }

        // For example, a scanner that types 1, 2, 3 and then Enter leaves "123" in the buffer. A
        // toast shows the label followed by " : 123", the code is returned, and the buffer is
        // reset.
        if (e.action == KeyEvent.ACTION_DOWN) {
            if (e.keyCode == KeyEvent.KEYCODE_ENTER) {
                Toast.makeText(
                    applicationContext,
                    getString(cw5.q) + " : " + barcodeBuffer,
                    Toast.LENGTH_LONG
                ).show()
                returnScannedBarcode(barcodeBuffer)
                barcodeBuffer = ""
            }
        }

        // Keys are still passed on to the default handling after being buffered.
        return super.dispatchKeyEvent(e)
    }

    override fun onDestroy() {
        // Sets the same flag as the save button, so the flag is set however the screen closes.
        LocalSave.saveFromBarcode(applicationContext, true)
        super.onDestroy()

    }

    override fun onClick(view: View) {

    }

    private fun returnScannedBarcode(scanned: String) {
        // The "intakeMain" extra chooses which LocalSave slot stores the raw value, while the
        // result extra carries the trimmed value. For example, " 123 " is stored as is but
        // returned as "123".
        if (intent.getBooleanExtra("intakeMain", false)) {
            LocalSave.saveTempBarcodeMain(this, scanned)
        } else {
            LocalSave.saveTempBarcode(this, scanned)
        }

        val data = Intent()
        data.putExtra("scannedBarcode", scanned.trim())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()

    }


}
