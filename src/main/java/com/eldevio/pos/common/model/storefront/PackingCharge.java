package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.kj5;

/**
 * Boxed Doubles keep an absent value null, distinct from 0. Unboxing a null one throws.
 */
public class PackingCharge {
    @SerializedName("type")
    @kj5("type")
    public String Type;

    @SerializedName("amount")
    @kj5("amount")
    public Double Amount;

    @SerializedName("amountPercentage")
    @kj5("amountPercentage")
    public Double AmountPercentage;

    @SerializedName("minAmount")
    @kj5("minAmount")
    public Double MinAmount;

    @SerializedName("maxAmount")
    @kj5("maxAmount")
    public Double MaxAmount;
}
