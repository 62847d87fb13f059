package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StatusBackgrounds {
    public static final int completedBackground = com.elnevia.cjbem.pos.R.drawable.completed_background;
    public static final int draftBackground = com.elnevia.cjbem.pos.R.drawable.draft_background;
    public static final int partialBackground = com.elnevia.cjbem.pos.R.drawable.partial_background;
    public static final int pendingBackground = com.elnevia.cjbem.pos.R.drawable.pending_background;

    private StatusBackgrounds() {
    }
}
