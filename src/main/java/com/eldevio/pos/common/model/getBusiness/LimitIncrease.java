package com.eldevio.pos.common.model.getBusiness;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * users defaults to 0 when the no-argument constructor is used.
 */
public class LimitIncrease {
    @dw6("users")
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
