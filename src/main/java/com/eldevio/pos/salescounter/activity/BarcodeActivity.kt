/*
 * Turns camera and hardware-keyboard barcode input into sale lines, and shows the current sale
 * below the reader. Camera detections from BarCodeFragmentNew and Enter-terminated keystrokes both
 * reach handleBarcode. In capture mode it hands the code back to the caller and closes; otherwise
 * it searches variants on a background thread, first locally and then through the legacy search,
 * and either adds the single match, asks for a quantity, or offers a list to pick from. The reader
 * gets markBusy and clearBusy calls from the F toggle, the E touch listener, each finished scan
 * and each dismissed sheet. The sale observed from saleViewModel drives the list and empty-state
 * visibility, and the interface overrides forward item actions to saleViewModel.
 */
package com.eldevio.pos.salescounter.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.synevik.library.cn6
import com.synevik.library.en6
import com.synevik.library.et5
import com.synevik.library.gb4
import com.synevik.library.jj1
import com.synevik.library.k21
import com.synevik.library.op5
import com.synevik.library.ActivityBarCodeBaseBinding
import com.synevik.library.sw5
import com.synevik.library.t34
import com.synevik.library.ta1
import com.synevik.library.tn6
import com.synevik.library.tu5
import com.synevik.library.vj1
import com.synevik.library.zu
import com.eldevio.pos.common.fragment.BarCodeFragmentNew
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.pos.common.service.ItemService
import com.eldevio.pos.common.singleton.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * To handle the barcode Scans
 */

class BarcodeActivity : BarcodeActivityBase(), View.OnClickListener, cn6, en6 {
    /**
     * Collects characters from key-down events until Enter arrives; it is cleared only after a
     * non-empty buffer has been passed to handleBarcode.
     */
    private var barcodeBuffer = ""
    lateinit var itemService: ItemService
    lateinit var localeUtil: t34
    lateinit var saleViewModel: k21
    /**
     * Holds only the dialog from the latest showProgressDialog call, so dismissProgressDialog can
     * reach no earlier one.
     */
    private var progressDialog: gb4? = null
    lateinit var saleItemAdapter: tn6
    /**
     * Created in onCreate and kept so the torch button, the F toggle, the touch listener and
     * handleBarcode can call enableTorch, markBusy and clearBusy on the same instance.
     */
    private lateinit var readerFragment: BarCodeFragmentNew

    private lateinit var binding: ActivityBarCodeBaseBinding

    private var scanEnabled: Boolean = false
    /**
     * Read once from the launching intent's "captureMode" extra, which defaults to false; when
     * true, a scan is stored and the screen closes instead of being added to the sale.
     */
    private var captureMode = false

    /**
     * The toolbar navigation and the w button both route through here, so every in-app exit
     * finishes the activity the same way.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before any of its views are used below and before
        // updateSaleView first runs.
        binding = ta1.h(this, tu5.a)
        setSupportActionBar(binding.H)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.H.setNavigationOnClickListener { onBackPressed() }

        // Renders the current value at once, so the list and empty state are right before the
        // observer below delivers anything.
        updateSaleView(saleViewModel.i().value)

        saleViewModel.i().observe(this) { updateSaleView(it) }

        saleItemAdapter.a0(this)

        // Stores the saveFromBarcode flag as true before leaving; onDestroy stores the same flag
        // again.
        binding.w.setOnClickListener {
            LocalSave.saveFromBarcode(applicationContext, true)
            onBackPressed()
        }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        // A camera detection is acted on only while F is checked or E is pressed; anything else is
        // dropped. The second callback is IgnoreBarcodeCallback, which does nothing.
        readerFragment = BarCodeFragmentNew({
            if (binding.F.isChecked || binding.E.isPressed) {
                vibrateDevice()
                handleBarcode(it)
            }
        }, IgnoreBarcodeCallback)
        // Replaces whatever fragment is in container et5.W0. The commit is asynchronous, so the
        // fragment is attached after onCreate continues.
        supportFragmentManager.beginTransaction().replace(et5.W0, readerFragment)
            .commit()

        binding.D.apply {
            layoutManager = LinearLayoutManager(this@BarcodeActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = saleItemAdapter
            isNestedScrollingEnabled = false
        }

        // When capture mode is on, y is hidden because scans never reach the sale.
        captureMode = intent.getBooleanExtra("captureMode", false)
        binding.y.visibility = if (captureMode) View.GONE else View.VISIBLE

        // Each tap vibrates, then acts on the value before the flip. For example, with scanEnabled
        // false the icon gets the op5.a tint and the torch turns on, and scanEnabled becomes true.
        // The next tap uses op5.e and turns the torch off.
        binding.I.setOnClickListener {
            vibrateDevice()
            if (!scanEnabled) {
                binding.I.setColorFilter(
                    Constant.getColor(
                        applicationContext, op5.a
                    )
                )
                readerFragment.enableTorch(true)
            } else {
                binding.I.setColorFilter(
                    Constant.getColor(
                        applicationContext, op5.e
                    )
                )
                readerFragment.enableTorch(false)
            }
            scanEnabled = !scanEnabled
        }

        setupTouchToScan()

        // Checking F calls markBusy and unchecking calls clearBusy. The reader callback above
        // accepts scans while F is checked.
        binding.F.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                readerFragment.markBusy()
            } else {
                readerFragment.clearBusy()
            }
        }
    }

    /**
     * Stores the flag here too, so it is also saved when the activity ends without going through
     * the w button.
     */
    override fun onDestroy() {
        LocalSave.saveFromBarcode(applicationContext, true)
        super.onDestroy()
    }

