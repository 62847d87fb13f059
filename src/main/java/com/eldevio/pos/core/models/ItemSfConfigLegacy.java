/*
 * Serializable, Firestore-mappable holder of one public specialPrice double, starting at 0.0.
 */
package com.eldevio.pos.core.models;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.io.Serializable;

@IgnoreExtraProperties
public final class ItemSfConfigLegacy implements Serializable {
    public double specialPrice;
}
