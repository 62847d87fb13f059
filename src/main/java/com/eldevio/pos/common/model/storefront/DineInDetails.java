/*
 * Pairs a spaceId with a free-form string value; both are plain Firestore-mapped fields that stay
 * null until set.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class DineInDetails {
    public String spaceId;
    public String value;

    public String getSpaceId() {
        return spaceId;
    }

    public String getValue() {
        return value;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
