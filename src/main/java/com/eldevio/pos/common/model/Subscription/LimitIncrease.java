/*
 * Wraps a single boxed users count read from the limitIncrease JSON object; when the users key is
 * absent, getUsers returns null.
 */
package com.eldevio.pos.common.model.Subscription;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class LimitIncrease {
    @SerializedName("users")
    @u22
    private Integer users;

    public LimitIncrease() {
    }

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }
}
