package com.eldevio.com.inventory.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.aq5
import com.synevik.library.bh8
import com.synevik.library.cw5
import com.synevik.library.fo1
import com.synevik.library.fu5
import com.synevik.library.gb4
import com.synevik.library.hz6
import com.synevik.library.iz6
import com.synevik.library.nk4
import com.synevik.library.oj3
import com.synevik.library.pn5
import com.synevik.library.ql3
import com.synevik.library.qs5
import com.synevik.library.rq5
import com.synevik.library.t57
import com.synevik.library.xl2
import com.synevik.library.xq0
import com.synevik.library.yq0
import com.synevik.library.zl3
import com.yalantis.ucrop.UCrop
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.FileUtil
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.Shapes
import com.eldevio.pos.common.singleton.StateValue
import java.io.File
import java.util.ArrayList
import java.util.Calendar

class VariantEditFragment : BottomSheetDialogFragment() {
    private lateinit var binding: xl2

    private var itemId: String? = null
    private lateinit var itemEditorMode: String
    private lateinit var editorMode: String
    private var draftVariant: FirestoreVariant? = null
    private var calendar = Calendar.getInstance()
    private lateinit var item: Items
    private lateinit var variant: FirestoreVariant
    private lateinit var baseVariant: FirestoreVariant

    var itemEditorListener: nk4? = null

    private var tagsAdapter: zl3? = null

    /**
     * This becomes true once variant and baseVariant have been assigned in loadVariant.
     */
    private var canSave = false

