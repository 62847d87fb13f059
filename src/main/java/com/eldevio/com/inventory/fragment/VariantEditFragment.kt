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
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.aq5
import com.synevik.library.bh8
import com.synevik.library.cw5
import com.synevik.library.dw3
import com.synevik.library.fo1
import com.synevik.library.ib5
import com.synevik.library.j6
import com.synevik.library.nk4
import com.synevik.library.oj3
import com.synevik.library.q6
import com.synevik.library.ql3
import com.synevik.library.qs5
import com.synevik.library.r6
import com.synevik.library.xl2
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

class VariantEditFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_ITEM_ID = "item_id"
        private const val ARG_VARIANT_ID = "variant_id"
        private const val ARG_ACTIVE_SECTION = "active_section"
        private const val ARG_ITEM_EDITOR_MODE = "item_editor_mode"
        private const val ARG_VARIANT_EDITOR_MODE = "variant_editor_mode"
        private const val ARG_DRAFT_VARIANT = "variant_add_changes"

        fun newInstance(itemId: String, variantId: String, activeSection: String,
            itemEditorMode: String, variantEditorMode: String, variant: FirestoreVariant?,): VariantEditFragment {
            return VariantEditFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ITEM_ID, itemId)
                    putString(ARG_VARIANT_ID, variantId)
                    putString(ARG_ACTIVE_SECTION, activeSection)
                    putString(ARG_ITEM_EDITOR_MODE, itemEditorMode)
                    putString(ARG_VARIANT_EDITOR_MODE, variantEditorMode)
                    // The variant may be null, in which case the bundle holds null under this key.
                    putSerializable(ARG_DRAFT_VARIANT, variant)
                }
            }
        }
    }

    private var itemId: String? = null
    private lateinit var variantId: String
    private var activeSection: String? = null
    private lateinit var itemEditorMode: String
    private var editorMode: String? = null
    private var baseVariant: FirestoreVariant? = null
    private lateinit var variant: FirestoreVariant
    private lateinit var binding: xl2

    private lateinit var itemEditorListener: ql3
    private var draftVariant: FirestoreVariant? = null
    private var item: Items? = null

    private var calendar: Calendar? = null
    private val itemActivities: MutableList<ItemActivity> = mutableListOf()
    private var modifierAdapter: nk4? = null


    private var isAddingStock = false
    private var dataHelper : fo1? = null

    private var locationAdapter: bh8? = null
    private var dateHelper: zl3? = null
    private var priceFormatter: oj3? = null

    private var tagsAdapter : dw3? = null
    private var spacesAdapter : dw3? = null

    private var hasChanges = false
    private var photoPickerLauncher: r6<ib5>? = null
    private var isInitialized = false

    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            // The picked image is re-encoded as a JPEG named "tmpFile" before cropping. The !!
            // throws if that save returns null.
            val path = saveBitmapAsJpg(this.requireContext(), loadBitmap(uri), "tmpFile")!!.path
            cropPickedImage(arrayOf(path))
        } else {
            // A null uri means nothing was picked, so only a short toast is shown.
            Toast.makeText(this.context, getString(cw5.T), Toast.LENGTH_SHORT).show()
        }
    }


    fun toggleFirstOption(view: View) {
        binding.O.isChecked = !binding.O.isChecked
    }
    /**
     * When checked, the section M is shown and its header N is flattened with colour aq5.g. When
     * unchecked, M is hidden and the header is raised to elevation 3 with colour aq5.u.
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
     * Clearing unchecks O, empties Q, hides P and shows O again. The second option uses the same
     * steps with the n1/p1/o1 views.
     */
    fun clearFirstOption(view: View) {
        binding.O.isChecked = false
        binding.Q.setText("")
        binding.P.visibility = View.GONE
        binding.O.visibility = View.VISIBLE
    }
    fun toggleSecondOption(view: View) {
        binding.n1.isChecked = !binding.n1.isChecked
    }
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
    fun clearSecondOption(view: View) {
        binding.n1.isChecked = false
        binding.p1.setText("")
        binding.o1.visibility = View.GONE
        binding.n1.visibility = View.VISIBLE
    }



    private val barcodeLauncher: r6<Intent> = registerForActivityResult(q6()) { result ->
        onScanResult(result)
    }
    private fun onScanResult(result: j6) {
        // A result without intent data is ignored before the result code is checked.
        if (result.a() == null) {
            return
        }

        if (result.b() == Activity.RESULT_OK) {
            val scannedBarcode = result.a()?.getStringExtra("scannedBarcode") ?: ""
            // A blank scan leaves the current barcode untouched instead of wiping it.
            if (!scannedBarcode.isBlank()) {
                variant.barcode = scannedBarcode
                bindVariantToViews()
            }


        }
    }

    // Save click
    fun onSaveClick(view: View) {
        LocalSave.getSelectedBusinessId(this.requireContext())
        // In "edit_item" mode this goes through confirmDelete. In every other mode the variant id
        // and a callback go to the item editor listener, and then X0 runs.
        if (itemEditorMode == ("edit_item")) {
            confirmDelete()
        } else {
            itemEditorListener.W0(variantId, UpdateCallback(this))
            X0()
        }
    }

    // Switch toggled
    private fun onSfAddedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch writes straight into the variant, and the dependent sections are recomputed
        // right away.
        variant.sfAdded = isChecked
        updateVisibility()
    }

    // Expiry date picker
    fun onExpiryClick(view: View) {
        // Get Expiry Date
        val instance: Calendar = Calendar.getInstance()
        // The picker always opens on today's date, not on the stored expiry. Picked or removed
        // values go through onExpiryDateSet.
        RemovableDatePickerDialog(requireContext(), { datePicker: DatePicker?, i: Int, i2: Int, i3: Int ->
            onExpiryDateSet(datePicker, i, i2, i3)
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show()

    }


    fun onExpiryDateSet(datePicker: DatePicker?, i: Int, i2: Int, i3: Int) {
        // A null picker together with year 0 is the signal from the neutral "Remove" button. A
        // real pick always passes a non-null picker. Removal stores an expiry of 0, which means
        // the variant has no expiry date.
        if (datePicker == null && i == 0) {
            binding.h0.setText("")
            variant.expiry_date = 0
            updateVisibility()
        } else {
            calendar = Calendar.getInstance().also {
                // The month arrives zero-based from the picker, so i2 = 0 is January. The time is
                // set to midnight local time. The millisecond field is not reset, so it keeps the
                // value from the moment getInstance() ran.
                it.set(i, i2, i3, 0, 0, 0)
            }

            setDateText(calendar, binding.h0)
            variant.expiry_date = calendar?.timeInMillis ?: 0L
            updateVisibility()
        }
    }

    private fun onImageDialogDismissed(dialogInterface: DialogInterface) {
        // After the dialog closes, the shape is redrawn and tinted with the variant's current
        // colour, so a change made in the dialog shows here.
        Glide.with(requireContext()).load(Constant.getShape(variant.shape)).into(binding.q0)
        binding.q0.setColorFilter(Constant.getColour(variant.color, requireContext()))
    }

    class RemovableDatePickerDialog(context: Context, onDateSetListener: DatePickerDialog.OnDateSetListener?, i: Int, i2: Int, i3: Int, ) : DatePickerDialog(context, 0, onDateSetListener, i, i2, i3) {
        companion object {
            fun clearDate(onDateSetListener: DatePickerDialog.OnDateSetListener?, dialogInterface: DialogInterface, i: Int) {
                if (i == BUTTON_NEUTRAL) {
                    onDateSetListener?.onDateSet(null, 0, 0, 0)
                }
            }
        }

        // The neutral "Remove" button reports an empty date (null picker, zeros).
        init {
            setButton(BUTTON_NEUTRAL, "Remove") { dialogInterface: DialogInterface, i: Int ->
                clearDate(
                    onDateSetListener, dialogInterface, i
                )
            }
        }

    }

    fun onRecipeClick2(view: View) {
        val recipeEntries: ArrayList<RecipeEntry> = getRecipeEntries()
        ManageVariantRecipeDialog.show(recipeEntries, requireActivity().supportFragmentManager, VariantEditFragment.RecipeCallback(this))
    }
    private fun onSpacesDialogDismissed(dialogInterface: DialogInterface) {
        if (spacesAdapter != null) {
            val list = variant.spaces ?: mutableListOf()
            val selectedItems = priceFormatter?.e ?: mutableListOf()
            if (list != selectedItems) {
                hasChanges = true
            }
            // An empty selection is stored as null, never as an empty list. The comparison above
            // treats null as empty, so closing with nothing selected on a variant without spaces
            // does not mark a change.
            variant.spaces = if (selectedItems.isEmpty()) null else selectedItems
            updateVisibility()
            bindVariantToViews()
        }
    }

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

    fun onRecipeCleared(view: View) {
        binding.a1.isChecked = false
        // Clearing the recipe always marks a change, even if no recipe was set.
        variant.recipe = null
        hasChanges = true
        updateVisibility()
        bindVariantToViews()
    }

    fun onTagsDialogDismissed(dialog: DialogInterface?) {
        if (tagsAdapter != null) {
            val oldTags = variant.tags ?: mutableListOf()
            val newTags = dateHelper?.e ?: mutableListOf()
            if (oldTags != newTags) {
                hasChanges = true
            }
            variant.tags = newTags
            // Tags follow the same rule as spaces. An empty list becomes null, and hasChanges is
            // set only when the selection differs.
            if (newTags.isEmpty()) {
                variant.tags = null
            }
            updateVisibility()
            bindVariantToViews()
        }
    }

    fun onTagsCleared(view: View) {
        binding.T1.isChecked = false
        variant.tags = null
        hasChanges = true
        updateVisibility()
        bindVariantToViews()
    }

    fun onAddTagClick(view: View, it: View) {
        // Empty input is ignored. The new tag is lowercased with the device locale and added to
        // the business tag list. That list is written under "itemTags" and then handed to
        // dateHelper, so the picker lists the new tag.
        if (view.findViewById<EditText>(qs5.x4).text.length > 0){
            val tagsList = StateValue.businessValue!!.itemTags ?: ArrayList()
            tagsList.add(view.findViewById<EditText>(qs5.x4).text.toString().lowercase(Locale.getDefault()))
            Reff.business.S(LocalSave.getSelectedBusinessId(context)).z("itemTags",tagsList)
            view.findViewById<EditText>(qs5.x4).setText("")
            dateHelper?.P(tagsList)
            hideKeyboard(it)
        }
    }
}
