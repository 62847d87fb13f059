/*
 * Shows the sales counter item grid and routes taps on items to a sale cart view model. The layout
 * stored in LocalSave decides which adapters exist: the two category layouts build a section
 * adapter plus a category grid adapter, and other layouts build a single-tap grid adapter. Items
 * come from StateValue, cut to the plan limit from Subscribe when one applies, and category
 * sections are rebuilt each time the category LiveData emits. The edit-mode flag from the fragment
 * arguments picks which injected view model receives quantity changes. StateValue's home listener
 * and this fragment's StateListener callbacks move the screen between the loading, empty and
 * content views.
 */
package com.eldevio.pos.salescounter.sales

import com.eldevio.com.inventory.activity.InventoryMainActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import androidx.lifecycle.ViewModelProviders

import com.synevik.library.CartChangeListener
import com.synevik.library.CategoryViewModel
import com.synevik.library.EditedSaleViewModel
import com.synevik.library.IdRes
import com.synevik.library.LayoutRes
import com.synevik.library.LocaleUtil
import com.synevik.library.SaleCartViewModel
import com.synevik.library.SaleViewModel
import com.synevik.library.SalesBaseBinding
import com.synevik.library.SalesCounterGridAdapter
import com.synevik.library.SalesCounterSingleTapGridAdapter
import com.synevik.library.SectionAdapter
import com.synevik.library.StateListener
import com.synevik.library.StringRes
import com.synevik.library.VariantListener
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Subscribe
import com.eldevio.pos.common.model.Category
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.singleton.StateValue
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SalesBaseFragment : Hilt_SalesBaseFragment(), StateListener,
    View.OnClickListener,
    VariantListener,
    CartChangeListener {

    @Inject
    lateinit var localeUtil: LocaleUtil
    /**
     * Only set when the layout is neither "gridWithCategory" nor "gridWithOutCategory", so it
     * stays null while the other two adapters are in use.
     */
    private var plainGridAdapter: SalesCounterSingleTapGridAdapter? = null
    /**
     * Set together with sectionAdapter for either category layout, and null otherwise.
     */
    private var categoryGridAdapter: SalesCounterGridAdapter? = null
    private var sectionAdapter: SectionAdapter? = null

    private lateinit var binding: SalesBaseBinding

    /**
     * Read in onCreate from the arguments written by create(); it must not change afterwards,
     * because getActiveViewModel picks the view model from it on every call.
     */
    private var editMode: Boolean = false
    @Inject
    lateinit var counterSaleViewModel: SaleViewModel
    @Inject
    lateinit var editedSaleViewModel: EditedSaleViewModel
    private lateinit var categoryViewModel: CategoryViewModel

    /**
     * Pushes the item list, cut to the plan limit, into whichever grid adapter setupAdapters
     * built, then re-observes categories so the sections are rebuilt as well.
     */
    fun refreshItems() {
        var tempList: ArrayList<Items>
        val limit = Subscribe.getLimits(
            requireContext(),
            Subscribe.ITEM
        )
        // A limit of zero or less, or one at least as large as the list, means no cut; for
        // example, a limit of 20 with 35 items keeps the first 20 and warns with both numbers.
        if (limit > 0 && limit < StateValue.allItemsList.size) {
            tempList = StateValue.allItemsList.take(limit) as ArrayList<Items>
            Toast.makeText(
                requireContext(),
                getString(
                    StringRes.itemLimitMessage,
                    limit,
                    StateValue.allItemsList.size
                ),
                Toast.LENGTH_LONG
            ).show()
        } else {
            tempList = StateValue.allItemsList
        }
        if (categoryGridAdapter != null && activity != null && (LocalSave.getSaleLayout(activity)
                .equals(
                    "gridWithOutCategory",
                    true
                ) ||
                    LocalSave.getSaleLayout(activity).equals("gridWithCategory", true))
        ) {
            if (activity != null) {
                categoryGridAdapter!!.updateItems(tempList)
            }
            // An adapter with no items hides only the loading view, and any other count hides the
            // empty layout.
            if (categoryGridAdapter != null && categoryGridAdapter!!.getItems().size == 0) {
                binding.loadingView.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        } else {
            if (plainGridAdapter != null && activity != null) {
                plainGridAdapter!!.setItems(tempList)
            }
            if (plainGridAdapter != null && plainGridAdapter!!.variants.size == 0) {
                binding.loadingView.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
        if (activity != null && LocalSave.getSelectedBusinessId(activity) != null) {
            observeCategories()
        }
    }

    fun updateSaleVisibility(sale: Sale?) {
        // The counter button needs a sale whose state is not empty and counter mode; in edit mode
        // it is always hidden.
        if (sale != null && !sale.state.isEmpty() && !editMode) {
            binding.counterButton.visibility = View.VISIBLE
        } else {
            binding.counterButton.visibility = View.GONE
        }
    }

    /**
     * Only the "gridWithCategory" layout switches between the item grid and the category list; in
     * that layout, showing items hides both the category list and the empty layout.
     */
    override fun setVisible(visible: Boolean) {
        if (activity != null && LocalSave.getSaleLayout(activity)
                .equals("gridWithCategory", true)
        ) {

            if (visible) {
                binding.itemsRecycler.visibility = View.VISIBLE
                binding.categoryRecycler.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.itemsRecycler.visibility = View.GONE
                binding.categoryRecycler.visibility = View.VISIBLE
                if (activity != null && LocalSave.getEmpty(activity)) {
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }
            }
        }
    }

    fun updateEmptyState() {
        if (activity != null && LocalSave.getEmpty(activity)) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }

    /**
     * In counter mode the current business is set on the counter view model before the quantity is
     * applied; this throws if StateValue.businessValue is null.
     */
    override fun onVariantQuantityChanged(variant: FirestoreVariant, quantity: Double) {
        if (!editMode) {
            counterSaleViewModel.setBusiness(StateValue.businessValue!!)
        }
        getActiveViewModel().setVariantQuantity(variant, quantity)
    }

    override fun onVariantRemoved(variant: FirestoreVariant) {
        // Removal is passed on only when the active view model already holds a sale.
        if (getActiveViewModel().getSaleLiveData().value != null) {
            getActiveViewModel().decrementItem(variant)
        }
    }

    override fun onVariantUpdated(variant: FirestoreVariant) {
        if (!editMode) {
            counterSaleViewModel.setBusiness(StateValue.businessValue!!)
        }
        getActiveViewModel().addItemToSale(variant)
    }

    /**
     * Same rule as updateSaleVisibility, but driven by a progress count: any value above zero
     * shows the button outside edit mode.
     */
    override fun setProgress(progress: Int) {
        if (progress > 0 && !editMode) {
            binding.counterButton.visibility = View.VISIBLE
        } else {
            binding.counterButton.visibility = View.GONE
        }
    }

    /**
     * The title is used as search text: it is lowercased with the default locale and sent to the
     * category grid adapter for category layouts, or to the plain adapter otherwise.
     */
    override fun setTitle(title: String) {
        if (activity != null && (LocalSave.getSaleLayout(activity)
                .equals(
                    "gridWithOutCategory",
                    true
                ) ||
                    LocalSave.getSaleLayout(activity).equals("gridWithCategory", true))
        ) {
            if (categoryGridAdapter != null) {
                categoryGridAdapter!!.searchItems(title.lowercase(Locale.getDefault()))
            }
        } else {
            if (plainGridAdapter != null) {
                plainGridAdapter!!.onSearchTextChanged(title.lowercase(Locale.getDefault()))
            }
        }
    }

    /**
     * In counter mode back asks the home listener to show its empty state; in edit mode it is
     * passed to the activity.
     */
    override fun handleBack() {
        if (!editMode) {
            val stateHomeBaseListener = StateValue.stateHomeBaseListener
            stateHomeBaseListener?.showEmptyState()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Must run after binding is inflated and before updateSale, so that the adapters exist when
     * they are handed the current sale.
     */
    fun setupAdapters() {
        if (activity != null && (LocalSave.getSaleLayout(activity)
                .equals("gridWithCategory", true))
            || (LocalSave.getSaleLayout(activity).equals("gridWithOutCategory", true))
        ) {
            sectionAdapter = SectionAdapter(
                activity, binding.categoryRecycler, getGridColumns(),
                this, localeUtil, this
            )
            categoryGridAdapter = SalesCounterGridAdapter(
                ArrayList<Items>(),
                requireContext(), this, localeUtil, this, this
            )
            // Both branches use the same grid column count; getGridColumns picks 5 in landscape
            // and 3 otherwise.
            binding.itemsRecycler.layoutManager = GridLayoutManager(activity, getGridColumns())
            binding.itemsRecycler.itemAnimator = DefaultItemAnimator()
            binding.itemsRecycler.adapter = categoryGridAdapter
        } else {
            plainGridAdapter =
                SalesCounterSingleTapGridAdapter(
                    requireContext(),
                    this, localeUtil, this, this
                )
            binding.itemsRecycler.layoutManager = GridLayoutManager(activity, getGridColumns())
            binding.itemsRecycler.itemAnimator = DefaultItemAnimator()
            binding.itemsRecycler.adapter = plainGridAdapter
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // The two id checks are separate ifs, not else-if, so each click is tested against both
        // ids.
        if (id == IdRes.addItem) {
            Constant.addEventMultiple(
                "startAddingItem",
                "screen", "Items Sales",
                "view", "adding", null, null
            )
            startActivity(Intent(activity, InventoryMainActivity::class.java))
        }
        if (id == IdRes.counter && activity != null) {
            Constant.addEventMultiple(
                "goToCounter",
                "screen", "Items Sales",
                "view", "counter", null, null
            )
            val stateHomeBaseListener = StateValue.stateHomeBaseListener
            stateHomeBaseListener?.refresh()
        }
    }

    /**
     * requireArguments throws if the fragment was built without arguments, so instances are
     * expected to come from create().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editMode = requireArguments()
            .getBoolean("IS_SALE_EDIT_MODE")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SalesBaseBinding.inflate(
            inflater, LayoutRes.salesBase, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before observeCategories below, which reads this lateinit field.
        categoryViewModel = ViewModelProviders.of(this)[CategoryViewModel::class.java]

        updateEmptyState()
        StateValue.setSalesFragmentListner(this)
        setupAdapters()
        // Applies the sale already held before observing, so the adapters and counter button match
        // it at once; the observer then follows later changes.
        updateSale(getActiveViewModel().getSaleLiveData().value)
        getActiveViewModel().getSaleLiveData().observe(viewLifecycleOwner) { this.updateSale(it) }
        getActiveViewModel().getItemUpdates()
            .observe(viewLifecycleOwner, this::filterItems)
        // A toast is shown only when the event yields its content; a null result shows nothing.
        getActiveViewModel().getLimitReachedEvent().observe(viewLifecycleOwner) { event ->
            if (event != null) {
                val limit = event.getContentIfNotHandledOrReturnNull()
                if (limit != null) {
                    Toast.makeText(
                        requireContext(), getString(StringRes.limitReachedMessage),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        binding.addItemButton.setOnClickListener(this)
        binding.counterButton.setOnClickListener(this)

        observeCategories()
        notifyHomeListener()

        // Sets the starting visibility: "gridWithCategory" shows the category list, while
        // "gridWithOutCategory" and "gridTap" show the flat item grid.
        if (activity != null && LocalSave.getSaleLayout(activity)
                .equals("gridWithCategory", true)
        ) {
            binding.itemsRecycler.visibility = View.GONE
            binding.categoryRecycler.visibility = View.VISIBLE
        } else if (activity != null && LocalSave.getSaleLayout(activity)
                .equals("gridWithOutCategory", true)
            || LocalSave.getSaleLayout(activity).equals("gridTap", true)
        ) {
            binding.itemsRecycler.visibility = View.VISIBLE
            binding.categoryRecycler.visibility = View.GONE
        }
        loadMascot()
        refreshItems()
    }

    /**
     * Does nothing without a selected business id; each emission renders sections only while the
     * layout is "gridWithCategory".
     */
    fun observeCategories() {
        if (TextUtils.isEmpty(LocalSave.getSelectedBusinessId(activity))) return

        categoryViewModel.getCategories().observe(viewLifecycleOwner) { categories ->
            if (activity != null && LocalSave.getSaleLayout(activity)
                    .equals("gridWithCategory", true)
            ) {
                renderCategories(categories)
            }
        }
    }

    /**
     * Rebuilds every section from StateValue.allItems; without a section adapter, as in the
     * single-tap layout, it returns at once.
     */
    fun renderCategories(categories: List<Category>?) {
        val sectionAdapter = this.sectionAdapter ?: return

        sectionAdapter.clear()

        // With a plan item limit, sections are filled until the limit is used up
        var remainingLimit = Subscribe.getLimits(
            requireContext(),
            Subscribe.ITEM
        )
        // Any positive limit turns on the budget below, which is shared across sections in the
        // order they are added.
        val hasLimit = remainingLimit > 0

        // A null category list leaves the sections cleared and skips the notify calls.
        categories?.let { cats ->
            if (!hasLimit && StateValue.allItems.containsKey("fav") &&
                !StateValue.allItems["fav"]!!.isEmpty()
            ) {
                sectionAdapter.addSection(
                    Category(),
                    StateValue.allItems["fav"]
                )
            }

            // Categories with no entry in allItems are skipped. Example: a limit of 5 with
            // categories of 3 and 4 items gives sections of 3 and 2, and remainingLimit reaches 0,
            // so the "instant" section is then left out.
            cats.forEach { category ->
                if (StateValue.allItems.containsKey(category.getoId())) {
                    if (hasLimit) {
                        if (remainingLimit > 0) {
                            val limited =
                                limitItems(StateValue.allItems[category.getoId()]!!, remainingLimit)
                            sectionAdapter.addSection(category, limited)
                            remainingLimit -= limited.size
                        }
                    } else {
                        sectionAdapter.addSection(
                            category,
                            StateValue.allItems[category.getoId()]
                        )
                    }
                }
            }

            if (activity != null && StateValue.allItems.containsKey("instant")) {
                // "instant" is added after the categories only if no section already has that key,
                // and it gets whatever budget remains.
                if (!sectionAdapter.sections.containsKey("instant")) {
                    if (hasLimit) {
                        if (remainingLimit > 0) {
                            val limited =
                                limitItems(StateValue.allItems["instant"]!!, remainingLimit)
                            sectionAdapter.addSection(
                                Category("instant", "instant"), limited
                            )
                            remainingLimit -= limited.size
                        }
                    } else {
                        sectionAdapter.addSection(
                            Category("instant", "instant"),
                            StateValue.allItems["instant"]
                        )
                    }
                }
                sectionAdapter.notifyDataChanged()
            }

            sectionAdapter.notifyDataChanged()
        }
    }

    /**
     * Forwards the item-update string from the view model to every adapter that currently exists.
     */
    fun filterItems(itemUpdates: String) {
        if (plainGridAdapter != null) {
            plainGridAdapter!!.scrollToSaleItem(itemUpdates)
        }
        if (categoryGridAdapter != null) {
            categoryGridAdapter!!.refreshItem(itemUpdates)
        }
        if (sectionAdapter != null) {
            sectionAdapter!!.filterSections(itemUpdates)
        }
    }

    /**
     * The StateListener refresh path reloads the items and then always hides the loading view.
     */
    override fun update() {
        refreshItems()
        binding.loadingView.visibility = View.GONE
    }

    fun updateSale(saleValue: Sale?) {
        categoryGridAdapter?.setSale(saleValue)
        plainGridAdapter?.sale = saleValue
        sectionAdapter?.setSale(saleValue)
        updateSaleVisibility(saleValue)
    }

    /**
     * Shows the loading view; update() hides it again.
     */
    override fun hide() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Re-observes categories so the sections are rebuilt when a business is selected.
     */
    override fun reset() {
        if (activity != null && LocalSave.getSelectedBusinessId(activity) != null) {
            observeCategories()
        }
    }

    override fun empty() {
        binding.emptyLayout.visibility = View.VISIBLE
    }

    fun getGridColumns(): Int {
        return if ((activity != null && Constant.isLandScape(activity))) 5 else 3
    }

    /**
     * In edit mode the edited-sale view model is used, otherwise the counter view model; every
     * cart action and observer in this fragment goes through this choice.
     */
    fun getActiveViewModel(): SaleCartViewModel {
        return if (editMode) editedSaleViewModel else counterSaleViewModel
    }

    /**
     * Keeps the first limit items only when the limit is positive and smaller than the list; for
     * example, limit 10 with 15 items gives 10, and limit 0 returns the list unchanged.
     */
    fun limitItems(list: List<Items>, limit: Int): List<Items> {
        return if (limit > 0 && list.size > limit) list.take(limit) else list
    }

    fun loadMascot() {
        Constant.loadImage(
            context,
            Constant.MASCOT_SAD, binding.mascotImage
        )
    }

    /**
     * Only counter mode tells the home listener to show its deleted state.
     */
    fun notifyHomeListener() {
        val stateHomeBaseListener = StateValue.stateHomeBaseListener
        if (stateHomeBaseListener != null && !editMode) {
            stateHomeBaseListener.showDeleted()
        }
    }

    companion object {
        /**
         * Stores the flag under the "IS_SALE_EDIT_MODE" key, which onCreate reads back into
         * editMode.
         */
        fun create(editMode: Boolean): SalesBaseFragment {
            val fragment = SalesBaseFragment()
            val extras = Bundle()
            extras.putBoolean("IS_SALE_EDIT_MODE", editMode)
            fragment.arguments = extras
            return fragment
        }
    }
}
