package com.synevik.library;

/**
 * A report page that can export itself: ReportBaseFragment calls u0() on the current page when the
 * user asks for the report as a PDF.
 */
public interface vb6 {
    void u0();
}
