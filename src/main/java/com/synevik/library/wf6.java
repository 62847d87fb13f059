package com.synevik.library;

/**
 * Told when the revenue report's export button is pressed (RevenueFragment hands the click to
 * the page that registered last).
 */
public interface wf6 {

    /** export */
    void D0();
}
