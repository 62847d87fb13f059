/*
 * Holds one add-on record as read through Gson: its id, billing interval, price and product id.
 * Each field has a plain getter and setter, and none of them checks its value.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

/**
 * An add-on the business can buy or holds: its id, billing interval, price and product id.
 */
public class AddOn {

    /**
     * Gson fills each field by its SerializedName key, so renaming a field does not change the key
     * it is read from.
     */
    @SerializedName("id")
    @u22
    private String id;
    @SerializedName("interval")
    @u22
    private String interval;
    /**
     * Price is held as a whole number (long).
     */
    @SerializedName("price")
    @u22
    private long price;
    @SerializedName("productId")
    @u22
    private String productId;

    public String getId() {
        return id;
    }

    public String getInterval() {
        return interval;
    }

    public long getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
