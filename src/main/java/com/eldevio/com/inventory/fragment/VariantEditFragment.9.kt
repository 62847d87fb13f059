package com.eldevio.com.inventory.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.fo1
import com.synevik.library.nk4
import com.synevik.library.oj3
import com.synevik.library.pn5
import com.synevik.library.ql3
import com.synevik.library.t57
import com.synevik.library.xl2
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.RecipeEntry

class VariantEditFragment : BottomSheetDialogFragment() {

    private lateinit var binding: xl2
    private lateinit var itemEditorListener: ql3

    private var item: Items? = null
    private var baseVariant: FirestoreVariant? = null

    private lateinit var variant: FirestoreVariant
    private lateinit var draftVariant: FirestoreVariant

    private var modifierAdapter: nk4? = null

    private var selectionHelper: oj3? = null
    private var dialogListener: fo1? = null
    private lateinit var variantId: String

    private var hasChanges = false
    private var canSave = false

    fun loadModifiers() {
        Reff.getBusinessModifiers(LocalSave.getSelectedBusinessId(requireActivity()))
            .m(t57.CACHE)
            .j { task: pn5? ->
                if (task != null && task.size() > 0) {
                    // variant and modifierAdapter must both be set before this callback runs. The
                    // cast hands over the variant's own list, not a copy.
                    modifierAdapter!!.Y(variant.modifiers as ArrayList<String>)
                    modifierAdapter!!.R(task)
                } else {
                    // A null or empty result only shows B0 and leaves the adapter untouched.
                    binding.B0.visibility = View.VISIBLE
                }
            }
    }

    fun getRecipeEntries(): ArrayList<RecipeEntry> {
    // A null recipe yields a new empty list that is not stored on variant, so entries added to it
    // are not kept.
    return (variant.recipe ?: ArrayList()) as ArrayList<RecipeEntry>

    }

    fun getDateFormat(): String {
        // Both patterns use an abbreviated month name and differ only in whether day or month
        // comes first.
        return if(isDayFirstDateFormat()){
            "dd/MMM/yyyy"
        }else{
            "MMM/dd/yyyy"
        }
    }

    // Random 10-digit numeric code
    fun generateRandomCode() = (Math.floor(Math.random() * 9_000_000_000L).toLong() + 1_000_000_000L)
        .toString()

    companion object {
        private const val ARG_ITEM_ID = "item_id"
        private const val ARG_VARIANT_ID = "variant_id"
        private const val ARG_ACTIVE_SECTION = "active_section"
        private const val ARG_ITEM_EDITOR_MODE = "item_editor_mode"
        private const val ARG_VARIANT_EDITOR_MODE = "variant_editor_mode"
        private const val ARG_VARIANT_DRAFT = "variant_add_changes"

        fun newInstance(
            itemId: String,
            variantId: String,

            activeSection: String,
            itemEditorMode: String,
            variantEditorMode: String,
            variantAddChanges: FirestoreVariant?
        ): VariantEditFragment {

            val fragment = VariantEditFragment()
            val args = Bundle().apply {
                putString(ARG_ITEM_ID, itemId)
                putString(ARG_VARIANT_ID, variantId)

                putString(ARG_ACTIVE_SECTION, activeSection)
                putString(ARG_ITEM_EDITOR_MODE, itemEditorMode)
                putString(ARG_VARIANT_EDITOR_MODE, variantEditorMode)
                // A null draft is stored as null, so readers must handle a missing draft.
                putSerializable(ARG_VARIANT_DRAFT, variantAddChanges)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null context throws at construction, and theme 0 uses the context's default date picker
     * theme.
     */
    class RemovableDatePickerDialog(
        context: Context?,
        listener: DatePickerDialog.OnDateSetListener?,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) : DatePickerDialog(context!!, 0, listener, year, month, dayOfMonth) {

        init {
            // Listeners must check for year 0 before building a date, because the view is null and
            // month and day are 0 as well.
            setButton(BUTTON_NEUTRAL, "Remove", {
                    dialogInterface: DialogInterface, which: Int ->
                if (which == BUTTON_NEUTRAL && listener != null) {
                    // Pass year, month, and dayOfMonth as 0 to indicate clearing the date
                    listener.onDateSet(null, 0, 0, 0)
                }
            })
        }
    }
}
