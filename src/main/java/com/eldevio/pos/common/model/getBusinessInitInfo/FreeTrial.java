/*
 * Gson reads a free-trial offer into this class: a period string and the id of the plan it applies
 * to. Both are null when their keys are absent.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class FreeTrial {

    @SerializedName("period")
    @u22
    private String period;
    @SerializedName("planId")
    @u22
    private String planId;

    public String getPeriod() {
        return period;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
