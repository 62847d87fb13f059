/*
 * Holds a reseller name and WhatsApp number read from JSON via Gson, with both fields initialized
 * to an empty string.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.u22;

public final class ResellerInfo {

    @SerializedName("resellerName")
    @u22
    private String resellerName = "";

    @SerializedName("whatsappNumber")
    @u22
    private String whatsappNumber = "";

    public final String getResellerName() {
        return this.resellerName;
    }

    public final String getWhatsappNumber() {
        return this.whatsappNumber;
    }

    /**
     * Intrinsics.checkNotNullParameter throws when given null, so these setters never store null.
     * The field initializers cover keys absent from the JSON when the implicit no-arg constructor
     * is used.
     */
    public final void setResellerName(String resellerName) {
        Intrinsics.checkNotNullParameter(resellerName, "<set-?>");
        this.resellerName = resellerName;
    }

    public final void setWhatsappNumber(String whatsappNumber) {
        Intrinsics.checkNotNullParameter(whatsappNumber, "<set-?>");
        this.whatsappNumber = whatsappNumber;
    }
}
