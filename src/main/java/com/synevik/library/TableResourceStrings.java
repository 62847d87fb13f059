package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class TableResourceStrings {
    public static final int table = com.elnevia.cjbem.pos.R.string.table;

    private TableResourceStrings() {
    }
}
