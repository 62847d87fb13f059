package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

/**
 * A sale's item lines in the sale screens (EditSaleActivity, BarcodeActivity) under its
 * obfuscated name: the rows of {@link SaleItemAdapter}; a line changed there goes to the screen's
 * {@link en6}.
 */
public final class tn6 extends RelayAdapter<SaleItemAdapter.SaleItemViewHolder> {

    private final SaleItemAdapter adapter;

    public tn6(SaleItemAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** setListener */
    public void a0(en6 listener) {
        adapter.setListener(listener);
    }

    /** setSale */
    public void Z(Sale sale) {
        adapter.setSale(sale);
    }
}
