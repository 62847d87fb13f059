/*
 * Describes a purchasable add-on read from JSON, with each field bound to the key named in its
 * SerializedName annotation. It holds a whole-number price and an interval string. It refers to
 * its product twice: by productId and as a nested Product object.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class AddOn {

    @SerializedName("id")
    @u22
    private String id;
    @SerializedName("interval")
    @u22
    private String interval;
    @SerializedName("price")
    @u22
    private long price;
    @SerializedName("productId")
    @u22
    private String productId;
    /**
     * A nested object, parsed with Product's own field bindings.
     */
    @SerializedName("product")
    @u22
    private Product product;

    public String getId() {
        return id;
    }

    public String getInterval() {
        return interval;
    }

    public long getPrice() {
        return price;
    }

    public Product getProduct() {
        return product;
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

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
