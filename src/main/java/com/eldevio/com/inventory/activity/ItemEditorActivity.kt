/*
 * Edits one inventory item of the selected business. It either loads an existing Firestore
 * document from the cache by the "id" extra, or builds a new item around a placeholder variant.
 * Both paths keep `item` as the working copy and `unmodified` as a clone of the starting state.
 * refreshSaveButton shows binding.U, whose click runs saveItem, when hasUnsavedChanges finds a
 * difference or the editor is adding. Text watchers, bottom sheets, the image pick, crop and
 * upload chain, and the ql3 variant callbacks all write into `item`, while variantAdapter's list
 * supplies the on-screen variant order. saveItem validates the input and hands off to saveNewItem
 * or saveEditedItem, which build a target Items, fill its stock, barcode and config fields, start
 * the write and finish without waiting for it.
 */
package com.eldevio.com.inventory.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.elnevia.cjbem.pos.R

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.synevik.library.ac8
import com.synevik.library.aq5
import com.google.android.gms.tasks.Task
import com.synevik.library.cw5
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.fu5
import com.synevik.library.gb4
import com.synevik.library.gr2
import com.google.android.gms.tasks.OnSuccessListener
import com.synevik.library.hz6
import com.synevik.library.ib5
import com.synevik.library.iz6
import com.synevik.library.jb5
import com.google.firebase.firestore.SetOptions
import com.synevik.library.lb8
import com.synevik.library.lj0
import com.synevik.library.mm3
import com.synevik.library.nt1
import com.synevik.library.ActivityAddItemV2Binding
import com.synevik.library.o6
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.ql3
import com.synevik.library.qs5
import androidx.activity.result.ActivityResultLauncher
import com.synevik.library.ri1
import com.synevik.library.rq5
import com.google.firebase.firestore.Source
import com.synevik.library.ta1
import com.synevik.library.ua7
import com.synevik.library.xc2
import com.synevik.library.xq0
import com.synevik.library.ya7
import com.yalantis.ucrop.UCrop
import com.eldevio.com.inventory.fragment.VariantEditFragment
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.FileUtil
import com.eldevio.pos.common.helper.ItemHelper
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Category
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.Shapes
import com.eldevio.pos.common.model.VariantImages
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.common.ui.CurrencyEditText

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// The names under which the editor calls its variant write callbacks and its colour listener.
internal typealias VariantUpdater = AddVariantCallback
internal typealias VariantFetcher = UpdateVariantCallback
internal typealias VariantRemover = RemoveVariantCallback
internal typealias ShapeColorListener = ColorChangeListener

/**
 * Implements ql3 through the overrides in the variant section. p, Z0 and b0 re-read the stored
 * item document from the cache and pass the snapshot to a callback object. W0, Y and u change
 * item.price_unit in memory, call refreshUi and then report to the nt1 callback.
 */
class ItemEditorActivity : BaseItemEditorActivity(), ql3 {

    /**
     * Set just before the category picker starts AddCategoryActivity. onResume reopens the picker
     * once on return and then clears the flag, so later resumes don't reopen it.
     */
    private var reopenCategoryDialog = false
    /**
     * Created first in onCreate; every view access in this class goes through it, so nothing here
     * may run before onCreate has inflated it.
     */
    private lateinit var binding: ActivityAddItemV2Binding
    /**
     * Its h0() list is treated as the displayed variant order: variantIndexMap, validateInput,
     * loadItemImage and the activity dialogs read it, and the simple-mode price listener writes
     * into its first entry as well as into item's.
     */
    lateinit var variantAdapter: ac8
    private lateinit var categoryListAdapter: lj0
    /**
     * Holds the "id" extra in edit mode, or the generated oId of the new item in add mode; it is
     * passed to VariantEditFragment and used by saveEditedItem to re-read the document.
     */
    private lateinit var itemId: String
    /**
     * Either "add_item" or "edit_item". saveItem routes on it, and convertUnitType, saveNewItem
     * and saveEditedItem throw IllegalStateException when called in the other mode.
     */
    private lateinit var itemEditorMode: String
    /**
     * Either "simple", where the first variant's price comes from binding.P, or "advanced", where
     * variants are edited through the list. It starts from LocalSave's default for new items, or
     * from the stored itemMode when editing.
     */
    private lateinit var itemMode: String
    /**
     * Stays null until setCategory runs. validateInput refuses to save while it is null, which is
     * what lets saveItem and saveEditedItem use category!! afterwards.
     */
    private var category: Category? = null
    /**
     * The working copy. Every edit (text watchers, favourite, shape, image, variant callbacks)
     * mutates it, and the save methods build their target Items from it.
     */
    private lateinit var item: Items
    /**
     * The state at load time, compared field by field in hasUnsavedChanges. In edit mode it is
     * only assigned after the asynchronous cache read succeeds, which is why onBackPressed checks
     * isInitialized first.
     */
    private lateinit var unmodified: Items
    /**
     * ItemActivity records gathered from Y. convertUnitType rewrites their counts when the unit
     * type switches, and the advanced branch of saveNewItem writes each one into the item's
     * "activity" subcollection in the same batch as the item.
     */
    private val activities2: MutableList<ItemActivity> = ArrayList()

    /*For Add Item Only */
    private var firstVariantId: String? = null

    /**
     * Guards setupListeners so that a second call does not attach a second set of click listeners
     * and watchers.
     */
    private var listenersAttached = false
    /**
     * Registered in onCreate and launched by pickImage on API levels above 32; its result goes to
     * onImagePicked.
     */
    private lateinit var pickMedia: ActivityResultLauncher<ib5>

    companion object {
        const val REQUEST_CODE: Int = 44

        // The variant write callbacks (AddVariantCallback, UpdateVariantCallback,
        // RemoveVariantCallback) reach the editor's private members through these.
        internal fun copyItemFieldsFor(activity: ItemEditorActivity, source: Items, target: Items) =
            activity.copyStockMaps(source, target)

        // Re-runs loadItem, which re-reads the document from the cache and replaces both item and
        // unmodified.
        internal fun loadItemById(activity: ItemEditorActivity, id: String) = activity.loadItem(id)

        // In add mode this returns the generated id of the unsaved item, not an id read from an
        // intent.
        internal fun getItemId2(activity: ItemEditorActivity): String? = activity.itemId
    }

    /** The item being edited, as ColorChangeListener reaches it. */
    fun getItem(): Items? = item

    /** Called by ColorChangeListener after the colour picker changed the item colour. */
    fun onItemColourChanged() {
        // Recomputes save visibility now that item's colour may differ from unmodified.colour.
        refreshSaveButton()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // setupVariantList must run before loadItem or refreshUi, because both of them use
        // variantAdapter.
        binding = ta1.h(this, fu5.b)
        setupVariantList()
        // A missing extra becomes "", which selects the add path below.
        itemId = intent.getStringExtra("id") ?: ""
        val itemIdAvailable = itemId.isNotEmpty()

        // Edit path: loadItem is asynchronous, so the fields fill in later and binding.U stays
        // hidden until a change makes refreshSaveButton show it.
        if (itemIdAvailable) {
            loadItem(itemId)
            binding.U.visibility = View.GONE

        } else {
            // Add path: the item is built locally and nothing is read from Firestore.
            itemEditorMode = "add_item"
            // Falls back to "simple" when LocalSave has no stored default mode.
            val defaultItemMode = LocalSave.getDefaultItemMode(this) ?: "simple"
            itemMode = defaultItemMode
            val items = Items()
            items.setoId()
            // Starts the new item with one placeholder variant so that simple mode has a
            // price_unit[0] to hold price and image. firstVariantId remembers it, so Y can replace
            // it and openVariantEditor treats it as "add_variant".
            items.price_unit = mutableListOf(
                FirestoreVariant().apply {
                    setId(Reff.getNewId())
                    setShape("circle_shape")
                    setColor("red")
                }
            )
            firstVariantId = items.price_unit.get(0).id
            items.setItemMode(defaultItemMode)
            item = items
            itemId = items.getoId()
            // Cloned after the placeholder is set, so hasUnsavedChanges starts out false;
            // refreshSaveButton still shows binding.U because the mode is "add_item".
            unmodified = item.clone()
            refreshUi()
            setupListeners()
            binding.U.visibility = View.VISIBLE
        }
        // Activity Result launchers must be registered before the activity reaches STARTED, so
        // this happens in onCreate rather than when an image is requested.
        pickMedia = registerForActivityResult(o6()) { uri: Uri? ->
            onImagePicked(uri)
        }
    }

    /**
     * Returning from AddCategoryActivity lands here, and the picker is reopened so the new
     * category can be chosen.
     */
    override fun onResume() {
        super.onResume()
        if (reopenCategoryDialog) {
            showCategoryPicker()
            reopenCategoryDialog = false
        }
    }

