/*
 * Shows one RecyclerView row for each entry in items.price_unit, with its price, a unit label, an
 * optional note and a stock count, and lets the user enter a quantity for that variant. Each row's
 * layout and behaviour come from the per-variant config that
 * Constant.getPricePerUnit2VarientConfigSingle returns, which decides whether the row uses the
 * whole-number stockEdit or the FractionEditText. Every accepted quantity goes to
 * listener.onVariantQuantityChanged. The plus and minus buttons only rewrite the field text, so
 * the watcher or value listener bound to that field does the reporting. The row matching
 * items.selected_list is highlighted, and tapping a row moves the selection and rebinds every row.
 * setSale supplies the Sale whose state pre-fills quantities, and stock labels are first filled
 * from the config, then overwritten later from the cached Firestore item document.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.ui.FractionEditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max

/**
 * context is nullable, but the stock-label and vibration paths dereference it with !!, so it must
 * be non-null whenever stock-tracked rows are bound or the buttons are tapped.
 */
class VariantAdapter(
    val context: Context?,
    val items: Items,
    val localeUtil: LocalizedMoneyFormatter,
    val listener: VariantListener,
) :
    RecyclerView.Adapter<VariantAdapter.VariantViewHolder>() {

    /**
     * Stays null until setSale is called; while it is null, no row is pre-filled with a quantity.
     */
    private var sale: Sale? = null


    /**
     * Writes into the Items instance it was given, so the caller sees the same selection.
     * price_unit must hold at least one entry, otherwise index 0 throws.
     */
    init {
        items.selectedPosition = 0
        if (items.selected_list == null) items.selected_list =
            items.price_unit[0]

    }


    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            Layouts.variantRow,
            parent,
            false)

        return VariantViewHolder(v)
    }

    /**
     * Rebinds every row so that each one re-reads its quantity from the new sale's state.
     */
    fun setSale(sale: Sale?) {
        this.sale = sale
        notifyDataSetChanged()
    }

    /**
     * Caches the row's views. stockWatcher keeps the current TextWatcher so that a later bind can
     * detach it before reusing the field.
     */
    inner class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val priceView: TextView = itemView.findViewById(ViewIds.price)
        val unitView: TextView = itemView.findViewById(ViewIds.unit)
        val countView: TextView = itemView.findViewById(ViewIds.count)
        val decrementButton: ImageView = itemView.findViewById(ViewIds.decrementQuantity)
        val incrementButton: ImageView = itemView.findViewById(ViewIds.incrementQuantity)
        val selectedIcon: ImageView = itemView.findViewById(ViewIds.selected)
        val stockEdit: AppCompatEditText = itemView.findViewById(ViewIds.stock)
        val fractionEdit: FractionEditText = itemView.findViewById(ViewIds.fraction)
        val stocksLayout: LinearLayout = itemView.findViewById(ViewIds.stocksLayout)
        val root: RelativeLayout = itemView.findViewById(ViewIds.root)
        val fractionLayout: RelativeLayout = itemView.findViewById(ViewIds.fractionLayout)
        val variantNote: TextView = itemView.findViewById(ViewIds.variant_note)
        var stockWatcher: TextWatcher? = null

        init {
            // Which input shows is decided once per holder from items.f, which is the same for
            // every row. onBindViewHolder never changes it.
            if(items.f) {
                fractionLayout.visibility = View.VISIBLE
                stocksLayout.visibility = View.GONE
            } else {
                fractionLayout.visibility = View.GONE
                stocksLayout.visibility = View.VISIBLE
            }
            // The key listener set next limits typed characters to the ten digits, so the field
            // accepts no sign or decimal point.
            stockEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            stockEdit.keyListener = DigitsKeyListener.getInstance("0123456789")
        }


    }


    /**
     * The initial bind uses p, but every deferred callback below re-reads holder.adapterPosition
     * because p is stale once the list changes.
     */
    override fun onBindViewHolder(holder: VariantViewHolder, p: Int) {

        val unit: TextView

        //validating adapter position
        if (holder.adapterPosition == -1) return
        // All display and clamping decisions below come from the config looked up by the variant's
        // id, not from the variant object itself.
        val variant = items.price_unit[p]

        val pricePerUnit2VarientConfig = Constant.getPricePerUnit2VarientConfigSingle(items, variant.id)

        // Fraction variants get a " for 1" suffix. For example, a fraction variant priced 2.5
        // shows its formatted price followed by " for 1", while a whole-unit variant shows the
        // formatted price alone.
        holder.priceView.text =
            if (pricePerUnit2VarientConfig.isFraction()) localeUtil.formatMoney(
                pricePerUnit2VarientConfig.price,
                FormatStyle(true, true),
            ) + " for 1" else localeUtil.formatMoney(
                pricePerUnit2VarientConfig.price,
                FormatStyle(true, true),
            )





        /**
         * unit
         */
        val vName = pricePerUnit2VarientConfig.vName
        // The unit label falls back to the formatted price when vName is null or empty, so the
        // label is never blank.
        if (vName == null || vName.isEmpty()) {
            holder.unitView.text = localeUtil.formatMoney(
                pricePerUnit2VarientConfig.price,
                FormatStyle(true, true),
            )
        } else {
            // Uppercased with the device's default locale.
            holder.unitView.text = vName.uppercase(Locale.getDefault())
        }

        /**
         * variant note
         */
        if (pricePerUnit2VarientConfig.note == null || pricePerUnit2VarientConfig.note!!.isEmpty()) {
            // The note line is hidden for a null or empty note, so it takes no space.
            holder.variantNote.visibility = View.GONE
        } else {
            holder.variantNote.text = "Note: " + pricePerUnit2VarientConfig.note
            holder.variantNote.visibility = View.VISIBLE
        }

        /**
         * stocks count
         */
        if (pricePerUnit2VarientConfig.sTrk) {
            // Reached only when sTrk is true. A stock of zero or below shows the out-of-stock
            // string followed by the value in parentheses. A positive stock shows the value
            // followed by a "left" suffix.
            if (pricePerUnit2VarientConfig.isFraction()) {
                if (pricePerUnit2VarientConfig.stock <= 0.0) {
                    holder.countView.text =
                        context!!.getString(StringIds.outOfStock) + " ( " +
                                localeUtil.formatQuantity(
                                    pricePerUnit2VarientConfig.stock,
                                    false
                                ) + " )"
                } else {
                    holder.countView.text =
                        localeUtil.formatQuantity(
                            pricePerUnit2VarientConfig.stock,
                            false
                        ) + " Left"
                }
            } else {
                // The whole-unit branch concatenates the stock with its default toString instead
                // of going through formatQuantity.
                if (pricePerUnit2VarientConfig.stock <= 0.0) {
                    holder.countView.text =
                        context!!.getString(StringIds.outOfStock) + " ( " +
                                pricePerUnit2VarientConfig.stock + " )"
                } else {
                    holder.countView.text =
                        pricePerUnit2VarientConfig.stock.toString() + if (context != null) context.getString(
                            StringIds.stockLeft
                        ) else null
                }
            }

            // refresh the stock label from the cached item document
            val co = Reff.getBusinessItems(
                LocalSave.getSelectedBusinessId(
                    context,
                ),
            ).document(items.getoId())
            // Reads only the local cache. The callback can run after the holder has been recycled
            // or moved, so it returns if the holder has no position, and it looks the config up
            // again by the current position rather than by p.
            co.get(Source.CACHE).addOnSuccessListener { fo: DocumentSnapshot ->
                if (holder.adapterPosition == -1) return@addOnSuccessListener
                // With no cached document, the label keeps the config-based text set above.
                if (!fo.exists()) return@addOnSuccessListener
                val config = Constant.getPricePerUnit2VarientConfigSingle(items,
                    items.price_unit[holder.adapterPosition].id)
                if (config.isFraction()) {
                    // A value in the document's fractions map under this variant's id replaces the
                    // config stock. The value is parsed through its string form, so a stored 3
                    // becomes "3" and then 3.0.
                    var n = config.stock
                    if (fo.toObject(Items::class.java)!!.fractions.containsKey(
                            items.price_unit[holder.adapterPosition].id))
                        n = ("" + fo.toObject(Items::class.java)!!.fractions[items.price_unit[holder.adapterPosition].id]).toDouble()
                    // Formatted with exactly three decimals and US symbols, so 2.5 shows as
                    // "2.500" in every locale.
                    if (n <= 0.0) {
                        holder.countView.text =
                            (if (context != null) context.getString(StringIds.outOfStock) else null) + " ( " + DecimalFormat(
                                "0.000",
                                DecimalFormatSymbols(Locale.US)).format(
                                n) + " )"
                    } else {
                        holder.countView.text =
                            DecimalFormat("0.000",
                                DecimalFormatSymbols(Locale.US)).format(
                                n) + " " + (if (context != null) context.getString(StringIds.stockLeft) else null)
                    }
                } else {
                    // The stocks map overrides stockInInt in the same way, read through its string
                    // form with Integer.parseInt.
                    var n = config.stockInInt
                    if (fo.toObject(Items::class.java)!!.stocks.containsKey(
                            items.price_unit[holder.adapterPosition].id)) n = Integer.parseInt(
                        "" + fo.toObject(Items::class.java)!!.stocks[items.price_unit[holder.adapterPosition].id])
                    if (n <= 0) {
                        holder.countView.text =
                            (if (context != null) context.getString(StringIds.outOfStock) else null) + " ( " + n + " )"
                    } else {
                        holder.countView.text =
                            "${n} " + (if (context != null) context.getString(StringIds.stockUnitsLeft) else null)
                    }
                }
            }
        } else {
            // Untracked variants show an empty count, but the view stays visible because of the
            // line after the colour block.
            holder.countView.text = ""
        }

        // Compares ids case-insensitively, so "A1" and "a1" count as the same variant.
        if (items.selected_list.id.equals(
                items.price_unit[p].id,
                true)
        ) {
            // The selected scheme recolours every text, button and input so that they stay
            // readable on the accent background.
            holder.root.setBackgroundResource(ColorIds.accent)
            holder.decrementButton.setColorFilter(Constant.getColor(
                context,
                ColorIds.selectedForeground))
            holder.incrementButton.setColorFilter(Constant.getColor(
                context,
                ColorIds.selectedForeground))
            holder.priceView.setTextColor(Constant.getColor(
                context,
                ColorIds.selectedForeground))

            holder.countView.setTextColor(Constant.getColor(
                context,
                ColorIds.selectedForeground))


            holder.unitView.setTextColor(Constant.getColor(
                context,
                ColorIds.selectedSecondary))

            holder.variantNote.setTextColor(Constant.getColor(
                context,
                ColorIds.selectedSecondary))


            holder.stockEdit.setBackgroundResource(DrawableRes.selectedInputBackground)


            holder.stockEdit.setTextColor(Constant.getColor(
                context,
                ColorIds.selectedForeground))
            holder.stockEdit.setHintTextColor(Constant.getColor(
                context,
                ColorIds.selectedHint))


            holder.fractionLayout.setBackgroundResource(DrawableRes.selectedInputBackground)


            holder.fractionEdit.setTextColor(Constant.getColor(
                context,
                ColorIds.selectedForeground))
            holder.fractionEdit.setHintTextColor(Constant.getColor(
                context,
                ColorIds.selectedHint))

            // Only the selected fraction row requests focus, so input goes to its fraction field.
            // The focus listener then moves the cursor to the end.
            if (pricePerUnit2VarientConfig.isFraction()) {
                holder.fractionEdit
                    .setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                        onFractionFocusChanged(holder,
                            v,
                            hasFocus)
                    }
                holder.fractionEdit.requestFocus()
            }
        } else {
            // The unselected scheme resets every colour that the selected branch may have set on
            // this recycled holder.
            holder.root.setBackgroundColor(Color.TRANSPARENT)

            unit = holder.unitView
            unit.setTextColor(Constant.getColor(
                context,
                ColorIds.secondaryText))
            holder.variantNote.setTextColor(Constant.getColor(
                context,
                ColorIds.secondaryText))
            holder.priceView.setTextColor(Constant.getColor(
                context,
                ColorIds.accent))
            holder.decrementButton.setColorFilter(Constant.getColor(
                context,
                ColorIds.accent))
            holder.incrementButton.setColorFilter(Constant.getColor(
                context,
                ColorIds.accent))
            holder.countView.setTextColor(Constant.getColor(
                context,
                ColorIds.stockText))

            holder.stockEdit.setBackgroundResource(DrawableRes.inputBackground)

            holder.stockEdit.setTextColor(Constant.getColor(
                context,
                ColorIds.accent))
            holder.stockEdit.setHintTextColor(Constant.getColor(
                context,
                ColorIds.hintText))

            holder.fractionLayout.setBackgroundResource(DrawableRes.inputBackground)


            holder.fractionEdit.setTextColor(Constant.getColor(
                context,
                ColorIds.accent))
            holder.fractionEdit.setHintTextColor(Constant.getColor(
                context,
                ColorIds.hintText))
        }
        // Forces visibility because a recycled holder's count view is not assumed to be visible.
        holder.countView.visibility = View.VISIBLE

        // The previous bind's watcher is detached before the field is cleared and pre-filled, so
        // those writes do not report a quantity for the row this holder showed before.
        holder.stockWatcher?.let { holder.stockEdit.removeTextChangedListener(it) }
        holder.stockWatcher = null
        holder.fractionEdit.setTextInternal("")
        holder.stockEdit.setText("")
        val s = sale
        // The saved state is looked up by the variant's uId, not its id. Only positive quantities
        // are shown. The whole-number branch truncates with toInt, so 2.9 is shown as 2.
        val itemState: SaleItem? = s?.state?.getItem(variant.uId)
        if (itemState != null) {
            if (itemState.isQtyAFraction) {
                if (itemState.quantity > 0) holder.fractionEdit.setTextInternal(localeUtil.formatAmount(
                    itemState.quantity, NumberMode.forceDecimalPlaces()
                ))
                else holder.fractionEdit.setTextInternal("")
            } else {
                if (itemState.quantity > 0) holder.stockEdit.setText(localeUtil.formatQuantityInt(
                    itemState.quantity.toInt()))
                else holder.stockEdit.setText("")
            }
        }

        // The watcher is attached only after pre-filling, so the restored value is not sent back
        // to the listener as a user change.
        if (!pricePerUnit2VarientConfig.isFraction()) {
            // A new watcher is created on each bind and stored on the holder, so the next bind can
            // remove exactly this one.
            val stockWatcher = object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence,
                                                   i: Int,
                                                   i2: Int,
                                                   i3: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence,
                                               start: Int,
                                               before: Int,
                                               count: Int,
                    ) {
                        // Empty text is ignored, so clearing the field reports nothing rather than
                        // zero.
                        if (s.isEmpty()) return
                        if (holder.adapterPosition == -1) return
                        val v = items.price_unit[holder.adapterPosition]

                        try {

                            // When v.u and v.c both hold and the typed value exceeds v.s, the
                            // quantity is clamped to max(v.s, 0). The watcher is detached while
                            // the clamped text is written, so the write does not re-enter this
                            // method. For example, with v.s = 3 and "5" typed, the field becomes
                            // "3" and the listener receives 3.0.
                            var selectedQty = Integer.parseInt(s.toString());
                            if (v.u && v.c && v.s < selectedQty) {
                                selectedQty = max(v.s, 0);
                                holder.stockEdit.removeTextChangedListener(this);
                                holder.stockEdit.setText(selectedQty.toString())
                                holder.stockEdit.addTextChangedListener(this);

                                Toast.makeText(
                                    context,
                                    StringIds.maxStockReached,
                                    Toast.LENGTH_LONG,
                                ).show();
                            }
                            listener.onVariantQuantityChanged(v, selectedQty.toDouble())
                        } catch (ignored: NumberFormatException) {
                            Toast.makeText(
                                context,
                                StringIds.invalidNumber,
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }

                    override fun afterTextChanged(editable: Editable) {
                        // Keeps the cursor at the end after every change, including programmatic
                        // rewrites from clamping and the plus or minus buttons.
                        holder.stockEdit.setSelection(holder.stockEdit.text!!.length)
                    }
                }
            holder.stockWatcher = stockWatcher
            holder.stockEdit.addTextChangedListener(stockWatcher)
        } else {
            // Setting this listener replaces the one from any earlier bind, so it needs no
            // explicit removal.
            holder.fractionEdit.setOnValueChangedListener(object :
                FractionEditText.FractionValueListener {
                override fun onChanged(value: Double) {
                    if (holder.adapterPosition == -1) return
                    val pricePerUnit2VarientConfig =
                        Constant.getPricePerUnit2VarientConfigSingle(items,
                            items.price_unit[holder.adapterPosition].id)
                    val v = items.price_unit[holder.adapterPosition]
                    var fvalue: Double = value

                    // When sTrk and sCtrl both hold and the value exceeds the stock, the quantity
                    // is clamped to the stock, or to 0.0 if the stock is negative. The listener
                    // gets the clamped value at once, and the field is rewritten 500 ms later. For
                    // example, with stock 1.25 and 2 entered, the listener receives 1.25 straight
                    // away.
                    if (pricePerUnit2VarientConfig.sTrk && pricePerUnit2VarientConfig.sCtrl && pricePerUnit2VarientConfig.stock < value) {
                        fvalue = if (pricePerUnit2VarientConfig.stock > 0)
                            pricePerUnit2VarientConfig.stock else
                            0.0;
                        holder.fractionEdit.postDelayed({
                            holder.fractionEdit.setText(localeUtil.formatAmount(fvalue,
                                NumberMode.forceDecimalPlaces()));
                            Toast.makeText(context,
                                StringIds.maxFractionStockReached,
                                Toast.LENGTH_LONG).show();
                            holder.fractionEdit.setSelection(holder.fractionEdit.text!!.length)

                        }, 500);
                    }


                    listener.onVariantQuantityChanged(v, fvalue);
                }
            })
        }

        holder.incrementButton
            .setOnClickListener { view: View -> onIncrementClick(holder, view) }

        holder.decrementButton
            .setOnClickListener { view: View -> onDecrementClick(holder, view) }

        holder.itemView.setOnClickListener { view: View -> onSelectClick(holder, view) }
    }


    /**
     * Posted so that the selection is moved after the focus change has been fully handled.
     * Otherwise the cursor position could be reset afterwards.
     */
    private fun onFractionFocusChanged(holder: VariantViewHolder, view: View?, hasFocus: Boolean) {
        holder.fractionEdit.post {
            if (context != null && holder.fractionEdit.text != null) {
                holder.fractionEdit.setSelection(holder.fractionEdit.text!!.length)
            }
        }
    }


    /**
     * Changes only the field text. The quantity then reaches the listener through that field's
     * watcher or value listener, which also applies any stock clamp. For example, "4" becomes "5",
     * and an empty field becomes "1". Vibration runs first inside the try, so any exception,
     * including unparseable text, leaves the field unchanged without notice.
     */
    private fun onIncrementClick(holder: VariantViewHolder, view: View) {
        if (holder.adapterPosition == -1) return
        try {
            vibrateOnTap(holder)
            val pricePerUnit2VarientConfig =
                Constant.getPricePerUnit2VarientConfigSingle(items,
                    items.price_unit[holder.adapterPosition].id)
            if (pricePerUnit2VarientConfig.isFraction()) {
                val text = holder.fractionEdit.text
                if (text!!.length == 0) {
                    holder.fractionEdit.setText(localeUtil.formatDecimal(1.0))
                } else {
                    holder.fractionEdit.setText(localeUtil.formatDecimal(holder.fractionEdit.text
                        .toString()
                        .toDouble() + 1))
                }
            } else {
                val text = holder.stockEdit.text
                if (text!!.length == 0) {
                    holder.stockEdit.setText(1.toString())
                } else {
                    holder.stockEdit.setText((holder.stockEdit.text
                        .toString()
                        .toInt() + 1).toString())
                }
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Both branches parse the current text first, so an empty field throws, the exception is
     * caught, and nothing changes. Values at or below zero are rewritten as "0". Otherwise the
     * value drops by one, never below zero. For example, a fraction of 0.4 becomes 0 and an
     * integer "3" becomes "2".
     */
    private fun onDecrementClick(holder: VariantViewHolder, view: View) {
        if (holder.adapterPosition == -1) return
        try {
            vibrateOnTap(holder)
            val pricePerUnit2VarientConfig =
                Constant.getPricePerUnit2VarientConfigSingle(items,
                    items.price_unit[holder.adapterPosition].id)
            if (pricePerUnit2VarientConfig.isFraction()) {
                if (holder.fractionEdit.text
                        .toString()
                        .toDouble() <= 0.0
                ) holder.fractionEdit.setText(0.toString()) else holder.fractionEdit.setText(localeUtil.formatDecimal((holder.fractionEdit.text
                    .toString()
                    .toDouble() - 1).coerceAtLeast(0.0)))
            } else {
                if (holder.stockEdit.text
                        .toString()
                        .toInt() <= 0
                ) holder.stockEdit.setText(0.toString()) else holder.stockEdit.setText((holder.stockEdit.text
                    .toString()
                    .toInt() - 1).toString())
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Stores the tapped variant on the shared Items and rebinds every row, so the highlight,
     * colours and fraction focus all move to it.
     */
    private fun onSelectClick(holder: VariantViewHolder, view: View) {
        if (holder.adapterPosition == -1) return
        items.selected_list = items.price_unit[holder.adapterPosition]
        notifyDataSetChanged()
    }


    /**
     * Vibrates for 50 milliseconds through the system Vibrator. This needs a non-null context, and
     * the VIBRATE permission that the platform requires.
     */
    private fun vibrateOnTap(holder: VariantViewHolder) {
        (context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            50)
    }

    /**
     * One row per price_unit entry, the same list that the init block and every position lookup
     * index into.
     */
    override fun getItemCount(): Int {
        return items.price_unit.size
    }
}
