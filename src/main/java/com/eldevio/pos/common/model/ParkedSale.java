/*
 * Holds the state of one sale: open flag, item count, total, customer contact fields, timestamps,
 * a note, a shape string, an id, a version number and a nested cart map, plus lists of discounts,
 * charges and taxes. The constructor creates the three lists and the cart, so a fresh instance
 * exposes empty collections rather than null. Firestore reads and writes it through the getters
 * and setters, and PropertyName keeps the u-prefixed fields under their field names.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParkedSale {
    private boolean open;
    private int count;
    private double total;
    private String customerAddress;
    private Timestamp date;
    /**
     * Final with no setter: discounts, charges and taxes change only through the lists their
     * getters return.
     */
    private final List<SaleDiscount> discounts;
    private final List<SaleCharge> charges;
    private final List<SaleTax> taxes;
    private Timestamp ts;
    private String note;
    private String shape;
    /**
     * Starts as "", and setId throws on null.
     */
    private String id = "";
    private String uName;
    private String uNumber;
    private String uPcode;
    private String uEmail;
    /**
     * Three levels of string keys ending in arbitrary values. The constructor uses LinkedHashMap
     * so top-level keys keep insertion order, though setCart may install any Map.
     */
    private Map<String, Map<String, Map<String, Object>>> cart;
    /**
     * Boxed Integer, so an unset value reads as null rather than 0; count and total are primitives
     * and read as 0 when unset.
     */
    private Integer v;

    public ParkedSale() {
        super();
        this.discounts = new ArrayList<SaleDiscount>();
        this.charges = new ArrayList<SaleCharge>();
        this.taxes = new ArrayList<SaleTax>();
        this.cart = new LinkedHashMap<String, Map<String, Map<String, Object>>>();
    }

    public final Map<String, Map<String, Map<String, Object>>> getCart() {
        return this.cart;
    }

    public final List<SaleCharge> getCharges() {
        return this.charges;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getCustomerAddress() {
        return this.customerAddress;
    }

    public final Timestamp getDate() {
        return this.date;
    }

    public final List<SaleDiscount> getDiscounts() {
        return this.discounts;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * Named getOpen rather than isOpen; bean mapping still yields the property name open.
     */
    public final boolean getOpen() {
        return this.open;
    }

    public final String getShape() {
        return this.shape;
    }

    public final List<SaleTax> getTaxes() {
        return this.taxes;
    }

    public final double getTotal() {
        return this.total;
    }

    public final Timestamp getTs() {
        return this.ts;
    }

    /**
     * Each u-prefixed accessor carries a PropertyName value equal to its field name on both getter and
     * setter. Keep each pair in step.
     */
    @PropertyName("uEmail")
    public final String getUEmail() {
        return this.uEmail;
    }

    @PropertyName("uName")
    public final String getUName() {
        return this.uName;
    }

    @PropertyName("uNumber")
    public final String getUNumber() {
        return this.uNumber;
    }

    @PropertyName("uPcode")
    public final String getUPcode() {
        return this.uPcode;
    }

    public final Integer getV() {
        return this.v;
    }

    public final void setCart(final Map<String, Map<String, Map<String, Object>>> cart) {
        // Throws on null, which keeps getCart non-null after construction.
        Intrinsics.checkNotNullParameter(cart, "<set-?>");
        this.cart = cart;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    public final void setCustomerAddress(final String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public final void setDate(final Timestamp date) {
        this.date = date;
    }

    public final void setId(final String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setNote(final String note) {
        this.note = note;
    }

    public final void setOpen(final boolean open) {
        this.open = open;
    }

    public final void setShape(final String shape) {
        this.shape = shape;
    }

    public final void setTotal(final double total) {
        this.total = total;
    }

    public final void setTs(final Timestamp ts) {
        this.ts = ts;
    }

    @PropertyName("uEmail")
    public final void setUEmail(final String uEmail) {
        this.uEmail = uEmail;
    }

    @PropertyName("uName")
    public final void setUName(final String uName) {
        this.uName = uName;
    }

    @PropertyName("uNumber")
    public final void setUNumber(final String uNumber) {
        this.uNumber = uNumber;
    }

    @PropertyName("uPcode")
    public final void setUPcode(final String uPcode) {
        this.uPcode = uPcode;
    }

    /**
     * Accepts null, restoring the unset state.
     */
    public final void setV(final Integer v) {
        this.v = v;
    }
}
