/*
 * Shows a bottom-sheet editor for one FirestoreVariant of an Items record. onCreate reads the ids
 * and modes from the arguments, and onViewCreated calls loadVariant. loadVariant takes a draft, a
 * cached stored variant or a fresh one, clones it into baseVariant, and runs setupViews, which
 * wires the listeners and then fills the fields through bindVariantToViews. Field listeners write
 * straight into variant and call updateVisibility, which compares variant with the clone through
 * hasUnsavedChanges; edits that comparison cannot see set the sticky hasChanges flag instead. Side
 * sheets built on demand handle stock entries, stock history, tags, spaces, shape and colour, and
 * image picking, cropping and upload. Saving hands variant and the collected itemActivities to the
 * host activity's ql3 listener, and closing asks about unsaved changes first.
 */
package com.eldevio.com.inventory.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import com.elnevia.cjbem.pos.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.aq5
import com.synevik.library.bh8
import com.synevik.library.cw5
import com.synevik.library.dw3
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.ib5
import androidx.activity.result.ActivityResult
import com.synevik.library.nk4
import com.synevik.library.oj3
import com.synevik.library.ql3
import com.synevik.library.qs5
import androidx.activity.result.ActivityResultLauncher
import com.synevik.library.FragmentVariantEditBinding
import com.synevik.library.zl3
import com.eldevio.com.inventory.dialog.ManageVariantRecipeDialog
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.RecipeEntry
import com.eldevio.pos.common.singleton.StateValue
import java.util.Calendar
import java.util.Locale
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.tasks.Task
import com.synevik.library.ya7
import com.eldevio.com.inventory.activity.BarCodeReaderActivity
import com.eldevio.pos.common.model.VariantImages
import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.e
import com.synevik.library.fu5
import com.synevik.library.gr2
import com.synevik.library.jb5
import com.synevik.library.mm3
import com.synevik.library.o6
import com.eldevio.pos.common.activity.HelpActivity
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.ui.NumberEditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import com.synevik.library.gb4
import com.synevik.library.hz6
import com.synevik.library.iz6
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.rq5
import com.google.firebase.firestore.Source
import com.synevik.library.xq0
import com.synevik.library.yq0
import com.yalantis.ucrop.UCrop
import com.eldevio.pos.common.helper.FileUtil
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Shapes
import java.io.File
import java.util.ArrayList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.google.firebase.auth.FirebaseAuth
import kotlin.text.equals
import com.synevik.library.nt1
import com.google.firebase.Timestamp
import kotlin.math.roundToInt
import com.synevik.library.ua7
import com.synevik.library.xc2
import com.eldevio.pos.common.helper.Common
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import android.text.Editable
import android.text.TextWatcher
import com.synevik.library.kk4
import java.util.Date
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator as d
import com.eldevio.com.inventory.activity.getColor
import com.eldevio.com.inventory.activity.getShape
import com.eldevio.com.inventory.activity.getSku
import com.eldevio.com.inventory.activity.getSpaces
import com.eldevio.com.inventory.activity.getTags
import com.eldevio.com.inventory.activity.getUnitString
import com.eldevio.com.inventory.activity.setColor
import com.eldevio.com.inventory.activity.setF
import com.eldevio.com.inventory.activity.setId
import com.eldevio.com.inventory.activity.setS
import com.eldevio.com.inventory.activity.setShape
import com.eldevio.com.inventory.activity.setU
import com.synevik.library.ta1
import com.synevik.library.ri1

class VariantEditFragment : BottomSheetDialogFragment() {

