package com.eldevio.pos.core.models;

import com.synevik.library.l43;

import java.io.Serializable;

@l43
public final class ItemSfConfigLegacy implements Serializable {
    /**
     * Public field read and written directly, with no accessor; it stays zero when never set.
     */
    public double specialPrice;
}
