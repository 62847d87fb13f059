package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.Invoice;

import java.util.Map;

/**
 * The item lines of a receipt under the obfuscated name the receipt screen uses: hands on to
 * InvoiceItemsAdapter (P = clear, T = setInvoice).
 */
public class oi3 extends RecyclerView.Adapter<InvoiceItemsAdapter.ItemViewHolder> {

    private final InvoiceItemsAdapter adapter;

    public oi3(Context context) {
        adapter = new InvoiceItemsAdapter(context);
    }

    /** clear */
    public void P() {
        adapter.clear();
        notifyDataSetChanged();
    }

    /** setInvoice: the invoice's items, in the order of the receipt settings, with their discounts. */
    public void T(Invoice invoice, Map<String, ? extends Map<String, ?>> itemDiscounts) {
        adapter.setInvoice(invoice, (Map<String, Map<String, Object>>) (Map<String, ?>) itemDiscounts);
        notifyDataSetChanged();
    }

    @Override
    public InvoiceItemsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(InvoiceItemsAdapter.ItemViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
