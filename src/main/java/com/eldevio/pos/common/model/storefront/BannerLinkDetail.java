/*
 * Holds a banner link's type, a URL string and a list of string values, all null until set or
 * mapped from Firestore.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class BannerLinkDetail {

    public String type;

    public String urlValue;

    public List<String> value;

    public String getType() {
        return type;
    }

    public String getUrlValue() {
        return urlValue;
    }

    public List<String> getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getValue.
     */
    public void setValue(List<String> value) {
        this.value = value;
    }
}
