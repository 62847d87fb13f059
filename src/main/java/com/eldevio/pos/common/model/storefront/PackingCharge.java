/*
 * Describes a packing charge as a type string plus an optional flat amount, percentage, minimum
 * and maximum. Each field maps to a lowercase key for Gson and Firestore, and keys absent from the
 * source stay null.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.PropertyName;

public class PackingCharge {
    @SerializedName("type")
    @PropertyName("type")
    public String Type;

    @SerializedName("amount")
    @PropertyName("amount")
    public Double Amount;

    @SerializedName("amountPercentage")
    @PropertyName("amountPercentage")
    public Double AmountPercentage;

    @SerializedName("minAmount")
    @PropertyName("minAmount")
    public Double MinAmount;

    @SerializedName("maxAmount")
    @PropertyName("maxAmount")
    public Double MaxAmount;
}
