package com.eldevio.com.inventory.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.bh8
import com.synevik.library.cw5
import com.synevik.library.dw3
import com.synevik.library.kk4
import com.synevik.library.nk4
import com.synevik.library.oj3
import com.synevik.library.ql3
import com.synevik.library.xl2
import com.synevik.library.zl3
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.common.ui.NumberEditText
import java.text.DecimalFormat
import java.util.Date

class VariantEditFragment : BottomSheetDialogFragment() {
    private var itemEditorListener: ql3? = null
    /**
     * Holds ItemActivity entries and may contain null entries.
     */
    private val itemActivities: MutableList<ItemActivity?> = ArrayList<ItemActivity?>()
    private var canSave: Boolean = false
    lateinit var variant: FirestoreVariant
    /**
     * unmodified is the starting state that modifier changes are compared against to decide
     * editability.
     */
    lateinit var unmodified: FirestoreVariant
    lateinit var draftVariant: FirestoreVariant
    lateinit var binding: xl2
    var modifierAdapter: nk4? = null
    var locationAdapter: bh8? = null
    lateinit var dateHelper: zl3
    lateinit var priceFormatter: oj3
    var tagsAdapter: dw3? = null
    var spacesAdapter: dw3? = null
    lateinit var itemEditorMode: String
    lateinit var editorMode: String
    lateinit var item: Items


