package com.eldevio.pos.common.model;

import com.synevik.library.dw6;
import com.synevik.library.kj5;
import com.synevik.library.ot7;

import java.util.Map;

public class PaymentProvider {

    /**
     * The field names are capitalised, but each dw6 and kj5 value gives the lower-camel name.
     * Change both annotations together.
     */
    @dw6("createdBy")
    @kj5("createdBy")
    public String CreatedBy;
    @dw6("createdTime")
    @kj5("createdTime")
    public ot7 createdTime;
    @dw6("displayName")
    @kj5("displayName")
    public String DisplayName;
    @dw6("enabled")
    @kj5("enabled")
    public boolean Enabled;
    @dw6("id")
    @kj5("id")
    public String Id;
    @dw6("providerData")
    @kj5("providerData")
    public Map<String, Object> ProviderData;
    @dw6("providerName")
    @kj5("providerName")
    public String ProviderName;
    @dw6("sfButtonText")
    @kj5("sfButtonText")
    public String SfButtonText;
    /**
     * SfCompatible is a Boolean and may be null, while Enabled defaults to false.
     */
    @dw6("sfCompatible")
    @kj5("sfCompatible")
    public Boolean SfCompatible;
    @dw6("type")
    @kj5("type")
    public String Type ;
}
