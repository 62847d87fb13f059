/*
 * Lists product variants as rows that take either an integer quantity or a fractional amount,
 * depending on soldInFraction. Each bind sets the row's texts and colours and attaches one
 * TextWatcher to the visible field. That watcher parses the typed text, may cap it, rewrites it in
 * formatted form and reports the number through listener.onVariantQuantityChanged. The increment
 * and decrement buttons only change the field's text, so their new value reaches the listener
 * through the same watcher. A holder keeps its watchers so that the next bind can detach them
 * before reusing the row.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.model.FirestoreVariant

import java.util.Locale

/**
 * context may be null. Every getString and system-service lookup here goes through context?., so
 * with no context those steps yield null or are skipped.
 */
class VariantPickerAdapter(private val context: Context?, private val variants: List<FirestoreVariant>, private val localeUtil: LocalizedMoneyFormatter, private val listener: VariantListener) :
    RecyclerView.Adapter<VariantPickerAdapter.VariantViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VariantItemBinding.inflate(layoutInflater, parent, false)
        return VariantViewHolder(binding)
    }

    /**
     * Gives a 100 ms buzz on each button press. API 26 and later use a one-shot VibrationEffect at
     * default amplitude, and older versions use vibrate(long). It does nothing when there is no
     * context, no Vibrator service, or no vibrator hardware.
     */
    fun vibrateDevice() {
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (v != null) {
            if (!v.hasVibrator()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(100)
            }
        }
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        val variant = variants[position]
        holder.bind(variant)
    }

    override fun getItemCount(): Int {
        return variants.size
    }

    /**
     * The two watcher fields outlive a single bind, so the next bind on a recycled holder can
     * remove them. Otherwise the old watcher would keep reporting changes for the variant the row
     * showed before.
     */
    inner class VariantViewHolder(val binding: VariantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var quantityWatcher: TextWatcher? = null
        private var fractionWatcher: TextWatcher? = null
        /**
         * Exactly one of fractionLayout and quantityLayout is visible, and the watcher and the
         * button logic below follow the same soldInFraction choice.
         */
        fun bind(variant: FirestoreVariant) {
            if (variant.soldInFraction) {
                binding.fractionLayout.visibility = View.VISIBLE
                binding.quantityLayout.visibility = View.GONE
            } else {
                binding.fractionLayout.visibility = View.GONE
                binding.quantityLayout.visibility = View.VISIBLE
            }
            if (variant.soldInFraction) {
                binding.priceText.text = localeUtil.formatMoney(variant.price)+" /1"
            } else {
                binding.priceText.text =  localeUtil.formatMoney(variant.price)
            }
            // When unitString is null, the unit label falls back to the formatted price.
            binding.unitText.text =
                variant.unitString?.uppercase(Locale.getDefault()) ?: localeUtil.formatMoney(variant.price)
            // Stock text appears only when u is true. Fractional variants format f with
            // formatAmount and the others format s with formatInteger. A value of 0 or less goes
            // into stock_empty_format, and a positive value gets stock_suffix appended. For
            // example, s = 7 shows "7" plus the suffix.
            if (variant.u) {
                if (variant.soldInFraction) {
                    if (variant.f <= 0) {
                        binding.stockText.text = context?.getString(
                            R.string.stock_empty_format,
                            localeUtil.formatAmount(variant.f, NumberMode.toMode())
                        )
                    } else {
                        binding.stockText.text = localeUtil.formatAmount(
                            variant.f,
                            NumberMode.toMode()
                        ) + context?.getString(R.string.stock_suffix)
                    }
                } else {
                    if (variant.s <= 0) {
                        binding.stockText.text = context?.getString(
                            R.string.stock_empty_format,
                            localeUtil.formatInteger(variant.s)
                        )
                    } else {
                        binding.stockText.text = localeUtil.formatInteger(variant.s) + context?.getString(R.string.stock_suffix)
                    }
                }
            } else {
                binding.stockText.text = ""
            }
            // Colours and backgrounds are set again on every bind because a holder can be reused
            // for any row.
            binding.container.setBackgroundColor(Color.TRANSPARENT)
            binding.unitText.setTextColor(Constant.getColor(context, ColorRes3.unitText))
            binding.priceText.setTextColor(Constant.getColor(context, ColorRes3.primaryText))
            binding.decrementButton.setColorFilter(Constant.getColor(context, ColorRes3.primaryText))
            binding.incrementButton.setColorFilter(Constant.getColor(context, ColorRes3.primaryText))
            binding.stockText.setTextColor(Constant.getColor(context, ColorRes3.stockText))
            binding.quantityEditText.setBackgroundResource(DrawableRes.inputBackground)
            binding.quantityEditText.setTextColor(Constant.getColor(context, ColorRes3.primaryText))
            binding.quantityEditText.setHintTextColor(Constant.getColor(context, ColorRes3.hintText))
            binding.fractionLayout.setBackgroundResource(DrawableRes.inputBackground)
            binding.fractionEditText.setTextColor(Constant.getColor(context, ColorRes3.primaryText))
            binding.fractionEditText.setHintTextColor(Constant.getColor(context, ColorRes3.hintText))

            // Only the row at adapter position 0 gets this listener and takes focus. The listener
            // runs on any focus change, gaining or losing. It posts to the view so the soft
            // keyboard is requested after focus has settled, and it moves the caret to the end of
            // the text.
            if (adapterPosition == 0){
                binding.fractionEditText.onFocusChangeListener = object : View.OnFocusChangeListener{
                    override fun onFocusChange(v: View, hasFocus: Boolean) {
                        binding.fractionEditText.post {
                            context?.let {
                                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(binding.fractionEditText, InputMethodManager.SHOW_IMPLICIT)
                                binding.fractionEditText.text?.let {
                                    binding.fractionEditText.setSelection(binding.fractionEditText.text!!.length)
                                }
                            }
                        }
                    }
                }
                binding.fractionEditText.requestFocus()
            }

            binding.stockText.visibility = View.VISIBLE
            // Both fields start empty, because a recycled holder may still show a previous row's
            // entry.
            quantityWatcher?.let { binding.quantityEditText.removeTextChangedListener(it) }
            fractionWatcher?.let { binding.fractionEditText.removeTextChangedListener(it) }
            // The fields are cleared after the old watchers are detached and before the new one is
            // attached. As a result, no watcher sees the empty text and no quantity is reported
            // during a bind.
            binding.fractionEditText.setText("")
            binding.quantityEditText.setText("")

            if (!variant.soldInFraction) {
                // The integer watcher works in afterTextChanged. It keeps only the digits, so
                // "1,234" parses as 1234. Text with no digits, or a number too large for Int,
                // gives null and shows invalid_quantity.
                quantityWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        // An emptied field is left as is, so "" is never parsed and no
                        // quantity change is reported.
                        if (s.isEmpty()) return
                        val parsedQty = s.filter { it.isDigit() }.toString().toIntOrNull()
                        if (parsedQty == null) {
                            Toast.makeText(context, R.string.invalid_quantity, Toast.LENGTH_LONG).show()
                            return
                        }
                        // The watcher detaches itself before s.clear and s.append, because that
                        // rewrite would otherwise call afterTextChanged again and loop. It is
                        // attached again at the end.
                        binding.quantityEditText.removeTextChangedListener(this)
                        var originalQty: Int = parsedQty
                        // Only when both u and c are true is the quantity capped at s. For
                        // example, with s = 5, typing 8 leaves 5 in the field, shows
                        // stock_limit_reached and reports 5.0.
                        if (variant.u && variant.c) {
                            if (variant.s < originalQty) {
                                originalQty = variant.s
                                Toast.makeText(
                                    context,
                                    R.string.stock_limit_reached,
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                        val updatedText = localeUtil.formatQuantityInt(originalQty)
                        s.clear()
                        s.append(updatedText)
                        listener.onVariantQuantityChanged(
                            variant,
                            originalQty.toDouble()
                        )
                        // The caret is moved to the end because rewriting the text from the start
                        // would otherwise leave it out of place.
                        binding.quantityEditText.setSelection(binding.quantityEditText.text!!.length)
                        binding.quantityEditText.addTextChangedListener(this)
                    }
                }.also { binding.quantityEditText.addTextChangedListener(it) }
            } else {
                // The fraction watcher does its work in onTextChanged. It detaches itself while it
                // rewrites the field, so setText does not call it again.
                fractionWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (s.isNotEmpty()) {
                            binding.fractionEditText.removeTextChangedListener(this)
                            try {
                                var originalQty = s.toString().replace(".", "").toDouble()
                                originalQty /= 1000 // digits are read as thousandths

                                // When u and c are both true, an amount above f is replaced by f,
                                // and a stock_limit_reached toast is shown.
                                if (variant.u && variant.c) {
                                    if (variant.f < originalQty) {
                                        originalQty = variant.f
                                        Toast.makeText(context,  R.string.stock_limit_reached, Toast.LENGTH_LONG).show()
                                    }
                                }
                                val updatedText = localeUtil.formatAmount(
                                    originalQty,
                                    NumberMode.toMode()
                                )
                                binding.fractionEditText.setText(updatedText)
                                listener.onVariantQuantityChanged(variant, originalQty)
                            } catch (e: Exception) {
                                Toast.makeText(context,  R.string.invalid_quantity, Toast.LENGTH_LONG).show()
                            }
                            // The watcher is attached again after the try/catch, so a parse
                            // failure does not leave the field without its watcher.
                            binding.fractionEditText.addTextChangedListener(this)
                        }
                    }

                    // Runs after each change, including the rewrite above, so the caret always
                    // ends at the end of the text.
                    override fun afterTextChanged(s: Editable) {
                        binding.fractionEditText.setSelection(binding.fractionEditText.text!!.length)
                    }
                }.also { binding.fractionEditText.addTextChangedListener(it) }
            }

            // Pressing increment only rewrites the visible field. The watcher then parses the new
            // text and notifies the listener.
            binding.incrementButton.setOnClickListener {
                onIncrementClick(
                    variant
                )
            }
            binding.decrementButton.setOnClickListener {
                try {
                    vibrateDevice()
                    var f = 0.0
                    val value =
                        binding.fractionEditText.text
                    if (value == null || value.length <= 0) {
                        f = 0.0
                    } else {
                        f = value.toString().toDouble()
                    }
                    if (variant.soldInFraction) {
                        // Decrement never goes below zero: 0.5 becomes "0" and 3.25 becomes
                        // "2.250".
                        if (f <= 1.0) {
                            binding.fractionEditText.setText("0")
                        } else {
                            // Locale.US makes the decimal mark ".", which is the only separator
                            // the fraction watcher removes. For example, "2.250" becomes 2250,
                            // which the watcher reads as 2.25.
                            binding.fractionEditText.setText(String.format(Locale.US, "%.3f", f - 1.0))
                        }
                    } else {
                        // For integer variants, an empty field, 0 or a negative value becomes "0".
                        // Any other value drops by one, and the watcher then reports the new
                        // number.
                        val quantityText = binding.quantityEditText.text
                        val quantity = if (quantityText.isNullOrEmpty()) 0 else quantityText.toString().toInt()
                        if (quantity <= 0) {
                            binding.quantityEditText.setText("0")
                        } else {
                            binding.quantityEditText.setText((quantity - 1).toString())
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.invalid_quantity, Toast.LENGTH_LONG).show()
                }
            }
        }

        /**
         * Unlike decrement, this method swallows every exception without a toast, so a failed
         * parse silently leaves the field unchanged.
         */
        private fun onIncrementClick(variant: FirestoreVariant) {
            try {
                vibrateDevice()
                if (variant.soldInFraction) {
                    // An empty field starts at "1.000" or "1". Any other text is parsed and raised
                    // by one. Unparseable text throws, is swallowed, and leaves the field
                    // unchanged.
                    if (binding.fractionEditText.getText()!!.length == 0) {
                        binding.fractionEditText.setText("1.000")
                    } else {
                        val currentQty =
                            binding.fractionEditText.getText().toString().toDouble()
                        // "%.3f" with Locale.US keeps the three-decimal form that the watcher
                        // reads as thousandths. For example, "2.500" becomes "3.500", which the
                        // watcher reads as 3500 / 1000 = 3.5.
                        binding.fractionEditText.setText(String.format(Locale.US, "%.3f", currentQty + 1))
                    }
                } else {
                    if (binding.quantityEditText.getText()!!.length == 0) {
                        binding.quantityEditText.setText("1")
                    } else {
                        val quantity =
                            binding.quantityEditText.getText().toString().toInt()
                        // The new integer text passes through the integer watcher, which can cap
                        // it at s and then reports it to the listener.
                        binding.quantityEditText.setText((quantity + 1).toString())
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
