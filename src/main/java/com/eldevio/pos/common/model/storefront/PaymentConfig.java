package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.kj5;

import java.util.ArrayList;
import java.util.List;

public class PaymentConfig {
    @SerializedName("enabled")
    @kj5("enabled")
    public Boolean Enabled;

    @SerializedName("providers")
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