    override fun onClick(v: View?) {

    }

    /**
     *  On detecting barcode
     * search the variants locally first, then through the legacy search if nothing was found,
     * and add the match to the sale or let the user pick one
     */
    private fun handleBarcode(isbn: String) {
        // Capture mode never searches: it calls clearBusy, saves the code with saveTempBarcode and
        // finishes.
        if (captureMode) {
            readerFragment.clearBusy()
            LocalSave.saveTempBarcode(this, isbn)
            finish()
            return
        }
        // With no selected business, no search runs and the screen closes.
        val businessId = LocalSave.getSelectedBusinessId(this)
        if (businessId.isNullOrEmpty()) {
            finish()
            return
        }

        // Shows the scanned code as feedback, then the progress dialog, which each result branch
        // below dismisses.
        Toast.makeText(this, isbn, Toast.LENGTH_SHORT).show()
        showProgressDialog()

        // Both lookups run on the IO dispatcher. The legacy search is tried only when the local
        // search returns an empty list.
        lifecycleScope.launch(Dispatchers.IO) {
            var variants = itemService.searchVariantsViaBarcodeLocal(
                isbn
            )

            if (variants.isEmpty()) {
                variants = itemService.searchVariantsViaBarcodeLegacy(
                    isbn,
                    true
                )
            }

            // Results go back to the main thread for UI work, and the branch depends on the match
            // count: exactly one, several or none.
            lifecycleScope.launch(Dispatchers.Main) {
                if (variants.size == 1) {
                    val variant = variants[0]
                    // A fractional variant needs a quantity, so the sheet handles it. The early
                    // return skips the shared markBusy below, because the sheet's dismiss listener
                    // calls it.
                    if (variant.soldInFraction) {
                        showVariantSheet(variant)
                        dismissProgressDialog()
                        return@launch
                    } else {
                        // Sets the business on the view model, then passes the variant with c, the
                        // same pair M0 uses. It then waits 500 ms before reaching the shared
                        // markBusy below.
                        val business = StateValue.businessValue!!
                        saleViewModel.C(
                            business
                        )
                        saleViewModel.c(
                            variant
                        )
                        delay(500)
                    }
                } else if (variants.size > 1) {
                    // With several matches, a bottom sheet lists all of them through adapter zu,
                    // which is also given this activity and localeUtil.
                    val variantBinding = jj1.y(layoutInflater, null, false)
                    val bottomSheetDialog = BottomSheetDialog(this@BarcodeActivity)
                    bottomSheetDialog.setContentView(variantBinding.root)
                    bottomSheetDialog.show()

                    // Only in landscape, the sheet is fully expanded. Its width is also capped
                    // when the screen is wider than 450 dp.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // landscape
                        val frameLayout =
                            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        val behavior: BottomSheetBehavior<*> =
                            BottomSheetBehavior.from(frameLayout!!)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // limit the width of the dialog to 450dp in landscape mode
                        val configuration = resources.configuration
                        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                            // Converts 450 dp to pixels with rounding using the system density.
                            // For example, at density 2.0, 450 * 2.0 + 0.5 = 900.5, which is
                            // truncated to 900 px.
                            val width = (450 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                            val height = WindowManager.LayoutParams.MATCH_PARENT
                            bottomSheetDialog.window!!.setLayout(width, height)
                        }
                    }
                    // Any dismissal calls markBusy. This is the only markBusy for this branch,
                    // because the branch returns before the shared one below.
                    bottomSheetDialog.setOnDismissListener {
                        readerFragment.markBusy()
                    }

                    // Both w and A simply dismiss the sheet, which then triggers the dismiss
                    // listener above.
                    variantBinding.w.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }

                    variantBinding.A.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }

                    val itemAdapter = zu(
                        this@BarcodeActivity,
                        variants,
                        localeUtil,
                        this@BarcodeActivity
                    )

                    variantBinding.z.apply {
                        layoutManager = LinearLayoutManager(applicationContext)
                        itemAnimator = DefaultItemAnimator()
                        // Keeps up to 20 off-screen item views cached.
                        setItemViewCacheSize(20)
                        adapter = itemAdapter
                    }

                    // Dismisses the progress dialog here because the return skips the shared
                    // dismissal at the end.
                    dismissProgressDialog()
                    return@launch
                } else {
                    // With no match, the code is shown again as a long toast. The branch then
                    // falls through to markBusy after 500 ms.
                    Toast.makeText(applicationContext, isbn, Toast.LENGTH_LONG).show()
                    dismissProgressDialog()
                    delay(500)
                }

