/*
 * Gson fills this class with a single boxed users count. Benefits and OfferBenefits hold it, and
 * it is null when the key is missing.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class LimitIncrease {

    @SerializedName("users")
    @u22
    private Integer users;

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }
}
