/*
 * Runs a full-screen, bottom-anchored dialog that either creates a new ingredient or edits an
 * existing one: the user types a quantity, picks add or remove, sees the resulting stock and
 * saves. Saves go to the selected business's ingredient collection in Firestore. A stock change
 * also writes a record into that ingredient's activity subcollection, after which the listener's
 * onChanged fires. onCreateDialog builds the window and calls setupDialog, which wires every view;
 * the adding flag and the held ingredient drive the preview, the button styling and the save path.
 * For an existing ingredient, recent activity is read newest first, and a history bottom sheet
 * pages through older records using the shared lastVisible cursor.
 */
package com.eldevio.com.inventory.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.ActivityTimelineAdapter
import com.synevik.library.EditIngredientBinding
import com.synevik.library.EditItemListener
import com.eldevio.pos.common.helper.IngredientActivityHelper
import com.synevik.library.IngredientDialog
import com.synevik.library.MaterialDialog
import com.synevik.library.R
import com.synevik.library.StockActivityAdapter
import com.synevik.library.WindowUtils
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.IngredientActivity
import com.eldevio.pos.common.model.ItemIngredient
import com.eldevio.pos.common.ui.NumberEditText
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * A null argument puts the dialog in add mode; otherwise the passed ingredient is the one edited,
 * and it is mutated in place when saved.
 */
