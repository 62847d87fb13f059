/*
 * Wraps a single boxed items count read from the limitOverride JSON object; when the items key is
 * absent, getItems returns null.
 */
package com.eldevio.pos.common.model.Subscription;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class LimitOverride {
    @SerializedName("items")
    @u22
    private Integer items;

    public LimitOverride() {
    }

    public Integer getItems() {
        return items;
    }

    public void setItems(Integer items) {
        this.items = items;
    }

}
