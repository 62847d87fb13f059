/*
 * Holds a sale receipt for Firestore and keeps a second copy of what callers set in child, a map
 * that Firestore object mapping excludes. Most setters write both the field and a child entry
 * named after the field, so child collects exactly the values set since construction. A few
 * setters touch only the field. The no-argument setTs, setuAt and setcAt touch only child, filling
 * it with a server-timestamp sentinel or the device clock. Getters read the fields alone, so the
 * getters and child can disagree, and callers must pick the setter by which copy has to change.
 */
package com.eldevio.pos.common.model;

import android.content.Context;

import com.google.firebase.firestore.FieldValue;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;
import com.google.firebase.firestore.Exclude;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IgnoreExtraProperties makes Firestore skip stored properties that have no matching field or
 * setter when reading a document, instead of warning about them.
 */
@IgnoreExtraProperties
public final class Invoice {

    private String bill;
    private String by;
    private String byE;
    private String byN;
    private Timestamp cAt;
    /**
     * charges, split and valueSettingsArrayMap are held with wildcard element types; their getters
     * return them cast to List<Map<String, Object>>.
     */
    private List<? extends Map<String, ? extends Object>> charges;
    /**
     * createdServerTs and updatedServerTs are plain longs, separate from the Timestamp fields cAt,
     * uAt and ts; nothing in this class keeps them in step.
     */
    private long createdServerTs;
    private boolean credit;
    private String currency;
    private double custom;
    private String customTitle;
    private String date;
    private double delivery;
    private String deliveryTitle;
    private double discount;
    private String discountTitle;
    private boolean e;
    /**
     * isExpand is a public field with no accessor and no child entry, so it is read and written
     * directly.
     */
    public boolean isExpand;
    private boolean isOnline;
    private int itemCount;
    private List<? extends Map<String, Object>> items;
    private double mReceived;
    private String mode;
    private String note;
    private String oId;
    private String ownerId;
    private double packageFee;
    private String packageFeeTitle;
    private String parkId;
    private List<SalePayment> payments;
    private String phoneCode;
    private double profit;
    private double round;
    private String saleId;
    private double service;
    private String serviceTitle;
    private List<? extends Map<String, ? extends Object>> split;
    private boolean isSplitBoolean;
    private String status;
    private double subtotal;
    private String tableId;
    private String tableNumber;
    private double tax;
    private String taxTitle;
    private double total;
    /**
     * When ts is null at the time object mapping writes the invoice, Firestore stores the server's
     * commit time instead.
     */
    @ServerTimestamp
    private Timestamp ts;
    private Timestamp uAt;
    private double unitCount;
    private long updatedServerTs;
    private String userAddress;
    private String userEmail;
    private String userId;
    private String userName;
    private String userNumber;
    private int v;
    private List<? extends Map<String, ? extends Object>> valueSettingsArrayMap;
    private Map<String, ? extends Object> z_custom;
    private boolean isDeleted;

    public Invoice() {
        // oId starts as an empty string, not null, the same rule setOId enforces. child is created
        // here, so any setter called afterwards, including by Firestore mapping through this
        // constructor, can record into it.
        this.oId = "";
        this.child = new HashMap<>();

    }

    /**
     * Annotations on both setCAt and getCAt pin the Firestore key to cAt; the child key uses the
     * same literal.
     */
    @PropertyName("cAt")
    public final void setCAt(Timestamp timestamp) {
        this.cAt = timestamp;
        this.child.put("cAt", timestamp);
    }


