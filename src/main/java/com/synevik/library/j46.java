package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.receipt.fragment.TransactionsBaseFragment;

import java.util.List;

/**
 * The receipt list adapter (ReceiptAdapter2) under the obfuscated name its callers use
 * (TransactionsBaseFragment, RecipeManagerActivity, CustomerProfileActivity); the short names hand
 * on to its members.
 */
public class j46 extends ReceiptAdapter2 {

    public j46(Context context, List<Invoice> invoices) {
        super(context, invoices);
    }

    /** addInvoice */
    public void T(Invoice invoice) {
        addInvoice(invoice);
    }

    /** addInvoices */
    public void U(List<Invoice> invoices) {
        addInvoices(invoices);
    }

    /** clearInvoices */
    public void V() {
        clearInvoices();
    }

    /** setArchived */
    public void a0(boolean archived) {
        setArchived(archived);
    }

    /** setFragment */
    public void b0(TransactionsBaseFragment fragment) {
        setFragment(fragment);
    }

    /** setInvoices */
    public void c0(List<Invoice> invoices) {
        setInvoices(invoices);
    }

    /** setExpanded */
    public void d0(boolean expanded) {
        setExpanded(expanded);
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
