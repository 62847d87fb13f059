package com.eldevio.pos.common.model.Subscription;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * users is a boxed Integer, null until set; unbox it only after a null check.
 */
public class LimitIncrease {
    @dw6("users")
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
