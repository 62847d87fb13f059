package com.eldevio.pos.common.model.storefront;

import com.synevik.library.l43;

import java.util.List;

/**
 * Which products a home screen products section shows: the tags they carry.
 */
@l43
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
