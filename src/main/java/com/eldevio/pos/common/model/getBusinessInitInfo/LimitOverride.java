/*
 * Gson fills this class with an items count and a linkDomain flag. Benefits and OfferBenefits hold
 * it under their limitOverride key.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class LimitOverride {

    /**
     * items is a boxed Integer that is null when absent, while the primitive linkDomain reads as
     * false.
     */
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
