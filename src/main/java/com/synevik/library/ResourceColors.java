package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ResourceColors {
    public static final int card_added = com.elnevia.cjbem.pos.R.color.card_added;
    public static final int card_neutral = com.elnevia.cjbem.pos.R.color.card_neutral;
    public static final int card_removed = com.elnevia.cjbem.pos.R.color.card_removed;

    private ResourceColors() {
    }
}
