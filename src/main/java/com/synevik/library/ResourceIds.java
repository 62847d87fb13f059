package com.synevik.library;

public final class ResourceIds {
    public static final int ACTIVITY_STYLE_ID = 2130772001;

    private ResourceIds() {}
}
