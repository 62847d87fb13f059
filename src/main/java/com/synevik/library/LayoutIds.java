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

    // Members that callers name; each points at the R entry named for what it is.
    public static final int d = com.elnevia.cjbem.pos.R.layout.d;
    public static final int fragment_search_customers = com.elnevia.cjbem.pos.R.layout.fragment_search_customers;
    public static final int itemList = com.elnevia.cjbem.pos.R.layout.item_list;
    public static final int item_chat = com.elnevia.cjbem.pos.R.layout.item_chat;
    public static final int list_row = com.elnevia.cjbem.pos.R.layout.list_row;
    public static final int printerItem = com.elnevia.cjbem.pos.R.layout.printer_item;
    // End of the members that callers name.
}
