/*
 * Turns keystrokes from an external scanner into barcode strings and adds the matching product
 * variants to the current sale. dispatchKeyEvent collects printable characters in keyBuffer until
 * Enter, then hands the string to the subclass through onBarcodeScanned. A subclass can call
 * addItemWithBarcodeToCurrentSale, which looks variants up off the main thread. Back on the main
 * thread it adds a single variant directly, opens a quantity sheet for a fractional one, or shows
 * a picker when there are several. The VariantListener callbacks and the quantity sheet all write
 * into saleViewModel, setting the business from StateValue before adding a variant or changing a
 * quantity.
 */
package com.synevik.library

import android.content.res.Configuration
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.service.ItemService
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.main.activity.InjectableActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base activity that detects barcode scans from key events.
 * Any activity extending this class will automatically detect external barcode events.
 * No limits on length or characters: triggers on RETURN key.
 */
abstract class BarcodeBaseActivity : InjectableActivity(), VariantListener{
    /**
     * Must be assigned before addItemWithBarcodeToCurrentSale runs; reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemService: ItemService

    lateinit var localeUtil: LocaleUtil

    /**
     * Every add, remove and quantity change below goes through this view model, so it must be
     * assigned before any scan or sheet is used.
     */
    lateinit var saleViewModel: SaleViewModel

    /**
     * Holds the dialog from the latest showLoadingDialog call; null until the first lookup.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Characters from key-down events since the last non-empty Enter. Keys typed by hand into any
     * field also land here, because every printable key-down is appended.
     */
    private var keyBuffer = ""


    /** Called when a barcode is detected by the intercepted key events. */
    abstract fun onBarcodeScanned(barcode: String)


    /**
     * The business is set before the quantity each time. The !! throws if StateValue.businessValue
     * is still null.
     */
    override fun onVariantQuantityChanged(
        variant: FirestoreVariant,
        quantity: Double
    ) {
        saleViewModel.setBusiness(StateValue.businessValue!!)
        saleViewModel.setVariantQuantity(variant, quantity)
    }

    override fun onVariantUpdated(variant: FirestoreVariant) {
        saleViewModel.setBusiness(StateValue.businessValue!!)
        saleViewModel.addVariant(variant)
    }

    /**
     * Unlike the two callbacks above, removal does not set the business first.
     */
    override fun onVariantRemoved(variant: FirestoreVariant) {
        saleViewModel.removeVariant(variant)
    }


