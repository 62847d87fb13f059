package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

/**
 * Overrides of a product's limits: the item limit (null when unset) and whether a linked domain
 * is allowed.
 */
public class LimitOverride {

    @SerializedName("items")
    @u22
    private Integer items;
    @SerializedName("linkDomain")
    @u22
    private boolean linkDomain;

    public Integer getItems() {
        return items;
    }

    public boolean getLinkDomain() {
        return linkDomain;
    }

    public void setItems(Integer items) {
        this.items = items;
    }

    public void setLinkDomain(boolean linkDomain) {
        this.linkDomain = linkDomain;
    }
}
