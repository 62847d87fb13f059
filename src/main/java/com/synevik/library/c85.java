package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.PaymentConfig;
import com.eldevio.pos.common.model.storefront.ProviderConfig;
import com.eldevio.pos.storefront.ui.ordersetting.OrderSettingFragment;

import java.util.List;

/**
 * ProviderAdapter (the storefront's payment providers) under the obfuscated name
 * OrderSettingFragment uses: Y is setListener, T addProvider, U clearProviders, P
 * updateProviderStates and k() getItemCount.
 */
public class c85 extends ProviderAdapter {

    public c85(Activity activity, List<ProviderConfig> providers, OrderSettingFragment fragment) {
        super(activity, providers, fragment);
    }

    public void Y(s85 listener) {
        setListener(listener);
    }

    public void T(ProviderConfig config) {
        addProvider(config);
    }

    public void U() {
        clearProviders();
    }

    public void P(PaymentConfig payment) {
        updateProviderStates(payment);
    }

    public int k() {
        return getItemCount();
    }
}
