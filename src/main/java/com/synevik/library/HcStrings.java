package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class HcStrings {
    public static final int hc_more_agents = com.elnevia.cjbem.pos.R.string.hc_more_agents;
    public static final int hc_typing_placeholder = com.elnevia.cjbem.pos.R.string.hc_typing_placeholder;
    public static final int today = com.elnevia.cjbem.pos.R.string.today;
    public static final int yesterday = com.elnevia.cjbem.pos.R.string.yesterday;

    private HcStrings() {
    }
}
