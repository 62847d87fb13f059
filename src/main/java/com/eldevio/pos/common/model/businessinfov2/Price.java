/*
 * Holds regular and special amounts as doubles read from JSON via Gson. Missing keys leave 0.0, so
 * a special of 0.0 cannot be told apart from no special value being sent.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Price {
    @SerializedName("regular")
    @u22
    private double regular;
    @SerializedName("special")
    @u22
    private double special;

    public Price() {
    }

    public double getRegular() {
        return regular;
    }

    public double getSpecial() {
        return special;
    }

    public void setRegular(double regular) {
        this.regular = regular;
    }

    public void setSpecial(double special) {
        this.special = special;
    }

}
