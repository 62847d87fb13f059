/*
 * Holds one business's profile, settings and counters as a bean that the Firestore mapper can read
 * and write, using the public no-argument constructor plus a getter and setter for each property.
 * Four properties are pinned to stored keys by @PropertyName, and two of them, taxLine and
 * isdCode, are stored under keys that differ from their Java names. Settings groups are kept as
 * loose maps with values of any type, the counters are longs that start at zero, and both
 * timestamps are left for the server to fill. The setters for name and oId reject null, while
 * every other reference setter accepts it.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * When a document is read into this class, stored fields with no matching property are ignored, so
 * documents may carry keys this class does not declare.
 */
@IgnoreExtraProperties
public final class Business {
   /**
    * If this is null when the object is written, Firestore fills it with the server's write time.
    * A value that is already set is written as it stands.
    */
   @ServerTimestamp
   private Timestamp cAt;
   /**
    * Follows the same rule as cAt, so setting it to null before a save stamps it with that save's
    * server time.
    */
   @ServerTimestamp
   private Timestamp uAt;
   /**
    * Starts empty and setOId rejects null, so callers always get a non-null string, although it
    * may be empty.
    */
   private String oId = "";
   private String resellerId;
   private String resellerCode;
   /**
    * The constructor replaces this with an empty HashMap, so it is non-null until a setter or a
    * stored null value clears it.
    */
   private Map<String, ?> upiConfig;
   /**
    * Like oId, this starts empty and its setter rejects null.
    */
   private String name = "";
   private String phone;
   private String phoneRaw;
   private String subscriptionPricingId;
   private String ownerId;
   private String ownerEmail;
   private String address;
   private String type;
   private String typeOther;
   /**
    * Starts empty, but setIcon accepts null, so unlike name it can become null after a set or a
    * read.
    */
   private String icon = "";
   private String website;
   private String taxLine;
   private List<String> itemTags;
   /**
    * Each count starts at 0 when the document lacks it, and the setters store any long, including
    * negatives, without checks.
    */
   private long itemCount;
   private long purchaseCount;
   private long supplierCount;
   private long customerCount;
   private long staffCount;
   private long receiptCount;
   private long tableCount;
   /**
    * Unlike the other settings maps, its values are typed as Boolean.
    */
   private Map<String, Boolean> cashierSettings;
   /**
    * These setting groups hold values of any type, and this class does not define their keys or
    * value shapes.
    */
   private Map<String, ?> discount_setting;
   private Map<String, ?> delivery_setting;
   private Map<String, ?> tax_setting;
   private Map<String, ?> package_setting;
   private Map<String, ?> printerSettings;
   private Map<String, ?> service_setting;
   private Map<String, ?> other_setting;
   private String textMessage;
   private String lastMessage;
   private Map<String, ?> tags;
   /**
    * Mapped as a nested object inside the business document.
    */
   private ReceiptPrintSettings receiptPrintSettings;
   private String receiptPrintLogo;
   /**
    * Kept separate from numberSystem, and neither setter reads or changes the other.
    */
   private String newNumberSystem;
   private String isdCode;
   private String countryCode;
   private String timezone;
   private List<String> paymentSetting;
   private Map<String, ?> sms;
   private String lastUpdatedFrom;
   private String createdFrom;
   private String acquisitionSource;
   private String acquisitionMedium;
   private String isoCurrencyCode;
   private String numberSystem;
   /**
    * A document without these keys leaves false and 0.
    */
   private boolean roundOff;
   private int digitsAfterDecimal;

   /**
    * Both accessors carry the same annotation, so reads and writes use the key cAt exactly rather
    * than a name derived from getCAt.
    */
   @PropertyName(
      value = "cAt"
   )
   public final Timestamp getCAt() {
      return this.cAt;
   }

   @PropertyName(
      value = "cAt"
   )
   public final void setCAt(Timestamp cAt) {
      this.cAt = cAt;
   }

   /**
    * As with cAt, both accessors carry the same annotation, so the key uAt is used on read and
    * write.
    */
   @PropertyName(
      value = "uAt"
   )
   public final Timestamp getUAt() {
      return this.uAt;
   }

   @PropertyName(
      value = "uAt"
   )
   public final void setUAt(Timestamp uAt) {
      this.uAt = uAt;
   }

   public final String getResellerId() {
      return this.resellerId;
   }

   public final void setResellerId(String resellerId) {
      this.resellerId = resellerId;
   }

   public final String getResellerCode() {
      return this.resellerCode;
   }

   public final void setResellerCode(String resellerCode) {
      this.resellerCode = resellerCode;
   }

   /**
    * Performs an unchecked cast of the stored map and does not copy it, so edits made through the
    * returned map change this object.
    */
   public final Map<String, Object> getUpiConfig() {
      return (Map<String, Object>) this.upiConfig;
   }

