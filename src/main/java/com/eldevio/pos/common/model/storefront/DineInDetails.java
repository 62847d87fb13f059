package com.eldevio.pos.common.model.storefront;

import com.synevik.library.l43;

/**
 * Pairs a spaceId with a string value. Both start null and are not validated.
 */
@l43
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
