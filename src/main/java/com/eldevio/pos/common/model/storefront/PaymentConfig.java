/*
 * Records whether payments are enabled and which providers are listed, with the capitalised fields
 * mapped to lowercase keys.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.PropertyName;

import java.util.ArrayList;
import java.util.List;

public class PaymentConfig {
    @SerializedName("enabled")
    @PropertyName("enabled")
    public Boolean Enabled;

    @SerializedName("providers")
    @PropertyName("providers")
    public List<String> Providers;

    /**
     * Providers starts as an empty list, while Enabled stays null until set.
     */
    public PaymentConfig() {
        this.Providers = new ArrayList<>();
    }
}