    public final void setObjectId(Context context) {
        String o = com.eldevio.pos.common.helper.Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(context)).R().o();
        // A null result throws in this check with the given message, before oId or child change.
        Intrinsics.checkNotNullExpressionValue(o, "getBusinessReceipt(Local…d(context)).document().id");
        this.setOId(o);
        this.child.put("oId", this.oId);
    }

    public final void setPayments(List<SalePayment> list) {
        this.payments = list;
        // child holds the same list reference as the field, so changes made to the list after this
        // call show in both; the other list and map setters behave the same way.
        this.child.put("payments", list);
    }

    public final void setTs(Timestamp timestamp) {
        // A non-null ts set here is written as given, because the ServerTimestamp annotation only
        // fills the field while it is null.
        this.ts = timestamp;
    }

    /**
     * As with cAt, annotations on setUAt and getUAt keep the key uAt.
     */
    @PropertyName("uAt")
    public final void setUAt(Timestamp timestamp) {
        this.uAt = timestamp;
        this.child.put("uAt", timestamp);
    }

    /**
     * This writes Timestamp.now() to child under "uAt" but leaves the uAt field unchanged, then adds "ts"
     * through setTs(). Afterwards getUAt() and the child entry can differ.
     */
    public final void setuAt() {
        // Timestamp.now() reads the device clock, while the ts entry added next is resolved by the
        // server, so the two times in child can differ.
        this.child.put("uAt", Timestamp.now());
        setTs();
    }

    // Values set through the setters, keyed by field name
    @Exclude
    public HashMap<String, Object> child;

    /**
     * This puts FieldValue.serverTimestamp() into child under "ts" without touching the ts field. The overload
     * setTs(Timestamp) does the reverse: it sets the field and leaves child alone. Pick the overload by
     * which copy has to change.
     */
    public final void setTs() {
        this.child.put("ts", FieldValue.serverTimestamp());
    }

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

    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final List<Map<String, Object>> getCharges() {
        // The cast is unchecked and returns the stored list itself, so edits through it also reach
        // the list in child when setCharges put it there.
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

    public final boolean getE() {
        return this.e;
    }


    public final int getItemCount() {
        return this.itemCount;
    }

    public final List<Map<String, Object>> getItems() {
        return (List<Map<String, Object>>) this.items;
    }

    /**
     * The getter and setter annotations keep the key mReceived instead of a name derived from the
     * method.
     */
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
        return parkId;
    }

    public final List<SalePayment> getPayments() {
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
        return (List<Map<String, Object>>) (List) this.split;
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

    public final List<Map<String, Object>> getValueSettingsArrayMap() {
        return (List<Map<String, Object>>) this.valueSettingsArrayMap;
    }

    /**
     * Like the list getters, this returns the stored map itself through an unchecked cast.
     */
    public final Map<String, Object> getZ_custom() {
        return (Map<String, Object>) this.z_custom;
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
        // Each put replaces any earlier value under that key, and a null argument still stores the
        // key with a null value, so a reader of child sees the key as set rather than absent.
        child.put("bill", bill);
    }

    public final void setBy(String by) {

        this.by = by;
        child.put("by", by);
    }

    public final void setByE(String byE) {

        this.byE = byE;
        child.put("byE", byE);
    }

    public final void setByN(String byN) {

        this.byN = byN;
        child.put("byN", byN);
    }

    public final void setCharges(List<? extends Map<String, ? extends Object>> list) {

        this.charges = list;
        child.put("charges", list);

    }

    public final void setCreatedServerTs(long createdServerTs) {

        this.createdServerTs = createdServerTs;
        // In child the long is boxed to Long; double, int and boolean arguments in the other
        // setters go in as Double, Integer and Boolean.
        child.put("createdServerTs", createdServerTs);
    }

    public final void setCredit(boolean credit) {

        this.credit = credit;
        child.put("credit", credit);
    }

    public final void setCurrency(String currency) {

        this.currency = currency;
        child.put("currency", currency);
    }

    public final void setCustom(double custom) {

        this.custom = custom;
        child.put("custom", custom);
    }

    public final void setCustomTitle(String customTitle) {

        this.customTitle = customTitle;
        child.put("customTitle", customTitle);
    }

    public final void setDate(String date) {

        this.date = date;
        child.put("date", date);
    }

    /**
     * setDeleted, setOnline, setSplitBoolean and setItemCount change only their field, so child
     * never holds isDeleted, isOnline, isSplitBoolean or itemCount.
     */
    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDelivery(double delivery) {

        this.delivery = delivery;
        child.put("delivery", delivery);
    }

    public final void setDeliveryTitle(String deliveryTitle) {

        this.deliveryTitle = deliveryTitle;
        child.put("deliveryTitle", deliveryTitle);
    }

    public final void setDiscount(double discount) {

        this.discount = discount;
        child.put("discount", discount);
    }

    public final void setDiscountTitle(String discountTitle) {

        this.discountTitle = discountTitle;
        child.put("discountTitle", discountTitle);
    }

    public final void setE(boolean e) {

        this.e = e;
        child.put("e", e);
    }


    /**
     * itemCount stays out of child, unlike unitCount, whose setter records it.
     */
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public final void setItems(List<? extends Map<String, Object>> list) {

        this.items = list;
        child.put("items", list);
    }

    @PropertyName("mReceived")
    public final void setMReceived(double mReceived) {

        this.mReceived = mReceived;
        child.put("mReceived", mReceived);
    }

    public final void setMode(String mode) {

        this.mode = mode;
        child.put("mode", mode);
    }

    public final void setNote(String note) {

        this.note = note;
        child.put("note", note);
    }

    /**
     * The annotations on setOId and getOId keep the key oId.
     */
    @PropertyName("oId")
    public final void setOId(String value) {
        // A null value throws here before either copy changes, so oId and child stay as they were.
        Intrinsics.checkNotNullParameter(value, "value");

        this.oId = value;
        child.put("oId", value);
    }

    public final void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public final void setOwnerId(String ownerId) {

        this.ownerId = ownerId;
        child.put("ownerId", ownerId);
    }

    public final void setPackageFee(double packageFee) {

        this.packageFee = packageFee;
        child.put("packageFee", packageFee);
    }

    public final void setPackageFeeTitle(String packageFeeTitle) {

        this.packageFeeTitle = packageFeeTitle;
        child.put("packageFeeTitle", packageFeeTitle);
    }


    public final void setParkId(String parkId) {

        this.parkId = parkId;
        child.put("parkId", parkId);
    }

    public final void setPhoneCode(String phoneCode) {

        this.phoneCode = phoneCode;
        child.put("phoneCode", phoneCode);
    }

    public final void setProfit(double profit) {

        this.profit = profit;
        child.put("profit", profit);
    }

    public final void setRound(double round) {

        this.round = round;
        child.put("round", round);
    }

    public final void setSaleId(String saleId) {

        this.saleId = saleId;
        child.put("saleId", saleId);
    }

    public final void setService(double service) {

        this.service = service;
        child.put("service", service);
    }

    public final void setServiceTitle(String serviceTitle) {

        this.serviceTitle = serviceTitle;
        child.put("serviceTitle", serviceTitle);
    }

    public final void setSplit(List<? extends Map<String, ? extends Object>> list) {

        this.split = list;
        child.put("split", list);
    }

    public final void setSplitBoolean(boolean isSplitBoolean) {
        this.isSplitBoolean = isSplitBoolean;
    }

    public final void setStatus(String status) {

        this.status = status;
        child.put("status", status);
    }

    public final void setSubtotal(double subtotal) {

        this.subtotal = subtotal;
        child.put("subtotal", subtotal);
    }

    public final void setTableId(String tableId) {

        this.tableId = tableId;
        child.put("tableId", tableId);
    }

    public final void setTableNumber(String tableNumber) {

        this.tableNumber = tableNumber;
        child.put("tableNumber", tableNumber);
    }

    public final void setTax(double tax) {

        this.tax = tax;
        child.put("tax", tax);
    }

    public final void setTaxTitle(String taxTitle) {

        this.taxTitle = taxTitle;
        child.put("taxTitle", taxTitle);
    }

    public final void setTotal(double total) {
        // total is stored as given; nothing in this class derives it from subtotal, tax, discount
        // or the other charges.
        this.total = total;
        child.put("total", total);
    }

    public final void setUnitCount(double unitCount) {
        this.unitCount = unitCount;
        child.put("unitCount", unitCount);
    }

    public final void setUpdatedServerTs(long updatedServerTs) {

        this.updatedServerTs = updatedServerTs;
        child.put("updatedServerTs", updatedServerTs);
    }

    public final void setUserAddress(String userAddress) {

        this.userAddress = userAddress;
        child.put("userAddress", userAddress);
    }

    public final void setUserEmail(String userEmail) {

        this.userEmail = userEmail;
        child.put("userEmail", userEmail);
    }

    public final void setUserId(String userId) {

        this.userId = userId;
        child.put("userId", userId);
    }

    public final void setUserName(String userName) {

        this.userName = userName;
        child.put("userName", userName);
    }

    public final void setUserNumber(String userNumber) {

        this.userNumber = userNumber;
        child.put("userNumber", userNumber);
    }

    public final void setV(int v) {
        this.v = v;
        child.put("v", v);
    }

    public final void setValueSettingsArrayMap(List<? extends Map<String, ? extends Object>> list) {
        // This list is kept only in the field, so child never holds valueSettingsArrayMap.
        this.valueSettingsArrayMap = list;
    }

    public final void setZ_custom(Map<String, ? extends Object> map) {

        this.z_custom = map;
        // The map goes into the field and into child by reference, like the list setters.
        child.put("z_custom", map);
    }

    /**
     * Like setuAt(), this fills the child entry "cAt" with Timestamp.now() while the cAt field keeps its
     * earlier value. getCAt() can then disagree with child.
     */
    public final void setcAt() {
        // Timestamp.now() is the device clock, not the server's, so unlike the ts entry from
        // setTs() this value depends on the device time being correct.
        child.put("cAt", Timestamp.now());
    }
}
