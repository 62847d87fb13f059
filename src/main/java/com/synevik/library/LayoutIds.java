package com.synevik.library;

/**
 * Holds layout ids. The private constructor stops instantiation.
 */
public final class LayoutIds {
    public static final int titleLayoutId;
    public static final int bodyLayoutId;
    public static final int footerLayoutId;
    public static final int rowLayoutId;

    static {
        // Because these are set in a static block, they are not compile-time constants and are not
        // inlined into callers.
        titleLayoutId = 2131624031;
        bodyLayoutId = 2131624043;
        footerLayoutId = 2131624325;
        rowLayoutId = 2131624550;
    }

    private LayoutIds() {
    }
}
