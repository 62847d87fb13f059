/*
 * Rebuilds the same ts5.T0 preview each time the quantity text changes, reading the price from the
 * ts5.l0 CurrencyEditText. It picks one of three forms from the new text `s` and the price:
 * "quantity x price = total", "1 x price = price", or "-". The formats match QuickAddRateListener,
 * so the preview keeps one shape whichever field changed last. Only onTextChanged does any work.
 */
package com.eldevio.pos.common.helper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.synevik.library.ts5
import com.eldevio.pos.common.ui.CurrencyEditText
import java.text.DecimalFormat

// Keeps the "quantity x price = total" preview in sync with the entered quantity.
class QuickAddRateWatcher(
    private val views: View,
    private val activity: Context
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Here the quantity must be non-empty and above zero. Quantity "0.5" with price 4, a
        // "#0.##" number pattern and currency "$" gives "0.5 x 4 = $2".
        if (s.isNotEmpty() && s.toString().toDouble() > 0) {
            // With a positive quantity, the product form is used only if the price is also
            // positive; otherwise the "1 x" form shows the non-positive price as it is.
            if (views.findViewById<CurrencyEditText>(ts5.l0).numericValue > 0) {
                views.findViewById<TextView>(ts5.T0).text =
                    "${
                        DecimalFormat("#0.##", Common.decimalFormatSymbols).format(
                            views.findViewById<EditText>(
                                ts5.q0
                            ).text.toString().toDouble()
                        )
                    } x ${
                        DecimalFormat(
                            LocalSave.getNumberSystem(activity),
                            Common.decimalFormatSymbols
                        ).format(
                            views.findViewById<CurrencyEditText>(
                                ts5.l0
                            ).numericValue
                        )
                    } = " +
                            "${LocalSave.getcurrency(activity)}${
                                DecimalFormat(
                                    LocalSave.getNumberSystem(activity),
                                    Common.decimalFormatSymbols
                                ).format(
                                    views.findViewById<EditText>(
                                        ts5.q0
                                    ).text.toString().toDouble() * views.findViewById<CurrencyEditText>(
                                        ts5.l0
                                    ).numericValue
                                )
                            }"
            } else {
                // The "1 x" form repeats the price as the total, with LocalSave.getCountryCode
                // before the price and LocalSave.getcurrency before the total.
                views.findViewById<TextView>(ts5.T0).text =
                    "1 x ${LocalSave.getCountryCode(activity)}${
                        DecimalFormat(
                            LocalSave.getNumberSystem(activity),
                            Common.decimalFormatSymbols
                        ).format(
                            views.findViewById<CurrencyEditText>(
                                ts5.l0
                            ).numericValue
                        )
                    } = " +
                            "${LocalSave.getcurrency(activity)}${
                                DecimalFormat(
                                    LocalSave.getNumberSystem(activity),
                                    Common.decimalFormatSymbols
                                ).format(
                                    views.findViewById<CurrencyEditText>(
                                        ts5.l0
                                    ).numericValue
                                )
                            }"
            }
        } else if (views.findViewById<CurrencyEditText>(ts5.l0).numericValue > 0) {
            // Reached when the quantity is empty or not above zero but a price is set, so the
            // preview falls back to one unit: clearing the quantity with price 4 still shows "1 x
            // …4 = …4".
            views.findViewById<TextView>(ts5.T0).text =
                "1 x ${LocalSave.getCountryCode(activity)}${
                    DecimalFormat(
                        LocalSave.getNumberSystem(activity),
                        Common.decimalFormatSymbols
                    ).format(
                        views.findViewById<CurrencyEditText>(
                            ts5.l0
                        ).numericValue
                    )
                } = " +
                        "${LocalSave.getcurrency(activity)}${
                            DecimalFormat(
                                LocalSave.getNumberSystem(activity),
                                Common.decimalFormatSymbols
                            ).format(
                                views.findViewById<CurrencyEditText>(
                                    ts5.l0
                                ).numericValue
                            )
                        }"
        } else {
            // With neither a positive quantity nor a positive price the preview is "-", as the
            // price listener shows on clear.
            views.findViewById<TextView>(ts5.T0).text = "-"
        }
    }

    /**
     * Both hooks are required by TextWatcher and stay empty because the preview is rebuilt in full
     * in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
