package com.eldevio.com.inventory.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.e
import com.synevik.library.fo1
import com.synevik.library.fu5
import com.synevik.library.ib5
import com.synevik.library.mm3
import com.synevik.library.o6
import com.synevik.library.qs5
import com.synevik.library.r6
import com.synevik.library.ta1
import com.synevik.library.xl2
import com.yalantis.ucrop.UCrop
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.ui.NumberEditText
import java.text.DecimalFormat
import java.util.Calendar

class VariantEditFragment : BottomSheetDialogFragment() {
    lateinit var binding: xl2
    lateinit var itemId: String
    lateinit var variantId: String
    lateinit var activeSection: String
    lateinit var itemEditorMode: String
    lateinit var editorMode: String
    lateinit var unmodified: FirestoreVariant
    lateinit var variant: FirestoreVariant
    var item: Items? = null
    var draftVariant: FirestoreVariant? = null
    var calendar: Calendar? = null
    var isAddingStock = false
    var dataHelper: fo1? = null
    var hasChanges = false
    lateinit var itemEditorListener: ItemEditorListener
    lateinit var photoPickerLauncher: r6<ib5>
    var barcodeLauncher: r6<Intent>? = null
    companion object Factory {
        const val ARG_ITEM_ID = "item_id"
        const val ARG_VARIANT_ID = "variant_id"
        const val ARG_ACTIVE_SECTION = "active_section"
        const val ARG_MODE = "item_editor_mode"
        const val ARG_VARIANT_EDITOR_MODE = "variant_editor_mode"
        const val ARG_VARIANT_DRAFT = "variant_add_changes"
        fun newInstance(
            itemId: String,
            variantId: String,
            activeSection: String,
            itemEditorMode: String,
            variantEditorMode: String,
            variantDraft: FirestoreVariant?
        ): VariantEditFragment {
            val fragment = VariantEditFragment()
            val args = Bundle()
            args.putString(ARG_ITEM_ID, itemId)
            args.putString(ARG_VARIANT_ID, variantId)
            args.putString(ARG_ACTIVE_SECTION, activeSection)
            args.putString(ARG_MODE, itemEditorMode)
            args.putString(ARG_VARIANT_EDITOR_MODE, variantEditorMode)
            args.putSerializable(ARG_VARIANT_DRAFT, variantDraft)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null context throws at construction because of the non-null assertion.
     */
    class RemovableDatePickerDialog(
        context: Context?,
        listener: DatePickerDialog.OnDateSetListener?,
        year: Int,
        month: Int,
        day: Int
    ) : DatePickerDialog(context!!, 0, listener, year, month, day) {
        init {
            setButton(BUTTON_NEUTRAL, "Remove") { _, which ->
                if (which == BUTTON_NEUTRAL && listener != null) {
                    // Remove reports a date with a null picker and year, month and day all 0. The
                    // listener must treat that as clearing the date rather than as a real date.
                    listener.onDateSet(null, 0, 0, 0)

                }
            }

        }

    }

    fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }




    fun isDayFirstDateFormat(): Boolean {
        val format = LocalSave.getTimestampSystem(requireContext())
        // Exact, case-sensitive match, so any other stored format counts as not day-first.
        return TextUtils.equals(format, "dd-mm-yyyy")
    }

    /**
     * Null and 0.0 count as the same value, so a field that was never set and one cleared to zero
     * do not register as a change. For example (null, 0.0) gives false, (null, 5.0) gives true,
     * and (2.5, 2.5) gives false.
     */
    fun isDoubleChanged(a: Double?, b: Double?): Boolean {
        val firstZero = (a ?: 0.0) == 0.0
        val secondZero = (b ?: 0.0) == 0.0
        return if (firstZero && secondZero) {
            false
        } else {
            a != b
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Key events on the dialog are routed to onBackKeyPressed, and its result decides whether
        // the dialog consumes the key.
        dialog.setOnKeyListener { di, keyCode, event -> return@setOnKeyListener onBackKeyPressed(this, dialog, di, keyCode, event) }
        return dialog
    }

    /**
     * Null and "" count as equal, so clearing a field that was never filled in is not reported as
     * an edit.
     */
    fun isStringChanged(a: String?, b: String?): Boolean {
        return if (a.isNullOrEmpty() && b.isNullOrEmpty()) false else a != b
    }

    /**
     * Compared as sets, so order and duplicates are ignored. ["a","b"] against ["b","a","a"] gives
     * false, and null against an empty list gives false.
     */
    fun isListChanged(a: List<String>?, b: List<String>?): Boolean {
        return if (a.isNullOrEmpty() && b.isNullOrEmpty()) false else HashSet(a ?: emptyList()) != HashSet(b ?: emptyList())
    }

    /**
     * Both unmodified and variant must be assigned before this runs, or the lateinit access
     * throws. Once hasChanges is set, it reports true without any field comparison.
     */
    fun hasUnsavedChanges(): Boolean {
        if (hasChanges) return true

        val base = unmodified
        val current = variant

        return when {
            isStringChanged(current.unitString, base.unitString) -> true
            current.c != base.c -> true
            // s and f count as edits only while adding a variant. In edit mode, differences in
            // them are ignored here.
            editorMode == "add_variant" && current.s != base.s -> true
            (editorMode == "add_variant") && current.f != base.f -> true
            current.i != base.i -> true
            current.sfAdded != base.sfAdded -> true
            current.t != base.t -> true
            current.u != base.u -> true

            isStringChanged(current.barcode, base.barcode) -> true
            isStringChanged(current.color, base.color) -> true
            isStringChanged(current.shape, base.shape) -> true

            isDoubleChanged(current.cost, base.cost) -> true
            current.expiry_alert_day != base.expiry_alert_day -> true
            current.expiry_date != base.expiry_date -> true
            isDoubleChanged(current.mrp, base.mrp) -> true
            isStringChanged(current.note, base.note) -> true
            current.price != base.price -> true
            current.sa != base.sa -> true
            isStringChanged(current.sku, base.sku) -> true
            else -> false
        }
    }




    fun loadActivityLog(dialog: BottomSheetDialog, adapter: mm3) {
        val items = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(requireContext()))
        // variant.itemId must be set here, whereas the first page query uses the itemId argument.
        val query = items.S(variant.itemId!!).i("activity")
            .M("oId", variant.id)
            .x("d", e.b.DESCENDING)

        // Next page of activity entries, after the last loaded document
        val handler = ActivitySnapshotHandler(adapter, this, dialog)
        // dataHelper must hold the last loaded document before this runs, or the assertion throws.
        query.D(dataHelper!!.i("d")).t(3).l()
            .j { forwardResultL4(handler, it) }
            .g { ignoreErrorM4(it) }
    }

    fun showOptionsSheet2() {
        val view = layoutInflater.inflate(fu5.q, null)
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(view)
            show()
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet = dialog.findViewById<FrameLayout>(qs5.w0)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.H0(BottomSheetBehavior.STATE_EXPANDED)
            val config = resources.configuration
            // The sheet width is capped only on landscape screens wider than 450dp. Narrower
            // screens keep the default width.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val metrics = Resources.getSystem().displayMetrics
                // 450dp is converted to pixels and rounded to nearest. At density 2.0 this gives
                // 900.5, which truncates to 900. System display metrics are used, not the
                // fragment's own resources.
                val widthInPixels = (450 * metrics.density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        view.findViewById<View>(qs5.D3).setOnClickListener {
            onConfirmClick(dialog, this, it)
        }
        view.findViewById<View>(qs5.o1).setOnClickListener {
            onRemoveClick(dialog, this, it)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // This branch is matched on request code alone, so it runs whatever the result code
            // is. It needs the intent to carry extras, or the assertion throws.
            requestCode == 100 -> {
                if (data != null) {
                    val dataPassed = data.extras
                    cropPickedImage(dataPassed!!.getStringArray("images"))
                    CrashlyticsReff.logMessage(
                        "ImagePickerStatus",
                        "CropImage",
                        "Opened"
                    )
                }
            }

            // A successful crop must return an intent, or UCrop.getOutput is never reached and the
            // assertion throws.
            resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri: Uri? = UCrop.getOutput(data!!)
                uploadImage(resultUri)
                CrashlyticsReff.logMessage(
                    "ImagePickerStatus",
                    "UploadImage",
                    "Started"
                )
            }

            // Crop failure is matched on result code alone. V0 is hidden here just as in the
            // fallback branch.
            resultCode == UCrop.RESULT_ERROR -> {
                binding.V0.setVisibility(View.GONE)
                UCrop.getError(data!!)
                CrashlyticsReff.logMessage(
                    "ImagePickerStatus",
                    "CropImage",
                    "Failed"
                )
            }

            else -> {
                // Cancelled or unrecognised results also hide V0, so it does not stay visible
                // after the picker closes.
                binding.V0.setVisibility(View.GONE)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, none of the lateinit fields are assigned, and later reads
        // throw. With a bundle, a missing key falls back to an add-mode default.
        arguments?.let {
            itemId = it.getString(ARG_ITEM_ID) ?: ""
            variantId = it.getString(ARG_VARIANT_ID) ?: ""
            activeSection = it.getString(ARG_ACTIVE_SECTION) ?: "variant_name"
            itemEditorMode = it.getString(ARG_MODE) ?: "add_item"
            editorMode = it.getString(ARG_VARIANT_EDITOR_MODE) ?: "add_variant"
            // The draft is only read when a new item is being added. In other modes draftVariant
            // stays null even if a draft was passed.
            if (itemEditorMode == "add_item") {
                draftVariant =
                    it.getSerializable(ARG_VARIANT_DRAFT) as FirestoreVariant?
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before the listener and label setup below, since both read it.
        binding = ta1.f(inflater, fu5.E, container, false)

        bindClickListeners()
        updateTaxLabel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement ItemEditorListener, or this cast throws.
        itemEditorListener = requireActivity() as ItemEditorListener

        loadVariant(itemId, variantId)

        // Handle landscape orientation
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The listener is removed only after a layout pass in landscape. In portrait
                    // it keeps running on every layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog = a1() as BottomSheetDialog
                    val bottomSheet = dialog.findViewById<FrameLayout>(qs5.w0)
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)
                    behavior.H0(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
        photoPickerLauncher = registerForActivityResult(o6()) { uri ->
            onImagePicked(this, uri)
        }
    }



    fun showManageStocksSheet() {
        // Returning early when detached avoids the requireContext call below, which would throw.
        if (context == null) return
        // Each time the sheet opens it starts in add mode, whatever the last choice was.
        isAddingStock = true
        val inflater = layoutInflater
        val view = inflater.inflate(fu5.t, null)
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(view)
            show()
        }

        val orientation = resources.configuration.orientation

        val bottomSheet = dialog.findViewById<FrameLayout>(qs5.w0)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.H0(BottomSheetBehavior.STATE_EXPANDED)

        val config = resources.configuration
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
            val metrics = Resources.getSystem().displayMetrics
            val widthInPixels = (450 * metrics.density + 0.5f).toInt()
            dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val stockEntryInput = dialog.findViewById<View>(qs5.H0) as NumberEditText
        val previousSheet = dialog.findViewById<TextView>(qs5.n5)!!
        dialog.setOnDismissListener {
            onDialogDismissed(this, it)
        }
        stockEntryInput.setDisableFractions(!variant.soldInFraction)
        var checkbox = dialog.findViewById<CheckBox>(qs5.F0)
        checkbox!!.setChecked(variant.u)


        // Zero stock always leaves the checkbox ticked, whatever variant.u holds.
        if(variant.stock == 0.0){
            dialog.findViewById<CheckBox>(qs5.F0)!!.setChecked(true)
        }
        val symbols = Common.getDecimalFormatSymbols()
        Common.getNumericLocale()
        val pattern = LocalSave.getNumberSystem(requireContext())
        DecimalFormat(pattern, symbols)

        val okButton = dialog.findViewById<View>(qs5.m5)
        okButton!!.setOnClickListener {
            saveStockEntry(this, stockEntryInput, view, dialog, it)
        }

        styleToggleButtons(isAddingStock, dialog)
        val tabAdd = dialog.findViewById<CardView>(qs5.d)
        val tabRemove = dialog.findViewById<CardView>(qs5.e3)
        tabAdd!!.setOnClickListener { onAddStockClicked(this, dialog, stockEntryInput, it) }
        tabRemove!!.setOnClickListener { onRemoveStockClicked(this, dialog, stockEntryInput, it) }
        val availableStockText = dialog.findViewById<TextView>(qs5.r0)
        val decimalFormat1 = getDecimalFormat()
        availableStockText!!.setText(decimalFormat1.format(variant.stock))
        previousSheet.setText("-")
        stockEntryInput.m(object : NumberEditText.b {
            override fun onChanged(value: Double) {
                // The callback can fire after the fragment has detached, so it returns without
                // touching context-dependent code.
                if (context == null) return
                // Only positive entries produce a preview. Zero or a negative value resets it to
                // "-".
                if (value > 0) {
                    forwardDiscountH3(this@VariantEditFragment, dialog, value)
                } else {
                    previousSheet.setText("-")
                }
            }

            override fun onCleared() {
                previousSheet.setText("-")
            }
        })

        dialog.findViewById<View>(qs5.U)!!.setOnClickListener {
            onOkClick(dialog, it)
        }
        stockEntryInput.requestFocus()
        showKeyboard2()


        // The activity log is loaded only for an existing variant, since a new variant has no id
        // to match oId against.
        if (editorMode == "edit_variant") {

            val activityRecycler = dialog.findViewById<RecyclerView>(qs5.S2)
            val adapter = mm3(requireContext())
            val manager = LinearLayoutManager(requireContext())
            activityRecycler!!.setLayoutManager(manager)
            activityRecycler.setNestedScrollingEnabled(false)
            activityRecycler.setItemAnimator(d())
            activityRecycler.setAdapter(adapter)

            val items = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(requireContext()))
            val query = items.S(itemId).i("activity")
                .M("oId", variant.id)
                .x("d", e.b.DESCENDING)
            val handler = ActivityPageHandler(adapter, dialog)
            query.t(3).l()
                .j { forwardResultW4(handler, it) }
                .g { printError(it) }

        }

        dialog.findViewById<View>(qs5.L0)!!.setOnClickListener {
            onSectionSelected(this, it)
        }
    }

    fun bindClickListeners() {
        binding.G.setOnClickListener { onBarcodeScanClick2(this, it) }
        binding.i0.setOnClickListener { onExpiryTrackingClick(this, it) }
        binding.g2.setOnClickListener { onLevelTaxClick(this, it) }
        binding.M0.setOnClickListener { onNoteClick(this, it) }
        binding.C0.setOnClickListener { onModifierClick(this, it) }
        binding.d1.setOnClickListener { onRecipeClick(this, it) }
        binding.W1.setOnClickListener { onTagClick(this, it) }
    }



}
