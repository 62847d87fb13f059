package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.receiptsaudi.fragment.TransactionsBaseFragment;

import java.util.List;

/**
 * The storefront order list of the Saudi transactions tab under the obfuscated name its caller
 * uses: it is {@link StoreOrderAdapter}; the short names hand on to its members.
 */
public class m25 extends StoreOrderAdapter {

    /** The orders list (StoreOrderAdapter.orders, which keeps the caller's list). */
    public final List<SfOrder> e;

    public m25(Activity activity, List<SfOrder> orders, TransactionsBaseFragment fragment) {
        super(activity, orders, fragment);
        this.e = this.orders;
    }

    /** setFragment */
    public void b0(TransactionsBaseFragment fragment) {
        setFragment(fragment);
    }

    /** setDateOnly */
    public void d0(boolean dateOnly) {
        setDateOnly(dateOnly);
    }

    /** getItemCount */
    public int k() {
        return getItemCount();
    }
}