    /**
     * Reads the item only from the local Firestore cache. On success it builds unmodified from the
     * snapshot, clones it into item, takes itemMode (or "advanced" when the field is null),
     * attaches listeners, fills the UI and opens any variant named by the "oid" extra. A missing
     * document shows the cw5.Z toast and leaves the editor without an item.
     */
    private fun loadItem(id: String) {
        itemEditorMode = "edit_item"
        binding.U.isEnabled = true
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this))
            .S(id)
            .m(Source.CACHE)
            .addOnSuccessListener { snapshot: DocumentSnapshot ->
                if (snapshot.exists()) {
                    binding.U.visibility = View.GONE
                    // The !! holds because exists() was checked just above.
                    unmodified = snapshot.toObject(Items::class.java)!!
                    // The stock adjustment by Constant is applied before cloning, so item and
                    // unmodified start from the same adjusted variants and show no difference.
                    unmodified = Constant.UpdateVariantStocksInItem(unmodified)
                    item = unmodified.clone()
                    // Stored items without an itemMode open in advanced mode, whereas new items
                    // default to LocalSave's mode or "simple".
                    itemMode = item.itemMode ?: "advanced"
                    setupListeners()
                    refreshUi()
                    // Must follow refreshUi, because openVariantFromIntent searches
                    // item.price_unit, which has only just been set.
                    openVariantFromIntent()
                } else {
                    Toast.makeText(this, cw5.Z, Toast.LENGTH_SHORT).show()
                }
            }
        // binding.F's click runs onDeleteClicked. The add path in onCreate doesn't call loadItem,
        // so there it stays as the layout set it.
        binding.F.visibility = View.VISIBLE
    }


    /**
     * Repaints the screen from item. It is called after loading, after every in-memory variant
     * change (W0, Y, u) and after a unit-type switch.
     */
    private fun refreshUi() {
        updateFavouriteIcon()
        updateTitleForMode(item.f)
        // The category is resolved from StateValue.categoryUnit by catId. When the id is absent,
        // category keeps its previous value, which is null for a new item.
        if (StateValue.categoryUnit.containsKey(item.catId)) {
            category = StateValue.categoryUnit[item.catId]
            setCategory(category)
        }
        if (!item.name.isNullOrBlank()) {
            binding.n0.setText(item.name)
            binding.l0.setColorFilter(Constant.getColor(this, aq5.a))
        } else {
            Constant.getColor(this, aq5.h)
        }


        // The lb8 object passed to r0 calls refreshSaveButton from its a(), so changes reported by
        // the adapter update save visibility.
        val variants = item.getPrice_unit()
        if (!variants.isNullOrEmpty()) {
            variantAdapter.Z(variants)
            variantAdapter.r0(
                object : lb8 {
                    override fun a() {
                        refreshSaveButton()
                    }
                }
            )
            // In simple mode the header image shows the first variant's first image URL. Without
            // images it draws the shape and colour through loadItemImage, but only when both are
            // set.
            if (itemMode == "simple") {
                val simpleVariant = variants.first()
                if (!simpleVariant.images.isNullOrEmpty()) {
                    Constant.loadImage(this, simpleVariant.images!!.first().url.toString(), binding.h0)
                } else {
                    if (!simpleVariant.shape.isNullOrEmpty() && !simpleVariant.color.isNullOrEmpty())
                        loadItemImage()
                }
            }
        }
        // In advanced edit mode binding.i0 is hidden; add mode leaves it as the layout set it.
        if (itemMode == "advanced") {
            if (itemEditorMode == "edit_item") {
                binding.i0.visibility = View.GONE
            }
        }

        applyItemModeUi()

        // An empty unit name is stored as null rather than "", and the c0 icon tint switches
        // between aq5.a and aq5.h to match.
        binding.d0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.isNotEmpty()) {
                    binding.c0.setColorFilter(Constant.getColor(this@ItemEditorActivity, aq5.a))
                    item.setSoldByUnitName(charSequence.toString())
                } else {
                    binding.c0.setColorFilter(Constant.getColor(this@ItemEditorActivity, aq5.h))
                    item.setSoldByUnitName(null)
                }
                refreshSaveButton()
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })

        // Writes the name as it is typed; an empty field becomes null. saveItem later overwrites
        // item.name from the qs5.b5 view text.
        binding.n0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.isNotEmpty()) {
                    binding.l0.setColorFilter(Constant.getColor(this@ItemEditorActivity, aq5.a))
                    item.setName(charSequence.toString())
                } else {
                    binding.l0.setColorFilter(Constant.getColor(this@ItemEditorActivity, aq5.h))
                    item.setName(null)
                }
                refreshSaveButton()
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    }

    /**
     * Vertical list of variants backed by ac8. The itemAnimator is assigned twice, and the second
     * DefaultItemAnimator replaces the first.
     */
    fun setupVariantList() {
        binding.T.layoutManager = LinearLayoutManager(this)
        binding.T.itemAnimator = DefaultItemAnimator()
        variantAdapter = ac8(this)
        binding.T.adapter = (variantAdapter)
        val animator = DefaultItemAnimator()
        binding.T.itemAnimator = animator
    }

    /**
     * Swaps which mode tab is highlighted and which of the qs5.o and qs5.F3 sections is visible.
     * Simple mode then fills the price and image fields from the adapter's first variant; advanced
     * mode calls variantAdapter.u(). The keyboard is hidden afterwards in both cases.
     */
    fun applyItemModeUi() {

        if (itemMode == "simple") {
            findViewById<RelativeLayout>(qs5.q2).setBackgroundResource(aq5.a)
            findViewById<RelativeLayout>(qs5.p).setBackgroundResource(aq5.t)
            findViewById<TextView>(qs5.Y1).setTextColor(Constant.getColor(this, aq5.u))
            findViewById<TextView>(qs5.z5).setTextColor(Constant.getColor(this, aq5.a))
            findViewById<View>(qs5.o).visibility = View.GONE
            findViewById<View>(qs5.F3).visibility = View.VISIBLE
            setVariantFieldsSimple()

        } else {
            findViewById<RelativeLayout>(qs5.p).setBackgroundResource(aq5.a)
            findViewById<RelativeLayout>(qs5.q2).setBackgroundResource(aq5.t)
            findViewById<TextView>(qs5.z5).setTextColor(Constant.getColor(this, aq5.u))
            findViewById<TextView>(qs5.Y1).setTextColor(Constant.getColor(this, aq5.a))
            findViewById<View>(qs5.o).visibility = View.VISIBLE
            findViewById<View>(qs5.F3).visibility = View.GONE
            variantAdapter.u()
        }
        hideKeyboardIfShown()
    }

    fun updateFavouriteIcon() {
        if (item.fav) {
            findViewById<ImageView>(qs5.c1).setImageResource(rq5.d)
        } else {
            findViewById<ImageView>(qs5.c1).setImageResource(rq5.c)
        }
    }


    /**
     * A true flag selects the cw5.o0 title and shows binding.a0; false selects cw5.p0 and hides
     * it. The status icon is re-tinted afterwards from the new title text.
     */
    fun updateTitleForMode(fraction: Boolean) {
        if (!fraction) {
            findViewById<TextView>(qs5.w3).text = (getString(cw5.p0))
            binding.a0.visibility = View.GONE
            updateStatusIconColor()

        } else {
            findViewById<TextView>(qs5.w3).text = (getString(cw5.o0))
            binding.a0.visibility = View.VISIBLE
            updateStatusIconColor()
        }
    }

    /**
     * The flag is set before any listener is attached, so re-entry through a later loadItem
     * success returns at once.
     */
    private fun setupListeners() {
        if (listenersAttached) {
            return
        } else {
            listenersAttached = true
        }
        // In white-label builds the help view is hidden and never gets a listener.
        val isWhiteLabel = Common.isWhiteLabel(this)
        if (isWhiteLabel) {
            binding.H.visibility = View.GONE
        } else {
            binding.H.setOnClickListener {
                onHelpClicked()
            }
        }

        binding.G.setOnClickListener {
            onFavouriteClicked()
        }
        binding.z.setOnClickListener {
            onBackPressed()
        }

        binding.U.setOnClickListener {
            saveItem()
        }

        binding.B.setOnClickListener {
            showCategoryPicker()
        }
        // Position -1 makes openVariantEditor build a fresh variant with action "add_variant".
        binding.w.setOnClickListener {
            openVariantEditor(-1, "")
        }

        binding.Z.setOnClickListener {
            showUnitTypeSheet()
        }

        binding.F.setOnClickListener {
            onDeleteClicked()
        }

        binding.L.setOnClickListener {
            onSimpleModeClicked()
        }
        binding.y.setOnClickListener {
            onAdvancedModeClicked()
        }

        // Only the tint follows the typed value here; the price itself reaches item through the
        // listener set in setVariantFieldsSimple.
        binding.P.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.P.numericValue > 0.0) {
                    binding.N.setColorFilter(Constant.getColor(this@ItemEditorActivity, aq5.a))
                } else {
                    binding.N.setColorFilter(Constant.getColor(this@ItemEditorActivity, aq5.h))
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
        // Tapping the header image opens the options sheet for the variant at index 0.
        binding.h0.setOnClickListener {
            showVariantOptions(0)
        }
    }

    private fun onAdvancedModeClicked() {
        itemMode = "advanced"
        applyItemModeUi()
    }

    private fun onSimpleModeClicked() {
        itemMode = "simple"
        applyItemModeUi()
    }

    /**
     * Deletion is offered only when the item has an oId; otherwise the click does nothing.
     */
    private fun onDeleteClicked() {
        item.getoId()?.let {
            confirmDeleteItem()
        }
    }

    /**
     * The host part of the help URL comes from the cw5.M string resource, and the page opens in a
     * custom tab.
     */
    private fun onHelpClicked() {
        Constant.openCustomTab(
            "https://" + getString(cw5.M) + "/inventory-management/how-to-add-items-and-categories",
            this
        )
    }

    /**
     * Toggling twice returns fav to its stored value, and hasUnsavedChanges then reports no change
     * for this field.
     */
    private fun onFavouriteClicked() {
        item.fav = !item.fav
        updateFavouriteIcon()
        refreshSaveButton()
    }

    /**
     * Checks the header fields first and returns true at the first difference. It then checks the
     * variant order, and in simple mode finally compares the first variant's price, so other
     * variant edits only count through these checks.
     */
    fun hasUnsavedChanges(): Boolean {
        if (unmodified.name != item.name)
            return true
        if (unmodified.catId != item.catId)
            return true
        if (unmodified.f != item.f)
            return true
        if (unmodified.shape != item.shape)
            return true
        if (unmodified.colour != item.colour)
            return true
        if (unmodified.img != item.img)
            return true
        if (unmodified.fav != item.fav)
            return true

        // Variant order changed
        val positions = variantIndexMap()
        // The order check runs only when the adapter holds as many variants as item.price_unit.
        // Example: stored ids [a, b] and adapter order [b, a] give positions {b=0, a=1}; a is at
        // 1, not 0, so the method returns true. When a variant was added or removed the counts
        // differ and this check is skipped.
        if (positions.isNotEmpty() && positions.size == item.price_unit.size) {
            for ((index, value) in unmodified.price_unit.withIndex()) {
                val pos = positions[value.id]
                if (pos == null || pos != index)
                    return true
            }
        }
        // Example: a stored price of 10.0 and a typed 12.5 give true; in advanced mode this check
        // is false whatever the prices are.
        val fcModified = itemMode == "simple" && (item.price_unit.get(0)
            .price != unmodified.price_unit.get(0).price)

        return fcModified
    }

    /**
     * Maps each variant id to its index in the adapter list. Ids must be non-null because of the
     * !!, and if an id appears twice, the later index wins. The save paths sort price_unit with
     * this map so the saved order matches the screen.
     */
    fun variantIndexMap(): MutableMap<String, Int> {
        val variants = variantAdapter.h0()
        val map = HashMap<String, Int>()
        variants.withIndex().forEach { (index, variant) ->
            map[variant.id!!] = index
        }
        return map
    }

    /**
     * In add mode binding.U is shown whatever the comparison gives, since a new item is never
     * stored yet.
     */
    private fun refreshSaveButton() {
        if (hasUnsavedChanges() || itemEditorMode == "add_item")
            binding.U.visibility = View.VISIBLE
        else
            binding.U.visibility = View.GONE
    }

    /**
     * Used by the category picker's dismiss listener to toggle the soft keyboard.
     */
    fun toggleKeyboard() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Offers leaving without saving: the qs5.y5 view dismisses and finishes, and the qs5.l3 view
     * runs saveItem, which may itself finish the activity.
     */
    fun showDiscardDialog() {
        val sheet = layoutInflater.inflate(fu5.o, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet)
        dialog.show()

        // In landscape the sheet is fully expanded. When the screen is wider than 450 dp, the
        // dialog is capped at 450 dp converted to pixels with rounding; for example density 2.0
        // gives 900.5, truncated to 900 px, and 2.625 gives 1181.75 + 0.5, truncated to 1182 px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        sheet.findViewById<View>(qs5.y5).setOnClickListener {
            onDiscardClicked(dialog)
        }
        sheet.findViewById<View>(qs5.l3).setOnClickListener {
            onSaveClicked(dialog)
        }
    }

    /**
     * saveItem already catches exceptions from the save paths; this catch covers anything else
     * thrown on the way. The dialog is dismissed whether or not the save started.
     */
    private fun onSaveClicked(dialog: BottomSheetDialog) {
        try {
            saveItem()
        } catch (e: Exception) {
            Toast.makeText(this, getString(cw5.q0), Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
        dialog.dismiss()
    }

    private fun onDiscardClicked(dialog: BottomSheetDialog) {
        dialog.dismiss()
        finish()
    }

    /**
     * Until unmodified is set (edit mode before the cache read returns), back leaves at once
     * without the discard dialog.
     */
    override fun onBackPressed() {
        if (::unmodified.isInitialized && hasUnsavedChanges()) {
            showDiscardDialog()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Handles three flows: a successful UCrop result starts the upload, a UCrop error hides the
     * progress view and logs, and request code 100 with RESULT_OK carries the "images" path array
     * to startCrop. Any other result only hides the qs5.E2 progress view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The crop case is tested first, and the error case below does not check the request
            // code at all.
            resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri = UCrop.getOutput(data!!)
                findViewById<View>(qs5.E2).visibility = View.VISIBLE
                uploadImage(resultUri)
                CrashlyticsReff.logMessage(
                    "ImagePickerStatus",
                    "UploadImage",
                    "Started"
                )

            }

            resultCode == UCrop.RESULT_ERROR -> {
                findViewById<View>(qs5.E2).visibility = View.GONE
                UCrop.getError(data!!)
                CrashlyticsReff.logMessage(
                    "ImagePickerStatus", "CropImage", "Failed"
                )

            }

            // 100 is the same value pickImage passes to gr2's b on API levels 32 and below.
            resultCode == Activity.RESULT_OK && requestCode == 100 -> {
                if (data != null) {
                    startCrop(data.extras!!.getStringArray("images"))
                    CrashlyticsReff.logMessage(
                        "ImagePickerStatus", "CropImage", "Opened"
                    )
                }
            }

            else -> {
                findViewById<View>(qs5.E2).visibility = View.GONE
            }
        }
    }


    /**
     * Only the first path is cropped. The crop is square (1:1), at most 500 × 500 px, written to a
     * new unique cache file from FileUtil, and the result returns through onActivityResult under
     * UCrop.REQUEST_CROP. A null or empty array does nothing.
     */
    fun startCrop(uriPath: Array<String>?) {
        if (uriPath != null && uriPath.isNotEmpty()) {
            findViewById<View>(qs5.E2).visibility = View.VISIBLE
            val a: File = FileUtil.createUniqueCacheFile(this)
            val b: Uri = Uri.fromFile(File(uriPath[0]))
            UCrop.of(b, Uri.fromFile(a)).withAspectRatio(1f, 1f).withMaxResultSize(500, 500).start(this)
        }
    }

    /**
     * A null uri means no image came back and shows the cw5.T toast. Otherwise the image is
     * decoded and rewritten as "tmpFile.jpg" in filesDir so UCrop gets a file path; each pick
     * overwrites that same file. If the write fails, a toast is shown and cropping is skipped.
     */
    private fun onImagePicked(uri: Uri?) {
        uri?.let {
            val bitmap = loadBitmapFromUri(uri)
            val cacheFile = saveBitmapToCache(this, bitmap, "tmpFile") ?: run {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                return
            }
            val croppedUri = cacheFile.path
            findViewById<View>(qs5.E2).visibility = View.VISIBLE
            startCrop(arrayOf(croppedUri))
        } ?: Toast.makeText(
            applicationContext,
            getString(cw5.T),
            Toast.LENGTH_SHORT
        ).show()

    }

    /**
     * Writes into filesDir as a JPEG at quality 100. A write failure gives null.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap, fileName: String): File? {
        val file = File(context.filesDir, "$fileName.jpg")
        try {
            // use closes the stream even when compress or flush throws, and the catch below then
            // turns the failure into null.
            FileOutputStream(file).use { stream: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        } catch (e: Exception) {
            return null
        }
        return file
    }

    @Throws(IOException::class)
    fun loadBitmapFromUri(uri: Uri): Bitmap {
        // Opens the uri read-only and decodes the whole image at full size. If openFileDescriptor
        // returns null, the !! throws NullPointerException rather than IOException. The descriptor
        // is closed after decoding.
        val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val image: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return image
    }

    /**
     * Needs an item oId, otherwise only the cw5.u0 toast is shown. The cropped image is re-encoded
     * as PNG, for which Android ignores the quality value, and stored under b/<business
     * id>/i/<item oId>/<simple variant id>/<hex seconds>.png. simpleVariant is non-null only in
     * simple mode.
     */
    fun uploadImage(uri: Uri?) {
        if (item.getoId() == null) {
            Toast.makeText(
                this,
                cw5.u0,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, baos)
                val data: ByteArray = baos.toByteArray()
                val path =
                    "b/" + LocalSave.getSelectedBusinessId(this) + "/i/" + item.getoId() + "/" + simpleVariant!!.id + "/" + timestampHex() + ".png"
                val storageReference: ya7 = xc2.f().l().b(path)
                // The content type string is "image/png", and "public,max-age=7200" is an HTTP
                // Cache-Control value allowing caching for 7200 s, two hours.
                val metadata = ua7.b().h("image/png")
                    .d("public,max-age=7200").a()
                // After the task returned by x completes, awaitDownloadUrl either rethrows its
                // failure or asks storageReference.k() for a Uri task, and onImageUploaded
                // receives that final task. Only IOException is caught around this, and it hides
                // the progress view.
                val uploadTask = storageReference.x(data, metadata)
                uploadTask
                    .N {
                    }
                    .continueWithTask { task ->
                        awaitDownloadUrl(storageReference, task)

                    }
                    .addOnCompleteListener { task ->
                        onImageUploaded(uri, task)
                    }
            } catch (ie: IOException) {
                ie.printStackTrace()
                findViewById<View>(qs5.E2).visibility = View.GONE
            }
        }
    }

    /**
     * An exception thrown inside continueWithTask makes the resulting task fail with that
     * exception, so onImageUploaded sees isSuccessful false and shows its toast.
     */
    private fun awaitDownloadUrl(
        storageReference: ya7,
        task: Task<*>
    ): Task<Uri> {
        if (!task.isSuccessful) {
            throw task.exception!!
        }
        return storageReference.k()
    }

    /**
     * The first entry of price_unit in simple mode, null in advanced mode; with an empty list
     * get(0) throws instead.
     */
    val simpleVariant: FirestoreVariant?
        get() {
            return if (itemMode == "simple") item.getPrice_unit().get(0) else null
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Whole seconds since the epoch as uppercase hex; for example 255 s gives "FF" and 4096 s
     * gives "1000". Two uploads for the same variant within one second produce the same path.
     */
    fun timestampHex(): String {
        return java.lang.Long.toHexString(System.currentTimeMillis() / 1000)
            .uppercase(Locale.getDefault())
    }

    /**
     * On success, a single VariantImages holding the download URL and an id from Reff.getTemp
     * replaces the image list of both the adapter's first entry and item's first variant, and
     * item.img takes the URL, which hasUnsavedChanges detects. The cropped local file is then
     * deleted. Either way the progress view is hidden.
     */
    private fun onImageUploaded(uri: Uri?, task: Task<Uri>) {
        if (task.isSuccessful) {
            val downloadUrl = task.result
            val images = ArrayList<VariantImages>()
            val image = VariantImages()
            image.setUrl(downloadUrl.toString())
            image.setId(Reff.getTemp())
            images.add(image)
            variantAdapter.h0()[0].setImages(images)
            item.setImg(downloadUrl.toString())
            item.price_unit.get(0).setImages(images)
            Constant.loadImage(this, downloadUrl.toString(), binding.h0)
            refreshSaveButton()
            val path = uri!!.path
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } else {
            Toast.makeText(applicationContext, cw5.u0, Toast.LENGTH_SHORT).show()
        }
        findViewById<View>(qs5.E2).visibility = View.GONE
    }

    /**
     * Opens the first variant whose id equals the "oid" extra; when no id matches, nothing opens.
     */
    private fun openVariantFromIntent() {
        val openVariantFromIntent = !intent.getStringExtra("oid").isNullOrEmpty()
        if (openVariantFromIntent) {
            var index = 0
            for (variant in item.price_unit) {
                if (variant.id.equals(intent.getStringExtra("oid"))) {
                    openVariantEditor(index, "")
                    break
                }
                index++
            }
        }
    }

    /**
     * Builds the VariantEditFragment for a list position, where -1 means a new variant. An
     * existing non-placeholder position passes its id, with its data only in add mode. Position
     * -1, an index past the end, or the placeholder gets a fresh variant: new id, fraction flag
     * from item.f, circle_shape, red, price from binding.P.
     */
    fun openVariantEditor(position: Int, initialFocusPosition: String) {
        var variantId = Reff.getNewId()
        val variant: FirestoreVariant?
        if (position > -1 && item.price_unit.size > position && firstVariantId != item.price_unit.get(position).id) {
            variantId = item.price_unit.get(position).id
            // Pass initial data only for add_item mode
            variant = if (itemEditorMode == "add_item") item.price_unit.get(position) else null
        } else {
            variant = FirestoreVariant().apply {
                setId(Reff.getNewId())
                setSoldInFraction(item.f)
                setShape("circle_shape")
                setColor("red")
                setPrice(binding.P.numericValue)
            }
        }

        // Examples: position 0 holding the placeholder gives "add_variant"; position 1 with two
        // variants gives "edit_variant"; position 5 with three variants gives "edit_variant"; -1
        // gives "add_variant".
        val actionType = if (position != -1 && item.price_unit.size > position) {
            if (item.price_unit.get(position).id == firstVariantId) "add_variant" else "edit_variant"
        } else if (position != -1) {
            "edit_variant"
        } else {
            "add_variant"
        }

        val fragment = VariantEditFragment.Factory.newInstance(
            itemId, variantId, initialFocusPosition, itemEditorMode, actionType, variant
        )
        // With isCancelable false, neither back nor a touch outside closes the sheet, so it closes
        // only through its own controls.
        fragment.isCancelable = false
        if (supportFragmentManager == null) {
            return
        }
        // Exceptions from show are dropped, so a failed show leaves the editor unchanged with no
        // message.
        try {
            fragment.show(supportFragmentManager, "variant_edit_fragment")
        } catch (e: Exception) {
        }

        // Applies the same landscape expansion and 450 dp width cap as the other sheets, but
        // returns early when the fragment has no BottomSheetDialog yet.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val dialog = fragment.dialog as BottomSheetDialog? ?: return
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                fragment.dialog!!.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * The unit type can only be chosen while adding; in edit mode the cw5.E toast is shown and no
     * sheet opens.
     */
    fun showUnitTypeSheet() {
        if (itemEditorMode == "edit_item") {
            Toast.makeText(this, getString(cw5.E), Toast.LENGTH_SHORT).show()
            return
        }
        val sheet = layoutInflater.inflate(fu5.w, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet)
        dialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        sheet.findViewById<View>(qs5.k5).setOnClickListener {
            onSoldInWholeSelected(dialog)
        }
        sheet.findViewById<View>(qs5.f1).setOnClickListener {
            onSoldInFractionSelected(dialog)
        }
    }


    /**
     * refreshUi runs after item.f is set, so the title and binding.a0 follow the new choice before
     * the sheet closes.
     */
    private fun onSoldInFractionSelected(dialog: BottomSheetDialog) {
        item.f = true
        convertUnitType(true)
        refreshUi()
        refreshSaveButton()
        dialog.dismiss()
    }

    private fun onSoldInWholeSelected(dialog: BottomSheetDialog) {
        item.f = false
        convertUnitType(false)
        refreshUi()
        refreshSaveButton()
        dialog.dismiss()
    }

    /**
     * Switching whole to fraction copies each variant's integer stock into its double field, moves
     * each matching activity's nu/ou/cu into nf/of/cf and zeroes the integer fields. The reverse
     * truncates toward zero, for example 2.75 becomes 2 and 1.5 becomes 1. Only activities whose
     * oId equals a variant id are changed, and nothing happens when the mode already matches.
     */
    fun convertUnitType(showByFraction: Boolean) {
        if (itemEditorMode != "add_item") throw IllegalStateException("Changing Unit Type is only allowed in the item add mode")

        if (item.f && !showByFraction) {

            item.price_unit.forEach {
                it.setS(it.getF().toInt())
                it.setSoldInFraction(false)
                activities2.forEach { ia ->
                    if (ia.oId == it.id) {
                        ia.setNu(ia.getNf().toInt())
                        ia.setOu(ia.getOf().toInt())
                        ia.setCu(ia.getCf().toInt())
                        ia.setNf(0.0)
                        ia.setOf(0.0)
                        ia.setCf(0.0)
                        ia.setF(false)
                    }
                }
            }

        } else if (!item.f && showByFraction) {
            item.price_unit.forEach {
                it.setF(it.getS().toDouble())
                it.setSoldInFraction(true)
                activities2.forEach { ia ->
                    if (ia.oId == it.id) {
                        ia.setNf(ia.getNu().toDouble())
                        ia.setOf(ia.getOu().toDouble())
                        ia.setCf(ia.getCu().toDouble())
                        ia.setNu(0)
                        ia.setOu(0)
                        ia.setCu(0)
                        ia.setF(true)
                    }
                }
            }
        }
    }

    /**
     * The tint follows whether the qs5.w3 title has text; updateTitleForMode sets that title from
     * a string resource just before calling this.
     */
    fun updateStatusIconColor() {
        val text = (findViewById<View>(qs5.w3) as TextView).text
        val isActive = text.isNotEmpty()
        if (isActive) {
            binding.X.setColorFilter(Constant.getColor(this, aq5.a))
        } else {
            binding.X.setColorFilter(Constant.getColor(this, aq5.h))
        }
    }

    /*Variant Section */

    override fun p(
        variant: FirestoreVariant,
        activities: MutableList<ItemActivity>,
        callback: nt1,
    ) {

        // p: the cached item document is handed to VariantUpdater together with this activity, the
        // callback and the activities. Nothing happens unless the cache read succeeds.
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this))
            .S(item.getoId())
            .m(Source.CACHE)
            .addOnSuccessListener(VariantUpdater(variant, this, callback, activities))
    }

    override fun Z0(
        variant: FirestoreVariant,
        activities: MutableList<ItemActivity>,
        callback: nt1,
    ) {

        // Z0: same cached read as p, but the snapshot goes to VariantFetcher, whose arguments are
        // ordered variant, callback, activity, activities.
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this))
            .S(item.getoId())
            .m(Source.CACHE)
            .addOnSuccessListener(VariantFetcher(variant, callback, this, activities))


    }

    override fun b0(variantId: String, callback: nt1) {
        // b0: the cached item document goes to VariantRemover with the variant id.
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this))
            .S(item.getoId())
            .m(Source.CACHE)
            .addOnSuccessListener(VariantRemover(variantId, callback, this))
    }

    /**
     * W0 removes a variant from the in-memory list only. The last remaining variant cannot be
     * removed: the cw5.b0 toast is shown and the callback is not called. An unknown id leaves the
     * list as it is but still refreshes and calls callback.a().
     */
    override fun W0(variantId: String, callback: nt1) {
        if (item.price_unit.size <= 1) {
            Toast.makeText(this, cw5.b0, Toast.LENGTH_SHORT).show()
            return
        }
        var found = false
        var index = 0
        for (variant in item.price_unit) {
            if (variant.id == variantId) {
                found = true
                break
            }
            index++
        }
        if (found) {
            item.price_unit.removeAt(index)
        }
        refreshUi()
        callback.a()
    }

    override fun Y(
        variant: FirestoreVariant,
        activities: MutableList<ItemActivity>,
        callback: nt1,
    ) {

        // Y appends a new variant locally. A lone placeholder is replaced, so [placeholder] plus v
        // gives [v], while [v1] plus v2 gives [v1, v2]. The accompanying activities are queued in
        // activities2 for the batch write in saveNewItem.
        if (item.price_unit.size == 1) {
            if (item.price_unit.get(0).id == firstVariantId) item.price_unit.removeAt(0)
        }
        item.price_unit.add(variant)
        activities2.addAll(activities)
        refreshUi()
        callback.a()
    }

    /**
     * Builds a fresh Items from the listed fields of item, so fields not copied here are not
     * written. The simple branch needs exactly one variant priced above 0 and writes a single
     * rebuilt variant. The advanced branch writes all variants plus the queued activities in one
     * batch.
     */
    fun saveNewItem() {

        if (itemEditorMode != "add_item") {
            throw IllegalStateException("Not new Item")
        }
        val businessId = LocalSave.getSelectedBusinessId(this)
        val targetItem = Items()
        targetItem.setoId(item.getoId())
        targetItem.setName(item.name)
        targetItem.setCatId(item.catId)
        targetItem.setCatName(item.catName)
        targetItem.setUat()
        targetItem.setCat()
        targetItem.setF(item.f)
        targetItem.soldByUnitName = (item.soldByUnitName)
        targetItem.setShape(item.shape)
        targetItem.setColour(item.colour)
        targetItem.setFav(item.fav)
        // The item image is the first variant's first image URL, or null when that variant has no
        // images.
        targetItem.setImg(
            if (!item.price_unit.first().images.isNullOrEmpty()) item.price_unit.first().images?.first()?.url else null)
        if (itemMode == "simple") {

            // Example: one variant at 0.0, or two variants, shows the cw5.S toast and re-enables
            // binding.U without writing anything.
            if (item.price_unit.size != 1 || item.price_unit[0].price <= 0) {

                Toast.makeText(this, getString(cw5.S), Toast.LENGTH_SHORT).show()
                binding.U.isEnabled = true
                return
            }
            targetItem.setItemMode("simple")
            targetItem.setPrice_unit(mutableListOf(
                FirestoreVariant().apply {
                    setId(item.price_unit[0].id)
                    setPrice(item.price_unit[0].price)
                    setImages(item.price_unit[0].images ?: ArrayList())
                    setShape(item.price_unit[0].shape)
                    setColor(item.price_unit[0].color)
                }
            ))
            updateItemStockMaps(targetItem)
            // finish runs right after the write is started; the success listener only shows the
            // cw5.r0 toast.
            val document = Reff.getBusinessItems(businessId).S(targetItem.getoId()).w(targetItem.child)
            document.addOnSuccessListener {
                Toast.makeText(this, cw5.r0, Toast.LENGTH_SHORT).show()
            }
            finish()
            return

        } else {

            // Only the first variant's price is checked here; validateInput has already required
            // that some variant is priced above 0.
            if (item.price_unit.isEmpty() || item.price_unit[0].price <= 0) {
                Toast.makeText(this, cw5.b0, Toast.LENGTH_LONG).show()
                binding.U.isEnabled = true
            } else {
                // Sorts item.price_unit into the on-screen order. compareValues puts a null (an id
                // missing from the map) first; for example, positions {a=0, b=1} and list [b, a,
                // c] give [c, a, b].
                val positions = variantIndexMap()
                item.price_unit.sortWith { first, second ->
                    compareValues(positions[first.id], positions[second.id])
                }
                targetItem.setPrice_unit(item.price_unit)
                targetItem.setItemMode("advanced")
                targetItem.setF(item.f)
                updateItemStockMaps(targetItem)
                val itemReference = Reff.getBusinessItems(businessId).S(item.getoId())

                try {
                    // The item and each queued activity are written together, each activity under
                    // "activity"/<activity id>. The failure listener toasts, logs to Crashlytics
                    // and re-enables binding.U, while finish runs without waiting.
                    FirebaseFirestore.getInstance().runBatch { batch ->
                        batch.set(itemReference, targetItem.child)
                        this.activities2.forEach {
                            val activityReference = itemReference.collection("activity").S(it.id)
                            batch.set(activityReference, it.child)
                        }
                    }.addOnSuccessListener {
                        Toast.makeText(this, cw5.r0, Toast.LENGTH_SHORT).show()
                    }.addOnFailureListener { e ->
                        Toast.makeText(this, getString(cw5.q0), Toast.LENGTH_LONG).show()
                        CrashlyticsReff.logException(e)
                        binding.U.isEnabled = true
                    }
                    finish()
                } catch (e: FirebaseFirestoreException) {
                    Toast.makeText(this, getString(cw5.q0), Toast.LENGTH_LONG).show()
                    CrashlyticsReff.logException(e)
                    binding.U.isEnabled = true
                    return
                }

            }
        }

        return
    }

    /**
     * Re-checks the input even though saveItem already did. The simple branch rebuilds one variant
     * and merge-writes it. The advanced branch re-reads the stored document and overlays the
     * header fields on it.
     */
    fun saveEditedItem() {
        if (itemEditorMode != "edit_item") {
            throw IllegalStateException("Not in Edit Mode")
        }
        if (!validateInput()) {
            binding.U.isEnabled = true
            return
        }
        if (itemMode == "simple") {
            item.itemMode = "simple"
            // Same rule as in saveNewItem: exactly one variant with a price above 0, otherwise the
            // cw5.S toast is shown.
            if (item.price_unit.size == 1 && item.price_unit[0].price > 0) {
                val targetItem = Items()
                targetItem.setoId(item.getoId())
                targetItem.setName(item.name)
                targetItem.setCatId(item.catId)
                targetItem.setCatName(item.catName)
                targetItem.setUat()
                targetItem.setItemMode("simple")
                targetItem.soldByUnitName = (item.soldByUnitName)
                targetItem.setFav(item.fav)
                targetItem.setImg(
                    if (!item.price_unit.first().images.isNullOrEmpty()) item.price_unit.first().images?.first()?.url else null)
                // A missing shape or colour is saved as "circle_shape" and "red", the same
                // defaults used for new variants.
                targetItem.setShape(item.shape ?: "circle_shape")
                targetItem.setColour(item.colour ?: "red")
                targetItem.setPrice_unit(
                    mutableListOf(
                        FirestoreVariant().apply {
                            setId(item.price_unit.get(0).id)
                            setPrice(item.price_unit.get(0).price)
                            setImages(item.price_unit.get(0).images ?: ArrayList())
                            setShape(item.price_unit.get(0).shape)
                            setColor(item.price_unit.get(0).color)
                        }
                    ))
                updateItemStockMaps(targetItem)
                try {
                    // SetOptions.merge keeps any stored fields that targetItem.child does not
                    // contain.
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this)).S(item.getoId())
                        .x(targetItem.child, SetOptions.merge())
                        .addOnFailureListener { e ->
                            Toast.makeText(this, cw5.q0, Toast.LENGTH_LONG).show()
                            CrashlyticsReff.logException(e)
                            binding.U.isEnabled = true
                        }
                    finish()
                    return
                } catch (e: FirebaseFirestoreException) {
                    e.printStackTrace()
                    Toast.makeText(this, cw5.q0, Toast.LENGTH_LONG).show()
                    CrashlyticsReff.logException(e)
                    binding.U.isEnabled = true
                    return
                }

            } else {
                Toast.makeText(this, cw5.S, Toast.LENGTH_SHORT).show()
                binding.U.isEnabled = true
                return
            }

        } else {
            // Advanced edits start from the stored document, so the saved variant list comes from
            // the cache, not from item.price_unit; variant data edited in memory reaches the
            // document only through the p, Z0 and b0 callbacks.
            item.itemMode = "advanced"
            val businessId = LocalSave.getSelectedBusinessId(this)
            // The positions are taken before the asynchronous read, so they hold the order on
            // screen when save was pressed.
            val positions = variantIndexMap()
            Reff.getBusinessItems(businessId).S(itemId).m(
                Source.CACHE
            ).addOnSuccessListener { snapshot: DocumentSnapshot ->
                val targetItem = Constant.UpdateVariantStocksInItem(snapshot.toObject(Items::class.java)!!)
                targetItem.price_unit.sortWith(VariantIndexComparator(positions))
                targetItem.setPrice_unit(targetItem.price_unit)
                targetItem.setName(item.name)
                targetItem.setCatId(category!!.getoId())
                targetItem.setCatName(category!!.name)
                targetItem.setUat()
                targetItem.setItemMode("advanced")
                targetItem.soldByUnitName = (item.soldByUnitName)
                targetItem.setFav(item.fav)
                // Unlike the simple branch, a first variant without images leaves the stored img
                // unchanged instead of clearing it.
                if (!item.price_unit.first().images.isNullOrEmpty()) {
                    targetItem.setImg(item.price_unit.first().images?.first()?.url)
                }
                targetItem.setShape(item.shape ?: "circle_shape")
                targetItem.setColour(item.colour ?: "red")
                updateItemStockMaps(targetItem)

                try {
                    snapshot.reference.A(targetItem.child)
                        .addOnFailureListener { e -> onBatchError(e) }
                    finish()
                } catch (e: FirebaseFirestoreException) {
                    Toast.makeText(this, cw5.q0, Toast.LENGTH_LONG).show()
                    CrashlyticsReff.logException(e)
                    binding.U.isEnabled = true
                }

            }
        }
    }

    /**
     * Failure path for the advanced edit write: toast, Crashlytics log, and binding.U enabled
     * again.
     */
    private fun onBatchError(e: java.lang.Exception) {
        Toast.makeText(
            this,
            cw5.q0,
            Toast.LENGTH_LONG
        ).show()
        CrashlyticsReff.logException(e)
        binding.U.isEnabled = true
    }

    /**
     * u replaces the variant with the same id in place. The iterator loop stops after consuming
     * the match: for ids [a, b, c] and variant b it reads a (index becomes 1), then reads b and
     * stops, leaving index 1. When there is no match the index ends at size and the callback
     * receives the cw5.c0 message.
     */
    override fun u(
        variant: FirestoreVariant,
        activities: MutableList<ItemActivity>,
        callback: nt1,
    ) {

        var index = 0
        val iterator = item.price_unit.iterator()
        while (iterator.hasNext() && iterator.next().id != variant.id) {
            index++
        }
        if (index >= item.price_unit.size) {
            (getString(cw5.c0).also { callback.onError(it) })
            return
        }

        item.price_unit[index] = variant
        refreshUi()
        callback.a()
    }

    /**
     * Three checks in order, each with its own error toast: the qs5.b5 name text is not empty
     * (cw5.g0), a category is set (cw5.s0), and some adapter variant is priced above 0 (cw5.C0).
     * In advanced mode a missing price also opens the editor on variant 0.
     */
    fun validateInput(): Boolean {
        if ((findViewById<View>(qs5.b5) as AppCompatEditText).text!!.isNotEmpty()) {
            if (category != null) {
                val isValidPrice = variantAdapter.h0().any { it.price > 0.0 }
                if (!isValidPrice) {
                    if (itemMode == "advanced") {
                        openVariantEditor(0, "")
                    }
                    Constant.toastError(this, getString(cw5.C0))
                }
                return isValidPrice
            } else {
                Constant.toastError(this, getString(cw5.s0))
                return false
            }
        } else {
            Constant.toastError(this, getString(cw5.g0))
            return false
        }
    }


    /**
     * binding.U is disabled first so repeated taps don't start a second save. Every failing path
     * enables it again, and the successful paths finish the activity. Any exception from the save
     * methods, including their mode checks, is caught here, shown, logged and turns binding.U back
     * on.
     */
    fun saveItem() {
        binding.U.isEnabled = false
        if (validateInput()) {
            // The name is taken from the qs5.b5 view text rather than from the watcher-updated
            // item.name.
            item.name = (findViewById<View>(qs5.b5) as AppCompatEditText).text.toString()
            item.catId = (category!!.getoId())
            item.catName = (category!!.name)
            item.setUat()
            item.itemMode = itemMode
            try {
                if (itemEditorMode == "add_item") saveNewItem() else saveEditedItem()
            } catch (e: Exception) {
                Toast.makeText(this, cw5.q0, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
                CrashlyticsReff.logException(e)
                binding.U.isEnabled = true
                return
            }

        } else {
            binding.U.isEnabled = true
            return
        }

    }

    /**
     * Fills the stock map for the item's unit type, the barcode list, the sfAdded map (true
     * entries only) and the variant config. Blank shape and colour fall back to the first
     * variant's. Variant barcodes are de-duplicated but the item barcode is appended without a
     * check; for example variant barcodes "111", "111" and "" plus item barcode "111" give ["111",
     * "111"].
     */
    private fun updateItemStockMaps(items: Items) {
        if (items.f) {
            items.setFractions(variantStockMap(true, items.price_unit))
        } else {
            items.setStocks(variantStockMap(false, items.price_unit))
        }
        val sfAdded = HashMap<String, Boolean>()
        val barcodes: MutableList<String> = ArrayList()
        // Taken before the loop; it reads items, and this method only changes the variant list's
        // derived fields.
        val variantConfig = ItemHelper.getVariantConfigFromItem(items)
        for (variant in items.price_unit) {
            if (variant.barcode != null) {
                if (variant.barcode!!.isNotEmpty() && !barcodes.contains(variant.barcode)) {
                    barcodes.add(variant.barcode!!)
                }
            }
            if (variant.sfAdded) {
                sfAdded[variant.id!!] = true
            }
        }
        if (!items.barcode.isNullOrBlank()) {
            barcodes.add(items.barcode!!)
        }
        items.setSfAdded(sfAdded)
        items.setbList(barcodes)
        items.setVariantConfig(variantConfig)
        if (items.shape.isNullOrEmpty()) {
            if (!items.price_unit.get(0).shape.isNullOrEmpty()) {
                items.setShape(items.price_unit.get(0).shape)
            }
        }
        if (items.colour.isNullOrEmpty()) {
            if (!items.price_unit.get(0).color.isNullOrEmpty()) {
                items.setColour(items.price_unit.get(0).color)
            }
        }
    }

    /**
     * Like updateItemStockMaps, but reads source and writes target. sfAdded gets an entry, true or
     * false, only for variants that have a config entry while a store front and sfId exist. The sf
     * and tags written into source.variantConfig happen before the final call, which then receives
     * the updated source.
     */
    private fun copyStockMaps(source: Items, target: Items) {
        if (source.f) {
            target.setFractions(variantStockMap(true, source.price_unit))
        } else {
            target.setStocks(variantStockMap(false, source.price_unit))
        }
        val sfAdded = HashMap<String, Boolean>()
        val barcodes: MutableList<String> = ArrayList()
        for (variant in source.price_unit) {
            if (variant.barcode != null) {
                if (variant.barcode!!.isNotEmpty() && !barcodes.contains(variant.barcode)) {
                    barcodes.add(variant.barcode!!)
                }
            }
            if (source.variantConfig != null && source.variantConfig.containsKey(variant.id)) {
                if (StateValue.storeFront != null && StateValue.businessValue?.sfId != null) {
                    sfAdded[variant.id!!] = variant.sfAdded
                    source.variantConfig[variant.id]!!.setSf(variant.sfAdded)
                }
                val config = source.variantConfig[variant.id]!!
                config.setTags(variant.tags ?: ArrayList())
            }
        }
        if (!source.barcode.isNullOrBlank()) {
            barcodes.add(source.barcode!!)
        }
        target.setSfAdded(sfAdded)
        target.setbList(barcodes)
        if (source.shape.isNullOrEmpty()) {
            if (!source.price_unit.get(0).shape.isNullOrEmpty()) {
                target.setShape(source.price_unit.get(0).shape)
            }
        }
        if (source.colour.isNullOrEmpty()) {
            if (!source.price_unit.get(0).color.isNullOrEmpty()) {
                target.setColour(source.price_unit.get(0).color)
            }
        }
        target.setVariantConfig(ItemHelper.getVariantConfigFromItem(source))
    }

    /**
     * Keys are variant ids and values come from getF() for fractional stock or getS() otherwise.
     * For example, with fraction true, a with F 1.5 and b with F 0.0 give {a=1.5, b=0.0};
     * duplicate ids keep the last value.
     */
    fun variantStockMap(fraction: Boolean, variants: List<FirestoreVariant>): Map<String, Any> {
        val map = HashMap<String, Any>()
        for (variant in variants) {
            map[variant.id!!] = if (fraction) variant.getF() else variant.getS()
        }
        return map
    }

    /**
     * Any exception from hiding the keyboard is dropped, so a missing focus or window token does
     * nothing.
     */
    fun hideKeyboardIfShown() {
        try {
            if (currentFocus != null) {
                if (currentFocus!!.windowToken != null) {
                    val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the category's name and image, or the rq5.A drawable tinted with the category colour
     * when it has no image, but loads only while Common.isValidContext holds. The argument must be
     * non-null, because it!! at the end throws for null.
     */
    fun setCategory(it: Category?) {
        category = it
        binding.A.setColorFilter(Constant.getColor(this, aq5.h))
        if (it != null) {
            binding.D.visibility = View.VISIBLE
            binding.C.visibility = View.VISIBLE
            binding.V.text = it.name
            if (binding.V.text.isNotEmpty()) binding.A.setColorFilter(
                Constant.getColor(
                    this,
                    aq5.a
                )
            )
            if (!it.image.isNullOrEmpty()) {
                if (Common.isValidContext(this@ItemEditorActivity) && applicationContext != null) {
                    Glide.with(this@ItemEditorActivity)
                        .load(it.image)
                        .into(binding.C)
                    binding.C.setColorFilter(0)
                }
            } else {
                if (Common.isValidContext(this@ItemEditorActivity) && applicationContext != null) {
                    Glide.with(this@ItemEditorActivity)
                        .load(rq5.A)
                        .into(binding.C)
                    binding.C.setColorFilter(Constant.getColour(it.colour, this@ItemEditorActivity))
                }
            }
        }
        item.catId = (it!!.getoId())
        refreshSaveButton()
    }

    /**
     * The price is formatted with LocalSave's number pattern and US symbols, so the decimal
     * separator is "." whatever the device locale; a price of 0 leaves the field empty. The
     * listener writes into both the adapter's first entry and item's first variant, since
     * validateInput reads the first and hasUnsavedChanges and the save methods read the second.
     */
    fun setVariantFieldsSimple() {
        if (variantAdapter.h0().size > 0 && variantAdapter.h0()[0].price > 0.0) {
            binding.P.setText(
                DecimalFormat(
                    LocalSave.getNumberSystem(this@ItemEditorActivity),
                    DecimalFormatSymbols(Locale.US)
                ).format(variantAdapter.h0()[0].price)
            )
        } else {
            binding.P.setText("")
        }
        if (variantAdapter.g0().isNotEmpty() && variantAdapter.h0()[0].images != null) {
            if (variantAdapter.h0()[0].images!!.isNotEmpty()) {
                val url = variantAdapter.h0()[0].images!!.get(0).url
                Constant.loadImage(this@ItemEditorActivity, url, binding.h0)
            }
        }
        binding.P.setValueListener(object :
            CurrencyEditText.CurrencyValueListener {
            override fun onChanged(value: Double) {
                variantAdapter.h0().get(0).setPrice(value)
                item.price_unit.get(0).setPrice(value)
                refreshSaveButton()
            }

            override fun onCleared() {
                variantAdapter.h0().get(0).setPrice(0.0)
                item.price_unit.get(0).setPrice(0.0)
                refreshSaveButton()
            }

        }
        )
    }

    /**
     * Shows the business categories from the cache in a two-column grid, with lj0 given the
     * dialog. The qs5.g view starts AddCategoryActivity and sets reopenCategoryDialog when either
     * StaffHelper check returns false. Dismissing the sheet toggles the keyboard.
     */
    fun showCategoryPicker() {
        val view: View = layoutInflater.inflate(fu5.v, null)
        val dialog = BottomSheetDialog(this@ItemEditorActivity)
        dialog.setContentView(view)
        dialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface) {
                toggleKeyboard()
            }
        })
        val categoryList = dialog.findViewById<RecyclerView>(qs5.S2)
        categoryListAdapter = lj0(this, dialog)
        categoryList!!.layoutManager = GridLayoutManager(this, 2)
        categoryList.isNestedScrollingEnabled = false
        categoryList.itemAnimator = DefaultItemAnimator()
        categoryList.adapter = (categoryListAdapter)
        dialog.findViewById<View>(qs5.U)!!.setOnClickListener { dialog.dismiss() }
        val db = Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(this@ItemEditorActivity))
        db.m(Source.CACHE)
            .addOnSuccessListener(object : OnSuccessListener<QuerySnapshot> {
                override fun onSuccess(queryDocumentSnapshots: QuerySnapshot?) {
                    if (queryDocumentSnapshots != null)
                        categoryListAdapter.R(queryDocumentSnapshots)
                }
            })
        dialog.findViewById<View>(qs5.g)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!StaffHelper.checkCanAddItems(
                        this@ItemEditorActivity,
                        true
                    ) || !StaffHelper.checkCanEditItems(this@ItemEditorActivity, true)
                ) {
                    reopenCategoryDialog = true
                    startActivity(
                        Intent(
                            this@ItemEditorActivity,
                            AddCategoryActivity::class.java
                        )
                    )
                    dialog.dismiss()
                }
            }
        })
    }

    /**
     * The remove-image row appears only when the first variant has images. The shape and
     * pick-image options pass index i on; removal always acts on variant 0.
     */
    fun showVariantOptions(i: Int) {
        val sheet = layoutInflater.inflate(fu5.q, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet)
        dialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        if (!item.price_unit.get(0).images.isNullOrEmpty()) {
            sheet.findViewById<View>(qs5.h3).visibility = View.VISIBLE
            sheet.findViewById<View>(qs5.g3).setOnClickListener {
                onRemoveImageClicked(dialog)
            }
        }
        sheet.findViewById<View>(qs5.D3).setOnClickListener {
            onEditShapeClicked(dialog, i)
        }
        sheet.findViewById<View>(qs5.o1).setOnClickListener {
            onPickImageClicked(dialog, i)
        }
    }

    private fun onPickImageClicked(dialog: BottomSheetDialog, i: Int) {
        dialog.dismiss();
        pickImage(i);
    }

    private fun onEditShapeClicked(dialog: BottomSheetDialog, i: Int) {
        dialog.dismiss();
        showShapePicker(i);
    }
    /**
     * Setting img to "" differs from a stored URL, so hasUnsavedChanges reports the removal; the
     * header then falls back to the drawn shape.
     */
    private fun onRemoveImageClicked(dialog: BottomSheetDialog) {
        dialog.dismiss();
        item.img = "";
        item.price_unit.get(0).setImages(ArrayList())
        loadItemImage();
        refreshSaveButton();
    }


    /**
     * Draws the adapter's first variant shape (default "circle_shape") tinted with its colour
     * (default "red") into qs5.G3; the adapter must hold at least one variant.
     */
    fun loadItemImage() {
        if (applicationContext != null)
            Glide.with(this@ItemEditorActivity).load(
                Constant.getShape(
                    variantAdapter.h0().get(
                        0
                    ).shape ?: "circle_shape"
                )
            ).into(findViewById<View>(qs5.G3) as ImageView)
        (findViewById<View>(qs5.G3) as ImageView).setColorFilter(
            Constant.getColour(
                variantAdapter.h0().get(0).color ?: "red",
                this@ItemEditorActivity
            )
        )
    }

    /**
     * Shape and colour grids of four columns each. A shape pick writes item.shape and the first
     * variant's shape. Colour picks go through ShapeColorListener, which reaches back through
     * getItem and onItemColourChanged. T and U receive variant i's colour and shape, and
     * dismissing the sheet redraws the header.
     */
    fun showShapePicker(i: Int) {
        val sheet = layoutInflater.inflate(fu5.x, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet)
        dialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        dialog.findViewById<View>(qs5.U)!!.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            run {
                loadItemImage()
            }
        })
        val shapeRecyclerView = sheet.findViewById<View>(qs5.Z2) as RecyclerView
        val shapeAdapter = hz6(this, object :
            iz6 {
            override fun a(shape: Shapes) {
                item.shape = (shape.shape)
                if (item.price_unit.isNotEmpty()) {
                    item.price_unit.get(0).shape = shape.shape
                }
                refreshSaveButton()
            }
        })
        shapeRecyclerView.layoutManager = GridLayoutManager(this, 4)
        shapeRecyclerView.isNestedScrollingEnabled = false
        shapeRecyclerView.itemAnimator = DefaultItemAnimator()
        shapeRecyclerView.isNestedScrollingEnabled = false
        shapeRecyclerView.adapter = (shapeAdapter)
        val colorRecyclerView = sheet.findViewById<View>(qs5.Y2) as RecyclerView
        val colourAdapter = xq0(this, shapeAdapter, ShapeColorListener(shapeAdapter, this))
        colorRecyclerView.layoutManager = GridLayoutManager(this, 4)
        colorRecyclerView.itemAnimator = DefaultItemAnimator()
        colorRecyclerView.isNestedScrollingEnabled = false
        colorRecyclerView.adapter = (colourAdapter)
        shapeAdapter.T(variantAdapter.h0()[i].color)
        shapeAdapter.U(variantAdapter.h0()[i].shape)
    }

    /**
     * On API 32 and below the gr2 builder is used and its result arrives in onActivityResult under
     * 100; newer levels use pickMedia. launch returns immediately, so the progress view is hidden
     * again here and shown later by onImagePicked or startCrop.
     */
    fun pickImage(i: Int) {
        findViewById<View>(qs5.E2).visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT <= 32) {
            gr2()
                .a(1)
                .b(100)
                .d(this)
                .c()
        } else {
            pickMedia.launch(
                jb5.a(
                    o6.c.a
                )
            )
        }
        CrashlyticsReff.logMessage("ImagePickerStatus", "GligarPicker", "Opened")
        findViewById<View>(qs5.E2).visibility = View.GONE
    }

    /**
     * finish runs without waiting; a failed delete only shows the cw5.P toast.
     */
    private fun onDeleteItemConfirmed(
        itemEditorActivity: ItemEditorActivity,
        dialog: gb4,
        which: ri1,
    ) {
        Reff.getBusinessItems(
            LocalSave.getSelectedBusinessId(applicationContext)
        ).S(item.getoId()).j().addOnFailureListener {
            onDeleteItemFailed(this, it)
        }
        finish()
    }

    private fun onDeleteItemFailed(itemEditorActivity: ItemEditorActivity, it: Exception) {
        Toast.makeText(itemEditorActivity, cw5.P, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns without a dialog when StaffHelper.checkAdminItems returns true. Otherwise a gb4
     * confirmation is built, and its B callback runs onDeleteItemConfirmed.
     */
    fun confirmDeleteItem() {
        if (StaffHelper.checkAdminItems(this, true)) {
            return
        }
        gb4.d(this)
            .H(cw5.o)
            .n(rq5.b)
            .K(aq5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .f(cw5.j)
            .C(cw5.O)
            .B { x, y -> onDeleteItemConfirmed(this, x, y) }
            .v(cw5.h0)
            .G()

    }

    /**
     * Lists the "activity" documents of variant `start` whose oId equals its id, newest first by
     * "d", at most `limit` of them. The last document becomes the paging cursor, and the qs5.L0
     * "show more" view appears only when a full page came back.
     */
    fun showItemActivityDialog(start: Int, limit: Int) {
        val view: View = layoutInflater.inflate(fu5.l, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.show()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                dialog.findViewById<View>(qs5.w0) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val config = resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                val density = Resources.getSystem().displayMetrics.density
                val widthInPixels = (450 * density + 0.5f).toInt()
                dialog.window!!.setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        val activityList = dialog.findViewById<RecyclerView>(qs5.S2)
        val itemActivityTimelineAdapter = mm3(this)
        val layoutManager = LinearLayoutManager(this)
        activityList!!.layoutManager = layoutManager
        activityList.isNestedScrollingEnabled = false
        activityList.itemAnimator = DefaultItemAnimator()
        activityList.adapter = (itemActivityTimelineAdapter)
        Reff.getBusinessItems(
            LocalSave.getSelectedBusinessId(this)
        ).S(variantAdapter.h0()[start].itemId).collection("activity")
            .whereEqualTo("oId", variantAdapter.h0()[start].id)
            .orderBy("d", Query.Direction.DESCENDING).limit(limit.toLong()).get()
            .addOnSuccessListener { pn: QuerySnapshot? ->
                lastDocument = null
                if (pn != null) {
                    for (document in pn.documents) {
                        itemActivityTimelineAdapter.S(document.toObject(ItemActivity::class.java))
                        lastDocument = document
                    }
                    if (pn.size() == limit) {
                        val viewById = dialog.findViewById<View>(qs5.L0)
                        viewById!!.visibility = View.VISIBLE
                    }
                }
            }
            .addOnFailureListener { }
        dialog.findViewById<View>(qs5.U)!!.setOnClickListener {
            dialog.dismiss()
        }
        val showMore = dialog.findViewById<View>(qs5.L0)
        showMore!!.setOnClickListener {
            onShowMoreActivities(this, dialog, start, itemActivityTimelineAdapter)
        }
    }

    /**
     * Paging cursor shared by the activity dialogs; null means there is no further page to fetch.
     */
    private var lastDocument: DocumentSnapshot? = null

    /**
     * Does nothing once the cursor has been cleared.
     */
    private fun onShowMoreActivities(
        activity: ItemEditorActivity,
        view: BottomSheetDialog,
        i: Int,
        ic: mm3,
    ) {
        if (activity.lastDocument != null)
            activity.setupItemActivitiesDialog(view, i, ic)
    }

    /**
     * Fetches the next three activities after the cursor's "d" value. A full page of three keeps
     * qs5.L0 visible; fewer hide it and clear the cursor, for example two results end the paging.
     */
    fun setupItemActivitiesDialog(
        bottomSheetDialog: BottomSheetDialog,
        i: Int,
        itemActivityTimelineAdapter: mm3,
    ) {
        Reff.getBusinessItems(
            LocalSave.getSelectedBusinessId(this)
        ).S(variantAdapter.h0()[i].itemId).collection("activity")
            .whereEqualTo("oId", variantAdapter.h0()[i].id)
            .orderBy("d", Query.Direction.DESCENDING).startAfter(lastDocument!!.get("d")).limit(3L)
            .get()
            .addOnSuccessListener { pn: QuerySnapshot? ->
                lastDocument = null
                if (pn != null) {
                    for (document in pn.documents) {
                        itemActivityTimelineAdapter.S(document.toObject(ItemActivity::class.java))
                        lastDocument = document
                    }
                    if (pn.size() == 3) {
                        bottomSheetDialog.findViewById<View>(qs5.L0)!!.visibility = View.VISIBLE
                    } else {
                        bottomSheetDialog.findViewById<View>(qs5.L0)!!.visibility = View.GONE
                        lastDocument = null
                    }
                }
            }
            .addOnFailureListener { }
    }
}
