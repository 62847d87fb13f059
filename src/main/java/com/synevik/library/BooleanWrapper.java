/*
 * A mutable, serializable boolean holder whose text form is the bare value.
 */
package com.synevik.library;

import java.io.Serializable;

public final class BooleanWrapper implements Serializable {

    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