                // This shared ending is reached only after a single non-fractional match or no
                // match at all.
                readerFragment.markBusy()
                dismissProgressDialog()
            }
        }
    }

    /**
     *  Handles key events, e.g. from a hardware barcode scanner
     *  @param e the key event
     */
    override fun dispatchKeyEvent(e: KeyEvent): Boolean {
        // Only key-down events are handled, so each key is added once. Every event, handled or
        // not, still goes to super.
        if (e.action == KeyEvent.ACTION_DOWN) {
            // The cast is safe to append only when unicodeChar is non-zero, which excludes keys
            // such as Shift. For example, the keys 1, 2, 3 and then Enter build "123" and then
            // call handleBarcode("123").
            val value: Char = e.unicodeChar.toChar()

            if (e.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter on an empty buffer does nothing.
                if (barcodeBuffer.isNotEmpty()) {
                    Toast.makeText(
                        applicationContext, getString(sw5.k) + " $barcodeBuffer", Toast.LENGTH_LONG
                    ).show()
                    handleBarcode(barcodeBuffer)
                    barcodeBuffer = ""
                }
            } else if (e.unicodeChar != 0) {
                barcodeBuffer += value
            }
        }

        return super.dispatchKeyEvent(e)
    }

    /**
     * listen to button scan down
     */
    private fun setupTouchToScan() {
        // Returns false so the touch is not consumed. On DOWN it calls markBusy. On UP it calls
        // performClick and then clearBusy, but only when F is unchecked, so F's own state wins.
        binding.E.setOnTouchListener { _, motionEvent ->
            // code to execute when the scan button is touched
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.E.performClick()
                if (!binding.F.isChecked) {
                    readerFragment.clearBusy()
                }
            } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                readerFragment.markBusy()
            }
            false
        }
    }


    /**
     * A no-op function object, used as the reader's second callback so that those results are
     * discarded.
     */
    object IgnoreBarcodeCallback : (String) -> Unit {
        override fun invoke(barcode: String) {
            // ignore this scan
        }
    }

    /**
     * Vibrate device
     */
    private fun vibrateDevice() {
        // Vibrates for 100 ms: through VibrationEffect on API 26 and above, and through the older
        // millisecond overload below that.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
        }
    }


    /**
     * Shows the list layout UI if the sale has items otherwise shows the empty message
     */
    private fun updateSaleView(sale: Sale?) {
        // A null sale counts as empty. Only a non-empty state fills the adapter and shows w and D
        // instead of z.
        if (sale != null && !sale.state.isEmpty()) {
            saleItemAdapter.Z(sale)
            binding.w.visibility = View.VISIBLE
            binding.z.visibility = View.GONE
            binding.D.visibility = View.VISIBLE
        } else {
            binding.w.visibility = View.GONE
            binding.z.visibility = View.VISIBLE
            binding.D.visibility = View.GONE
        }
    }

    /**
     * Sets the business before adding the variant with c, the same sequence as a single
     * non-fractional scan.
     */
    override fun M0(variant: FirestoreVariant) {
        val business = StateValue.businessValue!!
        saleViewModel.C(business)
        saleViewModel.c(variant)
    }

    /**
     * Sets the business, then passes the variant and quantity to s, the same calls
     * PriceTextWatcher makes.
     */
    override fun J0(variant: FirestoreVariant, quantity: Double) {
        val business = StateValue.businessValue!!
        saleViewModel.C(business)
        saleViewModel.s(variant, quantity)
    }

    /**
     * Forwards to p without setting the business first.
     */
    override fun K0(variant: FirestoreVariant) {
        saleViewModel.p(variant)
    }

    /**
     * progress dialog shown when a search was on air
     */
    private fun showProgressDialog() {
        // When isValidContext fails, no dialog is built and progressDialog keeps its previous
        // reference.
        if (Common.isValidContext(this)) {
            progressDialog = gb4.d(this).L(
                "lato_bold.ttf", "lato_regular.ttf"
            ).h(getString(sw5.P0))
                .E(true, 0).d()
            progressDialog?.show()
        }
    }

    /**
     * hide the progress dialog
     */
    private fun dismissProgressDialog() {
        // Does nothing if no dialog has been created.
        progressDialog?.dismiss()
    }

    /**
     * Function to forcefully show keyboard
     */
    private fun showKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
    }


    /**
     * Shows a bottom sheet to enter the quantity of a variant sold in fractions
     */
    private fun showVariantSheet(variant: FirestoreVariant) {
        // Builds a quantity sheet with the same landscape sizing as the multi-match sheet, and
        // calls markBusy when it is dismissed.
        val dialogBinding = vj1.y(layoutInflater, null, false)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(dialogBinding.B)
        bottomSheetDialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // landscape
            val frameLayout = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(frameLayout!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // limit the width of the dialog to 450dp in landscape mode
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                val width = (450 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val height = WindowManager.LayoutParams.MATCH_PARENT
                bottomSheetDialog.window!!.setLayout(width, height)
            }
        }
        bottomSheetDialog.setOnDismissListener {
            readerFragment.markBusy()
        }

        dialogBinding.w.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Each edit in D is parsed by PriceTextWatcher, which rewrites D and updates the sale
        // immediately.
        dialogBinding.D.addTextChangedListener(
            PriceTextWatcher(
                dialogBinding, variant, this
            )
        )
        // Focus is requested and then the keyboard is shown right away. The focus listener also
        // posts ShowKeyboardRunnable, so the keyboard is requested twice.
        dialogBinding.D.onFocusChangeListener = FocusShowKeyboardListener(
            dialogBinding, this
        )
        dialogBinding.D.requestFocus()
        showKeyboard()
    }


    /**
     * This and the overrides below forward each item action unchanged to saleViewModel, keyed by
     * the given id.
     */
    override fun z0(id: String) {
        saleViewModel.u(id)
    }

    override fun Q(itemId: String, enabledModifiers: List<SaleItemModifier>) {
        saleViewModel.w(itemId, enabledModifiers)
    }

    override fun c0(itemId: String, price: Boolean, quantity: Double) {
        saleViewModel.v(itemId, price, quantity)
    }

    override fun m0(itemId: String, price: Double) {
        saleViewModel.A(itemId, price)
    }

    override fun e1(itemId: String) {
        saleViewModel.z(itemId)
    }

    override fun d1(itemId: String) {
        saleViewModel.o(itemId)
    }

    override fun f1(itemId: String) {
        saleViewModel.n(itemId)
    }

    override fun E(id: String) {
        saleViewModel.t(id)
    }

}