   /**
    * Accepts null, which undoes the empty map set by the constructor.
    */
   public final void setUpiConfig(Map<String, ?> upiConfig) {
      this.upiConfig = upiConfig;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      // Throws on null, keeping the non-null guarantee that the empty default gives.
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final void setPhone(String phone) {
      this.phone = phone;
   }

   public final String getPhoneRaw() {
      return this.phoneRaw;
   }

   public final void setPhoneRaw(String phoneRaw) {
      this.phoneRaw = phoneRaw;
   }

   public final String getSubscriptionPricingId() {
      return this.subscriptionPricingId;
   }

   public final void setSubscriptionPricingId(String subscriptionPricingId) {
      this.subscriptionPricingId = subscriptionPricingId;
   }

   public final String getOwnerId() {
      return this.ownerId;
   }

   public final void setOwnerId(String ownerId) {
      this.ownerId = ownerId;
   }

   public final String getOwnerEmail() {
      return this.ownerEmail;
   }

   public final void setOwnerEmail(String ownerEmail) {
      this.ownerEmail = ownerEmail;
   }

   public final String getAddress() {
      return this.address;
   }

   public final void setAddress(String address) {
      this.address = address;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final String getTypeOther() {
      return this.typeOther;
   }

   public final void setTypeOther(String typeOther) {
      this.typeOther = typeOther;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final void setIcon(String icon) {
      this.icon = icon;
   }

   public final String getWebsite() {
      return this.website;
   }

   public final void setWebsite(String website) {
      this.website = website;
   }

   /**
    * The Java property is taxLine, but the stored key is tax_no. Both accessors need this
    * annotation, or reads and writes would use a different key.
    */
   @PropertyName(
      value = "tax_no"
   )
   public final String getTaxLine() {
      return this.taxLine;
   }

   @PropertyName(
      value = "tax_no"
   )
   public final void setTaxLine(String taxLine) {
      this.taxLine = taxLine;
   }

   public final List<String> getItemTags() {
      return this.itemTags;
   }

   public final void setItemTags(List<String> itemTags) {
      this.itemTags = itemTags;
   }

   public final long getItemCount() {
      return this.itemCount;
   }

   public final void setItemCount(long itemCount) {
      this.itemCount = itemCount;
   }

   public final long getPurchaseCount() {
      return this.purchaseCount;
   }

   public final void setPurchaseCount(long purchaseCount) {
      this.purchaseCount = purchaseCount;
   }

   public final long getSupplierCount() {
      return this.supplierCount;
   }

   public final void setSupplierCount(long supplierCount) {
      this.supplierCount = supplierCount;
   }

   public final long getCustomerCount() {
      return this.customerCount;
   }

   public final void setCustomerCount(long customerCount) {
      this.customerCount = customerCount;
   }

   public final long getStaffCount() {
      return this.staffCount;
   }

   public final void setStaffCount(long staffCount) {
      this.staffCount = staffCount;
   }

   public final long getReceiptCount() {
      return this.receiptCount;
   }

   public final void setReceiptCount(long receiptCount) {
      this.receiptCount = receiptCount;
   }

   public final long getTableCount() {
      return this.tableCount;
   }

   public final void setTableCount(long tableCount) {
      this.tableCount = tableCount;
   }

   public final Map<String, Boolean> getCashierSettings() {
      return this.cashierSettings;
   }

   public final void setCashierSettings(Map<String, Boolean> cashierSettings) {
      this.cashierSettings = cashierSettings;
   }

   /**
    * Like getUpiConfig, each of these settings getters returns the stored map itself through an
    * unchecked cast.
    */
   public final Map<String, Object> getDiscount_setting() {
      return (Map<String, Object>) this.discount_setting;
   }

   public final void setDiscount_setting(Map<String, ?> discount_setting) {
      this.discount_setting = discount_setting;
   }

   public final Map<String, Object> getDelivery_setting() {
      return (Map<String, Object>) this.delivery_setting;
   }

   public final void setDelivery_setting(Map<String, ?> delivery_setting) {
      this.delivery_setting = delivery_setting;
   }

   public final Map<String, Object> getTax_setting() {
      return (Map<String, Object>) this.tax_setting;
   }

   public final void setTax_setting(Map<String, ?> tax_setting) {
      this.tax_setting = tax_setting;
   }

   public final Map<String, Object> getPackage_setting() {
      return (Map<String, Object>) this.package_setting;
   }

   public final void setPackage_setting(Map<String, ?> package_setting) {
      this.package_setting = package_setting;
   }

   public final Map<String, Object> getPrinterSettings() {
      return (Map<String, Object>) this.printerSettings;
   }

   public final void setPrinterSettings(Map<String, ?> printerSettings) {
      this.printerSettings = printerSettings;
   }

   public final Map<String, Object> getService_setting() {
      return (Map<String, Object>) this.service_setting;
   }

   public final void setService_setting(Map<String, ?> service_setting) {
      this.service_setting = service_setting;
   }

   public final Map<String, Object> getOther_setting() {
      return (Map<String, Object>) this.other_setting;
   }

   public final void setOther_setting(Map<String, ?> other_setting) {
      this.other_setting = other_setting;
   }

   public final String getTextMessage() {
      return this.textMessage;
   }

   public final void setTextMessage(String textMessage) {
      this.textMessage = textMessage;
   }

   public final String getLastMessage() {
      return this.lastMessage;
   }

   public final void setLastMessage(String lastMessage) {
      this.lastMessage = lastMessage;
   }

   public final Map<String, Object> getTags() {
      return (Map<String, Object>) this.tags;
   }

   public final void setTags(Map<String, ?> tags) {
      this.tags = tags;
   }

   public final ReceiptPrintSettings getReceiptPrintSettings() {
      return this.receiptPrintSettings;
   }

   public final void setReceiptPrintSettings(ReceiptPrintSettings receiptPrintSettings) {
      this.receiptPrintSettings = receiptPrintSettings;
   }

   public final String getReceiptPrintLogo() {
      return this.receiptPrintLogo;
   }

   public final void setReceiptPrintLogo(String receiptPrintLogo) {
      this.receiptPrintLogo = receiptPrintLogo;
   }

   public final String getNewNumberSystem() {
      return this.newNumberSystem;
   }

   public final void setNewNumberSystem(String newNumberSystem) {
      this.newNumberSystem = newNumberSystem;
   }

   /**
    * The stored key is ist, not isdCode, and it is set on both accessors so the value survives a
    * write and a later read.
    */
   @PropertyName(
      value = "ist"
   )
   public final String getIsdCode() {
      return this.isdCode;
   }

   @PropertyName(
      value = "ist"
   )
   public final void setIsdCode(String isdCode) {
      this.isdCode = isdCode;
   }

   public final String getCountryCode() {
      return this.countryCode;
   }

   public final void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   public final String getTimezone() {
      return this.timezone;
   }

   public final void setTimezone(String timezone) {
      this.timezone = timezone;
   }

   /**
    * Returns the stored list itself, so changes made through it affect this object.
    */
   public final List<String> getPaymentSetting() {
      return this.paymentSetting;
   }

   public final void setPaymentSetting(List<String> paymentSetting) {
      this.paymentSetting = paymentSetting;
   }

   public final Map<String, Object> getSms() {
      return (Map<String, Object>) this.sms;
   }

   public final void setSms(Map<String, ?> sms) {
      this.sms = sms;
   }

   public final String getLastUpdatedFrom() {
      return this.lastUpdatedFrom;
   }

   public final void setLastUpdatedFrom(String lastUpdatedFrom) {
      this.lastUpdatedFrom = lastUpdatedFrom;
   }

   public final String getCreatedFrom() {
      return this.createdFrom;
   }

   public final void setCreatedFrom(String createdFrom) {
      this.createdFrom = createdFrom;
   }

   public final String getAcquisitionSource() {
      return this.acquisitionSource;
   }

   public final void setAcquisitionSource(String acquisitionSource) {
      this.acquisitionSource = acquisitionSource;
   }

   public final String getAcquisitionMedium() {
      return this.acquisitionMedium;
   }

   public final void setAcquisitionMedium(String acquisitionMedium) {
      this.acquisitionMedium = acquisitionMedium;
   }

   public final String getIsoCurrencyCode() {
      return this.isoCurrencyCode;
   }

   public final void setIsoCurrencyCode(String isoCurrencyCode) {
      this.isoCurrencyCode = isoCurrencyCode;
   }

   public final String getNumberSystem() {
      return this.numberSystem;
   }

   public final void setNumberSystem(String numberSystem) {
      this.numberSystem = numberSystem;
   }

   public final boolean getRoundOff() {
      return this.roundOff;
   }

   public final void setRoundOff(boolean roundOff) {
      this.roundOff = roundOff;
   }

   public final int getDigitsAfterDecimal() {
      return this.digitsAfterDecimal;
   }

   public final void setDigitsAfterDecimal(int digitsAfterDecimal) {
      this.digitsAfterDecimal = digitsAfterDecimal;
   }

   /**
    * The mapper creates the object through this constructor before applying stored fields. Any
    * field the document lacks keeps the value from its declaration or from here; for example,
    * upiConfig becomes an empty map and receiptPrintLogo an empty string.
    */
   public Business() {
      this.upiConfig = new HashMap<String, Object>();
      this.receiptPrintLogo = "";
   }

   /**
    * The annotation keeps the key as oId for both reading and writing.
    */
   @PropertyName(
      value = "oId"
   )
   public final String getOId() {
      return this.oId;
   }

   @PropertyName(
      value = "oId"
   )
   public final void setOId(String oId) {
      // Throws on null, so oId stays a non-null string.
      Intrinsics.checkNotNullParameter(oId, "<set-?>");
      this.oId = oId;
   }

   public final ObjectValidationResult validate() {
      return new ObjectValidationResult(true, null);
   }
}
