/*
 * Holds one receipt as a Firestore-mapped bean and, beside its fields, builds a map of pending
 * changes for partial writes. Most setters assign the field and also put the same value into child
 * under the matching document key, so child keeps the last value for each key; a few setters
 * assign only the field. The no-argument stamp methods setTs, setuAt and setcAt work the other
 * way, writing only to child. setObjectId gets an id through Reff for the business chosen in
 * LocalSave and passes it to setOId. Nothing in this class clears child.
 */
package com.eldevio.pos.common.model;

import android.content.Context;

import com.google.firebase.firestore.FieldValue;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets Firestore map a document that holds fields with no matching property here, without warning
 * about the extra fields.
 */
@IgnoreExtraProperties
public final class Receipt {
    // Changed fields collected for a partial document write
    @Exclude
    public HashMap<String,Object> child=new HashMap<>();

    /**
     * Only setTs(Timestamp) writes this field. The no-argument setTs() puts a value in child and leaves
     * this field as it was.
     */
    private Timestamp ts;

    /**
     * Set together with child by setCAt(Timestamp); setcAt() writes only a child entry and leaves
     * this field as it was.
     */
    private Timestamp cAt ;

    /**
     * Pins the document key to "cAt"; from the name getCAt alone Firestore would lowercase the
     * leading capitals and derive "cat", so reads and writes would miss the stored field.
     */
    @PropertyName("cAt")
    public final void setCAt(Timestamp timestamp){
        this.cAt=timestamp;
        // Uses the same key as the annotation, so a partial write built from child updates the
        // same field a full mapping reads; a null timestamp is kept as a null value.
        child.put("cAt",timestamp);
    }

    @PropertyName("cAt")
    public final Timestamp getCAt(){
        return cAt;
    }