    companion object Factory {
        const val ARG_ITEM_ID = "item_id"

        const val ARG_VARIANT_ID = "variant_id"

        const val ARG_ACTIVE_SECTION = "active_section"

        const val ARG_VARIANT_EDITOR_MODE = "variant_editor_mode"

        /**
         * Keys are written here as literals, and each must equal the constant onCreate reads it
         * with: "item_editor_mode" is ARG_MODE and "variant_add_changes" is ARG_VARIANT_DRAFT. The
         * variant goes in as a Serializable. onCreate reads it back only when itemEditorMode is
         * "add_item", so a draft passed in any other mode is ignored.
         */
        fun newInstance(
            itemId: String,
            variantId: String,
            activeSection: String,
            itemEditorMode: String,
            variantEditorMode: String,
            variant: FirestoreVariant?
        ): VariantEditFragment {
            val fragment = VariantEditFragment()
            val args = Bundle()
            args.putString("item_id", itemId)
            args.putString("variant_id", variantId)
            args.putString("active_section", activeSection)
            args.putString("item_editor_mode", itemEditorMode)
            args.putString("variant_editor_mode", variantEditorMode)
            args.putSerializable("variant_add_changes", variant)
            fragment.arguments = args
            return fragment
        }

        // After the upload finishes, fetches the download URL of the uploaded image or rethrows the upload error
        fun continueWithDownloadUrl(ref: ya7, task: Task<*>): Task<Uri> {
            // Throwing inside the continuation makes the continued task fail with the upload's own
            // exception. onImageUploadComplete therefore receives an unsuccessful task and shows
            // its error toast instead of reading a result.
            if (!task.isSuccessful) {
                throw task.exception!!
            }
            return ref.k()
        }

        /**
         * Saves a stock entry (add or remove).
         */
        @JvmStatic
        fun saveStockEntry(
            fragment: VariantEditFragment,
            stockEntryInput: NumberEditText,
            views: View,
            dialog: BottomSheetDialog,
            view: View
        ) {

            if (fragment.context == null) return // Prevent crash if detached

            // Zero or negative input is refused with the cw5.n0 error toast and the dialog stays
            // open. Only a positive amount changes the stock or writes a log entry.
            if (stockEntryInput.numericValue > 0) {
                val inputValue = stockEntryInput.numericValue
                // Determine the new stock level based on the mode
                val currentStock = fragment.variant.stock
                // Example: stock 10 with input 3 gives 13 in add mode and 7 in remove mode.
                // Removing 5 from a stock of 2 gives -3, and that value is stored as it is.
                val newStock : Double = if (fragment.isAddingStock) {
                    currentStock + inputValue // ADDING
                } else {
                    currentStock - inputValue // REMOVING
                }

                // Update the local variant object
                if (fragment.variant.soldInFraction) {
                    fragment.variant.setF(newStock)
                } else {
                    // toInt truncates toward zero, so 7.9 would become 7. showManageStocksSheet
                    // disables fractions in the entry field for variants not sold in fractions, so
                    // whole numbers are the expected input on this branch.
                    fragment.variant.setS(newStock.toInt())
                }

                // Mark changes and refresh UI
                fragment.hasChanges = true
                // hasChanges has to be set for a stock change to count. hasUnsavedChanges compares
                // s and f only in add_variant mode, so in edit_variant mode this flag alone makes
                // the update button appear.
                fragment.updateVisibility()

                // Update the display TextView
                fragment.binding.L1.setText(fragment.createDecimalFormat().format(newStock))

                // Save the activity log
                val reason = views.findViewById<EditText>(qs5.G0).text.toString()
                // Fraction-sold variants log raw doubles, and other variants log values rounded
                // with roundToInt. Nothing is stored at this point: each ItemActivity is appended
                // to itemActivities, which saveVariant later passes to the listener along with the
                // variant. variant.id!! throws if the id is null.
                if (fragment.variant.soldInFraction) {
                    fragment.addRawActivity(
                        currentStock,
                        newStock,
                        if (fragment.isAddingStock) "add" else "remove",
                        inputValue,
                        fragment.variant.id!!,
                        reason
                    )
                } else {
                    fragment.addFormattedActivity(
                        currentStock,
                        newStock,
                        if (fragment.isAddingStock) "add" else "remove",
                        inputValue,
                        fragment.variant.id!!,
                        reason
                    )
                }

                // F0's checked state is copied into the variant through setU and mirrored into the
                // main sheet's Q1. When that value differs from Q1's current state, Q1's change
                // listener, onUCheckedChanged, sets variant.u again and shows or hides K1.
                val autoOrderCheckBox = dialog.findViewById<CheckBox>(qs5.F0)
                fragment.variant.setU(autoOrderCheckBox!!.isChecked)
                fragment.binding.Q1.isChecked = fragment.variant.u

                // Dismissing runs the dismiss listener set in showManageStocksSheet, which calls
                // onDialogDismissed and toggles the keyboard that this sheet forced open.
                dialog.dismiss()

            } else {
                Constant.toastError(fragment.requireContext(), fragment.getString(cw5.n0))
            }
        }

        /**
         * This is the pattern every section switch in this class follows. When checked, the
         * section body is shown, the header is painted with aq5.g and its elevation is removed.
         * When unchecked, the body is hidden, the header is painted with aq5.u and its elevation
         * is raised to 3. This version handles switch J0, with body H0 and header I0.
         */
        @JvmStatic
        fun onFirstSectionToggled(
            fragment: VariantEditFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                fragment.binding.H0.visibility = View.VISIBLE
                fragment.binding.I0.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.g
                    )
                )
                fragment.binding.I0.elevation = 0f
            } else {
                fragment.binding.H0.visibility = View.GONE
                fragment.binding.I0.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.u
                    )
                )
                fragment.binding.I0.elevation = 3F
            }
        }

        /**
         * Switching mode restyles the two tabs and recomputes the preview from whatever is already
         * typed. The preview therefore never keeps a result computed for the other mode.
         */
        @JvmStatic
        fun onAddStockClicked(
            fragment: VariantEditFragment,
            dialog: BottomSheetDialog,
            stockEntryInput: NumberEditText,
            view: View
        ) {
            if (fragment.context == null) return // Prevent crash if detached
            fragment.isAddingStock = true
            fragment.styleToggleButtons(true, dialog)
            fragment.updateStockPreview(dialog, stockEntryInput.numericValue)
        }

        /**
         * Wired to K0. Unchecking J0 collapses the note section through its listener. Clearing L0
         * runs the note watcher, which stores null in variant.note because the text is now blank.
         */
        @JvmStatic
        fun onClearSearchClicked(fragment: VariantEditFragment, view: View) {
            fragment.binding.J0.isChecked = false
            fragment.binding.L0.setText("")
            fragment.binding.K0.visibility = View.GONE
            fragment.binding.J0.visibility = View.VISIBLE
        }

        /**
         * Mirror of onAddStockClicked for remove mode; the same typed amount is recomputed as a
         * subtraction.
         */
        @JvmStatic
        fun onRemoveStockClicked(
            fragment: VariantEditFragment,
            dialog: BottomSheetDialog,
            stockEntryInput: NumberEditText,
            view: View
        ) {
            if (fragment.context == null) return // Prevent crash if detached
            fragment.isAddingStock = false
            fragment.styleToggleButtons(false, dialog)
            fragment.updateStockPreview(dialog, stockEntryInput.numericValue)
        }

        /**
         * Wired to row G0; it flips switch A0, whose listener opens or closes the modifier
         * section.
         */
        @JvmStatic
        fun onRowCheckToggled(fragment: VariantEditFragment, view: View) {
            fragment.binding.A0.isChecked =
                !fragment.binding.A0.isChecked
        }

        /**
         * Same pattern as onFirstSectionToggled, for switch A0 with body y0 and header z0.
         */
        @JvmStatic
        fun onSecondSectionToggled(
            fragment: VariantEditFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                fragment.binding.y0.visibility = View.VISIBLE
                fragment.binding.z0.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.g
                    )
                )
                fragment.binding.z0.elevation = 0f
            } else {
                fragment.binding.y0.visibility = View.GONE
                fragment.binding.z0.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.u
                    )
                )
                fragment.binding.z0.elevation = 3F
            }
        }

        /**
         * Wired to row a2; it flips switch T1.
         */
        @JvmStatic
        fun onRowSwitchToggled(fragment: VariantEditFragment, view: View) {
            fragment.binding.T1.isChecked =
                !fragment.binding.T1.isChecked
        }

        /**
         * Same pattern, for switch T1 with body R1 and header S1.
         */
        @JvmStatic
        fun onThirdSectionToggled(
            fragment: VariantEditFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                fragment.binding.R1.visibility = View.VISIBLE
                fragment.binding.S1.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.g
                    )
                )
                fragment.binding.S1.elevation = 0f
            } else {
                fragment.binding.R1.visibility = View.GONE
                fragment.binding.S1.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.u
                    )
                )
                fragment.binding.S1.elevation = 3F
            }
        }

        /**
         * Only the key-up half of a back press is consumed; key-down returns false. Before
         * loadVariant sets canSave, the press is swallowed and the sheet stays open. Afterwards,
         * unsaved changes open the discard/save sheet; otherwise the Dialog itself is dismissed,
         * which bypasses this fragment's dismiss override and so skips its keyboard toggle.
         */
        @JvmStatic
        fun onBackKeyPressed(
            fragment: VariantEditFragment,
            dialog: Dialog,
            dialogInterface: DialogInterface,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (!fragment.canSave) return true
                    if (fragment.hasUnsavedChanges()) {
                        fragment.showOptionsSheet()
                    } else {
                        dialog.dismiss()
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Same pattern, for switch x1 with body v1 and header w1. setupViews wires it only when
         * Common.isTable is true.
         */
        @JvmStatic
        fun onFourthSectionToggled(
            fragment: VariantEditFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                fragment.binding.v1.visibility = View.VISIBLE
                fragment.binding.w1.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.g
                    )
                )
                fragment.binding.w1.elevation = 0f
            } else {
                fragment.binding.v1.visibility = View.GONE
                fragment.binding.w1.setBackgroundColor(
                    Constant.getColor(
                        fragment.requireContext(),
                        aq5.u
                    )
                )
                fragment.binding.w1.elevation = 3F
            }
        }

        /** The stock sheet forced the keyboard open (showKeyboard2); toggling it again closes it. */
        @JvmStatic
        fun onDialogDismissed(fragment: VariantEditFragment, dialog: DialogInterface) {
            fragment.showKeyboard()
        }

        /** The stock sheet lists the last 3 entries; its L0 opens the history 10 at a time. */
        @JvmStatic
        fun onSectionSelected(fragment: VariantEditFragment, view: View) {
            fragment.showStockHistory(10)
        }

        // Help icons of the sections: each opens HelpActivity on its own topic.
        @JvmStatic
        fun onBarcodeScanClick2(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantBarcodeScan")

        @JvmStatic
        fun onExpiryTrackingClick(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantExpiryTracking")

        @JvmStatic
        fun onLevelTaxClick(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantLevelTax")

        @JvmStatic
        fun onNoteClick(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantNote")

        @JvmStatic
        fun onModifierClick(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantModifier")

        @JvmStatic
        fun onRecipeClick(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantRecipe")

        @JvmStatic
        fun onTagClick(fragment: VariantEditFragment, view: View) = fragment.openHelp("VariantTag")

        const val ARG_MODE = "item_editor_mode"

        const val ARG_VARIANT_DRAFT = "variant_add_changes"
    }

    /**
     * Set in onCreate; it becomes an empty string when the argument is missing.
     */
    lateinit var itemId: String

    /**
     * Set in onCreate, and "" when the argument is missing, so in practice it is non-null for the
     * !! uses in onSaveClick and onDeleteConfirmed. loadVariant uses it to search price_unit and
     * as the id of a fresh variant.
     */
    var variantId: String? = null

    lateinit var activeSection: String

    /**
     * Either "add_item" or "edit_item". Together with editorMode, it selects which listener method
     * saveVariant calls.
     */
    lateinit var itemEditorMode: String

    /**
     * Either "add_variant" or "edit_variant". In edit_variant mode the update button w stays
     * hidden until hasUnsavedChanges is true, and the stock sheet loads its activity list.
     */
    lateinit var editorMode: String

    /**
     * The clone loadVariant takes right after variant is chosen. It is read through unmodified,
     * whose !! throws if it is read before that clone exists.
     */
    private var baseVariant: FirestoreVariant? = null

    /**
     * The working copy that every field listener writes into. saveVariant hands it to
     * itemEditorListener, and bindVariantToViews reads it back into the views.
     */
    lateinit var variant: FirestoreVariant

    lateinit var binding: FragmentVariantEditBinding

    /**
     * The host activity, cast in onViewCreated. Every save, update and delete in this class goes
     * through it.
     */
    private lateinit var itemEditorListener: ql3

    /**
     * The draft passed by newInstance; it is read only in add_item mode. loadVariant uses this
     * object itself as variant rather than a copy.
     */
    var draftVariant: FirestoreVariant? = null

    var item: Items? = null

    /**
     * The date last chosen in onExpiryDateSet.
     */
    var calendar: Calendar? = null

    /**
     * Stock entries logged by saveStockEntry since the sheet opened. saveVariant passes the whole
     * list along with the variant.
     */
    val itemActivities = mutableListOf<ItemActivity>()

    var modifierAdapter: nk4? = null

    /**
     * Reset to true each time showManageStocksSheet opens. updateStockPreview and saveStockEntry
     * read it to choose addition or subtraction.
     */
    var isAddingStock = false // Track current stock mode

    /**
     * Paging cursor for loadActivityLog: a DocumentSnapshot set through setDialogListener, whose
     * "d" value the next page starts after. loadActivityLog dereferences it with !!.
     */
    var dataHelper: DocumentSnapshot? = null

    /**
     * The bh8 created in setupViews. bindVariantToViews feeds it the recipe entries.
     */
    var locationAdapter: bh8? = null

    /**
     * The zl3 selection adapter, rebuilt each time showTagsSheet opens. onTagsDialogDismissed
     * reads its e list as the new tags, and onAddTagClick gives it the enlarged tag list.
     */
    lateinit var dateHelper: zl3

    /**
     * The oj3 selection adapter of the spaces sheet. It is assigned only when the spaces query
     * succeeds, which is why onSpacesDialogDismissed checks isInitialized before reading it.
     */
    lateinit var priceFormatter: oj3

    /**
     * tagsAdapter and spacesAdapter are dw3 instances that setupViews builds from copies of the
     * variant's lists. bindVariantToViews refreshes them through S.
     */
    var tagsAdapter: dw3? = null

    var spacesAdapter: dw3? = null

    /**
     * Sticky flag for edits that hasUnsavedChanges cannot see by comparing fields: stock entries,
     * images, tags, spaces, recipe and modifier changes. Nothing in this class sets it from true
     * back to false, because setEditable is always passed hasChanges || something.
     */
    var hasChanges = false

    /**
     * Registered in onViewCreated and used by pickImage through pickMedia on newer SDK levels.
     * Until onViewCreated has run, reading it throws because the lateinit is still unset.
     */
    lateinit var photoPickerLauncher: ActivityResultLauncher<ib5>

    private var isInitialized = false

    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            // The picked image is re-encoded as a JPEG named "tmpFile" before cropping. A failed
            // save only shows an error.
            val path = saveBitmapToFile(this.requireContext(), loadBitmap(uri), "tmpFile")?.path ?: run {
                Toast.makeText(this.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                return
            }
            // The saved file then takes the same crop path as the image paths returned with
            // request code 100 in onActivityResult.
            pickImage(arrayOf(path))
        } else {
            Toast.makeText(this.context, getString(cw5.T), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Wired to row V; it flips switch O.
     */
    fun toggleFirstOption(view: View) {
        binding.O.isChecked = !binding.O.isChecked
    }

    /**
     * Same section pattern, for switch O with body M and header N.
     */
    fun onFirstOptionChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked){
            binding.M.visibility = View.VISIBLE
            binding.N.setBackgroundColor(Constant.getColor(requireContext(), aq5.g))
            binding.N.elevation = 0f
        }else{
            binding.M.visibility = View.GONE
            binding.N.setBackgroundColor(Constant.getColor(requireContext(), aq5.u))
            binding.N.elevation = 3f
        }

    }

    /**
     * Wired to P. It closes the O section and clears Q; Q's watcher then writes Q's numericValue
     * into variant.mrp.
     */
    fun clearFirstOption(view: View) {
        binding.O.isChecked = false
        binding.Q.setText("")
        binding.P.visibility = View.GONE
        binding.O.visibility = View.VISIBLE
    }

    /**
     * Wired to row u1; it flips switch n1.
     */
    fun toggleSecondOption(view: View) {
        binding.n1.isChecked = !binding.n1.isChecked
    }

    /**
     * Same section pattern, for switch n1 with body l1 and header m1.
     */
    fun onSecondOptionChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked){
            binding.l1.visibility = View.VISIBLE
            binding.m1.setBackgroundColor(Constant.getColor(requireContext(), aq5.g))
            binding.m1.elevation = 0f
        }else{
            binding.l1.visibility = View.GONE
            binding.m1.setBackgroundColor(Constant.getColor(requireContext(), aq5.u))
            binding.m1.elevation = 3f
        }
    }

    /**
     * Wired to o1. Clearing p1 runs its watcher, which stores null in variant.sku because the text
     * is blank.
     */
    fun clearSecondOption(view: View) {
        binding.n1.isChecked = false
        binding.p1.setText("")
        binding.o1.visibility = View.GONE
        binding.n1.visibility = View.VISIBLE
    }

    /**
     * Registered in a field initializer, so registration happens when the fragment is constructed,
     * before any lifecycle callback. The launcher is started from onScanBarcodeClicked.
     */
    private val barcodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onScanResult(result)
    }

    /**
     * A missing result intent ends here, even when the result is RESULT_OK. The "scannedBarcode"
     * extra replaces the barcode only when it is not blank. bindVariantToViews then writes it into
     * F, whose watcher stores the trimmed text back into variant.barcode.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.data == null) {
            return
        }

        if (result.resultCode == Activity.RESULT_OK) {
            val scannedBarcode = result.data?.getStringExtra("scannedBarcode") ?: ""
            if (!scannedBarcode.isBlank()) {
                variant.barcode = scannedBarcode
                bindVariantToViews()
            }

        }
    }

    // Save click
    fun onSaveClick(view: View) {
        // Wired to a0. In edit_item mode this goes through confirmDelete. Otherwise W0 is called
        // with variantId and an UpdateCallback, and the sheet is dismissed at once without waiting
        // for that callback.
        LocalSave.getSelectedBusinessId(this.requireContext())
        if (itemEditorMode == ("edit_item")) {
            confirmDelete()
        } else {
            itemEditorListener.W0(variantId!!, UpdateCallback(this))
            X0()
        }
    }

    // Switch toggled
    private fun onSfAddedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Wired to k1. setupViews shows k1 only when a storefront exists and the business has an
        // sf id.
        variant.sfAdded = isChecked
        updateVisibility()
    }

    // Expiry date picker
    fun onExpiryClick(view: View) {
        // Get Expiry Date
        val instance: Calendar = Calendar.getInstance()
        // The picker always opens on today's date, not on the stored expiry. Its Remove button
        // reports (null, 0, 0, 0), which onExpiryDateSet treats as a request to clear the date.
        RemovableDatePickerDialog(requireContext(), { datePicker: DatePicker?, i: Int, i2: Int, i3: Int ->
            onExpiryDateSet(datePicker, i, i2, i3)
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show()

    }

    /**
     * The (null picker, year 0) pair is the Remove signal from
     * RemovableDatePickerDialog.clearDate; a real pick always comes with a non-null picker.
     * Otherwise the chosen day is set at 00:00:00, with the 0-based month that DatePicker reports
     * and Calendar expects. Its millisecond time goes into expiry_date.
     */
    fun onExpiryDateSet(datePicker: DatePicker?, i: Int, i2: Int, i3: Int) {
        if (datePicker == null && i == 0) {
            binding.h0.setText("")
            variant.expiry_date = 0
            updateVisibility()
        } else {
            calendar = Calendar.getInstance().also {
                it.set(i, i2, i3, 0, 0, 0)
            }

            setDateText(calendar, binding.h0)
            variant.expiry_date = calendar?.timeInMillis ?: 0L
            updateVisibility()
        }
    }

    /**
     * Runs when the style sheet closes. It redraws q0 with the shape and colour chosen there;
     * bindVariantToViews is not called on this path.
     */
    private fun onImageDialogDismissed(dialogInterface: DialogInterface) {
        Glide.with(requireContext()).load(Constant.getShape(variant.shape)).into(binding.q0)
        binding.q0.setColorFilter(Constant.getColour(variant.color, requireContext()))
    }

    /**
     * Adds a neutral "Remove" button to the platform date picker. Theme 0 makes the dialog use the
     * context's default theme, and context!! throws when no context is given.
     */
    class RemovableDatePickerDialog(
        context: Context?,
        dateSetListener: DatePickerDialog.OnDateSetListener?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : DatePickerDialog(context!!, 0, dateSetListener, year, monthOfYear, dayOfMonth) {
        companion object {
            // The neutral button reports an empty date to clear the selection
            fun clearDate(
                listener: DatePickerDialog.OnDateSetListener?,
                dialog: DialogInterface?,
                which: Int
            ) {
                if (which == BUTTON_NEUTRAL && listener != null) {
                    listener.onDateSet(null, 0, 0, 0)
                }
            }
        }

        init {
            this.setButton(
                BUTTON_NEUTRAL,
                "Remove"
            ) { dialog: DialogInterface?, which: Int ->
                clearDate(
                    dateSetListener,
                    dialog,
                    which
                )
            }
        }
    }

    /**
     * Opens the recipe dialog on the current entries. getRecipeEntries returns the variant's own
     * list when one exists. Results come back through RecipeCallback.
     */
    fun onRecipeClick2(view: View) {
        val recipeEntries: ArrayList<RecipeEntry> = getRecipeEntries()
        ManageVariantRecipeDialog.companion.newInstance(recipeEntries, requireActivity().supportFragmentManager, RecipeCallback(this))
    }

    /**
     * Skipped when the spaces query never finished, because priceFormatter is then still unset.
     * The list comparison with != depends on order, unlike isListChanged, and any difference sets
     * hasChanges. An empty selection is stored as null, so bindVariantToViews shows the section as
     * unset.
     */
    private fun onSpacesDialogDismissed(dialogInterface: DialogInterface) {
        if (spacesAdapter != null && ::priceFormatter.isInitialized) {
            val list = variant.spaces ?: mutableListOf()
            val selectedItems = priceFormatter?.e ?: mutableListOf()
            if (list != selectedItems) {
                hasChanges = true
            }
            variant.spaces = if (selectedItems.isEmpty()) null else selectedItems
            updateVisibility()
            bindVariantToViews()
        }
    }

    /**
     * Same section pattern, for switch a1 with body Y0 and header Z0. getTextColor and
     * getSecondaryColor return the same aq5.g and aq5.u colours the other sections use.
     */
    fun onRecipeToggled(button: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.Y0.visibility = View.VISIBLE
            binding.Z0.setBackgroundColor(getTextColor())
            binding.Z0.elevation = 0f
        }else{
            binding.Y0.visibility = View.GONE
            binding.Z0.setBackgroundColor(getSecondaryColor())
            binding.Z0.elevation = 3f
        }

    }

    /**
     * Wired to b1. Removing the recipe cannot be detected by field comparison, so hasChanges is
     * set by hand.
     */
    fun onRecipeCleared(view: View) {
        binding.a1.isChecked = false
        variant.recipe = null
        hasChanges = true
        updateVisibility()
        bindVariantToViews()
    }

    /**
     * Runs when the tags sheet closes. The new list is read from dateHelper's e. Any difference
     * from the old tags, compared in order, sets hasChanges. An empty result is stored as null.
     */
    fun onTagsDialogDismissed(dialog: DialogInterface?) {
        if (tagsAdapter != null) {
            val oldTags = variant.tags ?: mutableListOf()
            val newTags = dateHelper?.e ?: mutableListOf()
            if (oldTags != newTags) {
                hasChanges = true
            }
            variant.tags = newTags
            if (newTags.isEmpty()) {
                variant.tags = null
            }
            updateVisibility()
            bindVariantToViews()
        }
    }

    /**
     * Wired to U1. As with recipes, hasChanges is set by hand because tags are not compared in
     * hasUnsavedChanges.
     */
    fun onTagsCleared(view: View) {
        binding.T1.isChecked = false
        variant.tags = null
        hasChanges = true
        updateVisibility()
        bindVariantToViews()
    }

    /**
     * The blank check only tests the length, so a single space is accepted. The lowercased tag is
     * appended to the business's itemTags, and a tag already present is appended again. The list
     * is passed under "itemTags" to z for the selected business, and dateHelper.P receives the
     * same list. StateValue.businessValue!! throws when no business is loaded.
     */
    fun onAddTagClick(view: View, it: View) {
        if (view.findViewById<EditText>(qs5.x4).text.length > 0){
            val tagsList = StateValue.businessValue!!.itemTags ?: ArrayList()
            tagsList.add(view.findViewById<EditText>(qs5.x4).text.toString().lowercase(Locale.getDefault()))
            Reff.business.S(LocalSave.getSelectedBusinessId(context)).z("itemTags",tagsList)
            view.findViewById<EditText>(qs5.x4).setText("")
            dateHelper?.P(tagsList)
            hideKeyboard(it)
        }
    }

    /**
     * Becomes true once loadVariant has set variant and baseVariant. Back and close do nothing
     * until then, so neither can reach the unset clone through hasUnsavedChanges.
     */
    var canSave = false

    /**
     * Only the checked case acts. The cost section collapses later, in onCostFocusChanged, when
     * the field loses focus without a positive cost.
     */
    fun onCostCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.Y.visibility = View.VISIBLE
            binding.W.visibility = View.GONE
            binding.x0.visibility = View.VISIBLE
            binding.X.requestFocus()
            val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.X, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Wired to y1; it clears the spaces and sets hasChanges, since spaces are not compared field
     * by field.
     */
    fun onClearSpacesClicked(view: View) {
        binding.x1.isChecked = false
        variant.spaces = null
        hasChanges = true
        updateVisibility()
        bindVariantToViews()
    }

    /**
     * Wired to A. It follows the same rules as the back key: nothing happens before loading
     * finishes, unsaved changes ask first, and otherwise the sheet closes through the dismiss
     * override.
     */
    fun onCloseClicked(view: View) {
        if (!canSave) {
            return
        }
        if (hasUnsavedChanges()) {
            showOptionsSheet()
        } else {
            closeSheet()
        }
    }

    fun onCostFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Collapse the cost input again when no positive cost was entered
            if (variant.cost == null || variant.cost!! <= 0.0) {
                binding.X.setText("")
                // Unchecking T0 here re-enters onCostCheckedChanged with false, and that handler
                // does nothing in that case.
                binding.T0.isChecked = false
                binding.Y.visibility = View.GONE
                binding.W.visibility = View.VISIBLE
                binding.x0.visibility = View.GONE
            }
        }
    }

    /**
     * Same expand-on-check behaviour as the cost field, for switch s0, field G1, and the views H1
     * and F1.
     */
    fun onSaCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.H1.visibility = View.VISIBLE
            binding.F1.visibility = View.GONE
            binding.G1.requestFocus()
            val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.G1, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Collapses the s0 section again when G1 loses focus while variant.sa is zero or negative.
     */
    fun onSaFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (variant.sa <= 0.0) {
                binding.G1.setText("")
                binding.s0.isChecked = false
                binding.H1.visibility = View.GONE
                binding.F1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wired to Q1. K1's visibility follows variant.u, and updateVisibility picks up the change
     * because hasUnsavedChanges compares u.
     */
    fun onUCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        variant.u = isChecked
        if (variant.u) {
            binding.K1.visibility = View.VISIBLE
        } else {
            binding.K1.visibility = View.GONE
        }
        updateVisibility()
    }

    /**
     * Discard path of the options sheet. It closes that sheet and the editor; the edits held in
     * variant are never sent to the listener.
     */
    fun onDiscardChangesClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        showKeyboard()
        closeSheet()
    }

    /**
     * saveVariant only starts the listener call. The sheet closes right after, without waiting for
     * the nt1 result. When the price check fails inside saveVariant, nothing is sent and the
     * editor still closes.
     */
    fun onSaveChangesClicked(dialog: BottomSheetDialog, view: View) {
        saveVariant()
        showKeyboard()
        dialog.dismiss()
        closeSheet()
    }

    /**
     * A successful upload replaces the whole images list with a single entry holding the download
     * URL and a Reff.getTemp id, so this path leaves at most one image. On failure without a
     * context, the method returns before V0 is hidden.
     */
    fun onImageUploadComplete(task: Task<*>) {
        if (task.isSuccessful) {
            val downloadUrl = task.result as Uri
            val images = ArrayList<VariantImages>()
            val variantImages = VariantImages()
            variantImages.url = downloadUrl.toString()
            variantImages.id = Reff.getTemp()
            images.add(variantImages)
            variant.images = images
            bindVariantToViews()
            hasChanges = true
            updateVisibility()
        } else {
            if (context == null) {
                return
            }
            Toast.makeText(
                requireContext(),
                cw5.u0,
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.V0.visibility = View.GONE
    }

    /**
     * Wired to J1. updateVisibility picks up the change because hasUnsavedChanges compares c.
     */
    fun onCCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        variant.c = isChecked
        updateVisibility()
    }

    /**
     * Wired to r0. The keyboard is hidden first so the image options sheet is not covered.
     */
    fun onOptionsClicked(view: View) {
        hideKeyboard(view)
        showOptionsSheet2()
    }

    /**
     * Same section pattern, for switch D with body B and header C.
     */
    fun onFirstSectionToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.B.visibility = View.VISIBLE
            binding.C.setBackgroundColor(Constant.getColor(requireContext(), aq5.g))
            binding.C.elevation = 0.0f
        } else {
            binding.B.visibility = View.GONE
            binding.C.setBackgroundColor(Constant.getColor(requireContext(), aq5.u))
            binding.C.elevation = 3.0f
        }
    }

    /**
     * Sends the "intake" extra as true. The scanner's answer comes back through barcodeLauncher to
     * onScanResult.
     */
    fun onScanBarcodeClicked(view: View) {
        Toast.makeText(activity, cw5.l, Toast.LENGTH_SHORT).show()
        val intent = Intent(activity, BarCodeReaderActivity::class.java)
        intent.putExtra("intake", true)
        variant
        barcodeLauncher.launch(intent)
    }

    /**
     * Wired to E. Clearing F runs its watcher, which sets variant.barcode to null and shows p0
     * again.
     */
    fun onRemoveFieldClicked(view: View) {
        binding.D.isChecked = false
        binding.F.setText("")
        binding.E.visibility = View.GONE
        binding.D.visibility = View.VISIBLE
        updateVisibility()
    }

    /**
     * Wired to o0; it flips switch f0.
     */
    fun onSecondSectionHeaderClicked(view: View) {
        binding.f0.isChecked = !binding.f0.isChecked
    }

    /**
     * Same section pattern, for switch f0 with body d0 and header e0.
     */
    fun onSecondSectionToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.d0.visibility = View.VISIBLE
            binding.e0.setBackgroundColor(Constant.getColor(requireContext(), aq5.g))
            binding.e0.elevation = 0.0f
        } else {
            binding.d0.visibility = View.GONE
            binding.e0.setBackgroundColor(Constant.getColor(requireContext(), aq5.u))
            binding.e0.elevation = 3.0f
        }
    }

    /**
     * The D3 choice of showOptionsSheet2: that sheet closes before the shape and colour sheet
     * opens.
     */
    fun onFirstOptionClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        showVariantStyleSheet()
    }

    /**
     * Same section pattern, for switch d2 with body b2 and header c2.
     */
    fun onThirdSectionToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.b2.visibility = View.VISIBLE
            binding.c2.setBackgroundColor(Constant.getColor(requireContext(), aq5.g))
            binding.c2.elevation = 0.0f
        } else {
            binding.b2.visibility = View.GONE
            binding.c2.setBackgroundColor(Constant.getColor(requireContext(), aq5.u))
            binding.c2.elevation = 3.0f
        }
    }

    /**
     * The second choice of showOptionsSheet2: that sheet closes, then an image is picked.
     */
    fun onSecondOptionClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        pickImage()
    }

    /**
     * Wired to e2. It resets f2 and i2 and closes the section. bindVariantToViews opens this
     * section again only when t is positive or i is true.
     */
    fun onRemoveSecondFieldClicked(view: View) {
        binding.d2.isChecked = false
        binding.f2.setText("")
        binding.i2.isChecked = false
        binding.e2.visibility = View.GONE
        binding.d2.visibility = View.VISIBLE
    }

    /**
     * Wired to i2. updateVisibility picks up the change because hasUnsavedChanges compares i.
     */
    fun onICheckedChanged(button: CompoundButton, isChecked: Boolean) {
        variant.i = isChecked
        updateVisibility()
    }

    // The photo picker registered in onViewCreated (photoPickerLauncher), under the name pickImage uses.
    val pickMedia: ActivityResultLauncher<ib5> get() = photoPickerLauncher

    /**
     * Returns quietly when the fragment is detached. The help topic travels to HelpActivity in the
     * "type" extra.
     */
    fun openHelp(helpType: String) {
        if (activity == null || !isAdded) return
        val i = Intent(requireActivity(), HelpActivity::class.java)
        i.putExtra("type", helpType)
        startActivity(i)
    }

    /**
     * Opens a separate sheet of activity entries for this variant, batchSize at a time. The query
     * chain is given the item id, the "activity" name, the variant id under "oId", "d" with
     * DESCENDING, and the batch size. Its result goes to ActivityCountHandler, and failures are
     * dropped by ignoreError. The sheet's L0 button calls loadActivityLog for the next page.
     */
    fun showStockHistory(batchSize: Int) {
        val view = layoutInflater.inflate(fu5.l, null)
        val activityBottomSheet = BottomSheetDialog(requireContext())
        activityBottomSheet.setContentView(view)
        activityBottomSheet.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(activityBottomSheet.findViewById<View>(qs5.w0) as FrameLayout)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val configuration: Configuration = resources.configuration
            // Cap the sheet width on wide landscape screens
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                // Example: on a screen with density 2.0, 450 dp gives 450 × 2.0 + 0.5 = 900.5,
                // which truncates to 900 px; adding 0.5 rounds to the nearest pixel. The other
                // sheets in this class repeat the same width cap.
                val px = 450 * Resources.getSystem().displayMetrics.density
                activityBottomSheet.window!!.setLayout((px + 0.5f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        val recycler = activityBottomSheet.findViewById<RecyclerView>(qs5.S2)
        val adapter = mm3(requireContext())

        val layoutManager = LinearLayoutManager(requireContext())
        recycler!!.layoutManager = layoutManager
        recycler.isNestedScrollingEnabled = false

        recycler.itemAnimator = DefaultItemAnimator()
        recycler.adapter = adapter

        // variant.itemId!! throws when the variant has no item id.
        val activityTask = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(requireContext()))
            .S(variant.itemId!!)
            .i("activity")
            .M("oId", variant.id)
            .x("d", e.b.DESCENDING)
            .t(batchSize.toLong())
            .l()
        val onActivitiesLoaded = ActivityCountHandler(adapter, batchSize, this, activityBottomSheet)
        activityTask
            .addOnSuccessListener { result -> forwardResult(onActivitiesLoaded, result) }
            .addOnFailureListener { exception -> ignoreError(exception) }

        activityBottomSheet.findViewById<View>(qs5.U)!!.setOnClickListener { v -> onCancelClick(activityBottomSheet, v) }

        // Here onSaveClick is the four-argument alias defined near the end, which forwards to
        // loadActivityLog.
        activityBottomSheet.findViewById<View>(qs5.L0)!!.setOnClickListener { v -> onSaveClick(this, activityBottomSheet, adapter, v) }
    }

    /**
     * Uses the same arithmetic as saveStockEntry but changes nothing. Example: stock 4.5 with
     * input 1.25 in remove mode previews 3.25 in the fraction format. Zero or negative input shows
     * "-".
     */
    fun updateStockPreview(dialog: BottomSheetDialog, inputValue: Double) {
        if (inputValue > 0) {
            val currentStock = variant.stock
            val newStock = if (isAddingStock) {
                currentStock + inputValue // ADDING
            } else {
                currentStock - inputValue // REMOVING
            }
            val textViewStockPreview = dialog.findViewById<TextView>(qs5.n5)
            textViewStockPreview!!.text = createDecimalFormat().format(newStock)
        } else {
            val textViewStockPreview = dialog.findViewById<TextView>(qs5.n5)
            textViewStockPreview!!.text = "-"
        }
    }

    /**
     * On SDK levels up to S_V2, the gr2 builder chain starts a picker whose answer arrives in
     * onActivityResult, where 100 is the first request code checked. Newer levels use the photo
     * picker launcher, whose uri reaches onImagePicked. V0 is hidden again right after launching,
     * because both calls return without waiting.
     */
    fun pickImage() {
        binding.V0.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            gr2()
                .a(1)
                .b(100)
                .e(this@VariantEditFragment)
                .c()
        } else {
            pickMedia.launch(
                jb5.a(o6.c.a)
            )
        }
        binding.V0.visibility = View.GONE
        CrashlyticsReff.logMessage("ImagePickerStatus", "GligarPicker", "Opened")
    }

    /**
     * Builds two grids of four columns. Choosing a shape sets the variant's shape. Choosing a
     * colour sets the variant's colour and passes it to the shape adapter through T. Neither
     * choice sets hasChanges; hasUnsavedChanges finds them by comparing color and shape strings
     * with the clone. The last three calls preselect the current colour and shape.
     */
    fun showVariantStyleSheet() {
        val inflater = layoutInflater
        val contentView = inflater.inflate(fu5.x, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(contentView)
        dialog.show()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(qs5.w0)
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val densityDpi = Resources.getSystem().displayMetrics.density
                dialog.window!!.setLayout(
                    (450 * densityDpi + 0.5f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // U only closes the dialog; the dismiss listener set next redraws q0 through
        // onImageDialogDismissed.
        dialog.findViewById<View>(qs5.U)!!.setOnClickListener(View.OnClickListener { onCloseClick(dialog, it) })
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> onImageDialogDismissed(dialog) })
        val shapeRecyclerView = contentView.findViewById<RecyclerView>(qs5.Z2)
        val shapeAdapter = hz6(requireContext(), object : iz6 {
            override fun a(shape: Shapes) {
                variant!!.setShape(shape.shape)
                updateVisibility()
            }
        })
        shapeRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4)
        shapeRecyclerView.isNestedScrollingEnabled = false
        shapeRecyclerView.itemAnimator = DefaultItemAnimator()
        shapeRecyclerView.isNestedScrollingEnabled = false
        shapeRecyclerView.adapter = shapeAdapter
        val colorRecyclerView = contentView.findViewById<RecyclerView>(qs5.Y2)
        val colorAdapter = xq0(requireContext(), shapeAdapter, object : yq0 {
            override fun a(color: String) {
                variant!!.setColor(color)
                shapeAdapter.T(color)
                updateVisibility()
            }
        })
        colorRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4)
        colorRecyclerView.itemAnimator = DefaultItemAnimator()
        colorRecyclerView.isNestedScrollingEnabled = false
        colorRecyclerView.adapter = colorAdapter
        shapeAdapter.T(variant!!.getColor())
        shapeAdapter.U(variant!!.getShape())
        colorAdapter.V(variant!!.getColor())
    }

    /**
     * Switches which of the two option cards in the dialog is highlighted
     */
    fun styleToggleButtons(
        isImageSelected: Boolean,
        dialog: BottomSheetDialog
    ) {
        // true paints card d with aq5.e, shows icon rq5.a and leaves e3 plain. false paints e3
        // with aq5.q and shows icon rq5.e. Callers pass isAddingStock, and showManageStocksSheet
        // wires d as the add tab and e3 as the remove tab.
        if (isImageSelected) {
            dialog.findViewById<CardView>(qs5.d)!!.setCardBackgroundColor(
                Constant.getColor(
                    requireContext(),
                    aq5.e
                )
            )
            dialog.findViewById<TextView>(qs5.f)!!.setTextColor(
                Constant.getColor(
                    requireContext(),
                    aq5.u
                )
            )
            dialog.findViewById<CardView>(qs5.e3)!!.setCardBackgroundColor(
                Constant.getColor(
                    requireContext(),
                    aq5.u
                )
            )
            dialog.findViewById<TextView>(qs5.f3)!!.setTextColor(
                Constant.getColor(
                    requireContext(),
                    aq5.a
                )
            )
            dialog.findViewById<ImageView>(qs5.d4)!!.setImageResource(rq5.a)
            dialog.findViewById<ImageView>(qs5.d4)!!.setColorFilter(
                Constant.getColor(
                    requireContext(),
                    aq5.e
                )
            )
        } else {
            dialog.findViewById<CardView>(qs5.d)!!.setCardBackgroundColor(
                Constant.getColor(
                    requireContext(),
                    aq5.u
                )
            )
            dialog.findViewById<TextView>(qs5.f)!!.setTextColor(
                Constant.getColor(
                    requireContext(),
                    aq5.a
                )
            )
            dialog.findViewById<CardView>(qs5.e3)!!.setCardBackgroundColor(
                Constant.getColor(
                    requireContext(),
                    aq5.q
                )
            )
            dialog.findViewById<TextView>(qs5.f3)!!.setTextColor(
                Constant.getColor(
                    requireContext(),
                    aq5.u
                )
            )
            dialog.findViewById<ImageView>(qs5.d4)!!.setImageResource(rq5.e)
            dialog.findViewById<ImageView>(qs5.d4)!!.setColorFilter(
                Constant.getColor(
                    requireContext(),
                    aq5.q
                )
            )
        }
    }

    /**
     * toggleSoftInput flips the keyboard: it hides the keyboard when it is showing and shows it
     * when hidden. The result depends on the current state, and this call is what undoes a
     * showKeyboard2. Returns silently when the fragment is detached.
     */
    fun showKeyboard() {
        if (!isAdded || activity == null) {
            return
        }
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Loads the business's spaces and lists each document's "uid" as text; a missing field becomes
     * the string "null". The variant's current spaces are preselected. The adapter is created
     * inside the success callback, so closing the sheet before the query returns leaves
     * priceFormatter unset, and onSpacesDialogDismissed then skips. Each open runs a fresh query.
     */
    fun showSpacesSheet() {
        val inflater = requireActivity().layoutInflater
        val contentView = inflater.inflate(fu5.r, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(contentView)
        dialog.show()
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(qs5.w0)
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val config = requireContext().resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val densityDpi = Resources.getSystem().displayMetrics.density
                dialog.window!!.setLayout(
                    (450 * densityDpi + 0.5f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        val selectionrecycleView =
            contentView.findViewById<RecyclerView>(qs5.V2)
        selectionrecycleView.layoutManager = LinearLayoutManager(context)
        selectionrecycleView.isNestedScrollingEnabled = false
        selectionrecycleView.itemAnimator = DefaultItemAnimator()

        val reff = Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(requireContext()))
        reff.l().addOnSuccessListener { snapshot: QuerySnapshot ->
            val items: ArrayList<String> = ArrayList<String>()
            if (!snapshot.isEmpty()) {
                for (document in snapshot.documents) {
                    items.add(document.get("uid").toString())
                }
            }
            val existingSpaces = variant.getSpaces() ?: ArrayList<String>()
            priceFormatter = oj3(context, items, existingSpaces)
            selectionrecycleView.adapter = priceFormatter
        }

        dialog.setOnDismissListener { dialog -> onSpacesDialogDismissed(dialog) }
        contentView.findViewById<View>(qs5.U).setOnClickListener(View.OnClickListener { onDismissClick(dialog, it) })
    }

    /**
     * Only the first path is used. UCrop crops it to a square of at most 500 × 500 pixels in a new
     * cache file, and its result returns to onActivityResult under UCrop.REQUEST_CROP. V0 stays
     * visible until the upload finishes or the crop fails.
     */
    fun pickImage(paths: Array<String>?) {
        if (paths == null || paths.isEmpty()) {
            return
        }

        binding.V0.visibility = View.VISIBLE
        val path = paths[0]

        val destinationUri = Uri.fromFile(FileUtil.createUniqueCacheFile(context))
        val sourceUri = Uri.fromFile(File(path))

        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
            .start(requireContext(), this)
    }

    /**
     * The gb4 confirmation appears only when StaffHelper.checkAdminItems returns false; when it
     * returns true, only the cw5.j0 toast is shown. Confirming reaches onDeleteConfirmed through
     * the lambda passed to B.
     */
    fun confirmDelete() {
        if(!StaffHelper.checkAdminItems(requireContext(),true)) {
            gb4.d(requireContext())
                .H(cw5.p)
                .n(rq5.b)
                .K(aq5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(cw5.j)
                .C(cw5.O)
                .B { dialog, which  -> onDeleteConfirmed(dialog, which )}
                .v(cw5.h0)
                .G()
        }else{
            Toast.makeText(context,cw5.j0,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * w is always visible outside edit_variant mode. Because && short-circuits, hasUnsavedChanges,
     * and the unmodified!! read inside it, runs only in edit_variant mode. There, w appears once
     * any change is detected.
     */
    fun updateVisibility() {
        if (editorMode == "edit_variant" && !hasUnsavedChanges()) {
            binding.w.visibility = View.GONE
        } else {
            binding.w.visibility = View.VISIBLE
        }
    }

    /**
     * Displays a dialog to edit tags
     */
    fun showTagsSheet() {
        val inflater = requireActivity().layoutInflater
        val contentView = inflater.inflate(fu5.s, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(contentView)
        dialog.show()
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(qs5.w0)
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val config = requireContext().resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val densityDpi = Resources.getSystem().displayMetrics.density
                dialog.window!!.setLayout(
                    (450 * densityDpi + 0.5f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        val selectionrecycleView =
            contentView.findViewById<RecyclerView>(qs5.V2)
        selectionrecycleView.layoutManager = LinearLayoutManager(context)
        selectionrecycleView.isNestedScrollingEnabled = false
        selectionrecycleView.itemAnimator = DefaultItemAnimator()

        // A new zl3 is built on every open from the business's tag list and the variant's current
        // tags. StateValue.businessValue must be non-null here, or the !! throws.
        dateHelper = zl3(
            context, StateValue.businessValue!!.getItemTags(),
            variant.getTags() ?: ArrayList<String>()
        )
        selectionrecycleView.adapter = dateHelper

        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> onTagsDialogDismissed(dialog) })
        contentView.findViewById<View>(qs5.U).setOnClickListener(View.OnClickListener { onDoneClick(dialog, it) })
        contentView.findViewById<View>(qs5.H4)
            .setOnClickListener(View.OnClickListener { view -> onAddTagClick(contentView, view) })
    }

    /**
     * add_item is tested first, so it takes precedence over editorMode. In that mode a draft is
     * used as it is; otherwise a fresh variant gets the given id, colour "red" and shape
     * "circle_shape". edit_variant reads the item from the cache source only. Every path that
     * reaches setupViews first clones variant into baseVariant and sets canSave, because the
     * listeners setupViews attaches depend on both.
     */
    fun loadVariant(itemId: String, variantId: String?) {
        val businessId = LocalSave.getSelectedBusinessId(requireContext())

        when {
            itemEditorMode == "add_item" -> {
                // Handle draft variant
                val draft = draftVariant
                if (draft != null) {
                    variant = draft
                } else {
                    variant = FirestoreVariant().apply {
                        setId(variantId)
                        setColor("red")
                        setShape("circle_shape")
                    }
                }
                baseVariant = variant.clone()
                canSave = true
                setupViews()
            }

            editorMode == "edit_variant" -> {
                // Load actual item and pick the correct variant

                Reff.getBusinessItems(businessId)
                    .S(itemId).m(Source.CACHE).addOnSuccessListener { snapshot: DocumentSnapshot? ->
                        if (snapshot != null) {
                            item = snapshot.toObject(Items::class.java)!!
                            val variantList = item!!.price_unit
                            val iterator = variantList.iterator()
                            var indexOfVariant = 0
                            // Example: for price_unit ids [a, b, c] and variantId b, a fails the
                            // test and the index becomes 1, then b stops the loop, so index 1 is
                            // used. For variantId z, all three ids are consumed and the index ends
                            // at 3, equal to the size, which the next test treats as not found.
                            while (iterator.hasNext() && iterator.next().id != variantId) {
                                indexOfVariant++
                            }
                            if (indexOfVariant == variantList.size) {
                                Toast.makeText(
                                    requireContext(),
                                    cw5.Z,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Not found: a toast is shown and the sheet closes, so setupViews
                                // never runs and canSave stays false.
                                X0()
                                return@addOnSuccessListener
                            } else {
                                variant = variantList.get(indexOfVariant)
                                baseVariant = variant.clone()
                                canSave = true
                            }
                        } else {
                            // A null snapshot falls back to the same fresh variant that the add
                            // path builds.
                            variant = FirestoreVariant().apply {
                                setId(variantId)
                                setColor("red")
                                setShape("circle_shape")
                            }
                            baseVariant = variant.clone()
                            canSave = true

                        }
                        // This runs after every snapshot outcome except the not-found branch.
                        setupViews()
                    }
                    .addOnFailureListener { exception ->
                        if (context == null) return@addOnFailureListener
                        // A failed cache read shows the same not-found toast and closes the sheet.
                        // The context check before it avoids requireContext throwing after detach.
                        Toast.makeText(requireContext(), cw5.Z, Toast.LENGTH_SHORT).show()
                        X0()
                    }
            }

            else -> {
                // Default fallback for new variants
                variant = FirestoreVariant().apply {
                    setId(variantId)
                    setColor("red")
                    setShape("circle_shape")
                }
                baseVariant = variant.clone()
                canSave = true
                setupViews()
            }
        }
    }

    // The section passed in at creation (activeSection, read in onCreate), under the name focusInitialSection uses.
    private val initialActiveSection: String get() = activeSection

    @get:JvmName("textColorValue")
    private val textColor: Int
        get() = Constant.getColor(requireContext(), aq5.g)

    @get:JvmName("secondaryColorValue")
    private val secondaryColor: Int
        get() = Constant.getColor(requireContext(), aq5.u)

    // Writes the bitmap as a JPEG into the app's files directory; a write failure gives null.
    private fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): File? {
        val filesDir = context.filesDir
        val file = File(filesDir, "$fileName.jpg")
        try {
            // use closes the stream even when compress throws, and the catch turns any failure
            // into null. Quality 100 is the highest JPEG setting.
            FileOutputStream(file).use { stream: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        } catch (e: Exception) {
            return null
        }
        return file
    }

    /**
     * Opens the content uri read-only and decodes it in one step. The !! throws when the resolver
     * returns no descriptor.
     */
    @Throws(IOException::class)
    private fun loadBitmap(selectedFileUri: Uri): Bitmap {
        val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(selectedFileUri, "r")!!
        val fileDescriptor = parcelFileDescriptor.fileDescriptor
        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return image
    }

    /**
     * The image is stored at b/<business id>/i/<item id>/<variant id>/<hex seconds>.png, so each
     * upload gets a new name. PNG is lossless and ignores the quality value of 75. The task chain
     * runs the upload, then continueWithDownloadUrl, then onImageUploaded, which forwards to
     * onImageUploadComplete. An IOException while reading the bitmap only hides V0.
     */
    private fun uploadImage(selectedFileUri: Uri) {
        try {
            val imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedFileUri)
            val baos = ByteArrayOutputStream()
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 75, baos)
            val data = baos.toByteArray()
            val storageReference = xc2.f().l()
            val imageRef = storageReference.b("b/" + LocalSave.getSelectedBusinessId(requireContext()) + "/i/" + variant.itemId + '/' + variant.id + '/' + createTimestampToken() + ".png")
            val metadata = ua7.b()
                .h("image/png")
                .d("public,max-age=7200")
                .a()
            val uploadTask = imageRef.x(data, metadata)
            uploadTask.N { }.continueWithTask { task -> continueWithDownloadUrl(imageRef, task) }.addOnCompleteListener { task -> onImageUploaded(this, task) }
        } catch (e: IOException) {
            e.printStackTrace()
            binding.V0.visibility = View.GONE
        }
    }

    /**
     * c!! means a date must have been picked before this is called.
     */
    private fun setDateText(c: Calendar?, accessDate: TextView) {
        val myFormat = getDateFormat()
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        accessDate.text = sdf.format(c!!.time)
    }

    /**
     * A price of zero or less stops the save, moves focus to R0 and opens the keyboard. Otherwise
     * the mode pair chooses the call: add_item with add_variant calls Y, add_item otherwise calls
     * u, edit_item with add_variant calls p, and edit_item otherwise calls Z0. Any other
     * itemEditorMode sends nothing. Success toggles the keyboard and dismisses; an error shows its
     * message in a long toast.
     */
    private fun saveVariant() {
        val selingPrice = variant.price
        if (selingPrice <= 0) {
            Constant.toastError(requireContext(), getString(cw5.t0))
            binding.R0.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.R0, InputMethodManager.SHOW_IMPLICIT)
            return
        }

        fun showKeyboardAndDismiss() {
            return showKeyboard().also {
                this@VariantEditFragment.X0()
            }
        }

        fun logErrorAndToast(errorMessage: String) {
            return Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        }

        if (itemEditorMode == "add_item") {
            if (editorMode == "add_variant") {
                itemEditorListener.Y(variant, itemActivities, object : nt1 {
                    override fun a() {
                        showKeyboardAndDismiss()
                    }

                    override fun onError(message: String) {
                        logErrorAndToast(message)
                    }
                })
            } else {
                itemEditorListener.u(variant, itemActivities, object : nt1 {
                    override fun a() {
                        showKeyboardAndDismiss()
                    }

                    override fun onError(message: String) {
                        logErrorAndToast(message)
                    }
                })
            }
        } else if (itemEditorMode == "edit_item") {
            if (editorMode == "add_variant") {
                itemEditorListener.p(variant, itemActivities, object : nt1 {
                    override fun a() {
                        showKeyboardAndDismiss()
                    }

                    override fun onError(message: String) {
                        logErrorAndToast(message)
                    }
                })
            } else {
                itemEditorListener.Z0(variant, itemActivities, object : nt1 {
                    override fun a() {
                        showKeyboardAndDismiss()
                    }

                    override fun onError(message: String) {
                        logErrorAndToast(message)
                    }
                })
            }
        }
    }

    /**
     * Runs last in setupViews, after the fields are bound. Text targets get focus and a forced
     * keyboard, and "field_variant_name" forces it only when the unit string is empty. The default
     * "variant_name" from onCreate matches no case and falls to else, which toggles the keyboard.
     */
    private fun focusInitialSection() {
        when (initialActiveSection) {
            "field_variant_name" -> {
                binding.n2.requestFocus()
                val unitString = variant.unitString
                if (unitString.isNullOrEmpty())
                    showKeyboard2()
            }

            "field_selling_price" -> {
                binding.R0.requestFocus()
                showKeyboard2()
            }

            "section_default" -> {
                binding.p2.requestFocus()
                showKeyboard2()
            }

            "open_image_dialog" -> {
                showOptionsSheet2()
            }

            "section_update_stock" -> {
                showManageStocksSheet()
            }

            else -> {
                showKeyboard()
            }
        }
    }

    /**
     * Locale.US keeps month abbreviations in English whatever the device language. The pattern
     * comes from getDateFormat.
     */
    private fun formatExpiryDate(expDate: Long): String {
        val myFormat = getDateFormat()
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        return sdf.format(expDate)
    }

    /**
     * SHOW_FORCED toggles the keyboard open so that it stays until it is hidden explicitly. The
     * later toggle in showKeyboard, run by onDialogDismissed or the dismiss override, is what
     * closes it.
     */
    private fun showKeyboard2() {
        if (isAdded && activity != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * Every close through this fragment's dismiss, including X0 and closeSheet, toggles the
     * keyboard before the dialog goes away.
     */
    override fun dismiss() {
        showKeyboard()
        super.dismiss()
    }

    /**
     * margin = (price − cost) / price × 100, with the price read from R0 and the cost from X.
     * Example: price 200 and cost 150 give 25, coloured aq5.e; cost 250 gives −25 in aq5.q; equal
     * values give 0 in aq5.k. Callers read it through priceValue only when both fields are
     * positive, so the price is never zero here.
     */
    private fun computeMarginPercent(): Double {
        val revenue: Double = binding.R0.getNumericValue() - binding.X.getNumericValue()
        val margin = revenue / binding.R0.getNumericValue() * 100
        if (margin > 0) binding.v0.setTextColor(
            Constant.getColor(
                requireContext(),
                aq5.e
            )
        )
        else if (margin < 0) binding.v0.setTextColor(
            Constant.getColor(
                requireContext(),
                aq5.q
            )
        )
        else binding.v0.setTextColor(Constant.getColor(requireContext(), aq5.k))

        return margin
    }

    /**
     * Stores the old, new and entered amounts as doubles, with F set to true. The Rm and A values
     * come from a case-insensitive match on action, so "ADD" also sets A. By comes from
     * FirebaseAuth.getInstance().i()!!.e2(), and the !! throws when i() returns null.
     */
    private fun addRawActivity(
        oldFactor: Double, newFactor: Double,
        action: String?, currentFactor: Double,
        oId: String?, comment: String?
    ) {
        val activity = ItemActivity()
        activity.setId()
        activity.setNf(newFactor)
        activity.setOf(oldFactor)
        activity.setCf(currentFactor)
        activity.setBy(FirebaseAuth.getInstance().i()!!.e2())
        activity.setD(Timestamp.now())
        activity.setRm(action.equals("remove", true))
        activity.setA(action.equals("add", true))
        activity.setF(true)
        activity.setOId(oId)
        activity.setCom(comment)
        itemActivities.add(activity)
    }

    /**
     * Builds the pattern from LocalSave's fraction setting and is used for stock amounts. Prices,
     * MRP and cost use the number setting in bindVariantToViews instead.
     */
    fun createDecimalFormat(): DecimalFormat {
        val decimalFormatSymbols: DecimalFormatSymbols = Common.getDecimalFormatSymbols()
        return DecimalFormat(LocalSave.getFractionSystem(requireContext()), decimalFormatSymbols)
    }

    private fun addFormattedActivity(
        oldUnit: Double, newUnit: Double,
        action: String?, currentUnit: Double,
        oId: String?, comment: String?
    ) {
        // Same as addRawActivity, but with F = false, and each unit value is passed through roundToInt
        // before it is stored.
        val activity = ItemActivity()
        activity.setId()
        // roundToInt rounds to the nearest integer with halves going up, so 2.5 is stored as 3 and
        // 2.4 as 2.
        activity.setNu(newUnit.roundToInt())
        activity.setOu(oldUnit.roundToInt())
        activity.setCu(currentUnit.roundToInt())
        activity.setBy(FirebaseAuth.getInstance().i()!!.e2())
        activity.setD(Timestamp.now())
        activity.setRm(action.equals("remove", true))
        activity.setA(action.equals("add", true))
        activity.setF(false)
        activity.setOId(oId)
        activity.setCom(comment)
        itemActivities.add(activity)
    }

    /**
     * The label depends on the value of the cw5.L string resource: "vat" selects cw5.n, "gst"
     * selects cw5.b, and anything else selects cw5.m. It is called from onCreateView, before the
     * variant loads.
     */
    private fun setTaxSheetLabel() {
        binding.j2.text = getString(
            when (getString(cw5.L)) {
                "vat" -> {
                    cw5.n
                }

                "gst" -> {
                    cw5.b
                }

                else -> {
                    cw5.m
                }
            }
        )
    }

    /**
     * Asks what to do with unsaved changes. y5 discards through onDiscardClick and l3 saves
     * through the three-argument onDoneClick, and both close the editor afterwards. It opens with
     * a keyboard toggle.
     */
    private fun showOptionsSheet() {
        showKeyboard()
        val newView = layoutInflater.inflate(fu5.o, null)
        val newDialog: BottomSheetDialog = BottomSheetDialog(requireContext())
        newDialog.setContentView(newView)
        newDialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetDialog: BottomSheetDialog = newDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(3)
            val config = resources.configuration

            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val scale = Resources.getSystem().displayMetrics.density
                val dpAsPixels = (450 * scale + 0.5f)
                newDialog.window!!.setLayout(dpAsPixels.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        newView.findViewById<View>(qs5.y5).setOnClickListener { v -> onDiscardClick(newDialog, this, v) }
        newView.findViewById<View>(qs5.l3).setOnClickListener { v -> onDoneClick(this, newDialog, v) }
    }

    /**
     * Example: 255 seconds gives "FF" and 4096 gives "1000". Uploads made within the same second
     * get the same token.
     */
    private fun createTimestampToken(): String {
        val seconds = System.currentTimeMillis() / 1000
        val hexSeconds = java.lang.Long.toHexString(seconds)
        return hexSeconds.uppercase()
    }

    /**
     * Pushes every variant field into the views and sets each optional section to open (switch
     * checked and hidden, body shown) or closed. The text watchers are already attached, so each
     * setText also runs its watcher, which writes the parsed value back into variant and calls
     * updateVisibility. Returns early when the fragment is detached.
     */
    fun bindVariantToViews() {
        if (context == null) return
        val decimalSymbols = Common.getDecimalFormatSymbols()
        val decimalFormatString = LocalSave.getNumberSystem(requireContext())
        val decimalFormat = DecimalFormat(decimalFormatString, decimalSymbols)
        binding.k1.isChecked = variant.sfAdded
        // Prices use the number-system pattern. A zero or negative price leaves R0 empty, so the
        // field shows no 0.
        if (variant.price > 0) {
            binding.R0.setText(decimalFormat.format(variant.price))
        } else {
            binding.R0.setText("")
        }

        val unit = variant.getUnitString()
        if (!unit.isNullOrEmpty()) {
            binding.n2.setText(unit)
        } else {
            binding.n2.setText("")
        }

        if (variant.mrp != null && variant.mrp!! > 0) {
            binding.Q.setText(decimalFormat.format(variant.mrp))
        } else binding.Q.setText("")

        // An uploaded image takes precedence over the shape: it is loaded into q0 and the tint is
        // cleared with 0. Without images, q0 shows the shape tinted with the colour, but only when
        // both are set.
        if (!variant.images.isNullOrEmpty()) {
            Constant.loadImage(
                requireContext(),
                variant.images!![0].url, binding.q0
            )
            binding.q0.setColorFilter(0)
        } else {
            if (variant.shape != null && variant.color != null) {
                Glide.with(this@VariantEditFragment)
                    .load(Constant.getShape(variant.shape))
                    .into(binding.q0)
                binding.q0.setColorFilter(
                    Constant.getColour(
                        variant.color, requireContext()
                    )
                )
            }
        }

        // A positive cost opens the cost section and fills X. A null or non-positive cost closes
        // it and shows W instead.
        if (variant.cost != null && variant.cost!! > 0) {
            binding.Y.visibility = View.VISIBLE
            binding.W.visibility = View.GONE
            binding.x0.visibility = View.VISIBLE
            binding.X.setText(decimalFormat.format(variant.cost))
        } else {
            binding.X.setText("")
            binding.Y.visibility = View.GONE
            binding.W.visibility = View.VISIBLE
            binding.x0.visibility = View.GONE
        }

        binding.Q1.isChecked = variant.u
        binding.J1.isChecked = variant.c
        if (variant.u)
            binding.K1.visibility =
                View.VISIBLE
        else
            binding.K1.visibility =
                View.GONE

        // Stock uses the fraction format. A zero or negative stock leaves L1 empty rather than
        // showing 0.
        if (variant.stock > 0) {
            val decimalFormat = createDecimalFormat()
            binding.L1.setText(decimalFormat.format(variant.stock))
        } else binding.L1.setText("")
        if (variant.sa > 0) {
            binding.H1.visibility = View.VISIBLE
            binding.F1.visibility = View.GONE
            binding.G1.setNumericValue(variant.sa)
        } else {
            binding.G1.setText("")
            binding.H1.visibility = View.GONE
            binding.F1.visibility = View.VISIBLE
        }

        if (!variant.barcode.isNullOrEmpty()) {
            binding.D.isChecked = true
            binding.D.visibility = View.GONE
            binding.E.visibility = View.VISIBLE
            binding.F.setText(variant.barcode.toString() + "")
        } else {
            binding.D.isChecked = false
            binding.F.setText("")
            binding.D.visibility = View.VISIBLE
            binding.E.visibility = View.GONE
        }

        if (variant.expiry_date > 0) {
            binding.f0.isChecked = true
            binding.f0.visibility = View.GONE
            binding.g0.visibility = View.VISIBLE
            binding.h0.text = formatExpiryDate(variant.expiry_date)
        } else {
            binding.f0.isChecked = false
            binding.h0.text = ""
            binding.f0.visibility = View.VISIBLE
            binding.g0.visibility = View.GONE
        }

        // This section counts as set when t is positive or i is true. Either one opens it, and
        // both are then written back into i2 and f2.
        if (variant.t > 0 || variant.i) {
            binding.d2.isChecked = true
            binding.d2.visibility = View.GONE
            binding.e2.visibility = View.VISIBLE
            binding.i2.isChecked = variant.i
            binding.f2.setNumericValue(variant.t)

        } else {
            binding.d2.isChecked = false
            binding.d2.visibility = View.VISIBLE
            binding.e2.visibility = View.GONE
            binding.f2.setText("")
            binding.i2.isChecked = false
        }

        if (!variant.note.isNullOrEmpty()) {
            binding.J0.isChecked = true
            binding.J0.visibility = View.GONE
            binding.K0.visibility = View.VISIBLE
            binding.L0.setText(variant.note)
        } else {
            binding.J0.isChecked = false
            binding.J0.visibility = View.VISIBLE
            binding.K0.visibility = View.GONE
            binding.L0.setText("")
        }

        // The cast requires modifiers to be an ArrayList at runtime. modifierAdapter must already
        // exist, which setupViews guarantees before the first call here.
        if (variant.modifiers != null && variant.modifiers!!.size > 0) {
            binding.A0.isChecked = true
            modifierAdapter!!.Y(variant.modifiers as ArrayList<String>)
            modifierAdapter!!.notifyDataSetChanged()
        } else {
            binding.A0.isChecked = false
        }
        // A recipe with entries opens its section, refreshes locationAdapter from getRecipeEntries
        // and shows the g1 list in place of c1.
        if (!variant.recipe.isNullOrEmpty()) {

            binding.a1.isChecked = true
            binding.a1.visibility = View.GONE
            binding.b1.visibility = View.VISIBLE
            locationAdapter?.e = getRecipeEntries()
            locationAdapter?.notifyDataSetChanged()
            binding.g1.visibility = View.VISIBLE
            binding.c1.visibility = View.GONE
            binding.Y0.setBackgroundColor(
                Constant.getColor(requireContext(), aq5.g)
            )
            binding.Y0.elevation = 0f
        } else {
            binding.a1.isChecked = false
            binding.a1.visibility = View.VISIBLE
            binding.b1.visibility = View.GONE
            binding.g1.visibility = View.GONE
            binding.c1.visibility = View.VISIBLE
            binding.Y0.setBackgroundColor(
                Constant.getColor(requireContext(), aq5.u)
            )
            binding.Y0.elevation = 3f
        }

        if (!variant.tags.isNullOrEmpty()) {
            binding.T1.isChecked = true
            binding.T1.visibility = View.GONE
            binding.U1.visibility = View.VISIBLE
            binding.Z1.visibility = View.VISIBLE
            binding.V1.visibility = View.GONE
            tagsAdapter?.S(variant.tags ?: arrayListOf())
            tagsAdapter?.notifyDataSetChanged()
        } else {
            binding.T1.isChecked = false
            binding.T1.visibility = View.VISIBLE
            binding.U1.visibility = View.GONE
            binding.Z1.visibility = View.GONE
            binding.V1.visibility = View.VISIBLE
        }

        if (!variant.spaces.isNullOrEmpty()) {
            binding.x1.isChecked = true
            binding.x1.visibility = View.GONE
            binding.y1.visibility = View.VISIBLE
            binding.D1.visibility = View.VISIBLE
            binding.z1.visibility = View.GONE
            spacesAdapter?.S(variant.spaces ?: arrayListOf())
            spacesAdapter?.notifyDataSetChanged()
        } else {
            binding.x1.isChecked = false
            binding.x1.visibility = View.VISIBLE
            binding.y1.visibility = View.GONE
            binding.D1.visibility = View.GONE
            binding.z1.visibility = View.VISIBLE
        }

        if (variant.mrp != null && variant.mrp!! > 0) {
            binding.O.isChecked = true
            binding.O.visibility = View.GONE
            binding.P.visibility = View.VISIBLE
            binding.Q.setText(decimalFormat.format(variant.mrp))
        } else {
            binding.O.isChecked = false
            binding.O.visibility = View.VISIBLE
            binding.P.visibility = View.GONE
            binding.Q.setText("")
        }

        if (!variant.getSku().isNullOrEmpty()) {
            binding.n1.isChecked = true
            binding.n1.visibility = View.GONE
            binding.o1.visibility = View.VISIBLE
            binding.p1.setText(variant.getSku())
        } else {
            binding.n1.isChecked = false
            binding.n1.visibility = View.VISIBLE
            binding.o1.visibility = View.GONE
            binding.p1.setText("")
        }

    }

    /**
     * unmodified is the starting state that modifier changes are compared against to decide
     * editability. It is the baseVariant copy that loadVariant takes (the parts named it twice).
     */
    val unmodified: FirestoreVariant get() = baseVariant!!

    /**
     * Order matters here. Adapters are created before any listener refers to them, listeners are
     * attached before bindVariantToViews so binding runs them, and focusInitialSection runs last
     * so focus lands on fields that are already filled. loadVariant calls this once, after variant
     * and baseVariant exist.
     */
    private fun setupViews() {
        // Suggested expiry date: one year from now
        binding.h0.hint = formatExpiryDate(Date().getTime() + 31536000000L)
        val d = Common.decimalFormatSymbols
        Common.numericLocale
        val nf = DecimalFormat(LocalSave.getNumberSystem(requireContext()), d)
        val fractionFormatter = DecimalFormat(LocalSave.getFractionSystem(requireContext()), d)
        // In add_variant mode w shows the cw5.a text and is visible from the start. In edit mode
        // it shows cw5.x0 and stays hidden until updateVisibility finds a change.
        if (this.editorMode == "add_variant") {
            binding.w.setText(cw5.a)
            binding.w.setVisibility(View.VISIBLE)
        } else {
            binding.w.setText(cw5.x0)
            binding.w.setVisibility(View.GONE)
        }
        this.modifierAdapter = nk4(requireContext())
        this.locationAdapter = bh8(requireActivity())
        // toMutableList gives each dw3 a list of its own, so adapter changes do not alter
        // variant.tags or variant.spaces directly. A null list starts the adapter empty.
        run {
            val list: MutableList<String?>?
            val variantTags = variant.tags
            if (variantTags == null) {
                list = ArrayList<String?>()
            } else {
                list = variantTags.toMutableList()
            }
            val tagList: MutableList<String?> = list
            this.tagsAdapter = dw3(tagList)
        }
        run {
            val list: MutableList<String?>?
            val variantSpaces = variant.spaces
            if (variantSpaces == null) {
                list = ArrayList<String?>()
            } else {
                list = variantSpaces.toMutableList()
            }
            val spaceList: MutableList<String?> = list
            this.spacesAdapter = dw3(spaceList)
        }
        // k1 is shown only when a storefront exists and the business has an sf id; otherwise it
        // keeps its layout visibility.
        if (StateValue.storeFront != null) {
            val business = StateValue.businessValue
            if (business != null) {
                if (business.getSfId() != null) {
                    binding.k1.setVisibility(View.VISIBLE)
                }
            }
        }

        binding.k1.setOnCheckedChangeListener { buttonView, isChecked ->
            onSfAddedChanged(
                buttonView,
                isChecked
            )
        }
        binding.n2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                variant.unitString = if (s.isNullOrEmpty()) "" else s.toString()
                onVariantChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })

        // Writes the price and refreshes the margin text v0. The margin appears only while both X
        // and R0 hold positive values; for example, a cost of 0 leaves v0 empty.
        binding.R0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                if (binding.X.numericValue > 0) {
                    if (binding.R0.numericValue > 0) {
                        binding.v0.text =
                            nf.format(priceValue) + "%"
                    } else {
                        binding.v0.text = ""
                    }
                } else {
                    binding.v0.text = ""
                }
                variant.price = binding.R0.numericValue
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.Q.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                variant.mrp = binding.Q.numericValue
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.T0.setOnCheckedChangeListener { buttonView, isChecked ->
            onCostCheckedChanged(
                buttonView,
                isChecked
            )
        }
        // Mirror of the R0 watcher for cost. Either field changing recomputes the margin, and the
        // cost is written into variant.cost.
        binding.X.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                if (binding.X.numericValue > 0) {
                    if (binding.R0.numericValue > 0) {
                        binding.v0.text =
                            nf.format(priceValue) + "%"
                    } else {
                        binding.v0.text = ""
                    }
                } else {
                    binding.v0.text = ""
                }
                variant.cost = binding.X.numericValue
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.X.setOnFocusChangeListener { vw, hasfocus ->
            onCostFocusChanged(
                vw,
                hasfocus
            )
        }
        binding.s0.setOnCheckedChangeListener { buttonView, isChecked ->
            onSaCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding.G1.setOnFocusChangeListener { vw, hasfocus ->
            onSaFocusChanged(
                vw,
                hasfocus
            )
        }
        binding.Q1.setOnCheckedChangeListener { buttonView, isChecked ->
            onUCheckedChanged(
                buttonView,
                isChecked
            )
        }

        // Fractions are disabled for G1, and clearing it stores 0.0 rather than null.
        binding.G1.setDisableFractions(true)
        binding.G1.setValueListener(object : NumberEditText.ValueListener {
            override fun onChanged(d: Double) {
                variant.sa = d
                onVariantChanged()
            }

            override fun onCleared() {
                variant.sa = 0.0
                onVariantChanged()
            }
        })
        binding.J1.setOnCheckedChangeListener { buttonView, isChecked ->
            onCCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding.P1.setOnClickListener { vw -> showManageStocksSheet() }
        binding.r0.setOnClickListener { vw -> onOptionsClicked(vw) }
        binding.K.setOnClickListener { vw -> onToggleSecondOption(vw) }
        binding.D.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstSectionToggled(
                buttonView,
                isChecked
            )
        }
        binding.i1.setOnClickListener { vw -> onScanBarcodeClicked(vw) }
        binding.E.setOnClickListener { vw -> onRemoveFieldClicked(vw) }
        binding.o0.setOnClickListener { vw -> onSecondSectionHeaderClicked(vw) }
        binding.f0.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondSectionToggled(
                buttonView,
                isChecked
            )
        }
        // Fractions are disabled for b0. The value is truncated with toInt when stored, and a
        // stored 0 leaves the field showing nothing.
        binding.b0.setDisableFractions(true)
        if (variant.expiry_alert_day > 0) {
            binding.b0.setNumericValue(variant.expiry_alert_day.toDouble())
        }
        binding.b0.setValueListener(object : NumberEditText.ValueListener {
            override fun onChanged(d: Double) {
                variant.expiry_alert_day = d.toInt()
                onVariantChanged()
            }

            override fun onCleared() {
                variant.expiry_alert_day = 0
                onVariantChanged()
            }
        })
        binding.l2.setOnClickListener { vw -> onToggleThirdOption(vw) }
        binding.d2.setOnCheckedChangeListener { buttonView, isChecked ->
            onThirdSectionToggled(
                buttonView,
                isChecked
            )
        }
        binding.e2.setOnClickListener { vw -> onRemoveSecondFieldClicked(vw) }
        binding.i2.setOnCheckedChangeListener { buttonView, isChecked ->
            onICheckedChanged(
                buttonView,
                isChecked
            )
        }
        // The capping branch returns without writing t. t changes only through an accepted value
        // or through onCleared, which sets it to 0.00.
        binding.f2.setValueListener(object : NumberEditText.ValueListener {
            override fun onChanged(d: Double) {
                // Values above 99.99 are capped
                if (d > 99.99) {
                    binding.f2.setNumericValue(99.99)
                    return
                }
                variant.t = d
                onVariantChanged()
            }

            override fun onCleared() {
                variant.t = 0.00
                onVariantChanged()
            }
        })
        binding.Q0.setOnClickListener { vw -> onToggleFourthOption(vw) }
        // From here on, the companion handlers are wired with this passed explicitly as the
        // fragment.
        binding.J0.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstSectionToggled(this,
                buttonView,
                isChecked
            )
        }
        binding.K0.setOnClickListener { vw -> onClearSearchClicked(this, vw) }
        binding.L0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                val isEmpty = s.isNullOrBlank()
                variant.note = if (isEmpty) null else s.toString()
                onVariantChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })

        binding.G0.setOnClickListener { vw -> onRowCheckToggled(this, vw) }
        binding.A0.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondSectionToggled(this,
                buttonView,
                isChecked
            )
        }
        binding.a2.setOnClickListener { vw -> onRowSwitchToggled(this, vw) }
        binding.T1.setOnCheckedChangeListener { buttonView, isChecked ->
            onThirdSectionToggled(this,
                buttonView,
                isChecked
            )
        }
        // w1 and its x1 switch are shown and wired only when Common.isTable is true. Otherwise w1
        // stays hidden and toggling x1 does nothing.
        if (Common.isTable) {
            binding.w1.setVisibility(View.VISIBLE)
            binding.E1.setOnClickListener { vw -> onToggleFifthOption(vw) }
            binding.x1.setOnCheckedChangeListener { buttonView, isChecked ->
                onFourthSectionToggled(this,
                    buttonView,
                    isChecked
                )
            }
        } else {
            binding.w1.setVisibility(View.GONE)
        }
        binding.V.setOnClickListener { vw -> toggleFirstOption(vw) }
        binding.O.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstOptionChecked(
                buttonView,
                isChecked
            )
        }
        binding.P.setOnClickListener { vw -> clearFirstOption(vw) }
        binding.u1.setOnClickListener { vw -> toggleSecondOption(vw) }
        binding.n1.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondOptionChecked(
                buttonView,
                isChecked
            )
        }
        binding.o1.setOnClickListener { vw -> clearSecondOption(vw) }
        binding.p1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                val isEmpty = s.isNullOrBlank()
                val text = if (isEmpty) null else s.toString()
                variant.sku = text
                onVariantChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })

        binding.a0.setOnClickListener { vw -> onSaveClick(vw) }
        binding.w.setOnClickListener { vw -> onUpdateClick(vw) }
        binding.n0.setOnClickListener { vw -> onExpiryClick(vw) }
        // The barcode is trimmed, and blank text becomes null. p0 is visible only while F is
        // empty, and tapping it fills F with a generated code.
        binding.F.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val hasText = !cs.isBlank()
                binding.p0.setVisibility(if (hasText) View.GONE else View.VISIBLE)
                val text = if (cs.isBlank()) null else cs.toString().trim()
                variant.barcode = text
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.p0.setOnClickListener { vw -> onRandomCodeClick(vw) }
        val recyclerView1 = binding.F0
        recyclerView1.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView1.setNestedScrollingEnabled(false)
        recyclerView1.setItemAnimator(DefaultItemAnimator())
        recyclerView1.setAdapter(this.modifierAdapter)
        // Each change reads the adapter's list through T into variant.modifiers and compares it
        // with the clone as a set. Any difference makes hasChanges true, and it then stays true.
        // A0 is enabled only while no modifier is selected.
        this.modifierAdapter?.S(object : kk4 {
            override fun a() {
                variant.modifiers = modifierAdapter!!.T()

                val isEditable = isListChanged(
                    variant.modifiers,
                    unmodified.modifiers
                )

                setEditable(hasChanges || isEditable)

                binding.A0.isEnabled = variant.modifiers.isNullOrEmpty()

                onVariantChanged()
            }
        })
        loadModifiers()
        binding.u0.setOnClickListener { vw -> onRecipeClick2(vw) }
        binding.h1.setOnClickListener { vw -> onToggleFirstOption(vw) }
        binding.a1.setOnCheckedChangeListener { buttonView, isChecked ->
            onRecipeToggled(
                buttonView,
                isChecked
            )
        }
        binding.b1.setOnClickListener { vw -> onRecipeCleared(vw) }
        binding.g1.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.g1.setNestedScrollingEnabled(false)
        binding.g1.setItemAnimator(DefaultItemAnimator())
        binding.g1.setAdapter(locationAdapter)
        binding.Z1.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.Z1.setNestedScrollingEnabled(false)
        binding.Z1.setItemAnimator(DefaultItemAnimator())
        binding.Z1.setAdapter(tagsAdapter)
        binding.y.setOnClickListener { vw -> showTagsSheet() }
        binding.U1.setOnClickListener { vw -> onTagsCleared(vw) }
        binding.D1.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.D1.setNestedScrollingEnabled(false)
        binding.D1.setItemAnimator(DefaultItemAnimator())
        binding.D1.setAdapter(spacesAdapter)
        binding.x.setOnClickListener { vw -> showSpacesSheet() }
        binding.y1.setOnClickListener { vw -> onClearSpacesClicked(vw) }
        binding.A.setOnClickListener { vw -> onCloseClicked(vw) }
        // Binding comes after all the listeners above are attached, so the values it writes run
        // through the watchers into variant.
        bindVariantToViews()
        focusInitialSection()
    }

    /**
     * Hides the keyboard for the window that holds the given view.
     */
    fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only the exact string "dd-mm-yyyy" counts as day-first. Anything else, null included, gives
     * month-first.
     */
    fun isDayFirstDateFormat(): Boolean {
        val format = LocalSave.getTimestampSystem(requireContext())
        return TextUtils.equals(format, "dd-mm-yyyy")
    }

    /**
     * null and 0.0 count as the same empty value. (null, 0.0) is unchanged, (null, 5.0) and (4.0,
     * 5.0) are changed, and (5.0, 5.0) is unchanged.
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

    /**
     * Attaches the back-key handling to the dialog the base class creates; see onBackKeyPressed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { di, keyCode, event -> return@setOnKeyListener onBackKeyPressed(this, dialog, di, keyCode, event) }
        return dialog
    }

    /**
     * null and "" are treated alike. Any other pair is compared exactly, and the comparison is
     * case-sensitive.
     */
    fun isStringChanged(a: String?, b: String?): Boolean {
        return if (a.isNullOrEmpty() && b.isNullOrEmpty()) false else a != b
    }

    /**
     * Order and duplicates are ignored: [a, b] against [b, a, a] gives false, and [a] against [a,
     * c] gives true. null and an empty list count as equal.
     */
    fun isListChanged(a: List<String>?, b: List<String>?): Boolean {
        return if (a.isNullOrEmpty() && b.isNullOrEmpty()) false else HashSet(a ?: emptyList()) != HashSet(b ?: emptyList())
    }

    /**
     * hasChanges returns early. Otherwise the scalar fields are compared with the clone taken at
     * load, and s and f are compared only in add_variant mode, so in edit_variant mode they
     * register only through hasChanges. Tags, spaces, recipe, images and modifiers are never
     * compared here.
     */
    fun hasUnsavedChanges(): Boolean {
        if (hasChanges) return true

        val base = unmodified
        val current = variant

        return when {
            isStringChanged(current.unitString, base.unitString) -> true
            current.c != base.c -> true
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

    /**
     * Requests the next 3 entries after the "d" value of dataHelper. dataHelper must have been set
     * through setDialogListener, or the !! throws. Results go to ActivitySnapshotHandler, and
     * failures are ignored.
     */
    fun loadActivityLog(dialog: BottomSheetDialog, adapter: mm3) {
        val items = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(requireContext()))
        val query = items.S(variant.itemId!!).i("activity")
            .M("oId", variant.id)
            .x("d", e.b.DESCENDING)

        // Next page of activity entries, after the last loaded document
        val handler = ActivitySnapshotHandler(adapter, this, dialog)
        query.startAfter(dataHelper!!.get("d")).t(3).l()
            .addOnSuccessListener { forwardResultL4(handler, it) }
            .addOnFailureListener { ignoreErrorM4(it) }
    }

    /**
     * D3 leads to the shape and colour sheet and qs5.o1 leads to pickImage; each choice closes
     * this sheet first.
     */
    fun showOptionsSheet2() {
        val view = layoutInflater.inflate(fu5.q, null)
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(view)
            show()
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet = dialog.findViewById<FrameLayout>(qs5.w0)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val metrics = Resources.getSystem().displayMetrics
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

    /**
     * Branches are checked in order. Request code 100 is handled whatever the result code and
     * passes its "images" array to pickImage(paths); dataPassed!! throws when there are no extras.
     * A successful crop uploads the output uri. A crop error or any other result only hides V0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 100 -> {
                if (data != null) {
                    val dataPassed = data.extras
                    pickImage(dataPassed!!.getStringArray("images"))
                    CrashlyticsReff.logMessage(
                        "ImagePickerStatus",
                        "CropImage",
                        "Opened"
                    )
                }
            }

            resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri: Uri? = UCrop.getOutput(data!!)
                uploadImage(resultUri!!)
                CrashlyticsReff.logMessage(
                    "ImagePickerStatus",
                    "UploadImage",
                    "Started"
                )
            }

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
                binding.V0.setVisibility(View.GONE)
            }
        }

    }

    /**
     * Without an arguments bundle nothing is assigned, and the lateinit fields throw on first
     * read; newInstance always supplies a bundle. Missing keys fall back to "", "variant_name",
     * "add_item" and "add_variant".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            itemId = it.getString(ARG_ITEM_ID) ?: ""
            variantId = it.getString(ARG_VARIANT_ID) ?: ""
            activeSection = it.getString(ARG_ACTIVE_SECTION) ?: "variant_name"
            itemEditorMode = it.getString(ARG_MODE) ?: "add_item"
            editorMode = it.getString(ARG_VARIANT_EDITOR_MODE) ?: "add_variant"
            if (itemEditorMode == "add_item") {
                draftVariant =
                    it.getSerializable(ARG_VARIANT_DRAFT) as FirestoreVariant?
            }
        }
    }

    /**
     * Only the help icons and the tax label are set up here. Everything that needs variant waits
     * for loadVariant, which onViewCreated starts.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ta1.f(inflater, fu5.E, container, false)

        bindClickListeners()
        setTaxSheetLabel()

        return binding.root
    }

    /**
     * The host activity must implement ql3, or the cast throws ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemEditorListener = requireActivity() as ql3

        loadVariant(itemId, variantId)

        // Handle landscape orientation
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // In landscape, the listener removes itself after the first layout pass and
                // expands the sheet. In portrait it stays registered and checks again on every
                // layout pass.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog = requireDialog() as BottomSheetDialog
                    val bottomSheet = dialog.findViewById<FrameLayout>(qs5.w0)
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
        // The photo picker's uri goes to onImagePicked, which saves it and sends it to cropping.
        photoPickerLauncher = registerForActivityResult(o6()) { uri ->
            onImagePicked(uri)
        }
    }

    /**
     * Each open starts in add mode and expands the sheet in any orientation. F0 starts from
     * variant.u and is forced on when the stock is exactly 0.0. The entry field allows fractions
     * only for soldInFraction variants, and its listener keeps the preview current. m5 applies the
     * entry through saveStockEntry, and L0 opens showStockHistory(10).
     */
    fun showManageStocksSheet() {
        if (context == null) return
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
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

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
        val decimalFormat1 = createDecimalFormat()
        availableStockText!!.setText(decimalFormat1.format(variant.stock))
        previousSheet.setText("-")
        stockEntryInput.m(object : NumberEditText.b {
            override fun onChanged(value: Double) {
                if (context == null) return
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
        // The forced keyboard opened here is toggled off by onDialogDismissed when this sheet
        // closes.
        showKeyboard2()

        // Only in edit_variant mode are the 3 latest activity entries for this variant queried
        // into the sheet's list, through ActivityPageHandler; failures are printed.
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
                .addOnSuccessListener { forwardResultW4(handler, it) }
                .addOnFailureListener { printError(it) }

        }

        dialog.findViewById<View>(qs5.L0)!!.setOnClickListener {
            onSectionSelected(this, it)
        }
    }

    /**
     * Wires the help icons only; none of them touch variant, so this can run before loading.
     */
    fun bindClickListeners() {
        binding.G.setOnClickListener { onBarcodeScanClick2(this, it) }
        binding.i0.setOnClickListener { onExpiryTrackingClick(this, it) }
        binding.g2.setOnClickListener { onLevelTaxClick(this, it) }
        binding.M0.setOnClickListener { onNoteClick(this, it) }
        binding.C0.setOnClickListener { onModifierClick(this, it) }
        binding.d1.setOnClickListener { onRecipeClick(this, it) }
        binding.W1.setOnClickListener { onTagClick(this, it) }
    }

    private var selectionHelper: oj3? = null

    private var dialogListener: DocumentSnapshot? = null

    /**
     * Reads modifiers from the cache source only. When there are none, B0 is shown instead of
     * filling the adapter.
     */
    fun loadModifiers() {
        Reff.getBusinessModifiers(LocalSave.getSelectedBusinessId(requireActivity()))
            .m(Source.CACHE)
            .addOnSuccessListener { task: QuerySnapshot? ->
                if (task != null && task.size() > 0) {
                    // variant and modifierAdapter must both be set before this callback runs. A
                    // copy of the variant's list is handed over; a null list gives an empty one.
                    modifierAdapter!!.Y(ArrayList(variant.modifiers ?: emptyList()))
                    modifierAdapter!!.R(task)
                } else {
                    binding.B0.visibility = View.VISIBLE
                }
            }
    }

    /**
     * A null recipe gives a new empty list. A non-null recipe must be an ArrayList at runtime, and
     * the same object is returned, so changes to the returned list change variant.recipe.
     */
    fun getRecipeEntries(): ArrayList<RecipeEntry> {
    return (variant.recipe ?: ArrayList()) as ArrayList<RecipeEntry>

    }

    /**
     * Day-first settings give "dd/MMM/yyyy" and all others "MMM/dd/yyyy"; both formatExpiryDate
     * and setDateText use the result.
     */
    fun getDateFormat(): String {
        return if(isDayFirstDateFormat()){
            "dd/MMM/yyyy"
        }else{
            "MMM/dd/yyyy"
        }
    }

    // Random 10-digit numeric code
    fun generateRandomCode() = (Math.floor(Math.random() * 9_000_000_000L).toLong() + 1_000_000_000L)
        .toString()

    // Names its callers use for members that stand above under other names.
    fun X0() = dismiss()
    /**
     * X0 and closeSheet both go through the dismiss override, which toggles the keyboard before
     * closing.
     */
    fun closeSheet() = dismiss()
    /**
     * Every field watcher and value listener ends here, so each keystroke re-evaluates whether w
     * is shown.
     */
    fun onVariantChanged() = updateVisibility()
    fun onDiscardClick(dialog: BottomSheetDialog, fragment: VariantEditFragment, view: View) = onDiscardChangesClicked(dialog, view)
    fun onDoneClick(fragment: VariantEditFragment, dialog: BottomSheetDialog, view: View) = onSaveChangesClicked(dialog, view)
    fun onDoneClick(dialog: Dialog, view: View) = dialog.dismiss()
    fun onDismissClick(dialog: Dialog, view: View) = dialog.dismiss()
    fun onCloseClick(dialog: Dialog, view: View) = dialog.dismiss()
    fun onCancelClick(dialog: Dialog, view: View) = dialog.dismiss()
    /**
     * Each read recomputes the margin and recolours v0 as a side effect.
     */
    val priceValue: Double get() = computeMarginPercent()
    fun getTextColor() = Constant.getColor(requireContext(), aq5.g)
    fun getSecondaryColor() = Constant.getColor(requireContext(), aq5.u)
    /**
     * Sets the paging cursor that loadActivityLog starts after.
     */
    fun setDialogListener(lastDocument: DocumentSnapshot?) { dataHelper = lastDocument }
    fun forwardResult(handler: (QuerySnapshot?) -> Unit, result: QuerySnapshot?) = handler(result)
    fun forwardResultL4(handler: (QuerySnapshot?) -> Unit, result: QuerySnapshot?) = handler(result)
    fun forwardResultW4(handler: (QuerySnapshot?) -> Unit, result: QuerySnapshot?) = handler(result)
    /**
     * Failures of the history queries are dropped, and the list stays as it was.
     */
    fun ignoreError(exception: Exception) {}
    fun ignoreErrorM4(exception: Exception) {}
    fun printError(exception: Exception) = exception.printStackTrace()
    /**
     * Callers pass hasChanges || something, so this never turns the flag back off.
     */
    fun setEditable(changed: Boolean) { hasChanges = changed }
    fun onRecipeChanged() = updateVisibility()
    fun updateViews() { bindVariantToViews(); updateVisibility() }
    fun onSaveClick(fragment: VariantEditFragment, dialog: BottomSheetDialog, adapter: mm3, view: View) = loadActivityLog(dialog, adapter)
    fun onConfirmClick(dialog: BottomSheetDialog, fragment: VariantEditFragment, view: View) = onFirstOptionClicked(dialog, view)
    fun onRemoveClick(dialog: BottomSheetDialog, fragment: VariantEditFragment, view: View) = onSecondOptionClicked(dialog, view)
    fun onUpdateClick(view: View) = saveVariant()
    /**
     * Setting F's text runs its watcher, which stores the code as the barcode and hides p0. Codes
     * range from 1,000,000,000 to 9,999,999,999, so they always have ten digits.
     */
    fun onRandomCodeClick(view: View) = binding.F.setText(generateRandomCode())
    fun onImageUploaded(fragment: VariantEditFragment, task: Task<*>) = onImageUploadComplete(task)
    /**
     * Forwards a positive entry from the stock sheet's value listener to the preview.
     */
    fun forwardDiscountH3(fragment: VariantEditFragment, dialog: BottomSheetDialog, value: Double) = updateStockPreview(dialog, value)
    fun onOkClick(dialog: Dialog, view: View) = dialog.dismiss()

    // Section header rows: tapping one flips its section's switch (as V does for O, u1 for n1).
    fun onToggleFirstOption(view: View) { binding.a1.isChecked = !binding.a1.isChecked }
    fun onToggleSecondOption(view: View) { binding.D.isChecked = !binding.D.isChecked }
    fun onToggleThirdOption(view: View) { binding.d2.isChecked = !binding.d2.isChecked }
    fun onToggleFourthOption(view: View) { binding.J0.isChecked = !binding.J0.isChecked }
    fun onToggleFifthOption(view: View) { binding.x1.isChecked = !binding.x1.isChecked }

    /** Delete confirmed (confirmDelete, edit-item mode): the variant leaves the stored item. */
    fun onDeleteConfirmed(dialog: gb4, which: ri1) {
        // variantId!! throws if variantId is null. The sheet is dismissed at once, without waiting
        // for SaveCallback.
        itemEditorListener.b0(variantId!!, SaveCallback(this))
        X0()
    }
}
