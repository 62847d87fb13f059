package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.receipt.fragment.TransactionsBaseFragment;

import java.util.List;

/**
 * The storefront order list of the transactions tab and of the receipt manager, under the
 * obfuscated name its callers use (TransactionsBaseFragment, RecipeManagerActivity): it is
 * {@link OrderAdapter}; the short names hand on to its members.
 */
public class n25 extends OrderAdapter {

    public n25(Activity activity, List<SfOrder> orders, TransactionsBaseFragment fragment) {
        super(activity, orders, fragment);
    }

    /** setEnabled */
    public void b0(boolean enabled) {
        setEnabled(enabled);
    }

    /** setFragment */
    public void c0(TransactionsBaseFragment fragment) {
        setFragment(fragment);
    }

    /** setOrders */
    public void d0(List<SfOrder> orders) {
        setOrders(orders);
    }

    /** setCompactDates */
    public void f0(boolean compactDates) {
        setCompactDates(compactDates);
    }

    /** notifyDataSetChanged */
    public void u() {
        notifyDataSetChanged();
    }
}
