/*
 * Shows the items of a sale in a RecyclerView and lets staff edit each item in a bottom-sheet
 * dialog. setSale stores the sale, sorts its items by the receipt ordering setting and refreshes
 * the list. Each view holder then binds one item's quantity, title, price, discount, tax, modifier
 * and stock views. Tapping a row opens the edit dialog and long-pressing removes the item; both
 * are gated by a receipt-edit check when the sale has a table. Changes leave through the
 * SaleItemListener, and setSale must run before any bind or click because sale is lateinit.
 */
package com.synevik.library

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.common.ui.CurrencyEditText
import com.eldevio.pos.common.ui.NumberEditText
import com.eldevio.pos.salescounter.billing.BillingBaseFragment
import java.text.DecimalFormat
import java.util.Comparator

/**
 * context is used for inflating, toasts, staff checks and colours; modifierAdapterProvider is
 * asked for a new ModifierListAdapter on every bind.
 */
class SaleItemAdapter(
    val context: Context,
    val localeUtil: LocaleUtil,
    val modifierAdapterProvider: javax.inject.Provider<ModifierListAdapter>
) : RecyclerView.Adapter<SaleItemAdapter.SaleItemViewHolder>() {

    /**
     * Sorted copy of sale.state.items that adapter positions index into. It is rebuilt only in
     * updateSortedItems, so changes to the sale's items appear only after setSale is called again.
     */
    private var items: List<SaleItem> = ArrayList()
    /**
     * Reading this before setSale throws UninitializedPropertyAccessException, and that includes
     * reads from the click handlers.
     */
    private lateinit var sale: Sale
    /**
     * When null, edits and removals are dropped without notice, but saved modifiers are still
     * written into sale.state.
     */
    private var listener: SaleItemListener? = null
    private var billingFragment: BillingBaseFragment? = null
    /**
     * Shared by every holder. It is true after the percent field's watcher last ran and false
     * after the amount field's watcher last ran, and onSaveClicked reads it to choose which field
     * holds the discount.
     */
    private var percentMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleItemViewHolder {
        val binding = ItemSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaleItemViewHolder(binding)
    }

    /**
     * compareValues puts a null title before any non-null title.
     */
    class TitleComparator : Comparator<SaleItem> {
        override fun compare(left: SaleItem, right: SaleItem): Int {
            return compareValues(left.title, right.title)
        }
    }

    /**
     * Earliest timeAdded first, with null first.
     */
    class TimeAddedComparator : Comparator<SaleItem> {
        override fun compare(left: SaleItem, right: SaleItem): Int {
            return compareValues(left.timeAdded, right.timeAdded)
        }
    }

    /**
     * Used when the ordering setting is missing, blank or not recognised; it orders by title
     * exactly as TitleComparator does.
     */
    class FallbackTitleComparator : Comparator<SaleItem> {
        override fun compare(left: SaleItem, right: SaleItem): Int {
            return compareValues(left.title, right.title)
        }
    }

    /**
     * Reads the ordering from the business's receipt print settings. For example, "time_added"
     * sorts by timeAdded, while null, "" or any unknown value falls back to title order.
     * sortedWith is stable and returns a new list, so equal keys keep their order from
     * sale.state.items.
     */
    private fun updateSortedItems() {
        val itemsOrderBy: String? =
            StateValue.businessValue?.receiptPrintSettings?.itemsOrderBy
        items = if (itemsOrderBy.isNullOrBlank()) {
            sale.state.items.sortedWith(FallbackTitleComparator())
        } else {
            when (itemsOrderBy) {
                "name" -> sale.state.items.sortedWith(TitleComparator())

                "time_added" -> sale.state.items.sortedWith(TimeAddedComparator())

                else -> sale.state.items.sortedWith(FallbackTitleComparator())
            }
        }
    }

    /**
     * Replaces the whole list and rebinds every row with notifyDataSetChanged; there is no
     * per-item diffing.
     */
    fun setSale(sale: Sale) {
        this.sale = sale
        updateSortedItems()

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SaleItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setListener(listener: SaleItemListener) {
        this.listener = listener
    }

    /** The cart's name for [setSale]. */
    fun submitSale(sale: Sale) {
        setSale(sale)
    }

    /** The cart's name for [setListener]. */
    fun setActionListener(listener: SaleItemListener) {
        setListener(listener)
    }

    fun setBillingFragment(billingFragment: BillingBaseFragment?) {
        this.billingFragment = billingFragment
    }

    /**
     * Binds one row and runs that row's edit dialog. The quantity being edited belongs to this
     * holder, so a second dialog opened from the same row overwrites it.
     */
    inner class SaleItemViewHolder(private val binding: ItemSaleBinding) :
        RecyclerView.ViewHolder(binding.itemContainer) {
        /**
         * Working quantity for the open edit dialog. showEditDialog seeds it from the item, and
         * the +/- buttons and the quantity field's listener move it.
         */
        private var quantity: Double = 0.0

        /**
         * Every branch sets the visibility of the discount, tax, modifier and stock views
         * explicitly, because a recycled holder keeps whatever the previous item left.
         */
        fun bind(saleItem: SaleItem) {
            // A fresh adapter on each bind, so no modifier state carries over between rows.
            val modifierAdapter =
                modifierAdapterProvider.get()
            // Fractional quantities use the fraction format and others use formatAmount; both get
            // a " x " suffix, as in "2 x ".
            if (saleItem.isQtyAFraction) {
                binding.quantityLabel.text =
                    localeUtil.formatQuantity(
                        saleItem.quantity,
                        NumberFormatType.fractionFormat()
                    ) + " x "
            } else {
                binding.quantityLabel.text = localeUtil.formatAmount(saleItem.quantity) + " x "
            }
            // Items whose categoryId is "instant" show itemName, and all others show title.
            if (saleItem.categoryId.equals("instant")) {
                binding.titleText.text = saleItem.itemName
            } else {
                binding.titleText.text = saleItem.title
            }

            // Zero-price items show FREE when isFree is set and GIFT otherwise, hide the discount
            // and tax views, and still show the base selling price.
            if (saleItem.isZeroPrice) {
                binding.amountText.text = if (saleItem.isFree) "FREE" else "GIFT"
                binding.discountLayout.visibility = View.GONE
                binding.taxLabel.visibility = View.GONE
                binding.priceText.text = localeUtil.formatMoney(saleItem.baseSellingPrice)
            } else {
                // Only the first discount is shown. Its amount is negated before formatting, so a
                // discount of 5 is displayed as the formatted -5.
                if (saleItem.discounts.isNotEmpty()) {
                    binding.discountLayout.visibility = View.VISIBLE
                    val discount = saleItem.discounts[0]
                    binding.discountNameText.text = "- " + discount.name
                    binding.discountAmountText.text =
                        localeUtil.formatMoney(-1 * discount.amount).toString()

                    binding.discountAmountText.setTextColor(
                        Constant.getColor(
                            context, ColorRes.discountAmountText
                        )
                    )
                } else {
                    binding.discountLayout.visibility = View.GONE
                }
                // The tax label shows only for items marked inclusive of taxes that carry no tax
                // entries.
                if (saleItem.taxes.isEmpty() && saleItem.isInclusiveOfTaxes) {
                    binding.taxLabel.visibility = View.VISIBLE
                } else {
                    binding.taxLabel.visibility = View.GONE
                }

                binding.priceText.text = localeUtil.formatMoney(saleItem.baseSellingPrice)
                binding.amountText.text = localeUtil.formatMoney(saleItem.baseAmount)
            }

            // bind modifiers
            if (saleItem.modifiers.isNotEmpty()) {
                modifierAdapter.setModifiers(saleItem.modifiers)
                // The layout manager, animator and adapter are replaced on every bind, overwriting
                // whatever the recycled list held.
                binding.modifiersList.apply {
                    layoutManager = LinearLayoutManager(this@SaleItemAdapter.context)
                    itemAnimator = DefaultItemAnimator()
                    adapter = modifierAdapter

                    isNestedScrollingEnabled = false
                    visibility = View.VISIBLE
                }
            } else {
                modifierAdapter.replaceModifiers(arrayListOf())
                binding.modifiersList.visibility = View.GONE
            }

            if (saleItem.isTrackStock) {
                // A tracked item with null remaining stock counts as 0 and shows the indicator, as
                // does any value at or below zero, such as -1.5.
                if ((saleItem.remainingStock ?: 0.0) <= 0.0) {
                    binding.stockIndicator.visibility = View.VISIBLE
                } else {
                    binding.stockIndicator.visibility = View.GONE
                }
            } else {
                binding.stockIndicator.visibility = View.GONE
            }

            // Both listeners capture the item bound now, so they are reset on each bind to follow
            // the row's current item.
            binding.itemContainer.setOnLongClickListener { onItemLongClick(saleItem) }
            binding.itemContainer.setOnClickListener { showEditDialog(saleItem) }
        }

        /**
         * Removes the item at once, with no confirmation. It returns false, leaving the long-press
         * unconsumed, when the holder has lost its position or the table check blocks it.
         */
        private fun onItemLongClick(saleItem: SaleItem): Boolean {
            if (adapterPosition == RecyclerView.NO_POSITION) return false

            // The check applies only to sales with a non-blank tableId. When
            // StaffHelper.checkCanEditReceipt returns true, the toast is shown and nothing is
            // removed.
            val tableId = sale.state.tableId
            if (!tableId.isNullOrBlank()) {
                // order is from an open table
                if (StaffHelper.checkCanEditReceipt(context, false)) {
                    Toast.makeText(
                        context,
                        "Item editing is not allowed. Requires receipt edit permission.",
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }

            listener?.onItemRemoved(saleItem.id)
            return true
        }

        /**
         * Builds and shows the edit sheet for one item. Nothing reaches the listener until save or
         * remove is tapped, and it uses the same table gate as the long-press.
         */
        private fun showEditDialog(saleItem: SaleItem) {
            val tableId = sale.state.tableId
            if (!tableId.isNullOrBlank()) {
                // order is from an open table
                if (StaffHelper.checkCanEditReceipt(context, false)) {
                    Toast.makeText(
                        context,
                        "Item editing is not allowed. Requires receipt edit permission",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            quantity = saleItem.quantity

            val editBinding = SaleItemEditBinding.inflate(LayoutInflater.from(context), null, false)
            // A StaffHelper check here hides its section when it returns true, so each result is
            // negated; for example, false from checkCanGiveDiscount keeps the discount section.
            val canGiveDiscount = !StaffHelper.checkCanGiveDiscount(context, false)
            if (!canGiveDiscount) {
                editBinding.discountSection.visibility = View.GONE
            }
            // The gift/free section stays when either option is allowed, and inside it each
            // checkbox is shown only when its own check returns false.
            val canGiveGiftOrFree =
                !StaffHelper.checkCanGiveGift(context, false) || !StaffHelper.checkCanGiveFree(
                    context,
                    false
                )
            if (!canGiveGiftOrFree) {
                editBinding.giftFreeSection.visibility = View.GONE
            } else {
                editBinding.giftCheck.visibility =
                    if (!StaffHelper.checkCanGiveGift(context, false)) View.VISIBLE else View.GONE
                editBinding.freeCheck.visibility =
                    if (!StaffHelper.checkCanGiveFree(context, false)) View.VISIBLE else View.GONE
            }

            editBinding.priceEditSection.visibility =
                if (!StaffHelper.checkCanEditItems(context, false)) View.VISIBLE else View.GONE

            // The sheet is shown before the landscape changes, because its container view and
            // window are looked up on the shown dialog.
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(editBinding.root)
            dialog.show()

            val isLandscape =
                context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // In landscape the sheet opens fully expanded. When the screen is wider than 450dp,
            // the window is capped at 450dp wide and full height.
            if (isLandscape) {
                val bottomSheet =
                    dialog.findViewById<View>(BottomSheetIds.bottomSheetContainer) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val config: Configuration = context.resources.configuration
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                    // Convert dp to px
                    val density: Float = Resources.getSystem().getDisplayMetrics().density
                    // At a density of 2.0 this gives 900 px; adding 0.5 before the Int conversion
                    // rounds to the nearest pixel.
                    val widthPx = (450 * density + 0.5f).toInt() // +0.5f for rounding
                    dialog.window!!.setLayout(
                        widthPx,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }

            // setup text watchers so 100% and whatever the baseprice is are synced
            var percentWatcher: TextWatcher? = null
            var amountWatcher: TextWatcher? = null
            // Typing a percent sets percentMode and mirrors the money amount into the amount
            // field; for example, 25 on a base price of 80 writes formatMoney(20). Text that won't
            // parse throws, the catch swallows it, and the amount field stays as it was.
            percentWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i2: Int,
                    i3: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence, i: Int,
                    i2: Int, i3: Int,
                ) {
                    try {
                        percentMode = true

                        var percentage = 0.0
                        // An empty field counts as 0%, so clearing it writes formatMoney(0) into
                        // the amount field.
                        if (!charSequence.isEmpty()) {
                            percentage = charSequence.toString().toDouble()
                        }

                        // Anything over 100 raises a warning and is written back as 100.0. The
                        // write goes through setPercentFieldText, which detaches this watcher so
                        // it does not run again on its own change.
                        if (percentage > 100) {
                            Constant.toastWarning(
                                context,
                                context.getString(StringRes.invalidValueWarning)
                            )
                            percentage = 100.0
                            setPercentFieldText(editBinding, percentWatcher, 100.0.toString())
                        }

                        // amountWatcher is detached during this write, so percentMode stays true.
                        setAmountFieldText(
                            editBinding,
                            amountWatcher,
                            localeUtil.formatMoney(saleItem.baseSellingPrice * (percentage / 100))
                        )
                    } catch (ignored: Exception) {
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            }
            // The reverse direction: a typed amount clears percentMode and writes amount /
            // baseSellingPrice * 100 into the percent field, so 20 on 80 gives 25. An amount above
            // baseSellingPrice raises a warning and is clamped to it, which writes 100 as the
            // percent.
            amountWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence, i: Int, i2: Int, i3: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence, i: Int,
                    i2: Int, i3: Int,
                ) {
                    try {
                        percentMode = false

                        var amount = 0.0
                        if (!charSequence.isEmpty()) {
                            amount = charSequence.toString().toDouble()
                        }

                        if (amount > saleItem.baseSellingPrice) {
                            // can't give > 100% discount
                            Constant.toastWarning(
                                context,
                                context.getString(StringRes.discountExceedsPriceWarning)
                            )
                            amount = saleItem.baseSellingPrice
                            setAmountFieldText(
                                editBinding,
                                amountWatcher,
                                localeUtil.formatMoney(saleItem.baseSellingPrice)
                            )
                        }
                        setPercentFieldText(
                            editBinding,
                            percentWatcher,
                            localeUtil.formatMoney(((amount / saleItem.baseSellingPrice) * 100)).toString()
                        )
                    } catch (ignored: Exception) {
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            }
            // The watchers are attached before the stored discount is filled in, so these setText
            // calls run them. A stored percent fills the amount field and sets percentMode true; a
            // stored amount fills the percent field and sets it false.
            editBinding.percentField.addTextChangedListener(percentWatcher)
            editBinding.amountField.addTextChangedListener(amountWatcher)
            // Only a positive discountValue is prefilled, with at most two decimals; 12.5 shows as
            // "12.5" and 10.0 as "10".
            if (saleItem.discountValue > 0) {
                if (saleItem.isDiscountPercentage) {
                    editBinding.percentField.setText(
                        DecimalFormat(
                            "#0.##",
                            Common.getDecimalFormatSymbols()
                        ).format(saleItem.discountValue)
                    )
                } else {
                    editBinding.amountField.setText(
                        DecimalFormat(
                            "#0.##",
                            Common.getDecimalFormatSymbols()
                        ).format(
                            saleItem.discountValue
                        )
                    )
                }
            }
            // The checkbox states are set before their change listeners are attached, so
            // prefilling them does not run onFreeToggled or onGiftToggled.
            editBinding.freeCheck.isChecked = saleItem.isFree
            editBinding.giftCheck.isChecked = saleItem.isGift
            editBinding.clearPercentButton.setOnClickListener { clearPercent(editBinding) }
            editBinding.titleText.text = saleItem.title
            // Only the first tax's value appears in the label.
            if (saleItem.taxes.isNotEmpty()) {
                editBinding.taxText.text =
                    context.getString(StringRes.taxLabelPrefix) + " (Including Tax of " + saleItem.taxes[0].value + "%)"
            }
            // The override field starts empty, with the current final price as its hint; save
            // applies an override only if text was entered.
            editBinding.priceOverrideField.hint = localeUtil.formatMoney(saleItem.finalSellingPrice)
            editBinding.priceOverrideField.setValueListener(object :
                CurrencyEditText.CurrencyValueListener {
                // Any change to the override writes 0 into the percent field. Its watcher then
                // zeroes the amount field, and save removes a zero discount.
                override fun onChanged(value: Double) {
                    editBinding.priceResetButton.visibility = View.VISIBLE
                    // price override has changed, so reset the % discount field
                    editBinding.percentField.setText("0")
                }

                override fun onCleared() {
                }
            })
            editBinding.priceOverrideField.alignCenter()
            editBinding.priceResetButton.setOnClickListener { clearPriceOverride(editBinding) }

            editBinding.labelText.text = context.getString(StringRes.editDialogLabel)
            editBinding.quantityField.setSelection(
                if (editBinding.quantityField.text != null) editBinding.quantityField.text!!.length else 0
            )
            // Free and gift exclude each other: checking one unchecks the other through
            // onFreeToggled and onGiftToggled.
            editBinding.freeCheck.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                onFreeToggled(
                    editBinding,
                    isChecked
                )
            }
            editBinding.giftCheck.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                onGiftToggled(
                    editBinding,
                    isChecked
                )
            }

            // setup modifiers list
            val selectedModifiersAdapter =
                ModifierSelectionAdapter(
                    localeUtil
                )
            // The selection adapter gets the item's enabled modifier sets and current modifiers,
            // and save reports its selectedModifiers.
            selectedModifiersAdapter.setEnabledSetIds(saleItem.enabledModifierSetIds)
            selectedModifiersAdapter.setModifiers(saleItem.modifiers)
            val selectedModifiersList: RecyclerView = editBinding.modifiersList
            val layoutManager = LinearLayoutManager(
                selectedModifiersList.context
            )
            selectedModifiersList.setAdapter(selectedModifiersAdapter)
            selectedModifiersList.setLayoutManager(layoutManager)
            selectedModifiersList.setNestedScrollingEnabled(false)
            selectedModifiersList.setItemAnimator(DefaultItemAnimator())
            selectedModifiersList.addItemDecoration(
                DividerItemDecoration(
                    selectedModifiersList.context,
                    layoutManager.getOrientation()
                )
            )
            // The header is only ever made visible, which is enough because each dialog inflates a
            // fresh binding.
            if (selectedModifiersAdapter.getItemCount() > 0) {
                editBinding.modifiersHeader.setVisibility(View.VISIBLE)
            }

            val quantityField: NumberEditText = editBinding.quantityField
            // Fraction items accept fractional input; all others get a whole-number field.
            if (saleItem.isQtyAFraction) {
                quantityField.setText(
                    localeUtil.formatQuantity(
                        saleItem.quantity,
                        NumberFormatType.fractionFormat()
                    )
                )
                quantityField.setDisableFractions(false)
            } else {
                quantityField.setText(localeUtil.formatAmount(saleItem.quantity))
                quantityField.setDisableFractions(true)
            }

            // Moves the cursor to the end of the quantity that was just filled in.
            editBinding.quantityField.setSelection(
                if (editBinding.quantityField.text != null) editBinding.quantityField.text!!.length else 0
            )

            editBinding.saveButton.setOnClickListener {
                onSaveClicked(
                    editBinding,
                    dialog,
                    saleItem,
                    selectedModifiersAdapter
                )
            }
            editBinding.removeButton.setOnClickListener {
                onRemoveClicked(
                    saleItem,
                    dialog
                )
            }
            // Keeps quantity in step with typing; clearing the field sets it to 0.
            editBinding.quantityField.setValueListener(object :
                NumberEditText.OnValueChangeListener {
                override fun onChanged(value: Double) {
                    quantity = value
                }

                override fun onCleared() {
                    quantity = 0.0
                }
            })
            editBinding.increaseButton.setOnClickListener { increaseQuantity(editBinding) }
            editBinding.decreaseButton.setOnClickListener { decreaseQuantity(editBinding) }
        }

        /**
         * When the holder has no position, the click is ignored and the dialog stays open.
         */
        private fun onRemoveClicked(saleItem: SaleItem, dialog: BottomSheetDialog) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener?.onItemRemoved(saleItem.id)
            dialog.dismiss()
        }

        /**
         * Adds 1 to any quantity of 0 or more, so 2.5 becomes 3.5, and pushes it to the field,
         * whose value listener then sets quantity again.
         */
        private fun increaseQuantity(binding: SaleItemEditBinding) {
            if (quantity >= 0) {
                quantity += 1.0
                binding.quantityField.setNumericValue(quantity)
            }
        }

        /**
         * Subtracts only while at least 1 remains, so 0.5 cannot go lower and the button stops at
         * 0 or the fractional remainder.
         */
        private fun decreaseQuantity(binding: SaleItemEditBinding) {
            if (quantity >= 1) {
                quantity -= 1.0
                binding.quantityField.setNumericValue(quantity)
            }
        }

        /**
         * Validates the sheet, then reports to the listener in a fixed order: quantity, discount,
         * gift/free, then modifiers. The price override is written straight onto saleItem and is
         * not reported.
         */
        private fun onSaveClicked(
            editBinding: SaleItemEditBinding,
            dialog: BottomSheetDialog,
            saleItem: SaleItem,
            modifierAdapter: ModifierSelectionAdapter,
        ) {
            // NO_POSITION means the row left the adapter after the dialog opened, so the sheet
            // just closes.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                dialog.dismiss()
                return
            }

            // If the sale has become empty, the dialog closes without saving anything.
            val hasItems: Boolean = !sale.state.isEmpty()

            if (!hasItems) {
                dialog.dismiss()
                return
            }

            // An empty quantity field raises a warning and keeps the dialog open.
            if (editBinding.quantityField.text == null || editBinding.quantityField.text!!.length == 0) {
                Constant.toastWarning(
                    context,
                    context.getString(StringRes.invalidValueWarning)
                )
                return
            }

            // update qty
            quantity = editBinding.quantityField.numericValue
            // Reported even when unchanged. The value is read from the field, not from the
            // button-tracked quantity.
            listener?.onQuantityChanged(saleItem.id, quantity)

            // update discount
            val discountPercentIsSet = (editBinding.percentField.text?.length ?: 0) > 0
            // Whether a discount is sent depends on the percent field having text. The value comes
            // from the percent field in percent mode and from the amount field otherwise, so
            // percent mode with "10" sends onDiscountChanged(id, true, 10.0). A value of 0 or less
            // clears the discount, and text that won't parse leaves percentChange at 0, so neither
            // call is made.
            if (discountPercentIsSet) {
                var percentChange = 0.0
                try {
                    percentChange =
                        (if (percentMode) editBinding.percentField.text.toString().toDouble() else editBinding.amountField.text.toString()
                            .toDouble())
                    // A discount set to zero (typed, or after a price override) is taken off.
                    if (percentChange <= 0) listener?.onDiscountCleared(saleItem.id)
                } catch (e: NumberFormatException) {
                }

                if (percentChange > 0) {
                    listener?.onDiscountChanged(saleItem.id, percentMode, percentChange)
                }
            } else {
                // An empty percent field removes any discount.
                listener?.onDiscountCleared(saleItem.id)
            }

            // Gift takes priority if both boxes are checked; with neither checked,
            // onNoSpecialSelected is sent.
            if (editBinding.giftCheck.isChecked) {
                listener?.onGiftSelected(saleItem.id)
            } else {
                if (editBinding.freeCheck.isChecked) {
                    listener?.onFreeSelected(saleItem.id)
                } else {
                    listener?.onNoSpecialSelected(saleItem.id)
                }
            }

            // update price
            if (editBinding.priceOverrideField.length() > 0) {
                // An empty override field leaves any earlier override on the item in place.
                saleItem.sellingPriceOverride =
                    editBinding.priceOverrideField.numericValue
            }

            // get modifiers
            val modifiers = modifierAdapter.selectedModifiers
            println(modifiers)
            // Modifiers go both to the listener and straight into sale.state, so the sale changes
            // even when no listener is set.
            listener?.onModifiersChanged(saleItem.id, modifiers)
            sale.state.setItemModifiers(saleItem.id, modifiers)
            dialog.dismiss()
        }

        /**
         * watcher must be non-null, which holds once showEditDialog has assigned both watchers.
         * Detaching it stops this write from flipping percentMode or bouncing back into the
         * percent field.
         */
        private fun setAmountFieldText(
            ti: SaleItemEditBinding,
            watcher: TextWatcher?,
            s: String,
        ) {
            // detach the watcher while setting the text so it doesn't fire
            ti.amountField.removeTextChangedListener(watcher!!)
            ti.amountField.setText(s)
            ti.amountField.addTextChangedListener(watcher!!)
        }

        /**
         * Same detach-set-reattach pattern as setAmountFieldText, applied to the percent field.
         */
        private fun setPercentFieldText(
            ti: SaleItemEditBinding,
            watcher: TextWatcher?,
            s: String,
        ) {
            // detach the watcher while setting the text so it doesn't fire
            ti.percentField.removeTextChangedListener(watcher!!)
            ti.percentField.setText(s)
            ti.percentField.addTextChangedListener(watcher!!)
        }

        /**
         * This setText is not detached, so the percent watcher runs, treats the empty text as 0%
         * and zeroes the amount field.
         */
        private fun clearPercent(ti: SaleItemEditBinding) {
            ti.percentField.setText("")
        }

        /**
         * With the field empty, save applies no new override.
         */
        private fun clearPriceOverride(ti: SaleItemEditBinding) {
            ti.priceOverrideField.setText("")
        }

        private fun onFreeToggled(ti: SaleItemEditBinding, checked: Boolean) {
            if (checked) {
                ti.giftCheck.isChecked = false
            }
        }

        private fun onGiftToggled(ti: SaleItemEditBinding, checked: Boolean) {
            if (checked) {
                ti.freeCheck.isChecked = false
            }
        }
    }
}
