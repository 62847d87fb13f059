/*
 * Describes a payment provider record mapped by both Gson and Firestore. Each public field carries
 * a SerializedName for Gson and a PropertyName for Firestore with the same lower-camel name.
 */
package com.eldevio.pos.common.model;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

import java.util.Map;

public class PaymentProvider {

    /**
     * The field names are capitalised, but each SerializedName and PropertyName value gives the lower-camel name.
     * Change both annotations together.
     */
    @SerializedName("createdBy")
    @PropertyName("createdBy")
    public String CreatedBy;
    @SerializedName("createdTime")
    @PropertyName("createdTime")
    public Timestamp createdTime;
    @SerializedName("displayName")
    @PropertyName("displayName")
    public String DisplayName;
    /**
     * Primitive, so a missing value reads as false; SfCompatible below is boxed and stays null
     * when absent.
     */
    @SerializedName("enabled")
    @PropertyName("enabled")
    public boolean Enabled;
    @SerializedName("id")
    @PropertyName("id")
    public String Id;
    /**
     * Arbitrary nested data kept as a String-to-Object map.
     */
    @SerializedName("providerData")
    @PropertyName("providerData")
    public Map<String, Object> ProviderData;
    @SerializedName("providerName")
    @PropertyName("providerName")
    public String ProviderName;
    @SerializedName("sfButtonText")
    @PropertyName("sfButtonText")
    public String SfButtonText;
    @SerializedName("sfCompatible")
    @PropertyName("sfCompatible")
    public Boolean SfCompatible;
    @SerializedName("type")
    @PropertyName("type")
    public String Type ;
}
