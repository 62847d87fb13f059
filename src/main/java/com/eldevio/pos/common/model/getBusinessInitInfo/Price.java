/*
 * Gson fills this class with a plan's amounts from the "P1M" and "P1Y" keys. Each is a boxed
 * Double left null when its key is absent, so a plan may lack either amount.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Price {

    @SerializedName("P1M")
    @u22
    private Double p1M;
    @SerializedName("P1Y")
    @u22
    private Double p1Y;

    public Double getP1M() {
        return p1M;
    }

    public Double getP1Y() {
        return p1Y;
    }

    public void setP1M(Double p1M) {
        this.p1M = p1M;
    }

    public void setP1Y(Double p1Y) {
        this.p1Y = p1Y;
    }
}
