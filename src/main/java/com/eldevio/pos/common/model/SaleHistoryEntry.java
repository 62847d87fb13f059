/*
 * Records one step in a sale's history: the SaleState at that point, client and server creation
 * times, and optional links to a previous state and to an invoice or invoice memo. It only stores
 * these values, and following previousStateId or ordering entries is left to the caller.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class SaleHistoryEntry {
    /**
     * Both timestamps are 0 until set. The class fixes no unit for them and does not require one
     * to come after the other.
     */
    private long createdClientTs;
    private long createdServerTs;
    /**
     * state starts as a fresh SaleState and setState rejects null, so getState never returns null.
     */
    private SaleState state = new SaleState();
    /**
     * These three ids default to null and their setters accept null, so each link is optional.
     */
    private String previousStateId;
    private String invoiceMemoId;
    private String invoiceId;

    public final long getCreatedClientTs() {
        return this.createdClientTs;
    }

    public final void setCreatedClientTs(long createdClientTs) {
        this.createdClientTs = createdClientTs;
    }

    public final long getCreatedServerTs() {
        return this.createdServerTs;
    }

    public final void setCreatedServerTs(long createdServerTs) {
        this.createdServerTs = createdServerTs;
    }

    public final SaleState getState() {
        return this.state;
    }

    public final void setState(SaleState saleState) {
        Intrinsics.checkNotNullParameter(saleState, "<set-?>");
        this.state = saleState;
    }

    public final String getPreviousStateId() {
        return this.previousStateId;
    }

    public final void setPreviousStateId(String previousStateId) {
        this.previousStateId = previousStateId;
    }

    public final String getInvoiceMemoId() {
        return this.invoiceMemoId;
    }

    public final void setInvoiceMemoId(String invoiceMemoId) {
        this.invoiceMemoId = invoiceMemoId;
    }

    public final String getInvoiceId() {
        return this.invoiceId;
    }

    public final void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
