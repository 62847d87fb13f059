/*
 * Handles the minus button of the edit-item sheet: it lowers the pending quantity held in the
 * adapter by one and shows the result in the sheet's count field. The item itself changes only
 * when Save is pressed. Setting the field's text also runs QuantityTextWatcher, which parses the
 * same value back.
 */
package com.synevik.library;

import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecrementClickListener implements View.OnClickListener{

    private final EditItemClickListener listener;
    private final View view;


    public DecrementClickListener(EditItemClickListener listener,  View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (listener.item.getIsFraction()) {
            // A step that would go below zero stops at 0. So 0.5 becomes 0, which shows as
            // ".000".
            if (listener.adapter.fractionQty > 0) {
                double qty = Math.max(0, listener.adapter.fractionQty - 1);
                ((TextView) view.findViewById(ViewIds.count))
                        .setText(new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(qty + "")));
                listener.adapter.fractionQty = qty;
            }
        } else {
            // Whole quantities stop at 0: from 1 a tap gives 0, and later taps do nothing.
            if (listener.adapter.integerQty > 0) {
                int qty = listener.adapter.integerQty - 1;
                ((TextView) view.findViewById(ViewIds.count)).setText("" + qty);
                listener.adapter.integerQty = qty;
            }
        }
    }
}
