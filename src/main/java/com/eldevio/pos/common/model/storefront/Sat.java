package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.l43;
import com.synevik.library.u22;

@l43
public class Sat {
    @SerializedName("disabled")
    @u22
    private boolean disabled;

    @SerializedName("end")
    @u22
    private String end;

    @SerializedName("start")
    @u22
    private String start;

    /**
     * Resets start and end to empty strings rather than null and leaves disabled untouched, so
     * clearing does not mark the day disabled.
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
