/*
 * Records one stored state of a sale: a SaleState, two long timestamps and three id strings. The
 * id strings start null, and their setters accept null and store it.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class SaleHistoryEntry {
    /**
     * Both timestamps are plain longs that read 0 until a setter runs. No unit or clock is
     * enforced here.
     */
    private long createdClientTs;
    private String invoiceMemoId;
    private String invoiceId;
    private long createdServerTs;
    private String previousStateId;
    private SaleState state;

    /**
     * state is created here so getState never returns null on a fresh instance. setState passes
     * its value through Intrinsics.checkNotNullParameter, while the id setters store whatever they are given.
     */
    public SaleHistoryEntry() {
        state = new SaleState();
    }

    public final long getCreatedClientTs() {
        return createdClientTs;
    }

    public final void setCreatedClientTs(long value) {
        createdClientTs = value;
    }

    public final String getInvoiceMemoId() {
        return invoiceMemoId;
    }

    public final void setInvoiceMemoId(String value) {
        invoiceMemoId = value;
    }

    public final String getInvoiceId() {
        return invoiceId;
    }

    public final void setInvoiceId(String value) {
        invoiceId = value;
    }

    public final long getCreatedServerTs() {
        return createdServerTs;
    }

    public final void setCreatedServerTs(long value) {
        createdServerTs = value;
    }

    public final String getPreviousStateId() {
        return previousStateId;
    }

    /**
     * previousStateId is null on a fresh instance and may be set back to null. Nothing here checks
     * that it matches another entry.
     */
    public final void setPreviousStateId(String value) {
        previousStateId = value;
    }

    public final SaleState getState() {
        return state;
    }

    public final void setState(SaleState value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        state = value;
    }
}
