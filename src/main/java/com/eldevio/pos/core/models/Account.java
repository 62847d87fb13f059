/*
 * Mutable holder of an account's name, id and type. Each setter throws on null, so none of the
 * three can become null through this class.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class Account {

    /**
     * Empty-string defaults keep the getters non-null before any setter runs.
     */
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
        Intrinsics.checkNotNullParameter(accountType, "<set-?>");
        this.accountType = accountType;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
