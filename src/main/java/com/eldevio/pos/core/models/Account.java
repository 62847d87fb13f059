package com.eldevio.pos.core.models;

import com.synevik.library.ih3;

/**
 * All fields start as "" rather than null, so getters return a string before any setter runs.
 */
public final class Account {

    private String name = "";
    private String id = "";
    private String accountType = "";

    public final String getAccountType() {
        return this.accountType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAccountType(String accountType) {
        ih3.h(accountType, "<set-?>");
        this.accountType = accountType;
    }

    public final void setId(String id) {
        ih3.h(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        ih3.h(name, "<set-?>");
        this.name = name;
    }
}