    /**
     * Fetches an id string through Reff, using its R() and o() calls, for the business id that
     * LocalSave holds for this context, then stores it with setOId, which also records it in
     * child.
     */
    public final void setObjectId(Context context){
        String id = Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(context)).R().o();
        // Throws if the fetched id is null, before setOId runs, so neither oId nor child changes;
        // the second argument is only the failure message.
        Intrinsics.checkNotNullExpressionValue(id,"getBusinessReceipt(Local\u2026d(context)).document().id");
        setOId(id);
        child.put("oId",oId);
    }

    /**
     * Starts as an empty string, and setOId refuses null, so getOId returns a non-null string as
     * long as the field is set only through setOId.
     */
    private String oId = "";
    /**
     * Pins the key to "oId"; without it the mapper would derive "oid" from getOId and setOId.
     */
    @PropertyName("oId")
    public final String getOId() {
        return this.oId;
    }
    @PropertyName("oId")
    public final void setOId(String value) {
        // Throws on null before anything is assigned, so a rejected call leaves both the field and
        // child untouched.
        Intrinsics.checkNotNullParameter(value, "value");
        this.oId = value;
        child.put("oId",value);
    }

    /**
     * Each item is a raw key-value map rather than a typed model; setItems puts this same list
     * object into child.
     */
    private List<? extends Map<String, Object>> items;

    /**
     * Assigned only by setUAt(Timestamp) and by mapping; the accessors below pin its key to "uAt",
     * which would otherwise be derived as "uat".
     */
    private Timestamp uAt;
    @PropertyName("uAt")
    public final void setUAt(Timestamp timestamp){
        this.uAt=timestamp;
        child.put("uAt",timestamp);
    }

    @PropertyName("uAt")
    public final Timestamp getUAt(){
        return uAt;
    }

    /**
     * Amounts such as total, subtotal, tax and discount are plain doubles with no rounding in this
     * class; their setters box the value into child under the field's own name.
     */
    private double total;

    private String currency;

    private String bill;

    private String date;

    private String mode;

    private String ownerId;

    private String status;

    private String userName;

    private String userEmail;

    private String userNumber;

    private String userAddress;

    private String by;

    private String byE;

    private String byN;

    private boolean credit;

    private boolean e;

    private double custom;

    private String customTitle;

    private List<? extends Map<String, ? extends Object>> charges;

    private double discount;

    private double tax;

    private String taxTitle;

    private String deliveryTitle;

    private String packageFeeTitle;

    private String serviceTitle;

    private String discountTitle;

    private double round;

    private String userId;

    private double unitCount;

    private List<? extends Map<String, ? extends Object>> valueSettingsArrayMap;

    private String tableId;

    private double delivery;

    private Map<String, ? extends Object> z_custom;

    private double packageFee;

    private String tableNumber;

    private double service;

    private double subtotal;

    /**
     * setItemCount assigns only this field, so an item count never reaches child, and a partial
     * write built from child leaves the stored count as it was.
     */
    private int itemCount;

    private int v;

    private List<? extends Map<String, ? extends Object>> split;

    private double profit;

    private String phoneCode;

    /**
     * Stored as a primitive long, so it reads 0 until set; setCreatedServerTs boxes it to Long for
     * child.
     */
    private long createdServerTs;

    /**
     * Its setter skips child, as do those of isOnline, isDeleted and saleId, so these values
     * change only on the object.
     */
    private boolean isSplitBoolean;

    private long updatedServerTs;

    private List<SalePayment> payments;

    private String note;

    private double mReceived;

    /**
     * Empty by default; setSaleId rejects null and records nothing in child.
     */
    private String saleId = "";

    private boolean isOnline;

    private String parkId;

    private boolean isDeleted;


    public boolean isExpand;

    /**
     * Writes FieldValue.serverTimestamp() under "ts" in child only. The ts field is unchanged, so getTs() still returns
     * the previous value.
     */
    public final void setTs(){
        // The sentinel is replaced by the server's commit time when the write is applied, so the
        // device clock plays no part in this value.
        child.put("ts",FieldValue.serverTimestamp());
    }

    /**
     * Assigns only the field and adds nothing to child, so a time set here is not part of a
     * partial write.
     */
    public final void setTs(Timestamp timestamp){
        this.ts=timestamp;
    }

    public final Timestamp getTs() {
        return this.ts;
    }

    /**
     * Records a new "uAt" and a "ts" entry in child. The uAt field is left unchanged, unlike
     * setUAt(Timestamp), so getUAt() still returns the old value.
     */
    public final void setuAt(){
        // Timestamp.now() reads the device clock at the moment of this call.
        child.put("uAt",Timestamp.now());
        // Adds the "ts" server-time sentinel, so the same partial write carries the client time
        // under uAt and the server time under ts.
        setTs();
    }

    public final void setcAt(){
        // Puts the device time under "cAt" in child only; the cAt field and getCAt() keep the old
        // value, and unlike setuAt() no "ts" entry is added.
        child.put("cAt",Timestamp.now());
    }


    public final void setPayments(List<SalePayment> payments){
        this.payments=payments;
        // The list object itself goes into child, so later changes to that list also show in the
        // child entry.
        child.put("payments",payments);
    }

    public final List<SalePayment> getPayments() {
        return this.payments;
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

    public final List<Map<String, Object>> getCharges() {
        // An unchecked cast of the stored list; the caller gets the same list object, not a copy,
        // and null if charges was never set.
        return (List)this.charges;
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
        return (List)this.items;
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
        return (List)this.split;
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
        return (List)this.valueSettingsArrayMap;
    }

    public final Map<String, Object> getZ_custom() {
        return (Map)this.z_custom;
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
        this.child.put("bill", bill);
    }

    public final void setBy(String by) {
        this.by = by;
        this.child.put("by", by);
    }

    public final void setByE(String byE) {
        this.byE = byE;
        this.child.put("byE", byE);
    }

    public final void setByN(String byN) {
        this.byN = byN;
        this.child.put("byN", byN);
    }

    public final void setCharges(List<? extends Map<String, ? extends Object>> charges) {
        this.charges = charges;
        this.child.put("charges", charges);
    }

    public final void setCreatedServerTs(long createdServerTs) {
        this.createdServerTs = createdServerTs;
        // Boxed to Long because child holds Objects; the same pattern repeats in every primitive
        // setter below that records into child.
        Long boxed = createdServerTs;
        this.child.put("createdServerTs", boxed);
    }

    public final void setCredit(boolean credit) {
        this.credit = credit;
        Boolean boxed = credit;
        this.child.put("credit", boxed);
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
        this.child.put("currency", currency);
    }

    public final void setCustom(double custom) {
        this.custom = custom;
        Double boxed = custom;
        this.child.put("custom", boxed);
    }

    public final void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
        this.child.put("customTitle", customTitle);
    }

    public final void setDate(String date) {
        this.date = date;
        this.child.put("date", date);
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDelivery(double delivery) {
        this.delivery = delivery;
        Double boxed = delivery;
        this.child.put("delivery", boxed);
    }

    public final void setDeliveryTitle(String deliveryTitle) {
        this.deliveryTitle = deliveryTitle;
        this.child.put("deliveryTitle", deliveryTitle);
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
        Double boxed = discount;
        this.child.put("discount", boxed);
    }

    public final void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
        this.child.put("discountTitle", discountTitle);
    }

    public final void setE(boolean e) {
        this.e = e;
        Boolean boxed = e;
        this.child.put("e", boxed);
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public final void setItems(List<? extends Map<String, Object>> items) {
        this.items = items;
        this.child.put("items", items);
    }

    @PropertyName("mReceived")
    public final void setMReceived(double mReceived) {
        this.mReceived = mReceived;
        Double boxed = mReceived;
        this.child.put("mReceived", boxed);
    }

    public final void setMode(String mode) {
        this.mode = mode;
        this.child.put("mode", mode);
    }

    public final void setNote(String note) {
        this.note = note;
        this.child.put("note", note);
    }

    public final void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
        this.child.put("ownerId", ownerId);
    }

    public final void setPackageFee(double packageFee) {
        this.packageFee = packageFee;
        Double boxed = packageFee;
        this.child.put("packageFee", boxed);
    }

    public final void setPackageFeeTitle(String packageFeeTitle) {
        this.packageFeeTitle = packageFeeTitle;
        this.child.put("packageFeeTitle", packageFeeTitle);
    }

    public final void setParkId(String parkId) {
        this.parkId = parkId;
        this.child.put("parkId", parkId);
    }

    public final void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
        this.child.put("phoneCode", phoneCode);
    }

    public final void setProfit(double profit) {
        this.profit = profit;
        Double boxed = profit;
        this.child.put("profit", boxed);
    }

    public final void setRound(double round) {
        this.round = round;
        Double boxed = round;
        this.child.put("round", boxed);
    }

    public final void setSaleId(String saleId) {
        // Throws on null; even when the call succeeds, child gets no "saleId" entry.
        Intrinsics.checkNotNullParameter(saleId, "<set-?>");
        this.saleId = saleId;
    }

    public final void setService(double service) {
        this.service = service;
        Double boxed = service;
        this.child.put("service", boxed);
    }

    public final void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
        this.child.put("serviceTitle", serviceTitle);
    }

    public final void setSplit(List<? extends Map<String, ? extends Object>> split) {
        this.split = split;
        this.child.put("split", split);
    }

    public final void setSplitBoolean(boolean isSplitBoolean) {
        this.isSplitBoolean = isSplitBoolean;
    }

    public final void setStatus(String status) {
        this.status = status;
        this.child.put("status", status);
    }

    public final void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
        Double boxed = subtotal;
        this.child.put("subtotal", boxed);
    }

    public final void setTableId(String tableId) {
        this.tableId = tableId;
        this.child.put("tableId", tableId);
    }

    public final void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
        this.child.put("tableNumber", tableNumber);
    }

    public final void setTax(double tax) {
        this.tax = tax;
        Double boxed = tax;
        this.child.put("tax", boxed);
    }

    public final void setTaxTitle(String taxTitle) {
        this.taxTitle = taxTitle;
        this.child.put("taxTitle", taxTitle);
    }

    public final void setTotal(double total) {
        this.total = total;
        Double boxed = total;
        this.child.put("total", boxed);
    }

    public final void setUnitCount(double unitCount) {
        this.unitCount = unitCount;
        Double boxed = unitCount;
        this.child.put("unitCount", boxed);
    }

    public final void setUpdatedServerTs(long updatedServerTs) {
        this.updatedServerTs = updatedServerTs;
        Long boxed = updatedServerTs;
        this.child.put("updatedServerTs", boxed);
    }

    public final void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
        this.child.put("userAddress", userAddress);
    }

    public final void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        this.child.put("userEmail", userEmail);
    }

    public final void setUserId(String userId) {
        this.userId = userId;
        this.child.put("userId", userId);
    }

    public final void setUserName(String userName) {
        this.userName = userName;
        this.child.put("userName", userName);
    }

    public final void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
        this.child.put("userNumber", userNumber);
    }

    public final void setV(int v) {
        this.v = v;
        Integer boxed = v;
        this.child.put("v", boxed);
    }

    public final void setValueSettingsArrayMap(List<? extends Map<String, ? extends Object>> valueSettingsArrayMap) {
        // Only the field changes; unlike setCharges and setSplit, no child entry is made, so this
        // list is left out of partial writes.
        this.valueSettingsArrayMap = valueSettingsArrayMap;
    }

    public final void setZ_custom(Map<String, ? extends Object> z_custom) {
        this.z_custom = z_custom;
        // The map is stored and put into child by reference, so edits made to it after this call
        // show in both places.
        this.child.put("z_custom", z_custom);
    }
}
