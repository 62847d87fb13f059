/*
 * Rewrites the preview TextView ts5.T0 when the CurrencyEditText's value changes, reading the
 * quantity from ts5.q0. The quantity is formatted with "#0.##", while price and total use the
 * pattern from LocalSave.getNumberSystem with Common.decimalFormatSymbols, and the total gets the
 * LocalSave.getcurrency prefix.
 */
package com.eldevio.pos.common.helper

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.synevik.library.ts5
import com.eldevio.pos.common.ui.CurrencyEditText
import java.text.DecimalFormat

// Keeps the "quantity x price = total" preview in sync with the entered price.
class QuickAddRateListener(
    private val views: View,
    private val activity: Context
) : CurrencyEditText.CurrencyValueListener {
    override fun onChanged(value: Double) {
        // A zero or negative price shows "-".
        if (value > 0) {
            // Only a quantity above 1 gives the product form: quantity 2 and price 3.5, with
            // pattern "#0.00" and currency "$", give "2 x 3.50 = $7.00". An empty quantity, or one
            // of 1 or less, falls to the "1 x" form, where the total equals the price.
            if (views.findViewById<EditText>(ts5.q0).text.isNotEmpty() &&
                views.findViewById<EditText>(ts5.q0).text.toString().toDouble() > 1
            ) {
                views.findViewById<TextView>(ts5.T0).text = "${
                    DecimalFormat("#0.##", Common.decimalFormatSymbols).format(
                        views.findViewById<EditText>(ts5.q0).text.toString().toDouble()
                    )
                } x ${
                    DecimalFormat(
                        LocalSave.getNumberSystem(activity),
                        Common.decimalFormatSymbols
                    ).format(value)
                } = ${LocalSave.getcurrency(activity)}${
                    DecimalFormat(
                        LocalSave.getNumberSystem(activity),
                        Common.decimalFormatSymbols
                    ).format(
                        value * views.findViewById<EditText>(ts5.q0).text.toString().toDouble()
                    )
                }"
            } else views.findViewById<TextView>(ts5.T0).text = "1 x ${LocalSave.getCountryCode(activity)}${
                DecimalFormat(
                    LocalSave.getNumberSystem(activity),
                    Common.decimalFormatSymbols
                ).format(value)
            } = ${LocalSave.getcurrency(activity)}${
                DecimalFormat(
                    LocalSave.getNumberSystem(activity),
                    Common.decimalFormatSymbols
                ).format(value)
            }"
        } else views.findViewById<TextView>(ts5.T0).text = "-"
    }

    /**
     * Clearing the price resets the preview to the same "-" shown for a non-positive price.
     */
    override fun onCleared() {
        views.findViewById<TextView>(ts5.T0).text = "-"
    }
}
