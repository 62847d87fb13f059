package com.eldevio.pos.common.model.storefront;

import com.synevik.library.kj5;
import com.eldevio.pos.common.model.PaymentProvider;

public class ProviderConfig {
    @kj5("id")
    public String Id;

    @kj5("displayName")
    public String DisplayName;

    @kj5("providerName")
    public String ProviderName;

    @kj5("isActive")
    public Boolean IsActive;

    @kj5("buttonText")
    public String ButtonText;

    /**
     * Overwrites this object's fields and returns it for chaining. ButtonText comes from
     * SfButtonText, and IsActive keeps its current value.
     */
    public ProviderConfig fromPaymentProvider(PaymentProvider paymentProvider) {
        this.Id = paymentProvider.Id;
        this.DisplayName = paymentProvider.DisplayName;
        this.ProviderName = paymentProvider.ProviderName;

        this.ButtonText = paymentProvider.SfButtonText;
        return this;
    }
}
