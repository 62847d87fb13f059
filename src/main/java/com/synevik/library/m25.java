package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.receiptsaudi.fragment.TransactionsBaseFragment;

import java.util.List;

/**
 * The storefront order list of the Saudi transactions tab under the obfuscated name its caller
 * uses. Its twin StoreOrderAdapter (storefront part) does not compile yet, so it lists the orders
 * as n25 does; the orders are in the field e.
 */
public class m25 extends n25 {

    public TransactionsBaseFragment saudiFragment;

    public m25(Activity activity, List<SfOrder> orders, TransactionsBaseFragment fragment) {
        super(activity, orders, null);
        this.saudiFragment = fragment;
    }

    /** setFragment */
    public void b0(TransactionsBaseFragment fragment) {
        this.saudiFragment = fragment;
    }

    /** setDateOnly: times of today relative to now. */
    public void d0(boolean dateOnly) {
        f0(dateOnly);
    }
}
