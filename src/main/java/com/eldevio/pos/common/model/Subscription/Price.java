/*
 * Carries two boxed Integer amounts read from the JSON keys P1M and P1Y.
 */
package com.eldevio.pos.common.model.Subscription;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Price {
    /**
     * The uppercase serialized names are needed because Gson would otherwise look for keys spelled
     * p1M and p1Y; a missing key leaves null.
     */
    @SerializedName("P1M")
    @u22
    private Integer p1M;
    @SerializedName("P1Y")
    @u22
    private Integer p1Y;

    public Price() {
    }

    public Integer getP1M() {
        return p1M;
    }

    public Integer getP1Y() {
        return p1Y;
    }

    public void setP1M(Integer p1M) {
        this.p1M = p1M;
    }

    public void setP1Y(Integer p1Y) {
        this.p1Y = p1Y;
    }

}
