package com.eldevio.com.inventory.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.e
import com.synevik.library.aq5
import com.synevik.library.cw5
import com.synevik.library.fu5
import com.synevik.library.gr2
import com.synevik.library.ib5
import com.synevik.library.jb5
import com.synevik.library.mm3
import com.synevik.library.o6
import com.synevik.library.ql3
import com.synevik.library.qs5
import com.synevik.library.r6
import com.synevik.library.xl2
import com.eldevio.pos.common.activity.HelpActivity
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.ui.NumberEditText
import java.util.Calendar

class VariantEditFragment() : BottomSheetDialogFragment() {
    lateinit var binding: xl2
    var variantId: String? = null
    lateinit var variant: FirestoreVariant
    var item: Items? = null
    var calendar: Calendar? = null
    /**
     * Decides the sign used both by the preview and by the saved stock entry.
     */
    var isAddingStock = false // Track current stock mode
    var hasChanges = false
    var itemEditorListener: ql3? = null
    lateinit var pickMedia: r6<ib5>
    /**
     * While false, the back key is swallowed in onBackKeyPressed.
     */
    var canSave = false

    companion object Factory {
        @JvmStatic
        fun newInstance(
            itemId: String,
            variantId: String,
            activeSection: String,
            itemEditorMode: String,
            variantEditorMode: String,
            variantAddChanges: FirestoreVariant?
        ): VariantEditFragment {
            val fragment = VariantEditFragment()
            val args = Bundle()
            args.putString("item_id", itemId)
            args.putString("variant_id", variantId)
            args.putString("active_section", activeSection)
            args.putString("item_editor_mode", itemEditorMode)
            args.putString("variant_editor_mode", variantEditorMode)
            // variantAddChanges may be null; the key is then stored with a null value.
            args.putSerializable("variant_add_changes", variantAddChanges)
            fragment.arguments = args
            return fragment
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

            // Returns before any stock change when detached, since requireContext and getString
            // below would throw.
            if (fragment.context == null) return // Prevent crash if detached

            // Zero or negative entries change nothing; only the error toast is shown.
            if (stockEntryInput.numericValue > 0) {
                val inputValue = stockEntryInput.numericValue
                // Determine the new stock level based on the mode
                val currentStock = fragment.variant.stock
                // This must match the arithmetic in updateStockPreview, or the preview will
                // disagree with what is saved. Removing subtracts, so a removal larger than the
                // current stock gives a value below zero.
                val newStock : Double = if (fragment.isAddingStock) {
                    currentStock + inputValue // ADDING
                } else {
                    currentStock - inputValue // REMOVING
                }

                // Update the local variant object
                if (fragment.variant.soldInFraction) {
                    fragment.variant.setF(newStock)
                } else {
                    // Whole-unit variants keep only the integer part, truncated toward zero: 5 +
                    // 2.7 gives 7.7, which is stored as 7.
                    fragment.variant.setS(newStock.toInt())
                }

                // Mark changes and refresh UI
                fragment.hasChanges = true
                fragment.updateVisibility()

                // Update the display TextView
                fragment.binding.L1.setText(fragment.decimalFormat.format(newStock))

                // Save the activity log
                val reason = views.findViewById<EditText>(qs5.G0).text.toString()
                // Fractional variants log through addRawActivity and whole-unit ones through
                // addFormattedActivity; both receive the untruncated before and after values.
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

                val autoOrderCheckBox = dialog.findViewById<CheckBox>(qs5.F0)
                // Requires the stock sheet to contain the qs5.F0 checkbox; without it this throws
                // after stock and the log have already been updated.
                fragment.variant.setU(autoOrderCheckBox!!.isChecked)
                // Copies the sheet's choice back to the main form so both show the same flag.
                fragment.binding.Q1.isChecked = fragment.variant.u

                // The dialog closes only on a successful entry. Rejected input leaves it open with
                // a toast.
                dialog.dismiss()

            } else {
                Constant.toastError(fragment.requireContext(), fragment.getString(cw5.n0))
            }
        }

        @JvmStatic
        fun onFirstSectionToggled(
            fragment: VariantEditFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // Expanded sections take the flat aq5.g background with elevation 0; collapsed ones
            // take aq5.u with elevation 3. The other three section toggles follow the same rule.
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

        @JvmStatic
        fun onAddStockClicked(
            fragment: VariantEditFragment,
            dialog: BottomSheetDialog,
            stockEntryInput: NumberEditText,
            view: View
        ) {
            if (fragment.context == null) return // Prevent crash if detached
            // The mode is set before the preview is refreshed, so the preview uses the new
            // direction.
            fragment.isAddingStock = true
            fragment.styleToggleButtons(true, dialog)
            fragment.updateStockPreview(dialog, stockEntryInput.numericValue)
        }

        @JvmStatic
        fun onClearSearchClicked(fragment: VariantEditFragment, view: View) {
            fragment.binding.J0.isChecked = false
            fragment.binding.L0.setText("")
            fragment.binding.K0.visibility = View.GONE
            fragment.binding.J0.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onRemoveStockClicked(
            fragment: VariantEditFragment,
            dialog: BottomSheetDialog,
            stockEntryInput: NumberEditText,
            view: View
        ) {
            if (fragment.context == null) return // Prevent crash if detached
            // The mode is set before the preview is refreshed, so the preview uses the new
            // direction.
            fragment.isAddingStock = false
            fragment.styleToggleButtons(false, dialog)
            fragment.updateStockPreview(dialog, stockEntryInput.numericValue)
        }

        @JvmStatic
        fun onRowCheckToggled(fragment: VariantEditFragment, view: View) {
            // Tapping the row flips A0, so the whole row acts as the checkbox.
            fragment.binding.A0.isChecked =
                !fragment.binding.A0.isChecked
        }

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

        @JvmStatic
        fun onRowSwitchToggled(fragment: VariantEditFragment, view: View) {
            // Tapping the row flips T1, so the whole row acts as the switch.
            fragment.binding.T1.isChecked =
                !fragment.binding.T1.isChecked
        }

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

        @JvmStatic
        fun onBackKeyPressed(
            fragment: VariantEditFragment,
            dialog: Dialog,
            dialogInterface: DialogInterface,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key release acts, so one press opens the options sheet or dismisses
                // once. The key-down is not consumed.
                if (event.action == KeyEvent.ACTION_UP) {
                    // While canSave is false, a back release is consumed and nothing happens, so
                    // the sheet cannot be left with back.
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
    }

    class RemovableDatePickerDialog : DatePickerDialog {
        constructor(
            context: Context?,
            listener: OnDateSetListener?,
            year: Int,
            month: Int,
            dayOfMonth: Int,
        ) : super(context!!, 0, listener, year, month, dayOfMonth) {
            // Add a "Remove" button (just like "Cancel" or "OK")
            setButton(BUTTON_NEUTRAL, "Remove") { di: DialogInterface?, which: Int ->
                clearDate(listener, di, which)
            }
        }

        fun clearDate(
            listener: OnDateSetListener?,
            di: DialogInterface?,
            which: Int
        ) {
            if (which == BUTTON_NEUTRAL) {
                // Send callback with invalid date to signal removal
                listener?.onDateSet(null, 0, 0, 0)
            }
        }
    }

    fun openHelp(helpType: String) {
        // Guards requireActivity, which throws when the fragment is not attached.
        if (activity == null || !isAdded) return
        val i = Intent(requireActivity(), HelpActivity::class.java)
        i.putExtra("type", helpType)
        startActivity(i)
    }

    fun showStockHistory(batchSize: Int) {
        val view = layoutInflater.inflate(fu5.l, null)
        val activityBottomSheet = BottomSheetDialog(requireContext())
        activityBottomSheet.setContentView(view)
        activityBottomSheet.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(activityBottomSheet.findViewById<View>(qs5.w0) as FrameLayout)
            // In landscape the sheet is forced open, since a partly collapsed sheet leaves little
            // visible height.
            bottomSheetBehavior.H0(BottomSheetBehavior.STATE_EXPANDED)
            val configuration: Configuration = resources.configuration
            // Cap the sheet width on wide landscape screens
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                // 450 dp converted to pixels; the +0.5f below rounds to nearest. At density 2.625
                // this is 1181.25, giving 1181 px.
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

        // itemId!! throws if the variant has no item id, before the sheet's list is filled.
        val activityTask = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(requireContext()))
            .S(variant.itemId!!)
            .i("activity")
            .M("oId", variant.id)
            .x("d", e.b.DESCENDING)
            .t(batchSize.toLong())
            .l()
        val onActivitiesLoaded = ActivityCountHandler(adapter, batchSize, this, activityBottomSheet)
        activityTask
            .j { result -> forwardResult(onActivitiesLoaded, result) }
            .g { exception -> ignoreError(exception) }

        activityBottomSheet.findViewById<View>(qs5.U)!!.setOnClickListener { v -> onCancelClick(activityBottomSheet, v) }

        activityBottomSheet.findViewById<View>(qs5.L0)!!.setOnClickListener { v -> onSaveClick(this, activityBottomSheet, adapter, v) }
    }


    /**
     * Mirrors the add/remove arithmetic of saveStockEntry. Input of zero or less shows "-",
     * matching the save path, which rejects such input.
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
            textViewStockPreview!!.text = decimalFormat.format(newStock)
        } else {
            val textViewStockPreview = dialog.findViewById<TextView>(qs5.n5)
            textViewStockPreview!!.text = "-"
        }
    }


    fun pickImage() {
        binding.V0.visibility = View.VISIBLE
        // API 32 and below use the gr2 picker path; newer versions launch pickMedia instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            gr2()
                .a(1)
                .b(100)
                .e(this@VariantEditFragment)
                .c()
        } else {
            pickMedia.a(
                jb5.a(o6.c.a)
            )
        }
        binding.V0.visibility = View.GONE
        CrashlyticsReff.logMessage("ImagePickerStatus", "GligarPicker", "Opened")
    }


}
