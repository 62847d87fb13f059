package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * Holds only a user count. It is boxed, so it is null when none was set.
 */
public class LimitIncrease {

    @dw6("users")
    @u22
    private Integer users;

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }
}
