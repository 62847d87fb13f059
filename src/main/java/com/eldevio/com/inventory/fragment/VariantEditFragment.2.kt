package com.eldevio.com.inventory.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.aq5
import com.synevik.library.co7
import com.synevik.library.cw5
import com.synevik.library.dw3
import com.synevik.library.fo1
import com.synevik.library.ql3
import com.synevik.library.r6
import com.synevik.library.xl2
import com.synevik.library.ya7
import com.eldevio.com.inventory.activity.BarCodeReaderActivity
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.VariantImages

class VariantEditFragment : BottomSheetDialogFragment() {

    lateinit var variant: FirestoreVariant
    var hasChanges = false
    var canSave = false

    companion object {
        private const val ARG_ITEM_ID = "item_id"
        private const val ARG_VARIANT_ID = "variant_id"
        private const val ARG_ACTIVE_SECTION = "active_section"
        private const val ARG_ITEM_EDITOR_MODE = "item_editor_mode"
        private const val ARG_VARIANT_EDITOR_MODE = "variant_editor_mode"
        private const val ARG_RESULT_VARIANT = "variant_add_changes"

        fun newInstance(
            itemId: String,
            variantId: String,
            activeSection: String,
            itemEditorMode: String,
            variantEditorMode: String,
            variant: FirestoreVariant?
        ): VariantEditFragment {
            return VariantEditFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ITEM_ID, itemId)
                    putString(ARG_VARIANT_ID, variantId)
                    putString(ARG_ACTIVE_SECTION, activeSection)
                    putString(ARG_ITEM_EDITOR_MODE, itemEditorMode)
                    putString(ARG_VARIANT_EDITOR_MODE, variantEditorMode)
                    // variant may be null. A null is stored under the key and read back as null.
                    putSerializable(ARG_RESULT_VARIANT, variant)
                }
            }
        }

        // After the upload finishes, fetches the download URL of the uploaded image or rethrows the upload error
        fun continueWithDownloadUrl(ref: ya7, task: co7<*>): co7<Uri> {
            if (!task.u()) {
                // A failed task that carries no exception makes this !! throw NullPointerException
                // instead of the upload error.
                throw task.p()!!
            }
            return ref.k()
        }
    }

    lateinit var binding: xl2
    /**
     * The launcher is registered in a property initializer because AndroidX only accepts
     * registerForActivityResult before the fragment is created; registering later throws.
     */
    val barcodeLauncher: r6<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onBarcodeResult(result)
    }
    var dataHelper: fo1? = null
    var isAddingStock = false
    var spacesAdapter: dw3? = null
    val itemActivities = mutableListOf<ItemActivity>()

    var itemEditorListener: ql3? = null

    /**
     * Only the checked state is handled here. The cost row collapses again in onCostFocusChanged
     * when focus leaves without a positive cost.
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

    fun onClearSpacesClicked(view: View) {
        binding.x1.isChecked = false
        // Spaces are cleared to null, not to an empty list, and hasChanges is set so closing asks
        // about unsaved edits.
        variant.spaces = null
        hasChanges = true
        updateVisibility()
        bindVariantToViews()
    }

    fun onCloseClicked(view: View) {
        // Close is ignored until canSave is set; only then are unsaved changes checked.
        if (!canSave) {
            return
        }
        if (hasUnsavedChanges()) {
            showUnsavedChangesDialog()
        } else {
            closeSheet()
        }
    }

    fun onCostFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Collapse the cost input again when no positive cost was entered
            if (variant.cost == null || variant.cost!! <= 0.0) {
                binding.X.setText("")
                binding.T0.isChecked = false
                binding.Y.visibility = View.GONE
                binding.W.visibility = View.VISIBLE
                binding.x0.visibility = View.GONE
            }
        }
    }

    fun onSaCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.H1.visibility = View.VISIBLE
            binding.F1.visibility = View.GONE
            binding.G1.requestFocus()
            val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.G1, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun onSaFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Unlike cost, sa is compared directly with no null check. Zero or negative counts as
            // not entered: the field is cleared, s0 is unchecked and the row collapses.
            if (variant.sa <= 0.0) {
                binding.G1.setText("")
                binding.s0.isChecked = false
                binding.H1.visibility = View.GONE
                binding.F1.visibility = View.VISIBLE
            }
        }
    }

    fun onUCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The flag is stored on the variant first so that updateVisibility sees the new value.
        variant.u = isChecked
        if (variant.u) {
            binding.K1.visibility = View.VISIBLE
        } else {
            binding.K1.visibility = View.GONE
        }
        updateVisibility()
    }

    /**
     * Discard closes the editor without calling saveVariant, so edits since the last save are
     * lost.
     */
    fun onDiscardChangesClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        onEditorClosing()
        closeSheet()
    }

    /**
     * Save runs before the editor is told it is closing and before the sheet goes away, so closing
     * never skips the save.
     */
    fun onSaveChangesClicked(dialog: BottomSheetDialog, view: View) {
        saveVariant()
        onEditorClosing()
        dialog.dismiss()
        closeSheet()
    }

    /**
     * On success the images list is replaced with a single entry, so any image the variant held
     * before is dropped rather than kept alongside it.
     */
    fun onImageUploadComplete(task: co7<*>) {
        if (task.u()) {
            val downloadUrl = task.q() as Uri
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
            // requireContext() would throw once the fragment is detached. Returning here also
            // skips hiding V0 below, which only matters while the view still exists.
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

    fun onCCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        variant.c = isChecked
        updateVisibility()
    }

    fun onOptionsClicked(view: View) {
        hideKeyboard(view)
        showOptionsDialog()
    }

    /**
     * An expanded section is drawn flat in color g with elevation 0; a collapsed one is drawn
     * raised in color u with elevation 3.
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

    fun onScanBarcodeClicked(view: View) {
        Toast.makeText(activity, cw5.l, Toast.LENGTH_SHORT).show()
        val intent = Intent(activity, BarCodeReaderActivity::class.java)
        intent.putExtra("intake", true)
        variant
        barcodeLauncher.a(intent)
    }

    fun onRemoveFieldClicked(view: View) {
        binding.D.isChecked = false
        binding.F.setText("")
        binding.E.visibility = View.GONE
        binding.D.visibility = View.VISIBLE
        updateVisibility()
    }

    fun onSecondSectionHeaderClicked(view: View) {
        binding.f0.isChecked = !binding.f0.isChecked
    }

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

    fun onFirstOptionClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        handleFirstOption()
    }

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

    fun onSecondOptionClicked(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        handleSecondOption()
    }

    fun onRemoveSecondFieldClicked(view: View) {
        binding.d2.isChecked = false
        binding.f2.setText("")
        binding.i2.isChecked = false
        binding.e2.visibility = View.GONE
        binding.d2.visibility = View.VISIBLE
    }

    fun onICheckedChanged(button: CompoundButton, isChecked: Boolean) {
        variant.i = isChecked
        updateVisibility()
    }
}
