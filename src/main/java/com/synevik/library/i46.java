package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.receiptsaudi.fragment.TransactionsBaseFragment;

import java.util.List;

/**
 * The receipt list adapter of the Saudi transactions tab (ReceiptAdapter) under the obfuscated
 * name its caller uses; the short names hand on to its members.
 */
public class i46 extends ReceiptAdapter {

    public i46(Context context, List<Invoice> invoices) {
        super(context, invoices);
    }

    /** setFragment */
    public void W(TransactionsBaseFragment fragment) {
        setFragment(fragment);
    }

    /** setExpandable */
    public void X(boolean expandable) {
        setExpandable(expandable);
    }

    /** getItemCount */
    public int k() {
        return getItemCount();
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }
}
