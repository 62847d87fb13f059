package com.eldevio.pos.common.model.storefront;

import com.synevik.library.dw6;
import com.synevik.library.kj5;

import java.util.ArrayList;
import java.util.List;

public class PaymentConfig {
    @dw6("enabled")
    @kj5("enabled")
    public Boolean Enabled;

    @dw6("providers")
    @kj5("providers")
    public List<String> Providers;

    /**
     * Providers starts as an empty list, so it is non-null after construction. Enabled stays null
     * until set.
     */
    public PaymentConfig() {
        this.Providers = new ArrayList<>();
    }
}
