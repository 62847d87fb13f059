/*
 * Holds a single user count bound to the JSON key users; it is zero when built with the
 * no-argument constructor and never set.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class LimitIncrease {
    @SerializedName("users")
    @u22
    private long users;

    public LimitIncrease() {
    }

    public LimitIncrease(long users) {
        this.users = users;
    }

    public long getUsers() {
        return users;
    }

    public void setUsers(long users) {
        this.users = users;
    }
}
