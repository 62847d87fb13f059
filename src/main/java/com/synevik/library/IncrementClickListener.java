/*
 * Handles the plus button of the edit-item sheet: it adds one to the pending quantity in the
 * adapter and shows it in the count field, leaving the item unchanged until Save.
 */
package com.synevik.library;

import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class IncrementClickListener implements View.OnClickListener{

    private final EditItemClickListener listener;
    private final View view;


    public IncrementClickListener(EditItemClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick( View v) {
        // Only a positive quantity is raised, so from 0 a tap does nothing; 0.5 becomes 1.5, shown
        // as "1.500", and 3 becomes 4.
        if (listener.item.getIsFraction()) {
            if (listener.adapter.fractionQty > 0) {
                double qty = listener.adapter.fractionQty + 1;
                ((TextView) view.findViewById(ViewIds.count))
                        .setText(new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(qty + "")));
                listener.adapter.fractionQty = qty;
            }
        } else {
            if (listener.adapter.integerQty > 0) {
                int qty = listener.adapter.integerQty + 1;
                ((TextView) view.findViewById(ViewIds.count)).setText("" + qty);
                listener.adapter.integerQty = qty;
            }
        }
    }
}
