package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;

import java.util.List;

/**
 * The charge sheet's grid of payment modes under the name the sheet calls; its twin
 * {@link PaymentModeAdapter} does the work.
 */
public class av6 extends PaymentModeAdapter {

    public av6(Context context, List<String> data, ChargeBaseFragment fragment) {
        super(context, data, fragment);
    }
}
