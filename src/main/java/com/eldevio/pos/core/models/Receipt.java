/*
 * Receipt record holding money amounts with their titles, payment and split data, customer and
 * table details, line items and several timestamps, mapped to and from Firestore through its
 * getters and setters. Amounts such as subtotal, tax, discount, service, delivery, packageFee,
 * custom, round and total are independent doubles; nothing here adds them up or checks that total
 * matches them. Firestore takes property names from the getters and setters, so the PropertyName
 * keys and the is-prefixed booleans decide which document keys this class reads and writes.
 * Instances start from the implicit no-argument constructor and are filled by setters in any
 * order.
 */
package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.List;
import java.util.Map;

/**
 * Holder for a receipt record. Most fields are nullable and are set without checks. Only items and
 * oId are given initial values, and only their setters pass the value through Intrinsics.checkNotNullParameter first.
 */
@IgnoreExtraProperties
public final class Receipt {
    /**
     * Every String field here starts null, so readers must handle null from getBill, getCurrency,
     * getStatus and the rest; only oId starts non-null.
     */
    private String bill;

    private String by;

    private String byE;

    private String byN;

    /**
     * cAt, ts and uAt carry ServerTimestamp and are Timestamp values. createdServerTs and updatedServerTs are
     * separate plain longs, and nothing here keeps the two kinds in step.
     */
    @ServerTimestamp
    private Timestamp cAt;

    /**
     * charges and split are lists of loose maps with no type for their entries, so each value
     * comes back as a plain Object that callers must cast.
     */
    private List<? extends Map<String, ? extends Object>> charges;

    /**
     * Defaults to 0, so reading this field alone cannot tell an unset value from an explicit 0.
     */
    private long createdServerTs;

    /**
     * credit and edited are primitive booleans defaulting to false, so a document without these
     * keys reads back as false rather than null.
     */
    private boolean credit;

    private String currency;

    /**
     * Each amount double defaults to 0.0 and accepts any value, including negative, NaN or
     * infinity; binary doubles carry rounding error, so a caller summing 0.1 and 0.2 gets
     * 0.30000000000000004.
     */
    private double custom;

    /**
     * Amounts and titles come in pairs (custom/customTitle, delivery/deliveryTitle,
     * discount/discountTitle, packageFee/packageFeeTitle, service/serviceTitle, tax/taxTitle) set
     * separately, so a title can be null while its amount is non-zero.
     */
    private String customTitle;

    private String date;

    private double delivery;

    private String deliveryTitle;

    private double discount;

    private String discountTitle;

    private boolean edited;

    /**
     * Firestore derives the key from isDeleted() and setDeleted, so this value is stored under
     * deleted, not isDeleted; isOnline and isSplitBoolean likewise map to online and splitBoolean.
     */
    private boolean isDeleted;

    /**
     * isExpand is public and has no getter or setter, so code reads and writes the field directly.
     */
    public boolean isExpand;

    private boolean isOnline;

    private boolean isSplitBoolean;

    /**
     * itemCount is an int kept apart from items and unitCount; nothing updates it when setItems
     * runs, so the two can disagree.
     */
    private int itemCount;

    private double mReceived;

    private String mode;

    private String note;

    private String ownerId;

    private double packageFee;

    private String packageFeeTitle;

    private String parkId;

    /**
     * payments starts null and setPayments accepts null, unlike items, which starts as an empty
     * list and rejects null.
     */
    private List<SalePayment> payments;

    private String phoneCode;

    private double profit;

    private double round;

    private String saleId;

    private double service;

    private String serviceTitle;

    private List<? extends Map<String, ? extends Object>> split;

    private String status;

    private double subtotal;

    private String tableId;

    private String tableNumber;

    private double tax;

    private String taxTitle;

    private double total;

    @ServerTimestamp
    private Timestamp ts;

    @ServerTimestamp
    private Timestamp uAt;

    private double unitCount;

    private long updatedServerTs;

    private String userAddress;

    private String userEmail;

    private String userId;

    private String userName;

    private String userNumber;

    /**
     * Plain int defaulting to 0; nothing here changes it except setV.
     */
    private int v;

    /**
     * CollectionsKt.emptyList() gives a read-only list, so calling add on the list from getItems
     * before any setItems throws UnsupportedOperationException.
     */
    private List<ReceiptItem> items = CollectionsKt.emptyList();

    private String oId = "";

    public final String getBill() {
        return this.bill;
    }

    public final String getBy() {
        return this.by;
    }

    public final String getByE() {
        return this.byE;
    }

    public final String getByN() {
        return this.byN;
    }

    /**
     * The getters and setters for cAt, e, mReceived, oId and uAt carry matching PropertyName keys. A key
     * changed on only one side leaves the pair disagreeing.
     */
    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final List<Map<String, Object>> getCharges() {
        // The cast is unchecked: by erasure it checks no element, so a map of another shape fails
        // only later where a caller uses it, and a null field returns null.
        return (List<Map<String, Object>>) this.charges;
    }

    public final long getCreatedServerTs() {
        return this.createdServerTs;
    }

