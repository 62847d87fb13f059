/*
 * Models one table order for Firestore. It holds customer contact fields, the current and a
 * previous Table, creation and update Timestamps, a status string, a loose ts value, counters and
 * a total. Four string-keyed maps hold POS quantity events, KDS quantity events, per-item statuses
 * and per-item modifier lists. An instance initializer sets id to empty and all four maps to empty
 * LinkedHashMaps, so getters on a fresh object return empty values rather than null. Setters store
 * references as given, and zero() clears only the waiting, cooking and ready counters.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.eldevio.pos.common.model.SaleItemModifier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableOrder {
    private Timestamp cAt;
    private String customerPhoneCode;
    private long cookingCount;
    private long count;
    private String customerAddress;
    private String customerEmail;
    private String customerNumber;
    private String customerName;
    private String customerId;
    private String id;
    /**
     * The four maps are kept independently. No method here keeps their keys in step, so an entry
     * put into one map is not reflected in the others.
     */
    private Map<String, KdsQtyChangeEvent> kdsEvents;
    private Map<String, List<SaleItemModifier>> modifiers;
    /**
     * setTable never updates oldTable. Code that needs to remember the previous table must call
     * setOldTable itself.
     */
    private Table oldTable;
    private Map<String, CartQtyChangeEvent> posEvents;
    private long readyCount;
    private String status;
    private Table table;
    private Map<String, TableOrderItemStatus> tableOrderStatuses;
    private long total;
    /**
     * ts is typed Object, so it holds whatever value a caller or the mapper assigns, unlike the
     * Timestamp-typed cAt and uAt. Readers must check its runtime type before casting.
     */
    private Object ts;
    private Timestamp uAt;
    private long waitingCount;

    {
        // The initializer runs before any constructor body. LinkedHashMap keeps insertion order,
        // so iterating the events returns them in the order they were put. A no-argument instance
        // therefore starts with id "" and four empty maps.
        this.id = "";
        this.posEvents = new LinkedHashMap<>();
        this.kdsEvents = new LinkedHashMap<>();
        this.tableOrderStatuses = new LinkedHashMap<>();
        this.modifiers = new LinkedHashMap<>();
    }

    /**
     * Only the three per-stage counters are reset, while count and total keep their values. For
     * example, with waiting 2, cooking 1, ready 3 and count 6, after zero() the first three are 0
     * and count is still 6.
     */
    public final void zero() {
        this.cookingCount = 0L;
        this.waitingCount = 0L;
        this.readyCount = 0L;
    }

    /**
     * cAt and uAt carry the same PropertyName name on getter and setter. Keep each pair identical.
     */
    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final long getCookingCount() {
        return this.cookingCount;
    }

    public final long getCount() {
        return this.count;
    }

    public final String getCustomerAddress() {
        return this.customerAddress;
    }

    public final String getCustomerEmail() {
        return this.customerEmail;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getCustomerNumber() {
        return this.customerNumber;
    }

    public final String getCustomerPhoneCode() {
        return this.customerPhoneCode;
    }

    public final String getId() {
        return this.id;
    }

    public final Map<String, KdsQtyChangeEvent> getKdsEvents() {
        return this.kdsEvents;
    }

    public final Map<String, List<SaleItemModifier>> getModifiers() {
        return this.modifiers;
    }

    public final Table getOldTable() {
        return this.oldTable;
    }

    public final Map<String, CartQtyChangeEvent> getPosEvents() {
        return this.posEvents;
    }

    public final long getReadyCount() {
        return this.readyCount;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Table getTable() {
        return this.table;
    }

    public final Map<String, TableOrderItemStatus> getTableOrderStatuses() {
        return this.tableOrderStatuses;
    }

    public final long getTotal() {
        return this.total;
    }

    public final Object getTs() {
        return this.ts;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    public final long getWaitingCount() {
        return this.waitingCount;
    }

    @PropertyName("cAt")
    public final void setCAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    public final void setCookingCount(long cookingCount) {
        this.cookingCount = cookingCount;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    public final void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public final void setCustomerPhoneCode(String customerPhoneCode) {
        this.customerPhoneCode = customerPhoneCode;
    }

    /**
     * Passing null here replaces the empty-string default, so getId can return null afterwards.
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * A null argument replaces the empty map set by the initializer, after which getKdsEvents
     * returns null. The same holds for setPosEvents, setTableOrderStatuses and setModifiers.
     */
    public final void setKdsEvents(Map<String, KdsQtyChangeEvent> kdsEvents) {
        this.kdsEvents = kdsEvents;
    }

    public final void setModifiers(Map<String, List<SaleItemModifier>> modifiers) {
        this.modifiers = modifiers;
    }

    public final void setOldTable(Table oldTable) {
        this.oldTable = oldTable;
    }

    public final void setPosEvents(Map<String, CartQtyChangeEvent> posEvents) {
        this.posEvents = posEvents;
    }

    public final void setReadyCount(long readyCount) {
        this.readyCount = readyCount;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTable(Table table) {
        this.table = table;
    }

    public final void setTableOrderStatuses(Map<String, TableOrderItemStatus> tableOrderStatuses) {
        this.tableOrderStatuses = tableOrderStatuses;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void setTs(Object ts) {
        this.ts = ts;
    }

    @PropertyName("uAt")
    public final void setUAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    public final void setWaitingCount(long waitingCount) {
        this.waitingCount = waitingCount;
    }
}
