package com.eldevio.com.inventory.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.synevik.library.aq5
import com.synevik.library.cw5
import com.synevik.library.fo1
import com.synevik.library.fu5
import com.synevik.library.he7
import com.synevik.library.nt1
import com.synevik.library.ot7
import com.synevik.library.ql3
import com.synevik.library.qs5
import com.synevik.library.sb4
import com.synevik.library.ua7
import com.synevik.library.xc2
import com.synevik.library.xl2
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VariantEditFragment : BottomSheetDialogFragment() {

    private lateinit var initialActiveSection: String
    private lateinit var itemEditorMode: String
    private lateinit var editorMode: String
    private var dataHelper: fo1? = null
    private lateinit var binding: xl2
    private lateinit var itemEditorListener: ql3
    private lateinit var variant: FirestoreVariant
    private val itemActivities = mutableListOf<ItemActivity>()

    private val textColor: Int
        get() = Constant.getColor(requireContext(), aq5.g)
    private val secondaryColor: Int
        get() = Constant.getColor(requireContext(), aq5.u)

    // Writes the bitmap as a JPEG into the app's files directory; the file is returned even if writing fails.
    private fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): File {
        val filesDir = context.filesDir
        val file = File(filesDir, "$fileName.jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
        }
        return file
    }

    @Throws(IOException::class)
    private fun loadBitmap(selectedFileUri: Uri): Bitmap {
        // Throws if the resolver returns no descriptor. The descriptor is closed once decoding
        // returns.
        val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(selectedFileUri, "r")!!
        val fileDescriptor = parcelFileDescriptor.fileDescriptor
        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return image
    }

    private fun uploadImage(selectedFileUri: Uri) {
        try {
            val imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedFileUri)
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so Bitmap.compress ignores the quality value 75 here.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 75, baos)
            val data = baos.toByteArray()
            val storageReference = xc2.f().l()
            // Object path is b/<business id>/i/<item id>/<variant id>/<token>.png, so every upload
            // for a variant gets its own name, and two uploads in the same second share a name.
            val imageRef = storageReference.b("b/" + LocalSave.getSelectedBusinessId(requireContext()) + "/i/" + variant.itemId + '/' + variant.id + '/' + createTimestampToken() + ".png")
            // Uploads are tagged as PNG and may be cached publicly for 7200 seconds, which is two
            // hours.
            val metadata = ua7.b()
                .h("image/png")
                .d("public,max-age=7200")
                .a()
            val uploadTask = imageRef.x(data, metadata)
            uploadTask.N { }.n { task -> onUploadTaskContinue(imageRef, task) }.d { task -> onImageUploaded(this, task) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    class RemovableDatePickerDialog(
        context: Context?, listener: DatePickerDialog.OnDateSetListener?, year: Int, monthOfYear: Int, dayOfMonth: Int
    ) : DatePickerDialog(
        context!!, 0, listener, year, monthOfYear, dayOfMonth
    ) {
        init {
            // The neutral button reports an empty date so the listener can clear it
            setButton(DialogInterface.BUTTON_NEUTRAL, "Remove") { _, which ->
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    // Reports a null view and 0/0/0, so the listener has to treat year 0 as "no
                    // date" instead of a real date.
                    listener?.onDateSet(null, 0, 0, 0)
                }
            }
        }
    }

    private fun setDateText(c: Calendar?, accessDate: TextView) {
        val myFormat = getDateFormat()
        // Locale.US keeps the date digits and month names the same whatever the device locale is.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // c must not be null here, or this throws.
        accessDate.text = sdf.format(c!!.time)
    }

    private fun saveVariant() {
        val selingPrice = variant.price
        // A price of zero or less blocks saving. The price field gets focus and the keyboard, and
        // no listener is called.
        if (selingPrice <= 0) {
            Constant.toastError(requireContext(), getString(cw5.t0))
            binding.R0.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.R0, InputMethodManager.SHOW_IMPLICIT)
            return
        }

        // Runs only on listener success. The X0 override below also calls showKeyboard before
        // super.
        fun showKeyboardAndDismiss() {
            return showKeyboard().also {
                this@VariantEditFragment.X0()
            }
        }

        fun logErrorAndToast(errorMessage: String) {
            return Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        }

        // Each pairing of item mode and variant mode calls its own listener method. An item mode
        // other than "add_item" or "edit_item" saves nothing and leaves the sheet open.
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

    private fun focusInitialSection() {
        when (initialActiveSection) {
            "field_variant_name" -> {
                binding.n2.requestFocus()
                val unitString = variant.unitString
                // The keyboard is raised only when the variant has no unit string.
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

    private fun formatExpiryDate(expDate: Long): String {
        val myFormat = getDateFormat()
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        return sdf.format(expDate)
    }

    private fun showKeyboard2() {
        // Skipped when the fragment is detached, because requireActivity would throw.
        if (isAdded && activity != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    override fun X0() {
        showKeyboard()
        super.X0()
    }


    private fun computeMarginPercent(): Double {
        // Margin is (R0 − X) / R0 × 100; for example, R0 200 and X 150 give 25. When R0 is zero
        // the result is NaN or infinite, and NaN matches neither comparison, so it gets the third
        // colour.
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

    private fun addRawActivity(
        oldFactor: Double, newFactor: Double,
        action: String?, currentFactor: Double,
        oId: String?, comment: String?
    ) {
        // Records a change with F = true and values in the old/new/current factor fields. Rm and A
        // are derived from action.
        val activity = ItemActivity()
        activity.setId()
        activity.setNf(newFactor)
        activity.setOf(oldFactor)
        activity.setCf(currentFactor)
        // Needs a signed-in Firebase user; otherwise the !! throws.
        activity.setBy(FirebaseAuth.getInstance().i()!!.e2())
        activity.setD(ot7.k())
        activity.setRm(he7.p(action, "remove", true))
        activity.setA(he7.p(action, "add", true))
        activity.setF(true)
        activity.setOId(oId)
        activity.setCom(comment)
        // Entries build up for the life of this fragment and are handed to the listener with the
        // variant on every save.
        itemActivities.add(activity)
    }

    private fun createDecimalFormat(): DecimalFormat {
        val decimalFormatSymbols: DecimalFormatSymbols = Common.getDecimalFormatSymbols()
        return DecimalFormat(LocalSave.getFractionSystem(requireContext()), decimalFormatSymbols)
    }

    private fun addFormattedActivity(
        oldUnit: Double, newUnit: Double,
        action: String?, currentUnit: Double,
        oId: String?, comment: String?
    ) {
        // Same as addRawActivity, but with F = false, and each unit value is passed through sb4.a
        // before it is stored.
        val activity = ItemActivity()
        activity.setId()
        activity.setNu(sb4.a(newUnit))
        activity.setOu(sb4.a(oldUnit))
        activity.setCu(sb4.a(currentUnit))
        activity.setBy(FirebaseAuth.getInstance().i()!!.e2())
        activity.setD(ot7.k())
        activity.setRm(he7.p(action, "remove", true))
        activity.setA(he7.p(action, "add", true))
        activity.setF(false)
        activity.setOId(oId)
        activity.setCom(comment)
        itemActivities.add(activity)
    }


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
            behavior.H0(3)
            val config = resources.configuration

            // Caps the sheet at 450dp wide in wide landscape screens. At density 2.0 that is
            // 900.5, and toInt gives 900 px; the +0.5 rounds to the nearest pixel.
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
     * Whole seconds since the epoch in uppercase hex; for example, 255 seconds gives "FF". The
     * value changes only once per second.
     */
    private fun createTimestampToken(): String {
        val seconds = System.currentTimeMillis() / 1000
        val hexSeconds = java.lang.Long.toHexString(seconds)
        return hexSeconds.uppercase()
    }

    /**
     * The variant may be null. The mode strings must match the literals that saveVariant and
     * focusInitialSection compare against.
     */
    companion object Factory {
        fun newInstance(
            itemId: String, variantId: String, activeSection: String,
            itemEditorMode: String, variantEditorMode: String, variant: FirestoreVariant?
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
    }


}