@AndroidEntryPoint
class EditItemIngredientDialog(private var ingredient: ItemIngredient?) :
    Hilt_EditItemIngredientDialog() {
    /**
     * Receives onChanged after successful writes and onDeleted after a confirmed delete; it stays
     * null until newInstance or a caller sets it.
     */
    private var listener: EditItemListener? = null
    /**
     * True means the typed quantity is added to stock, false means it is removed; starts in add
     * mode and is flipped by the two type cards.
     */
    private var adding = true

    /**
     * Assigned in setupDialog during onCreateDialog; every view access below depends on that
     * having run first.
     */
    lateinit var binding: EditIngredientBinding

    // last loaded activity document, used as the cursor for the next page
    private var lastVisible: DocumentSnapshot? = null

    // application context for toasts from write callbacks that may arrive after dismiss
    private var appContext: Context? = null

    /**
     * Builds the activity record for stock edits; Hilt injects it when the fragment attaches.
     */
    @Inject
    lateinit var ingredientActivityHelper: IngredientActivityHelper

    /**
     * Declared before the init block, so it is evaluated against the constructor argument before a
     * null ingredient is replaced.
     */
    private val isNew: Boolean = ingredient == null

    /**
     * Gives add mode a fresh object with a generated id, so later code can dereference ingredient
     * with !! in both modes.
     */
    init {
        if (isNew) {
            ingredient = ItemIngredient()
            ingredient!!.id = Reff.getNewId()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            ingredient: ItemIngredient?,
            fragmentManager: FragmentManager?,
            listener: EditItemListener?,
        ): AppCompatDialogFragment {
            // show needs a non-null fragment manager; the listener is attached after show is
            // requested and is only read from write and delete callbacks.
            val dialog = EditItemIngredientDialog(ingredient)
            dialog.show(fragmentManager!!, "EditItemIngredientDialog")
            dialog.setListener(listener)
            return dialog
        }
    }

    /**
     * Both error handlers use the application context and return silently if it was never
     * captured, so a failure that arrives after dismiss can still toast without touching the
     * fragment.
     */
    private fun showUpdateError(it: Exception) {
        Toast.makeText(appContext ?: return, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    }

    private fun showAddError(it: Exception) {
        Toast.makeText(appContext ?: return, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    }

    /**
     * Asks for confirmation and then deletes the ingredient document; the listener gets onDeleted
     * with the document id only after Firestore reports success.
     */
    private fun showDeleteDialog() {
        MaterialDialog.Builder(requireContext())
            .title("Delete Ingredient")
            .titleColorRes(R.color.text_dark)
            .typeface("lato_bold.ttf", "lato_regular.ttf")
            .content(R.string.delete_ingredient_confirmation)
            .positiveText(R.string.delete)
            .onPositive { dialog, _ ->
                val ingredientReference = Reff
                    .getBusinessIngredients(LocalSave.getSelectedBusinessId(requireContext()))
                    .document(ingredient!!.id)
                ingredientReference
                    .delete()
                    .addOnSuccessListener {
                        listener?.onDeleted(ingredientReference.id)
                    }
                // Both dialogs close right away without waiting for the delete; the success
                // callback uses only the listener and the reference, not the fragment's views.
                dialog.dismiss()
                dismiss()
            }
            .negativeText(R.string.cancel)
            .show()
    }

    /**
     * Fetches the next three activity records older than lastVisible in the same newest-first
     * order. Callers must make sure lastVisible is non-null, as the load-more click handler does.
     * Failures are ignored, which leaves the list and the cursor as they were.
     */
    private fun loadMoreActivity(dialog: BottomSheetDialog, adapter: StockActivityAdapter) {
        Reff
            .getBusinessIngredients(LocalSave.getSelectedBusinessId(requireContext()))
            .document(ingredient!!.id)
            .collection("activity")
            .orderBy("clientTs", Query.Direction.DESCENDING)
            .startAfter(lastVisible!!)
            .limit(3L)
            .get()
            .addOnSuccessListener { snapshot: QuerySnapshot? ->
                handleActivityPage(snapshot, adapter, dialog)
            }
            .addOnFailureListener {
            }
    }

    /**
     * Appends one page to the history list and decides whether another page may exist. A page of
     * exactly three keeps its last document as the cursor and shows load more; a shorter page
     * hides the button and clears the cursor. With seven records, pages hold 3, 3 and 1, and the
     * third hides the button. A null snapshot changes nothing.
     */
    private fun handleActivityPage(
        snapshot: QuerySnapshot?,
        adapter: StockActivityAdapter,
        dialog: BottomSheetDialog
    ) {
        if (snapshot != null) {
            for (document in snapshot.documents) {
                val activity =
                    document.toObject<IngredientActivity>(IngredientActivity::class.java)
                adapter.addActivity(activity!!)
            }

            if (snapshot.size() == 3) {
                lastVisible = snapshot.documents[snapshot.size() - 1]
                val button: View = dialog.findViewById<View>(R.id.load_more)!!
                button.visibility = View.VISIBLE
            } else {
                val button: View = dialog.findViewById<View>(R.id.load_more)!!
                button.visibility = View.GONE
                lastVisible = null
            }
        }
    }

    /**
     * Shows the stock after the pending change and echoes the amount in the notes hint. With stock
     * 10 and d1 2.5, add mode shows 12.5 and remove mode shows 7.5, formatted with the business's
     * fraction pattern; zero or less shows a dash.
     */
    private fun updatePreview(d1: Double) {
        val df = DecimalFormat(LocalSave.getFractionSystem(context), Common.decimalFormatSymbols)

        if (d1 > 0) {
            if (adding) {
                val highlightBox1 = ingredient!!.stock + d1
                binding.newStock.text = df.format(highlightBox1)
                binding.notes.hint = "Add Notes (+$d1 Stock)"
            } else {
                val highlightBox = ingredient!!.stock - d1
                binding.newStock.text = df.format(highlightBox)
                binding.notes.hint = "Add Notes (-$d1 Stock)"
            }
        } else {
            binding.newStock.text = "-"
        }
    }

    /**
     * s is the name, d1 the signed starting quantity and s1 the optional note. Removing 3 on a new
     * ingredient therefore stores stock -3. The activity record describes a change of d1 from a
     * stock of 0.0.
     */
    private fun createIngredient(s: String, d1: Double, s1: String?) {
        val item = ItemIngredient()
        item.id = Reff.getNewId()
        item.name = s
        item.stock = d1
        item.isFraction = true
        try {
            val activity = ingredientActivityHelper
                .getIngredientActivityOnStockEdit(item.id, 0.0, d1, s1)

            val itemRef = Reff
                .getBusinessIngredients(LocalSave.getSelectedBusinessId(requireContext()))
                .document(item.id)

            // The activity record is written only after the ingredient document succeeds, and
            // onChanged fires only once both writes have succeeded.
            itemRef
                .set(item)
                .addOnSuccessListener {
                    itemRef.collection("activity")
                        .document(activity.id)
                        .set(activity)
                        .addOnSuccessListener {
                            listener?.onChanged()
                        }
                        .addOnFailureListener {
                            appContext?.let { ctx ->
                                Toast.makeText(ctx, R.string.activity_save_failed, Toast.LENGTH_LONG).show()
                            }
                        }
                }
                .addOnFailureListener { e -> showAddError(e) }
        } catch (err: IllegalStateException) {
            // An IllegalStateException from building the record or resolving the context is thrown
            // before any write starts, so nothing is saved and the dialog stays open.
            Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            return
        }
        // The success toast and dismiss run as soon as the writes are queued, not when they
        // finish; later failures are reported through appContext.
        Toast.makeText(context, R.string.ingredient_added, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * s is the name, d1 the signed change and d2 the resulting stock, both computed by the save
     * handler. The held ingredient is changed in memory before the write. For stock 10 with 4
     * removed, d1 is -4 and d2 is 6, and the activity gets before 10 and change -4. With a
     * quantity of 0, before equals the new stock, so no activity is built and only the name and
     * fraction flag are saved.
     */
    private fun updateIngredient(s: String, d1: Double, d2: Double, s1: String?) {
        val id = ingredient!!.id
        // A blank id throws instead of writing a document under an empty path.
        if (!id.isNullOrBlank()) {
            val before = ingredient!!.stock
            ingredient!!.name = s
            ingredient!!.stock = d2
            ingredient!!.isFraction = true

            try {

                val activity: IngredientActivity? = if (before != ingredient!!.stock) {
                    ingredientActivityHelper
                        .getIngredientActivityOnStockEdit(ingredient!!.id, before, d1, s1)
                } else null
                val itemRef = Reff
                    .getBusinessIngredients(LocalSave.getSelectedBusinessId(requireContext()))
                    .document(ingredient!!.id)
                itemRef
                    .set(ingredient!!)
                    .addOnSuccessListener {
                        // Without an activity record, the listener is notified as soon as the
                        // document write succeeds.
                        if (activity != null) {
                            itemRef
                                .collection("activity")
                                .document(activity.id)
                                .set(activity)
                                .addOnSuccessListener {
                                    listener?.onChanged()
                                }
                                .addOnFailureListener {
                                    appContext?.let { ctx ->
                                        Toast.makeText(ctx, R.string.activity_update_failed, Toast.LENGTH_LONG).show()
                                    }
                                }
                        } else {
                            listener?.onChanged()
                        }
                    }
                    .addOnFailureListener { e -> showUpdateError(e) }
            } catch (err: IllegalStateException) {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                return
            }

            Toast.makeText(context, "Item updated", Toast.LENGTH_SHORT).show()

            dismiss()
        } else throw IllegalStateException("Could not update ingredient")
    }

    /**
     * Styles the add and remove cards as a toggle. The chosen card gets its colour fill and white
     * text, the other turns white with dark text, and the type icon and its tint follow the
     * choice.
     */
    private fun updateTypeButtons(b: Boolean) {
        if (b) {
            binding.addCard.setCardBackgroundColor(Constant.getColor(requireContext(), R.color.stock_add))
            binding.addText.setTextColor(Constant.getColor(requireContext(), R.color.white))
            binding.removeCard.setCardBackgroundColor(Constant.getColor(requireContext(), R.color.white))
            binding.removeText.setTextColor(Constant.getColor(requireContext(), R.color.text_dark))
            binding.typeIcon.setImageResource(R.drawable.ic_add)
            binding.typeIcon.setColorFilter(Constant.getColor(requireContext(), R.color.stock_add))
        } else {
            binding.addCard.setCardBackgroundColor(Constant.getColor(requireContext(), R.color.white))
            binding.addText.setTextColor(Constant.getColor(requireContext(), R.color.text_dark))
            binding.removeCard.setCardBackgroundColor(Constant.getColor(requireContext(), R.color.stock_remove))
            binding.removeText.setTextColor(Constant.getColor(requireContext(), R.color.white))
            binding.typeIcon.setImageResource(R.drawable.ic_remove)
            binding.typeIcon.setColorFilter(Constant.getColor(requireContext(), R.color.stock_remove))
        }
    }

    /**
     * Forces the soft keyboard open for the name field in add mode; toggleSoftInput hides it
     * instead if it is already showing.
     */
    private fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Add mode has no history, so the section and its view-more link are hidden. For an existing
     * ingredient the newest four records are requested, and getting a fourth back is how the code
     * decides to show view more. An empty or null result hides the whole section; a failure is
     * only printed.
     */
    private fun setupRecentActivity() {
        if (isNew) {
            binding.recentActivityLayout.visibility = View.GONE
            binding.viewMore.visibility = View.GONE
        } else {
            val adapter = StockActivityAdapter(requireContext())
            val manager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
            binding.recentActivityList.layoutManager = manager
            binding.recentActivityList.isNestedScrollingEnabled = false
            binding.recentActivityList.itemAnimator = DefaultItemAnimator()
            binding.recentActivityList.adapter = adapter

            Reff
                .getBusinessIngredients(LocalSave.getSelectedBusinessId(requireContext()))
                .document(ingredient!!.id)
                .collection("activity")
                .orderBy("clientTs", Query.Direction.DESCENDING)
                .limit(4).get()
                .addOnSuccessListener { snapshot: QuerySnapshot? ->
                    if (snapshot != null && !snapshot.isEmpty) {
                        for (shot in snapshot.documents) {
                            val activity = shot.toObject<IngredientActivity>(
                                IngredientActivity::class.java
                            )
                            adapter.addActivity(activity!!)
                        }
                        if (snapshot.size() > 3) {
                            binding.viewMore.visibility = View.VISIBLE
                        } else binding.viewMore.visibility = View.GONE
                        binding.recentActivityLayout.visibility = View.VISIBLE
                    } else {
                        binding.viewMore.visibility = View.GONE
                        binding.recentActivityLayout.visibility = View.GONE
                    }
                }
                .addOnFailureListener { e ->
                    println(e)
                }

            // View more opens the history sheet with a first page of three, and that sheet then
            // pages by three through loadMoreActivity.
            binding.viewMore.setOnClickListener { showActivityHistory(3) }
        }
    }

    /**
     * Opens a bottom sheet listing activity records newest first, starting with limit records. It
     * writes the same lastVisible cursor that loadMoreActivity reads, so both queries must keep
     * the same ordering for paging to continue correctly.
     */
    private fun showActivityHistory(limit: Int) {
        val contentView: View = layoutInflater.inflate(R.layout.fragment_inventory_stock_activity, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(contentView)
        dialog.show()
        // In landscape the sheet is expanded at once. On screens wider than 450dp it is narrowed
        // to 450dp in pixels: at density 2.0 that is 450 * 2.0 + 0.5 = 900.5, truncated to 900.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                val scale = Resources.getSystem().displayMetrics.density
                val width = 450
                dialog.window!!.setLayout(
                    (width * scale + 0.5f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        val recyclerView: RecyclerView = dialog.findViewById(R.id.activity_list)!!

        val rts = StockActivityAdapter(requireContext())
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = manager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = rts
        Reff
            .getBusinessIngredients(LocalSave.getSelectedBusinessId(requireContext()))
            .document(ingredient!!.id)
            .collection("activity")
            .orderBy("clientTs", Query.Direction.DESCENDING)
            .limit(limit.toLong())
            .get()
            .addOnSuccessListener { snapshot: QuerySnapshot? ->

                if (snapshot != null) {
                    for (shot in snapshot.documents) {
                        val activity =
                            shot.toObject<IngredientActivity>(IngredientActivity::class.java)
                        rts.addActivity(activity!!)
                    }
                    // A full first page suggests more records exist, so its last document becomes
                    // the cursor; a shorter page clears the cursor, and load more then does
                    // nothing.
                    if (snapshot.size() == limit) {
                        lastVisible = snapshot.documents[snapshot.size() - 1]
                        dialog.findViewById<View>(R.id.load_more)?.visibility = View.VISIBLE
                    } else {
                        dialog.findViewById<View>(R.id.load_more)?.visibility = View.GONE
                        lastVisible = null
                    }

                }
            }
            .addOnFailureListener { e -> println(e) }

        val close: View = dialog.findViewById<View>(R.id.dc)!!
        close.setOnClickListener {
            dialog.dismiss()
        }

        // The click pages only when a cursor exists, which keeps the non-null assertion inside
        // loadMoreActivity from failing.
        val loadMore: View = dialog.findViewById<View>(R.id.load_more)!!
        loadMore.setOnClickListener {
            if (lastVisible != null) loadMoreActivity(dialog, rts)
        }
    }

    /**
     * Inflates the edit layout onto the given dialog and fills it for add or edit mode;
     * onCreateDialog runs it once before returning the dialog.
     */
    private fun setupDialog(b: IngredientDialog) {
        binding = EditIngredientBinding.inflate(b.layoutInflater)
        b.setContentView(binding.root)
        // This overrides the setCanceledOnTouchOutside(true) call in onCreateDialog, which runs
        // earlier, so outside taps do not close the form.
        b.setCanceledOnTouchOutside(false)

        val df = DecimalFormat(LocalSave.getFractionSystem(context), Common.decimalFormatSymbols)

        if (!isNew) {
            binding.ingredientName.text = ingredient!!.name
            binding.title.text = requireContext().getString(R.string.edit_ingredient)
            binding.delete.visibility = View.VISIBLE
        } else {
            binding.save.text = requireContext().getString(R.string.add)
            binding.title.text = requireContext().getString(R.string.add_ingredient)
            binding.delete.visibility = View.GONE
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        // Reads name, notes and quantity at click time. An empty name or a negative quantity shows
        // a toast and saves nothing, while zero passes. Blank notes become null.
        binding.save.setOnClickListener {
            val s = binding.ingredientName.text.toString()
            val s1 = binding.notes.text.toString()
            val numericValue = binding.quantity.numericValue
            if (TextUtils.isEmpty(s) || numericValue < 0) {
                Toast.makeText(context, getString(R.string.invalid_ingredient_input), Toast.LENGTH_SHORT).show()
            } else {
                // A new ingredient gets the signed quantity as its starting stock; for example,
                // removing 5 gives -5.
                if (isNew) createIngredient(
                    s,
                    if (adding) {
                        numericValue
                    } else -1 * numericValue, if (s1.isBlank()) null else s1
                )
                else {
                    // For edits, the new stock and the signed change are both computed here: stock
                    // 8 plus 2 passes 10 as the new stock and 2 as the change.
                    val d1 = if (adding) ingredient!!.stock + numericValue
                    else ingredient!!.stock - numericValue
                    updateIngredient(
                        s,
                        numericValue * if (adding) 1 else -1,
                        d1,
                        if (s1.isBlank()) null else s1
                    )
                }
            }
        }

        binding.delete.setOnClickListener {
            showDeleteDialog()
        }

        // Applies the initial add-mode styling. Switching type re-runs the preview with the
        // current quantity, so the new stock shown matches the chosen direction.
        updateTypeButtons(adding)
        binding.addCard.setOnClickListener {
            adding = true
            updateTypeButtons(true)
            updatePreview(binding.quantity.numericValue)
        }
        binding.removeCard.setOnClickListener {
            adding = false
            updateTypeButtons(false)
            updatePreview(binding.quantity.numericValue)
        }

        binding.currentStock.text = df.format(ingredient!!.stock)
        binding.newStock.text = "-"
        // A positive quantity updates the preview and reveals the notes field; zero, a negative
        // value or cleared input resets the new stock to a dash and hides the notes.
        binding.quantity.setOnNumberChangeListener(object : NumberEditText.OnNumberChangeListener {
            override fun onChanged(d1: Double) {
                if (d1 > 0) {
                    updatePreview(d1)
                    binding.notes.visibility = View.VISIBLE
                } else {
                    val newStock: TextView = b.findViewById(R.id.new_stock)!!
                    newStock.text = "-"
                    binding.notes.visibility = View.GONE
                }
            }

            override fun onCleared() {
                val newStock: TextView = b.findViewById(R.id.new_stock)!!
                newStock.text = "-"
                binding.notes.visibility = View.GONE
            }
        })

        // If the layout contains a dc view, tapping it closes the dialog directly.
        b.findViewById<View>(R.id.dc)?.setOnClickListener {
            b.dismiss()
        }

        if (isNew) {
            binding.ingredientName.requestFocus()
            showKeyboard()
        }

        // The layout must contain activity_list, or the non-null assertion throws while the dialog
        // is being created; no code in this class gives the timeline adapter attached here any
        // data.
        val recyclerView = b.findViewById<RecyclerView>(R.id.activity_list)!!

        val mm = ActivityTimelineAdapter(requireContext())
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = manager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = mm

        // Runs last, after the binding and the ingredient are ready, because it reads isNew and
        // the ingredient id.
        setupRecentActivity()
    }

    /**
     * Builds the dialog window at full width and height, anchored to the bottom, captures the
     * application context for late callbacks, and then fills the window through setupDialog.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val b = IngredientDialog(requireContext(), theme)
        // Captured before setupDialog, so any write started from the form can report a failure
        // after the fragment is gone.
        appContext = requireContext().applicationContext
        WindowUtils.setWidth(b, ViewGroup.LayoutParams.MATCH_PARENT)
        WindowUtils.setHeight(b, ViewGroup.LayoutParams.MATCH_PARENT)
        WindowUtils.setGravity(b, Gravity.BOTTOM)
        WindowUtils.setAnimation(b, R.color.white)

        b.setCanceledOnTouchOutside(true)

        setupDialog(b)

        return b
    }

    /**
     * Replaces the callback target; passing null stops change and delete notifications.
     */
    fun setListener(listener: EditItemListener?) {
        this.listener = listener
    }

}
