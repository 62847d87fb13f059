/*
 * Records one memo against a sale's invoice: the items added and removed, lists of tax, discount
 * and charge change entries, a stored subtotal and total, identifying ids and numbers, and the
 * cashier. Every list starts as a fresh mutable ArrayList for each instance and every String
 * starts empty. The setters reject null, so none of those fields becomes null through them.
 * getTotalTax is the only derived value: it reads the tax entries and the taxes of added and
 * removed items, while subtotal and total are stored as given.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InvoiceMemo {
    private long createdClientTs;
    private long createdServerTs;
    /**
     * Stamped by Firestore only when it is null at write time; createdClientTs and createdServerTs
     * above are plain longs that the caller fills, so the three times are set independently.
     */
    @ServerTimestamp
    private Timestamp firestoreSyncTs;
    private double subtotal;
    /**
     * Stored, not computed: nothing here checks subtotal or total against the item lists or
     * getTotalTax, so they can disagree.
     */
    private double total;
    private String id = "";
    private String invoiceId = "";
    private String invoiceNumber = "";
    private String memoNumber = "";
    private String memoType = "";
    private String saleId = "";
    /**
     * previousSaleStateId and saleStateId are two separate strings, with no check that they differ
     * or that they are set together.
     */
    private String previousSaleStateId = "";
    private String saleStateId = "";
    private String cashierName = "";
    private String cashierUserId = "";
    /**
     * Each memo gets its own ArrayList, so callers may add to the list returned by getItemsAdded
     * directly; setItemsAdded instead swaps in the caller's list object.
     */
    private List<SaleItem> itemsAdded = new ArrayList();
    private List<SaleItem> itemsRemoved = new ArrayList();
    private List<TaxChangeEntry> taxChangeEntries = new ArrayList();
    private List<DiscountChangeEntry> discountChangeEntries = new ArrayList();
    private List<ChargeChangeEntry> chargeChangeEntries = new ArrayList();

    // Tax change entries plus taxes of added items, minus taxes of removed items.
    public final double getTotalTax() {
        // Example: one tax entry of 2.0, an added item with taxes 1.5 and 0.5, and a removed item
        // with a tax of 0.75 give 2.0 + 2.0 - 0.75 = 3.25. Discount and charge entries are not
        // read, all-empty lists give 0.0, and removals larger than the rest give a negative
        // result. Being a public getter, it is also written by Firestore's bean mapping as
        // totalTax.
        double totalTax = 0.0d;
        for (TaxChangeEntry taxChangeEntry : this.taxChangeEntries) {
            totalTax += taxChangeEntry.getAmount();
        }
        for (SaleItem addedItem : this.itemsAdded) {
            // Walks each item's getTaxes() list and sums every tax on it, so an item with two
            // taxes contributes both amounts.
            Iterator<SaleItemTax> addedTaxes = addedItem.getTaxes().iterator();
            while (addedTaxes.hasNext()) {
                totalTax += ((SaleItemTax) addedTaxes.next()).getAmount();
            }
        }
        for (SaleItem removedItem : this.itemsRemoved) {
            Iterator<SaleItemTax> removedTaxes = removedItem.getTaxes().iterator();
            while (removedTaxes.hasNext()) {
                totalTax -= ((SaleItemTax) removedTaxes.next()).getAmount();
            }
        }
        return totalTax;
    }

    public final String getCashierName() {
        return this.cashierName;
    }

    public final String getCashierUserId() {
        return this.cashierUserId;
    }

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

    /**
     * memoType is a free string; no set of allowed values is checked here.
     */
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

    public final void setCashierName(String cashierName) {
        Intrinsics.checkNotNullParameter(cashierName, "<set-?>");
        this.cashierName = cashierName;
    }

    public final void setCashierUserId(String cashierUserId) {
        Intrinsics.checkNotNullParameter(cashierUserId, "<set-?>");
        this.cashierUserId = cashierUserId;
    }

    /**
     * The list passed in is kept as it is, not copied, so later changes by the caller show up in
     * this memo; the same holds for every list setter below.
     */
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
