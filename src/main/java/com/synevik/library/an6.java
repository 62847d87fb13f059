package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Sale;

/**
 * The edited sale's discount, tax and charge rows (EditSaleActivity) under its obfuscated name:
 * the rows of {@link SaleChargeAdapter}; a tapped row is taken off through the screen's
 * {@link vm6}.
 */
public final class an6 extends RelayAdapter<SaleChargeAdapter.ViewHolder> {

    private final SaleChargeAdapter adapter;

    public an6(Context context, t34 localeUtil, vm6 listener) {
        this(new SaleChargeAdapter(context, (LocaleUtil) localeUtil, listener));
    }

    private an6(SaleChargeAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** Shows the sale's discounts, taxes and charges (submitSale). */
    public void a0(Sale sale) {
        adapter.submitSale(sale);
    }
}
