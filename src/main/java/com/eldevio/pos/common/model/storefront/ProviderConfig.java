/*
 * Storefront form of a payment provider, with capitalised fields mapped to lowercase Firestore
 * keys.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.PropertyName;
import com.eldevio.pos.common.model.PaymentProvider;

public class ProviderConfig {
    @PropertyName("id")
    public String Id;

    @PropertyName("displayName")
    public String DisplayName;

    @PropertyName("providerName")
    public String ProviderName;

    @PropertyName("isActive")
    public Boolean IsActive;

    @PropertyName("buttonText")
    public String ButtonText;

    /**
     * Copies the id, display name, provider name and SfButtonText into this object and returns it
     * for chaining. IsActive is not touched, so it stays null on a new instance.
     */
    public ProviderConfig fromPaymentProvider(PaymentProvider paymentProvider) {
        this.Id = paymentProvider.Id;
        this.DisplayName = paymentProvider.DisplayName;
        this.ProviderName = paymentProvider.ProviderName;

        this.ButtonText = paymentProvider.SfButtonText;
        return this;
    }
}
