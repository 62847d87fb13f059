package com.synevik.library;

import com.elnevia.cjbem.pos.R;

/**
 * Texts shared by the report lists.
 */
public final class ReportConstants {
    private ReportConstants() {
    }

    /** Shown for a sale that has no time. */
    public static final int NO_DATE_TEXT = R.string.report_no_date;
}
