package com.synevik.library;

public final class DrawableIds {

    public static final int DEFAULT_ICON;

    private DrawableIds() {
    }

    static {
        DEFAULT_ICON = 2131165307;
    }
}