     /**
      * The lookup tries the local search first and falls back to the legacy search only when the
      * local one finds nothing. Both run on the IO dispatcher so the UI thread is not blocked. The
      * loading dialog is dismissed whatever the outcome.
      */
     fun addItemWithBarcodeToCurrentSale(barcode: String) {
        Toast.makeText(this, barcode, Toast.LENGTH_SHORT).show()
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            var variants = itemService.searchVariantsViaBarcodeLocal(barcode)

            if (variants.isEmpty()) {
                variants = itemService.searchVariantsViaBarcodeLegacy(barcode, true)
            }
            // Dialogs, toasts and view-model updates below touch views, so they must run on the
            // main thread.
            withContext(Dispatchers.Main) {
                // No match: nothing is added to the sale and only the loading dialog is closed.
                if (variants.isEmpty()) {
                    dismissLoadingDialog()
                } else if (variants.size == 1) {
                    val variant = variants[0]
                    // Variants sold in fractions need a typed quantity, so they open the quantity
                    // sheet instead of being added with a default amount.
                    if (variant.soldInFraction) {
                        showVariantSheet(variant)
                    } else {
                        saleViewModel.setBusiness(StateValue.businessValue!!)
                        saleViewModel.addVariant(variant)
                    }
                } else {
                    // Several variants share the barcode, so the user picks one from a list in a
                    // bottom sheet.
                    val binding = VariantPickerBinding.inflate(layoutInflater, null, false)
                    val variantSheet =
                        BottomSheetDialog(this@BarcodeBaseActivity)
                    variantSheet.setContentView(binding.getRoot())
                    variantSheet.show()

                    // Check orientation and adjust width if needed
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val bottomSheet =
                            variantSheet.findViewById<View?>(BottomSheetIds.bottomSheet)
                        val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)

                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                        // Set width to 450dp, but limit it to the screen width
                        val config: Configuration =
                            getResources().getConfiguration()
                        // The fixed width applies only when the screen is wider than 450dp, so the
                        // sheet never exceeds the screen. At density 2.0 the width is (450 × 2.0 +
                        // 0.5).toInt() = 900 px.
                        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                            val scale: Float =
                                Resources.getSystem().getDisplayMetrics().density
                            val width = (450 * scale + 0.5f).toInt() // Convert dp to pixels

                            // Set fixed width
                            variantSheet.getWindow()!!.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                    }

                    // Tapping either the header icon or the container closes the picker.
                    binding.headerIcon.setOnClickListener { view: View? ->
                        variantSheet.dismiss()
                    }
                    binding.container.setOnClickListener { view: View? ->
                        variantSheet.dismiss()
                    }

                    // The activity is passed both as the context and as the object that implements
                    // VariantListener.
                    val adapter =
                        VariantPickerAdapter(
                            this@BarcodeBaseActivity,
                            variants,
                            localeUtil,
                            this@BarcodeBaseActivity
                        )

                    binding.itemList.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(
                            this@BarcodeBaseActivity.applicationContext
                        )
                    // Keeps up to 20 off-screen rows built, so scrolling back does not rebind
                    // them.
                    binding.itemList.setItemViewCacheSize(20)
                    binding.itemList.adapter = adapter
                }
                // Runs after each of the three branches, so the loading dialog closes once the
                // result has been handled.
                dismissLoadingDialog()
            }
        }
    }

    /**
     * A new dialog is built on each call and any earlier one is dismissed first, so
     * the field always refers to the only dialog on screen.
     */
    fun showLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog.DialogBuilder(this)
            .typeface("lato_bold.ttf", "lato_regular.ttf")
            .content(getString(StringRes.resourceIdPVariant))
            .progress(true, 0)
            .build()

        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

     fun dismissLoadingDialog(){
        loadingDialog?.dismiss()
    }

     /**
      * SHOW_IMPLICIT marks the request as not directly asked for by the user, and the input method
      * may treat it accordingly.
      */
     fun showKeyboard(e: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(e, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Builds a new quantity sheet on each call. Each edit of its field immediately sets this
     * variant's quantity in the sale.
     */
    fun showVariantSheet(variant: FirestoreVariant) {
        val binding = QuantityDialogBinding.inflate(
            layoutInflater, null, false
        )
        val variantSheet = BottomSheetDialog(this)
        variantSheet.setContentView(binding.rootLayout)
        variantSheet.show()

        // Check orientation and adjust width if needed
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                variantSheet.findViewById<View?>(BottomSheetIds.bottomSheet)
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            // Set width to 450dp, but limit it to the screen width
            val config: Configuration =
                getResources().getConfiguration()
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val scale: Float =
                    Resources.getSystem().getDisplayMetrics().density
                val width = (450 * scale + 0.5f).toInt() // Convert dp to pixels

                // Set fixed width
                variantSheet.getWindow()!!.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        // ✅ Close button listener
        binding.closeButton.setOnClickListener { v -> variantSheet.dismiss() }

        binding.quantityInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0) {
                    // The watcher is detached before setText, because setText would otherwise call
                    // onTextChanged again and loop. It is re-attached after both the success and
                    // the failure path.
                    binding.quantityInput.removeTextChangedListener(this)
                    try {
                        // Remove the decimal point to process the input correctly
                        val cleanString =
                            s.toString().replace(".", "")
                        var parsed = cleanString.toDouble() / 1000 // Convert to decimal

                        // Stocks Validation
                        if (variant.trackStock && variant.stockLimited) {
                            // The clamp applies only to variants whose stock is tracked and
                            // limited. For example, with 2.0 available a typed 3.5 becomes 2.0 and
                            // a warning toast is shown.
                            if (variant.availableStock < parsed) {
                                parsed = variant.availableStock

                                Toast.makeText(
                                    applicationContext,
                                    StringRes.resourceIdLowerJ,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        // Format the quantity
                        val formatted = localeUtil.formatAmount(parsed, NumberFormatType.quantityFormat())

                        // Set the formatted quantity into the input

                        binding.quantityInput.setText(formatted)

                        // The sale is updated on every keystroke, not only when the sheet closes.
                        saleViewModel.setBusiness(StateValue.businessValue!!)
                        saleViewModel.setVariantQuantity(variant, parsed)
                    } catch (e: java.lang.Exception) {
                        println(e)
                        Toast.makeText(
                            applicationContext,
                            StringRes.resourceIdXVariant,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    // Re-add the TextWatcher

                    binding.quantityInput.addTextChangedListener(this)
                }
            }

            // Moves the cursor to the end after each change, so the next digit appends to the
            // reformatted text.
            override fun afterTextChanged(s: Editable) {
                binding.quantityInput.setSelection(
                    binding.quantityInput.text?.length ?: 0
                )
            }
        })
        // The field gets focus first, because the keyboard is requested for that view.
        binding.quantityInput.requestFocus()

        showKeyboard(binding.quantityInput)
    }



     /**
      * Only key-down events are examined. For example, the keys 4, 0, 1 and then Enter produce
      * onBarcodeScanned("401"). An Enter that fires a barcode returns false without calling super,
      * so the focused view never receives that Enter. An Enter on an empty buffer, and every other
      * key, is passed on as usual.
      */
     override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {

            // Check if this is the Enter key (typically the end of scanner input)
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Fire the barcode only if there is something in the buffer
                if (keyBuffer.length > 0) {

                    Toast.makeText(
                        applicationContext,
                        getString(StringRes.resourceIdLowerI) + ": " + keyBuffer,
                        Toast.LENGTH_LONG
                    ).show()
                    onBarcodeScanned(keyBuffer)
                    keyBuffer = ""
                    return false
                }
            } else {
                val unicodeChar = event.getUnicodeChar()
                // getUnicodeChar returns 0 for keys with no character, such as Shift, so those
                // keys are not added to the buffer.
                if (unicodeChar != 0) {
                    keyBuffer += unicodeChar.toChar()
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
