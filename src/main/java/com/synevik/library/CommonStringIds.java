package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class CommonStringIds {
    public static final int delete = com.elnevia.cjbem.pos.R.string.delete;

    private CommonStringIds() {
    }
}
