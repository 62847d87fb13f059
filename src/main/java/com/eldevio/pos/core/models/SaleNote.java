/*
 * Keeps a note's text and the client time it was added, and can be serialized or cloned.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SaleNote implements Cloneable, Serializable {
    private String value;
    private long addedClientTs;

    public SaleNote() {
        value = "";
    }

    /**
     * super.clone succeeds because the class implements Cloneable. The copy is shallow, but since
     * the fields are an immutable String and a long, the original and the copy share no mutable
     * state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public final long getAddedClientTs() {
        return addedClientTs;
    }

    public final void setAddedClientTs(long value) {
        addedClientTs = value;
    }
}
