package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class DocumentLayouts {
    public static final int bottomPopup = com.elnevia.cjbem.pos.R.layout.bottom_popup;
    public static final int fragmentToolbar = com.elnevia.cjbem.pos.R.layout.fragment_toolbar;
    public static final int hc_item_toolbar_agent = com.elnevia.cjbem.pos.R.layout.hc_item_toolbar_agent;
    public static final int item_document = com.elnevia.cjbem.pos.R.layout.item_document;
    public static final int progressView = com.elnevia.cjbem.pos.R.layout.progress_view;
    public static final int tabbedPlaceholder = com.elnevia.cjbem.pos.R.layout.tabbed_placeholder;

    private DocumentLayouts() {
    }
}
