/*
 * Keeps the adapter's pending quantity in step with what is typed in the sheet's count field,
 * parsing it as a double or an int according to the item's fraction flag.
 */
package com.synevik.library;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class QuantityTextWatcher implements TextWatcher {

    private final EditItemClickListener listener;
    private final View view;
    public QuantityTextWatcher(EditItemClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty text changes nothing, so the previous quantity stays pending.
        if (charSequence.length() > 0) {
            // A lone "." is replaced by "0.", which runs this method again; that parses to 0.0 for
            // fraction items, while parseInt rejects it.
            if (charSequence.toString().equalsIgnoreCase(".")) {
                ((EditText) view.findViewById(ViewIds.count))
                        .setText("0.");
            } else {
                // Text that does not parse, such as a number too large for an int, leaves the last
                // good quantity in place.
                try {
                    if (listener.item.getIsFraction()) {
                        listener.adapter.fractionQty = Double.parseDouble(charSequence.toString());
                    } else {
                        listener.adapter.integerQty = Integer.parseInt(charSequence.toString());
                    }
                } catch (Exception e) {}
            }

            ((EditText) view.findViewById(ViewIds.count))
                    .setSelection(((EditText) view.findViewById(ViewIds.count)).getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
