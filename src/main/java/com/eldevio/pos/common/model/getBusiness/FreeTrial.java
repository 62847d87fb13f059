/*
 * Describes a free-trial offer: the product it grants, that product's id and an ExpireAfter value,
 * each bound to a JSON key by SerializedName. The no-argument constructor leaves every field null
 * for deserialization or later setters; the three-argument one fills all fields at once.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class FreeTrial {
    @SerializedName("productId")
    @u22
    private String productId;
    @SerializedName("product")
    @u22
    private Product product;
    @SerializedName("expireAfter")
    @u22
    private ExpireAfter expireAfter;

    public FreeTrial() {
    }

    /**
     * Stores the references as given, with no checks.
     */
    public FreeTrial(Product product, String productId, ExpireAfter expireAfter) {
        this.product = product;
        this.productId = productId;
        this.expireAfter = expireAfter;
    }

    public ExpireAfter getExpireAfter() {
        return expireAfter;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public void setExpireAfter(ExpireAfter expireAfter) {
        this.expireAfter = expireAfter;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
