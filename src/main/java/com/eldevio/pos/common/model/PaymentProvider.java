package com.eldevio.pos.common.model;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.kj5;
import com.synevik.library.ot7;

import java.util.Map;

public class PaymentProvider {

    /**
     * The field names are capitalised, but each SerializedName and kj5 value gives the lower-camel name.
     * Change both annotations together.
     */
    @SerializedName("createdBy")
    @kj5("createdBy")
    public String CreatedBy;
    @SerializedName("createdTime")
    @kj5("createdTime")
    public ot7 createdTime;
    @SerializedName("displayName")
    @kj5("displayName")
    public String DisplayName;
    @SerializedName("enabled")
    @kj5("enabled")
    public boolean Enabled;
    @SerializedName("id")
    @kj5("id")
    public String Id;
    @SerializedName("providerData")
    @kj5("providerData")
    public Map<String, Object> ProviderData;
    @SerializedName("providerName")
    @kj5("providerName")
    public String ProviderName;
    @SerializedName("sfButtonText")
    @kj5("sfButtonText")
    public String SfButtonText;
    /**
     * SfCompatible is a Boolean and may be null, while Enabled defaults to false.
     */
    @SerializedName("sfCompatible")
    @kj5("sfCompatible")
    public Boolean SfCompatible;
    @SerializedName("type")
    @kj5("type")
    public String Type ;
}
