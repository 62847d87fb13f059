package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only url starts non-null, as an empty string. Thumbnail and id stay null until set, so readers
 * must handle null for those two.
 */
public final class UploadedImage {

    private String url = "";

    private String thumbnail;

    private String id;


    public final String getId() {
        return this.id;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setId(String value) {
        this.id = value;
    }

    public final void setThumbnail(String value) {
        this.thumbnail = value;
    }

    /**
     * This is the only setter here that routes the value through Intrinsics.checkNotNullParameter before storing it.
     * setThumbnail and setId store whatever they are given, null included.
     */
    public final void setUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.url = value;
    }
}
