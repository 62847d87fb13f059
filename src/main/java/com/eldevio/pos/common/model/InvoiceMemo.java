/*
 * Records one memo against an invoice and sale: the items added and removed, plus lists of tax,
 * discount and charge change entries, with ids linking the invoice, the sale and its previous and
 * new sale states. Callers set the stored subtotal and total as plain values, while getTotalTax
 * derives a net tax figure from the change lists on each call. Setters for strings and lists
 * reject null by throwing, so those fields stay non-null when built through them; firestoreSyncTs
 * is left for Firestore to fill.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InvoiceMemo {

    /**
     * Stored as given; neither value is recomputed from the item or change lists.
     */
    private double subtotal;
    private double total;

    private String cashierName = "";

    private String cashierUserId = "";

    /**
     * Plain long values set only by callers; nothing in this class derives them.
     */
    private long createdClientTs;

    private long createdServerTs;

    private String id = "";

    private String invoiceId = "";

    private String invoiceNumber = "";

    private String memoNumber = "";

    private String memoType = "";

    private String saleId = "";

    private String previousSaleStateId = "";

    private String saleStateId = "";

    /**
     * Items added or removed by this memo; getTotalTax adds the taxes of the first list and
     * subtracts those of the second.
     */
    private List<SaleItem> itemsAdded = new ArrayList<>();

    private List<SaleItem> itemsRemoved = new ArrayList<>();

    /**
     * getTotalTax sums the amounts in this list directly; the discount and charge lists are only
     * stored and returned.
     */
    private List<TaxChangeEntry> taxChangeEntries = new ArrayList<>();

    private List<DiscountChangeEntry> discountChangeEntries = new ArrayList<>();

    private List<ChargeChangeEntry> chargeChangeEntries = new ArrayList<>();

    /**
     * When a memo is written to Firestore with this still null, the server fills it with its own
     * write time.
     */
    @ServerTimestamp
    private Timestamp firestoreSyncTs;

    /**
     * Recomputes net tax on each call and never reads the stored subtotal or total fields.
     * Example: tax entries 2.0 and -0.5, one added item with taxes 1.2 and one removed item with
     * taxes 0.8 give 2.0 - 0.5 + 1.2 - 0.8 = 1.9; with all three lists empty the result is 0.
     */
    public final double getTotalTax() {


        Iterator<TaxChangeEntry> it = taxChangeEntries.iterator();
        // Local accumulator that shadows the total field; the field is left unchanged.
        double total = 0;


        while(it.hasNext()) {
            TaxChangeEntry tax = it.next();
            total += tax.getAmount();
        }


        // Each item's getTaxes() must return a list, since the enhanced for loop throws
        // NullPointerException on null.
        Iterator<SaleItem> itemIterator = itemsAdded.iterator();

        while(itemIterator.hasNext()) {
            SaleItem sale = itemIterator.next();
            for(SaleItemTax sit: sale.getTaxes()) {
                total += sit.getAmount();
            }
        }

        // Removed items contribute with the opposite sign, reversing the tax they carried.
        Iterator<SaleItem> removeIterator = itemsRemoved.iterator();

        while(removeIterator.hasNext()) {
            SaleItem sale = removeIterator.next();
            for(SaleItemTax sit: sale.getTaxes()) {
                total -= sit.getAmount();
            }
        }


        return total;
    }


    public final String getCashierName() {
        return this.cashierName;
    }

    public final String getCashierUserId() {
        return this.cashierUserId;
    }


    /**
     * List getters hand back the stored list itself, so callers that add or remove entries change
     * this memo directly.
     */
    public final List<ChargeChangeEntry> getChargeChangeEntries() {
        return this.chargeChangeEntries;
    }

    public final long getCreatedClientTs() {
        return this.createdClientTs;
    }

    public final long getCreatedServerTs() {
        return this.createdServerTs;
    }

    public final List<DiscountChangeEntry> getDiscountChangeEntries() {
        return this.discountChangeEntries;
    }


    public final Timestamp getFirestoreSyncTs() {
        return this.firestoreSyncTs;
    }


    public final String getId() {
        return this.id;
    }


    public final String getInvoiceId() {
        return this.invoiceId;
    }

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public final List<SaleItem> getItemsAdded() {
        return this.itemsAdded;
    }

    public final List<SaleItem> getItemsRemoved() {
        return this.itemsRemoved;
    }


    public final String getMemoNumber() {
        return this.memoNumber;
    }


    public final String getMemoType() {
        return this.memoType;
    }


    public final String getPreviousSaleStateId() {
        return this.previousSaleStateId;
    }

    public final String getSaleId() {
        return this.saleId;
    }

    public final String getSaleStateId() {
        return this.saleStateId;
    }


    public final double getSubtotal() {
        return this.subtotal;
    }


    public final List<TaxChangeEntry> getTaxChangeEntries() {
        return this.taxChangeEntries;
    }


    public final double getTotal() {
        return this.total;
    }


    /**
     * Rejects null by throwing before the field is touched, so the field keeps its non-null value.
     */
    public final void setCashierName(String cashierName) {
        Intrinsics.checkNotNullParameter(cashierName, "<set-?>");
        this.cashierName = cashierName;
    }


    public final void setCashierUserId(String cashierUserId) {
        Intrinsics.checkNotNullParameter(cashierUserId, "<set-?>");
        this.cashierUserId = cashierUserId;
    }

    public final void setChargeChangeEntries(List<ChargeChangeEntry> chargeChangeEntries) {
        Intrinsics.checkNotNullParameter(chargeChangeEntries, "<set-?>");
        this.chargeChangeEntries = chargeChangeEntries;
    }

    public final void setCreatedClientTs(long createdClientTs) {
        this.createdClientTs = createdClientTs;
    }

    public final void setCreatedServerTs(long createdServerTs) {
        this.createdServerTs = createdServerTs;
    }

    public final void setDiscountChangeEntries(List<DiscountChangeEntry> discountChangeEntries) {
        Intrinsics.checkNotNullParameter(discountChangeEntries, "<set-?>");
        this.discountChangeEntries = discountChangeEntries;
    }

    /**
     * Accepts null, which leaves the field for Firestore to fill with a server timestamp on the
     * next write.
     */
    public final void setFirestoreSyncTs(Timestamp firestoreSyncTs) {
        this.firestoreSyncTs = firestoreSyncTs;
    }


    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;

    }

    public final void setInvoiceId(String invoiceId) {
        Intrinsics.checkNotNullParameter(invoiceId, "<set-?>");
        this.invoiceId = invoiceId;
    }


    public final void setInvoiceNumber(String invoiceNumber) {
        Intrinsics.checkNotNullParameter(invoiceNumber, "<set-?>");
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Keeps the caller's list reference without copying it; later edits by the caller show up in
     * getTotalTax.
     */
    public final void setItemsAdded(List<SaleItem> itemsAdded) {
        Intrinsics.checkNotNullParameter(itemsAdded, "<set-?>");
        this.itemsAdded = itemsAdded;
    }


    public final void setItemsRemoved(List<SaleItem> itemsRemoved) {
        Intrinsics.checkNotNullParameter(itemsRemoved, "<set-?>");
        this.itemsRemoved = itemsRemoved;
    }


    public final void setMemoNumber(String memoNumber) {
        Intrinsics.checkNotNullParameter(memoNumber, "<set-?>");
        this.memoNumber = memoNumber;
    }


    public final void setMemoType(String memoType) {
        Intrinsics.checkNotNullParameter(memoType, "<set-?>");
        this.memoType = memoType;
    }


    public final void setPreviousSaleStateId(String previousSaleStateId) {
        Intrinsics.checkNotNullParameter(previousSaleStateId, "<set-?>");
        this.previousSaleStateId = previousSaleStateId;
    }



    public final void setSaleId(String saleId) {
        Intrinsics.checkNotNullParameter(saleId, "<set-?>");
        this.saleId = saleId;
    }


    public final void setSaleStateId(String saleStateId) {
        Intrinsics.checkNotNullParameter(saleStateId, "<set-?>");
        this.saleStateId = saleStateId;
    }


    public final void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public final void setTaxChangeEntries(List<TaxChangeEntry> taxChangeEntries) {
        Intrinsics.checkNotNullParameter(taxChangeEntries, "<set-?>");
        this.taxChangeEntries = taxChangeEntries;
    }


    public final void setTotal(double total) {
        this.total = total;
    }
}