    private fun setupViews() {
        // Suggested expiry date: one year from now
        binding.h0.hint = formatExpiryDate(Date().getTime() + 31536000000L)
        val d = Common.decimalFormatSymbols
        Common.numericLocale
        val nf = DecimalFormat(LocalSave.getNumberSystem(requireContext()), d)
        val fractionFormatter = DecimalFormat(LocalSave.getFractionSystem(requireContext()), d)
        // In add_variant mode w shows one label and is visible; in every other mode it gets
        // another label and is hidden.
        if (this.editorMode == "add_variant") {
            binding.w.setText(cw5.a)
            binding.w.setVisibility(View.VISIBLE)
        } else {
            binding.w.setText(cw5.x0)
            binding.w.setVisibility(View.GONE)
        }
        this.modifierAdapter = nk4(requireContext())
        this.locationAdapter = bh8(requireActivity())
        run {
            val list: MutableList<String?>?
            val variantTags = variant.tags
            // A null tag list is replaced by a new empty list so the adapter never gets null; that
            // empty list is not assigned back to variant.tags.
            if (variantTags == null) {
                list = ArrayList<String?>()
            } else {
                list = variantTags
            }
            val tagList: MutableList<String?> = list
            this.tagsAdapter = dw3(tagList)
        }
        run {
            val list: MutableList<String?>?
            val variantSpaces = variant.spaces
            // Same rule as tags: null spaces become a fresh empty list that variant.spaces does
            // not hold.
            if (variantSpaces == null) {
                list = ArrayList<String?>()
            } else {
                list = variantSpaces
            }
            val spaceList: MutableList<String?> = list
            this.spacesAdapter = dw3(spaceList)
        }
        // k1 is made visible only when a storefront exists and the business has an sfId; otherwise
        // its layout visibility is left unchanged.
        if (StateValue.storeFront != null) {
            val business = StateValue.businessValue
            if (business != null) {
                if (business.getSfId() != null) {
                    binding.k1.setVisibility(View.VISIBLE)
                }
            }
        }

        binding.k1.setOnCheckedChangeListener { buttonView, isChecked ->
            onSfAddedChanged(
                buttonView,
                isChecked
            )
        }
        binding.n2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                // An empty unit is stored as "" rather than null, unlike note, sku and barcode,
                // which become null when blank.
                variant.unitString = if (s.isNullOrEmpty()) "" else s.toString()
                onVariantChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })

        binding.R0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // The percentage label is filled only when cost and price are both above zero;
                // otherwise it is blanked. The same check sits in the cost watcher, so the label
                // refreshes whichever of the two fields changes.
                if (binding.X.numericValue > 0) {
                    if (binding.R0.numericValue > 0) {
                        binding.v0.text =
                            nf.format(priceValue) + "%"
                    } else {
                        binding.v0.text = ""
                    }
                } else {
                    binding.v0.text = ""
                }
                // The price is stored after the label is updated, on every keystroke, so an empty
                // field stores whatever numericValue reports for empty text.
                variant.price = binding.R0.numericValue
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.Q.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                variant.mrp = binding.Q.numericValue
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.T0.setOnCheckedChangeListener { buttonView, isChecked ->
            onSpecialPriceToggled(
                buttonView,
                isChecked
            )
        }
        binding.X.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // This mirrors the price watcher; the two branches must stay in step or the label
                // will disagree depending on which field was edited last.
                if (binding.X.numericValue > 0) {
                    if (binding.R0.numericValue > 0) {
                        binding.v0.text =
                            nf.format(priceValue) + "%"
                    } else {
                        binding.v0.text = ""
                    }
                } else {
                    binding.v0.text = ""
                }
                variant.cost = binding.X.numericValue
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.X.setOnFocusChangeListener { vw, hasfocus ->
            onCostFocusChanged(
                vw,
                hasfocus
            )
        }
        binding.s0.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondToggleChanged(
                buttonView,
                isChecked
            )
        }
        binding.G1.setOnFocusChangeListener { vw, hasfocus ->
            onSaFocusChanged(
                vw,
                hasfocus
            )
        }
        binding.Q1.setOnCheckedChangeListener { buttonView, isChecked ->
            onUToggled(
                buttonView,
                isChecked
            )
        }

        // Fractions are turned off before the value listener is attached, so sa only receives
        // whole numbers; clearing stores 0.0.
        binding.G1.setDisableFractions(true)
        binding.G1.setValueListener(object : NumberEditText.ValueListener {
            override fun onChanged(d: Double) {
                variant.sa = d
                onVariantChanged()
            }

            override fun onCleared() {
                variant.sa = 0.0
                onVariantChanged()
            }
        })
        binding.J1.setOnCheckedChangeListener { buttonView, isChecked ->
            onCChanged(
                buttonView,
                isChecked
            )
        }
        binding.P1.setOnClickListener { vw -> onCopyClick(vw) }
        binding.r0.setOnClickListener { vw -> onChipClick(vw) }
        binding.K.setOnClickListener { vw -> onToggleSecondOption(vw) }
        binding.D.setOnCheckedChangeListener { buttonView, isChecked ->
            onCardToggled(
                buttonView,
                isChecked
            )
        }
        binding.i1.setOnClickListener { vw -> onBarcodeScanClick(vw) }
        binding.E.setOnClickListener { vw -> onClearDiscountClick(vw) }
        binding.o0.setOnClickListener { vw -> onToggleRowClick(vw) }
        binding.f0.setOnCheckedChangeListener { buttonView, isChecked ->
            onDetailsToggled(
                buttonView,
                isChecked
            )
        }
        binding.b0.setDisableFractions(true)
        // Zero means no alert, so the field stays empty. This prefill happens before the value
        // listener is attached, so it cannot reach onVariantChanged.
        if (variant.expiry_alert_day > 0) {
            binding.b0.setNumericValue(variant.expiry_alert_day.toDouble())
        }
        binding.b0.setValueListener(object : NumberEditText.ValueListener {
            override fun onChanged(d: Double) {
                // Fractions are disabled above, and toInt() truncates any fraction that still
                // arrives, e.g. 7.9 becomes 7.
                variant.expiry_alert_day = d.toInt()
                onVariantChanged()
            }

            override fun onCleared() {
                variant.expiry_alert_day = 0
                onVariantChanged()
            }
        })
        binding.l2.setOnClickListener { vw -> onToggleThirdOption(vw) }
        binding.d2.setOnCheckedChangeListener { buttonView, isChecked ->
            onHeaderToggled(
                buttonView,
                isChecked
            )
        }
        binding.e2.setOnClickListener { vw -> onClearSectionClick(vw) }
        binding.i2.setOnCheckedChangeListener { buttonView, isChecked ->
            onIChanged(
                buttonView,
                isChecked
            )
        }
        binding.f2.setValueListener(object : NumberEditText.ValueListener {
            override fun onChanged(d: Double) {
                // Values above 99.99 are capped
                if (d > 99.99) {
                    binding.f2.setNumericValue(99.99)
                    return
                }
                variant.t = d
                onVariantChanged()
            }

            override fun onCleared() {
                variant.t = 0.00
                onVariantChanged()
            }
        })
        binding.Q0.setOnClickListener { vw -> onToggleFourthOption(vw) }
        binding.J0.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstSectionToggled(
                buttonView,
                isChecked
            )
        }
        binding.K0.setOnClickListener { vw -> onClearSearchClicked(vw) }
        binding.L0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                val isEmpty = s.isNullOrBlank()
                // A whitespace-only note counts as blank and is stored as null, not as spaces.
                variant.note = if (isEmpty) null else s.toString()
                onVariantChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })


        binding.G0.setOnClickListener { vw -> onRowCheckToggled(vw) }
        binding.A0.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondSectionToggled(
                buttonView,
                isChecked
            )
        }
        binding.a2.setOnClickListener { vw -> onRowSwitchToggled(vw) }
        binding.T1.setOnCheckedChangeListener { buttonView, isChecked ->
            onThirdSectionToggled(
                buttonView,
                isChecked
            )
        }
        // E1 and x1 receive listeners only in table mode; outside it their section is hidden and
        // they stay unwired.
        if (Common.isTable) {
            binding.w1.setVisibility(View.VISIBLE)
            binding.E1.setOnClickListener { vw -> onToggleFifthOption(vw) }
            binding.x1.setOnCheckedChangeListener { buttonView, isChecked ->
                onFourthSectionToggled(
                    buttonView,
                    isChecked
                )
            }
        } else {
            binding.w1.setVisibility(View.GONE)
        }
        binding.V.setOnClickListener { vw -> toggleFirstOption(vw) }
        binding.O.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstOptionChecked(
                buttonView,
                isChecked
            )
        }
        binding.P.setOnClickListener { vw -> clearFirstOption(vw) }
        binding.u1.setOnClickListener { vw -> toggleSecondOption(vw) }
        binding.n1.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondOptionChecked(
                buttonView,
                isChecked
            )
        }
        binding.o1.setOnClickListener { vw -> clearSecondOption(vw) }
        binding.p1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                val isEmpty = s.isNullOrBlank()
                val text = if (isEmpty) null else s.toString()
                variant.sku = text
                onVariantChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })


        binding.a0.setOnClickListener { vw -> onSaveClick(vw) }
        binding.w.setOnClickListener { vw -> onUpdateClick(vw) }
        binding.n0.setOnClickListener { vw -> onExpiryClick(vw) }
        binding.F.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // A non-blank barcode hides the random-code button, and the stored barcode is
                // trimmed, so "  123 " becomes "123".
                val hasText = !cs.isBlank()
                binding.p0.setVisibility(if (hasText) View.GONE else View.VISIBLE)
                val text = if (cs.isBlank()) null else cs.toString().trim()
                variant.barcode = text
                onVariantChanged()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.p0.setOnClickListener { vw -> onRandomCodeClick(vw) }
        val recyclerView1 = binding.F0
        recyclerView1.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView1.setNestedScrollingEnabled(false)
        recyclerView1.setItemAnimator(DefaultItemAnimator())
        recyclerView1.setAdapter(this.modifierAdapter)
        this.modifierAdapter?.S(object : kk4 {
            override fun a() {
                // modifierAdapter is non-null here because it is created at the start of
                // setupViews, before this listener exists.
                variant.modifiers = modifierAdapter!!.T()

                // Modifiers are compared with the unmodified copy, so the editable state follows
                // the difference from the starting variant, not just whether an edit happened.
                val isEditable = isListChanged(
                    variant.modifiers,
                    unmodified.modifiers
                )

                setEditable(isEditable)

                // A0 is enabled only while the variant has no modifiers; a null or empty list both
                // enable it.
                binding.A0.isEnabled = variant.modifiers.isNullOrEmpty()

                onVariantChanged()
            }
        })
        // Modifiers are loaded after the change listener is registered, so the adapter's listener
        // is already in place when the list is filled.
        loadModifiers()
        binding.u0.setOnClickListener { vw -> onRecipeClick2(vw) }
        binding.h1.setOnClickListener { vw -> onToggleFirstOption(vw) }
        binding.a1.setOnCheckedChangeListener { buttonView, isChecked ->
            onRecipeToggled(
                buttonView,
                isChecked
            )
        }
        binding.b1.setOnClickListener { vw -> onRecipeCleared(vw) }
        binding.g1.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.g1.setNestedScrollingEnabled(false)
        binding.g1.setItemAnimator(DefaultItemAnimator())
        binding.g1.setAdapter(locationAdapter)
        binding.Z1.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.Z1.setNestedScrollingEnabled(false)
        binding.Z1.setItemAnimator(DefaultItemAnimator())
        binding.Z1.setAdapter(tagsAdapter)
        binding.y.setOnClickListener { vw -> onConfirmClick(vw) }
        binding.U1.setOnClickListener { vw -> onTagsCleared(vw) }
        binding.D1.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.D1.setNestedScrollingEnabled(false)
        binding.D1.setItemAnimator(DefaultItemAnimator())
        binding.D1.setAdapter(spacesAdapter)
        binding.x.setOnClickListener { vw -> onSubmitClick(vw) }
        binding.y1.setOnClickListener { vw -> onClearSpacesClick(vw) }
        binding.A.setOnClickListener { vw -> onSaveClick2(vw) }
        // Views are bound to the variant last, once every listener and adapter is in place.
        bindVariantToViews()
        // The initial section is focused only after binding, so it lands on fields that already
        // hold the variant's values.
        focusInitialSection()
    }

    companion object {
        /**
         * variantObj may be null; it travels as a Serializable under variant_add_changes alongside
         * the string keys.
         */
        fun newInstance(
            itemId: String,
            variantId: String,
            activeSection: String,
            itemEditorMode: String,
            variantEditorMode: String,
            variantObj: FirestoreVariant?
        ): VariantEditFragment {
            val fragment = VariantEditFragment()
            val args = Bundle()
            args.putString("item_id", itemId)
            args.putString("variant_id", variantId)
            args.putString("active_section", activeSection)
            args.putString("item_editor_mode", itemEditorMode)
            args.putString("variant_editor_mode", variantEditorMode)
            args.putSerializable("variant_add_changes", variantObj)
            fragment.setArguments(args)
            return fragment
        }
    }

    class RemovableDatePickerDialog(
        context: Context?,
        dateSetListener: DatePickerDialog.OnDateSetListener?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : DatePickerDialog(context!!, 0, dateSetListener, year, monthOfYear, dayOfMonth) {
        companion object {
            // The neutral button reports an empty date to clear the selection
            fun clearDate(
                listener: DatePickerDialog.OnDateSetListener?,
                dialog: DialogInterface?,
                which: Int
            ) {
                // Only the neutral button with a listener does anything. It passes a null picker
                // and 0 for year, month and day, so the listener must read that as a removal, not
                // a real date.
                if (which == BUTTON_NEUTRAL && listener != null) {
                    listener.onDateSet(null, 0, 0, 0)
                }
            }
        }

        init {
            // The neutral button is labelled "Remove" and routes through clearDate, which ignores
            // every other button.
            this.setButton(
                BUTTON_NEUTRAL,
                "Remove"
            ) { dialog: DialogInterface?, which: Int ->
                clearDate(
                    dateSetListener,
                    dialog,
                    which
                )
            }
        }
    }
}