    companion object {
        /**
         * The variant passed in may be null. It is stored under "variant_add_changes" next to the
         * string ids and modes.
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
    }

    class RemovableDatePickerDialog(
        context: Context?,
        listener: DatePickerDialog.OnDateSetListener?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) : DatePickerDialog(context!!, 0, listener, year, month, dayOfMonth) {
        init {
            // The extra "Remove" button lets the user clear a date instead of only picking one.
            // Theme 0 selects the dialog's default theme.
            setButton(DialogInterface.BUTTON_NEUTRAL, "Remove") { dialog, which ->
                clearDate(
                    listener,
                    dialog,
                    which
                )
            }
        }

        private fun clearDate(
            listener: DatePickerDialog.OnDateSetListener?,
            dialog: DialogInterface,
            which: Int
        ) {
            // Only the neutral button with a listener present reports a removal. The view passed
            // is null, so listeners must not rely on it.
            if (which == DialogInterface.BUTTON_NEUTRAL && listener != null) {
                // A removed date is reported as 0/0/0
                listener.onDateSet(null, 0, 0, 0)
            }
        }
    }

    fun showVariantStyleSheet() {
        val inflater = layoutInflater
        val contentView = inflater.inflate(fu5.x, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(contentView)
        dialog.show()
        // In landscape the sheet is forced fully expanded so its content is not cut off at half
        // height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(qs5.w0)
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val config = resources.configuration
            // The sheet is capped at 450dp only on screens wider than that. The dp value is
            // converted with the system display density and rounded: at density 2.0, 450 * 2.0 +
            // 0.5 = 900.5, which becomes 900 px.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val densityDpi = Resources.getSystem().displayMetrics.density
                dialog.window!!.setLayout(
                    (450 * densityDpi + 0.5f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        dialog.findViewById<View>(qs5.U)!!.setOnClickListener(View.OnClickListener { onCloseClick(dialog, it) })
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> onImageDialogShown(dialog) })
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
                // A color pick is passed to the shape adapter as well as stored on the variant.
                shapeAdapter.T(color)
                updateVisibility()
            }
        })
        colorRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4)
        colorRecyclerView.itemAnimator = DefaultItemAnimator()
        colorRecyclerView.isNestedScrollingEnabled = false
        colorRecyclerView.adapter = colorAdapter
        // The adapters are seeded with the variant's current color and shape so the existing
        // choice shows when the sheet opens.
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

    fun showKeyboard() {
        // requireActivity throws once the fragment is detached, so this returns early instead.
        if (!isAdded || activity == null) {
            return
        }
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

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
        reff.l().j { snapshot: pn5 ->
            val items: ArrayList<String> = ArrayList<String>()
            if (!snapshot.isEmpty()) {
                for (document in snapshot.e()) {
                    // Each space is listed by its "uid" field. An empty snapshot gives an empty
                    // list, not an error.
                    items.add(document.i("uid").toString())
                }
            }
            // A variant with no spaces starts with an empty selection rather than null.
            val existingSpaces = variant.getSpaces() ?: ArrayList<String>()
            // The adapter is built inside the query callback, so the list stays empty until the
            // query returns.
            spacesAdapter = oj3(context, items, existingSpaces)
            selectionrecycleView.adapter = spacesAdapter
        }

        dialog.setOnDismissListener { dialog -> onSpacesDialogDismissed(dialog) }
        contentView.findViewById<View>(qs5.U).setOnClickListener(View.OnClickListener { onDismissClick(dialog, it) })
    }

    fun pickImage(paths: Array<String>?) {
        // A null or empty selection does nothing. Only the first path is used even when several
        // are passed.
        if (paths == null || paths.isEmpty()) {
            return
        }

        // This view is made visible before cropping starts.
        binding.V0.visibility = View.VISIBLE
        val path = paths[0]

        val destinationUri = Uri.fromFile(FileUtil.createUniqueCacheFile(context))
        val sourceUri = Uri.fromFile(File(path))

        // The crop is fixed at 1:1 and at most 500 by 500 pixels, and it is written to a fresh
        // cache file so earlier crops are not overwritten. Passing this fragment to start routes
        // the result back to the fragment.
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
            .start(requireContext(), this)
    }

    fun confirmDelete() {
        // The confirmation dialog appears only when checkAdminItems returns false; otherwise only
        // the toast is shown.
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

    fun updateVisibility() {
        // The save control hides only when editing an existing variant with nothing changed. New
        // variants always show it.
        if (editorMode == "edit_variant" && !hasUnsavedChanges()) {
            binding.w.visibility = View.GONE
        } else {
            binding.w.visibility = View.VISIBLE
        }
    }

    var locationAdapter: bh8? = null

    var modifierAdapter: ql3? = null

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

        tagsAdapter = zl3(
            context, StateValue.businessValue!!.getItemTags(),
            variant.getTags() ?: ArrayList<String>()
        )
        selectionrecycleView.adapter = tagsAdapter

        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> onTagsDialogDismissed(dialog) })
        contentView.findViewById<View>(qs5.U).setOnClickListener(View.OnClickListener { onDoneClick(dialog, it) })
        contentView.findViewById<View>(qs5.H4)
            .setOnClickListener(View.OnClickListener { view -> onAddTagClick(contentView, view) })
    }

    fun loadVariant(itemId: String, variantId: String) {
        val businessId = LocalSave.getSelectedBusinessId(requireContext())

        when {
            // itemEditorMode is checked before editorMode, so "add_item" takes this branch even
            // when editorMode is "edit_variant".
            itemEditorMode == "add_item" -> {
                // Handle draft variant
                val draft = draftVariant
                if (draft != null) {
                    // The draft object itself becomes the edited variant; it is not copied here.
                    variant = draft
                } else {
                    variant = FirestoreVariant().apply {
                        setId(variantId)
                        setColor("red")
                        setShape("circle_shape")
                    }
                }
                // The baseline is cloned before setupViews runs, so it holds the variant as loaded
                // rather than as later edited.
                baseVariant = variant.clone()
                canSave = true
                setupViews()
            }

            editorMode == "edit_variant" -> {
                // Load actual item and pick the correct variant

                Reff.getBusinessItems(businessId)
                    .S(itemId).m(t57.CACHE).j { snapshot: fo1? ->
                        if (snapshot != null) {
                            item = snapshot.x(Items::class.java)!!
                            val variantList = item.price_unit
                            val iterator = variantList.iterator()
                            var indexOfVariant = 0
                            // The loop stops without incrementing on a match, so the index is the
                            // match position; with no match it runs to the end. For three variants
                            // with the target second, indexOfVariant is 1, and with no match it is
                            // 3.
                            while (iterator.hasNext() && iterator.next().id != variantId) {
                                indexOfVariant++
                            }
                            // An index equal to the list size means no variant has this id; in
                            // that branch variant is not assigned and canSave stays false.
                            if (indexOfVariant == variantList.size) {
                                Toast.makeText(
                                    requireContext(),
                                    cw5.Z,
                                    Toast.LENGTH_SHORT
                                ).show()
                                X0()
                            } else {
                                variant = variantList.get(indexOfVariant)
                                baseVariant = variant.clone()
                                canSave = true
                            }
                        } else {
                            // A null snapshot is handled like a new variant: the same defaults of
                            // red and circle_shape as the other branches.
                            variant = FirestoreVariant().apply {
                                setId(variantId)
                                setColor("red")
                                setShape("circle_shape")
                            }
                            baseVariant = variant.clone()
                            canSave = true

                        }
                        // This runs after every snapshot outcome, including the not-found branch.
                        setupViews()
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
}
