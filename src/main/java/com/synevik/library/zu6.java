package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Sale;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The business's saved taxes, discounts or charges of one kind, offered in EditSaleActivity's
 * charge sheet, under its obfuscated name: the rows of {@link ChargeSettingAdapter}; a picked
 * setting goes to the screen's {@link vm6}.
 */
public final class zu6 extends RelayAdapter<ChargeSettingAdapter.SettingViewHolder> {

    private final ChargeSettingAdapter adapter;

    public zu6(Context context, String chargeType, BottomSheetDialog dialog, t34 localeUtil,
            vm6 listener) {
        this(new ChargeSettingAdapter(context, chargeType, dialog, (LocaleUtil) localeUtil,
                listener));
    }

    private zu6(ChargeSettingAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** setCurrentSale: shows the settings of this kind the sale does not hold yet. */
    public void V(Sale sale) {
        adapter.setCurrentSale(sale);
    }
}
