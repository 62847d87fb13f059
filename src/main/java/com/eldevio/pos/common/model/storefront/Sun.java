/*
 * Stores start and end strings with a disabled flag, mapped for Gson by @SerializedName and for
 * Firestore by the get/set pairs. Because every field has @Expose, all three stay in Gson output
 * even when only exposed fields are serialized.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;

@IgnoreExtraProperties
public class Sun {
    @SerializedName("disabled")
    @Expose
    private boolean disabled;

    @SerializedName("end")
    @Expose
    private String end;

    @SerializedName("start")
    @Expose
    private String start;


    /**
     * Empties start and end to "" rather than null; disabled keeps its current value.
     */
    public void clear() {
        this.start = "";
        this.end = "";
    }

    public boolean getDisabled() {
        return this.disabled;
    }

    public String getEnd() {
        return this.end;
    }

    public String getStart() {
        return this.start;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
