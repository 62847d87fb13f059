package com.synevik.library;

import android.app.Dialog;
import android.content.Context;

import java.util.List;

/**
 * The charge types offered in EditSaleActivity's charge sheet under its obfuscated name: the rows
 * of {@link ChargeTypeAdapter}; a picked type goes to the {@link a8} given to {@link #Q(a8)}.
 */
public final class xu6 extends RelayAdapter<ChargeTypeAdapter.ViewHolder> {

    private final ChargeTypeAdapter adapter;

    public xu6(Context context, List<String> chargeTypes, Dialog dialog) {
        this(new ChargeTypeAdapter(context, chargeTypes, dialog));
    }

    private xu6(ChargeTypeAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** setListener */
    public void Q(a8 listener) {
        adapter.setListener(listener);
    }
}
