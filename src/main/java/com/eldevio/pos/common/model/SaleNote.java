/*
 * Holds the text of a note on a sale together with its addedClientTs time. The note can be
 * serialized and cloned, and setValue rejects null so the text is never null.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SaleNote implements Cloneable, Serializable {
    private long addedClientTs;
    private String value = "";

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public final long getAddedClientTs() {
        return this.addedClientTs;
    }

    public final void setAddedClientTs(long addedClientTs) {
        this.addedClientTs = addedClientTs;
    }

    /**
     * Object.clone makes a field-by-field copy. The fields are a long and an immutable String, so
     * the copy shares nothing that can change.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
