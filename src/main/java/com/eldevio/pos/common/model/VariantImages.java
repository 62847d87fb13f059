package com.eldevio.pos.common.model;

import java.io.Serializable;

/**
 * One image of an item variant: its id, its download url and, where one was made, a thumbnail url.
 */
public class VariantImages implements Serializable {

    public String id, url, thumbnail;

    public VariantImages() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
