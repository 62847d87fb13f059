/*
 * Holds one bill's figures and identifiers as a Firestore-mapped object: money amounts and item
 * price and quantity as doubles, text identifiers as strings, and a creation timestamp. Every
 * value is a public field with plain accessors, except that the bill number getter adds the table
 * id to its result.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

public class A1 implements Bill {
    /**
     * Amounts are doubles and are stored as given; no setter rounds them or checks their sign.
     */
    public double total,discount,tax,itemPrice,itemQty;

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemQty(double itemQty) {
        this.itemQty = itemQty;
    }

    public String billNumber,receiptId,by,customerId,mode;

    public double profit;

    public Timestamp cAt;

    /**
     * Returns billNumber alone when tableId is null or empty; otherwise it joins the two, so
     * billNumber "B12" with tableId "T3" gives "B12 | T3". Code that reads the public field
     * directly gets the number without the table id.
     */
    public String getBillNumber() {
        if (tableId!=null&&!tableId.isEmpty())
        {
            return billNumber+" | "+tableId;
        }else {
            return billNumber;
        }
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public double getItemQty() {
        return itemQty;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBy() {
        return by;
    }

    public String getCustomerId() {
        return customerId;
    }

    public double getDiscount() {
        return discount;
    }

    public String getMode() {
        return mode;
    }

    public double getProfit() {
        return profit;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    /**
     * The annotation fixes the mapped name to cAt for both getter and setter, keeping it aligned
     * with the public field.
     */
    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @PropertyName("cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    /**
     * Java field order has no effect, so these declarations at the end are already set when
     * getBillNumber reads tableId.
     */
    public String tableId,tableName;


}
