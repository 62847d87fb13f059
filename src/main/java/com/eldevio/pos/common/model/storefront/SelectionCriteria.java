package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

/**
 * Which products a home screen products section shows: the tags they carry.
 */
@IgnoreExtraProperties
public class SelectionCriteria {

    public List<String> tags;

    public SelectionCriteria() {
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
