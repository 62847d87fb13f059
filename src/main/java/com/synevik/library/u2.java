package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.receipt.fragment.TransactionsBaseFragment;

import java.util.List;

/** The order's payment-mode sheet under the obfuscated name OrderAdapter uses: {@link OrderPaymentModeAdapter}. */
public class u2 extends OrderPaymentModeAdapter {

    public u2(Activity activity, List<String> modes, SfOrder order, BottomSheetDialog dialog,
              OrderAdapter adapter, TransactionsBaseFragment fragment) {
        super(activity, modes, order, dialog, adapter, fragment);
    }
}
