package com.eldevio.pos.common.model.getBusiness;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * Add-on entry of a pricing list. productId and product are both held as given; nothing here
 * checks that they agree.
 */
public class AddOn {

    @dw6("id")
    @u22
    private String id;
    @dw6("interval")
    @u22
    private String interval;
    /**
     * Held as a whole number; a fractional price cannot be stored in this field.
     */
    @dw6("price")
    @u22
    private long price;
    @dw6("productId")
    @u22
    private String productId;
    @dw6("product")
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
