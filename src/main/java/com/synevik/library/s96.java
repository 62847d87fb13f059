package com.synevik.library;

import com.google.firebase.Timestamp;

/**
 * One sale inside a bucket of the revenue chart (SalesChartAdapter): its amount for the report
 * type, bill number, bucket name, receipt id, time, report type and payment mode. Sales sort by
 * time, oldest first.
 */
public class s96 implements Comparable<s96> {

    private double amount;
    private String billNumber;
    private String bucket;
    private String receiptId;
    private Timestamp cAt;
    private String saleType;
    private String mode;

    /** setAmount */
    public void B(double amount) {
        this.amount = amount;
    }

    /** getAmount */
    public double r() {
        return amount;
    }

    /** setBillNumber */
    public void v(String billNumber) {
        this.billNumber = billNumber;
    }

    /** getBillNumber */
    public String f() {
        return billNumber;
    }

    /** setBucket */
    public void z(String bucket) {
        this.bucket = bucket;
    }

    /** getBucket */
    public String o() {
        return bucket;
    }

    /** setReceiptId */
    public void C(String receiptId) {
        this.receiptId = receiptId;
    }

    /** getReceiptId */
    public String t() {
        return receiptId;
    }

    /** setcAt */
    public void A(Timestamp cAt) {
        this.cAt = cAt;
    }

    /** getcAt */
    public Timestamp p() {
        return cAt;
    }

    /** setSaleType */
    public void y(String saleType) {
        this.saleType = saleType;
    }

    /** getSaleType */
    public String k() {
        return saleType;
    }

    /** setMode */
    public void w(String mode) {
        this.mode = mode;
    }

    /** getMode; a sale without a mode reads "" */
    public String j() {
        return mode != null ? mode : "";
    }

    @Override
    public int compareTo(s96 other) {
        long mine = cAt != null ? cAt.toDate().getTime() : 0;
        long theirs = other.cAt != null ? other.cAt.toDate().getTime() : 0;
        return Long.compare(mine, theirs);
    }
}