    public final boolean getCredit() {
        return this.credit;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final double getCustom() {
        return this.custom;
    }

    public final String getCustomTitle() {
        return this.customTitle;
    }

    public final String getDate() {
        return this.date;
    }

    public final double getDelivery() {
        return this.delivery;
    }

    public final String getDeliveryTitle() {
        return this.deliveryTitle;
    }

    public final double getDiscount() {
        return this.discount;
    }

    public final String getDiscountTitle() {
        return this.discountTitle;
    }

    /**
     * The PropertyName key "e" differs from the property name edited, so getEdited and setEdited must keep
     * the same key as each other.
     */
    @PropertyName("e")
    public final boolean getEdited() {
        return this.edited;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final List<ReceiptItem> getItems() {
        return this.items;
    }

    @PropertyName("mReceived")
    public final double getMReceived() {
        return this.mReceived;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getNote() {
        return this.note;
    }

    @PropertyName("oId")
    public final String getOId() {
        return this.oId;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final double getPackageFee() {
        return this.packageFee;
    }

    public final String getPackageFeeTitle() {
        return this.packageFeeTitle;
    }

    public final String getParkId() {
        return this.parkId;
    }

    public final List<com.eldevio.pos.core.models.SalePayment> getPayments() {
        return this.payments;
    }

    public final String getPhoneCode() {
        return this.phoneCode;
    }

    public final double getProfit() {
        return this.profit;
    }

    public final double getRound() {
        return this.round;
    }

    public final String getSaleId() {
        return this.saleId;
    }

    public final double getService() {
        return this.service;
    }

    public final String getServiceTitle() {
        return this.serviceTitle;
    }

    public final List<Map<String, Object>> getSplit() {
        // Same unchecked cast as getCharges; setSplit stores whatever list it gets, null included.
        return (List<Map<String, Object>>) this.split;
    }

    public final String getStatus() {
        return this.status;
    }

    public final double getSubtotal() {
        return this.subtotal;
    }

    public final String getTableId() {
        return this.tableId;
    }

    public final String getTableNumber() {
        return this.tableNumber;
    }

    public final double getTax() {
        return this.tax;
    }

    public final String getTaxTitle() {
        return this.taxTitle;
    }

    public final double getTotal() {
        return this.total;
    }

    /**
     * ts has no PropertyName, so Firestore takes its key from the names of getTs and setTs, and
     * renaming them changes the stored key, whereas getCAt and getUAt keep their keys through the
     * annotation.
     */
    public final Timestamp getTs() {
        return this.ts;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    public final double getUnitCount() {
        return this.unitCount;
    }

    public final long getUpdatedServerTs() {
        return this.updatedServerTs;
    }

    public final String getUserAddress() {
        return this.userAddress;
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserNumber() {
        return this.userNumber;
    }

    public final int getV() {
        return this.v;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final boolean isOnline() {
        return this.isOnline;
    }

    public final boolean isSplitBoolean() {
        return this.isSplitBoolean;
    }

    public final void setBill(String bill) {
        this.bill = bill;
    }

    public final void setBy(String by) {
        this.by = by;
    }

    public final void setByE(String byE) {
        this.byE = byE;
    }

    public final void setByN(String byN) {
        this.byN = byN;
    }

    @PropertyName("cAt")
    public final void setCAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    public final void setCharges(List<? extends Map<String, ? extends Object>> charges) {
        this.charges = charges;
    }

    public final void setCreatedServerTs(long createdServerTs) {
        this.createdServerTs = createdServerTs;
    }

    public final void setCredit(boolean credit) {
        this.credit = credit;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setCustom(double custom) {
        this.custom = custom;
    }

    public final void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    /**
     * setDeleted pairs with isDeleted(); both must keep the Deleted suffix for Firestore to match
     * them as one property.
     */
    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDelivery(double delivery) {
        this.delivery = delivery;
    }

    public final void setDeliveryTitle(String deliveryTitle) {
        this.deliveryTitle = deliveryTitle;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    @PropertyName("e")
    public final void setEdited(boolean edited) {
        this.edited = edited;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public final void setItems(List<ReceiptItem> items) {
        // The check runs before the assignment, so a null throws NullPointerException and the
        // previous items list stays.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    @PropertyName("mReceived")
    public final void setMReceived(double mReceived) {
        this.mReceived = mReceived;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    @PropertyName("oId")
    public final void setOId(String oId) {
        Intrinsics.checkNotNullParameter(oId, "<set-?>");
        this.oId = oId;
    }

    public final void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public final void setPackageFee(double packageFee) {
        this.packageFee = packageFee;
    }

    public final void setPackageFeeTitle(String packageFeeTitle) {
        this.packageFeeTitle = packageFeeTitle;
    }

    public final void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public final void setPayments(List<com.eldevio.pos.core.models.SalePayment> payments) {
        this.payments = payments;
    }

    public final void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public final void setProfit(double profit) {
        this.profit = profit;
    }

    public final void setRound(double round) {
        this.round = round;
    }

    public final void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public final void setService(double service) {
        this.service = service;
    }

    public final void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public final void setSplit(List<? extends Map<String, ? extends Object>> split) {
        this.split = split;
    }

    public final void setSplitBoolean(boolean isSplitBoolean) {
        this.isSplitBoolean = isSplitBoolean;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public final void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public final void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public final void setTax(double tax) {
        this.tax = tax;
    }

    public final void setTaxTitle(String taxTitle) {
        this.taxTitle = taxTitle;
    }

    public final void setTotal(double total) {
        this.total = total;
    }

    public final void setTs(Timestamp ts) {
        this.ts = ts;
    }

    @PropertyName("uAt")
    public final void setUAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    public final void setUnitCount(double unitCount) {
        this.unitCount = unitCount;
    }

    /**
     * Stored as given; nothing here sets it from uAt, so it stays 0 unless a caller or a loaded
     * document supplies it.
     */
    public final void setUpdatedServerTs(long updatedServerTs) {
        this.updatedServerTs = updatedServerTs;
    }

    public final void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public final void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public final void setV(int v) {
        this.v = v;
    }
}
