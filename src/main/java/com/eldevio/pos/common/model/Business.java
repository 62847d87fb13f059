/*
 * Models a business document for Firestore and keeps a second, write-side view of it in the child
 * map. Most setters assign their field and then put the same value into child under the document's
 * field name, so child holds one entry per key that has been set on this instance, each with its
 * latest value. setuAt, setcAt and setIconDelete instead put Firestore sentinel values into child
 * and leave the fields as they were. Getters only read fields, so anything placed only in child is
 * not visible through them. The last group of setters assigns fields without adding anything to
 * child.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;
import com.eldevio.pos.common.helper.Reff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes Firestore's object mapper skip document fields that have no matching property in this
 * class, instead of warning about them.
 */
@IgnoreExtraProperties
public class Business {
    public String name;
    public Timestamp cAt;
    public String address;
    public String ist;
    public String timezone;
    public String resellerId;
    public String resellerCode;
    public String icon;
    public Timestamp uAt;
    public String website;
    public boolean freeUpgradeDialog;
    public String ownerName;
    public String lastMessage;
    public long receiptCount;
    public long storeFrontCount;
    public String numberSystem;
    public Map<String, Object> subscription;
    public Map<String, Object> tags;
    public String ownerPhone;
    public Map<String, Object> tax_setting;
    public List<String> paymentSetting;
    public long supplierCount;
    public GeoPoint location;
    public Map<String, Object> discount_setting;
    public Map<String, Object> delivery_setting;
    public String type;
    public Map<String, Boolean> cashierSettings;
    public Map<String, Object> sms;
    /**
     * Private with no public field, so it is reachable only through getNewNumberSystem and
     * setNewNumberSystem; the setter also records it in child, separately from numberSystem.
     */
    private String newNumberSystem;
    /**
     * Stays 0 until setDigitsAfterDecimal runs; that setter records it in child as a boxed
     * Integer, so 2 becomes the entry "digitsAfterDecimal" -> 2.
     */
    private int digitsAfterDecimal;
    public List<String> itemTags;
    public String phone;
    public String typeOther;
    public Map<String, Object> service_setting;
    public String country;
    public String ref_uid;
    public Map<String, Object> other_setting;
    public ReceiptPrintSettings receiptPrintSettings;
    public String wlId;
    public String textMessage;
    public String replyEmail;
    public String oId;
    public Map<String, Object> printerSettings;
    /**
     * Set by both setCurrency and setIsoCurrencyCode, which record it in child under
     * "isoCurrencyCode"; getIsoCurrencyCode and getCurrency both return this same field.
     */
    private String isoCurrencyCode;
    public long customerCount;
    public long staffCount;
    public boolean table;
    public List<String> reportsConfig;
    public String countryCode;
    public boolean roundOff;
    public String z_custom;

    public String sfId;
    public long itemCount;

    public boolean autoEmail;
    private String acquisitionMedium;
    private String acquisitionSource;
    public Map<String, Object> package_setting;
    public String placeId;
    private boolean hasTableOrParkSet;
    public long tableCount;
    public List<Integer> placeType;
    public String receiptPrintLogo;
    private String createdFrom;
    public String tax_no;
    public String ownerEmail;
    public String ownerId;
    public String phoneRaw;

    public String subscriptionPricingId;

    /**
     * Starts as an empty map, so getUpiConfig returns non-null until setUpiConfig replaces it;
     * setUpiConfig(null) leaves it null, and neither path records anything in child.
     */
    public Map<String, Object> upiConfig = new HashMap<>();
    /**
     * Pending field values keyed by document field name. A later set of the same key overwrites
     * the earlier entry, and a null argument is stored as a null value rather than removing the
     * key. List and map arguments are put in by reference, so later changes to those objects also
     * show in child. Nothing here clears child.
     */
    public Map<String, Object> child = new HashMap<>();

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
        child.put("textMessage", textMessage);
    }
    public void setReplyEmail(String replyEmail) {
        this.replyEmail = replyEmail;
        child.put("replyEmail", replyEmail);
    }

    public String getIcon() {
        return icon;
    }
    public void setDigitsAfterDecimal(int digitsAfterDecimal) {
        this.digitsAfterDecimal = digitsAfterDecimal;
        child.put("digitsAfterDecimal", digitsAfterDecimal);
    }
    public void setNewNumberSystem(String newNumberSystem) {
        this.newNumberSystem = newNumberSystem;
        child.put("newNumberSystem", newNumberSystem);
    }


    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    /**
     * Returns only the cAt field; setcAt queues a server timestamp in child without changing it,
     * so this getter does not reflect that call.
     */
    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }


    public int getDigitsAfterDecimal() {
        return digitsAfterDecimal;
    }

    public String getName() {
        return name;
    }

    public long getReceiptCount() {
        return receiptCount;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getWebsite() {
        return website;
    }

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    public String getAddress() {
        return address;
    }

    public long getStoreFrontCount() {
        return storeFrontCount;
    }

    public String getIst() {
        return ist;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    public String getNumberSystem() {
        return numberSystem;
    }

    /**
     * No setter here assigns freeUpgradeDialog, so this returns false unless the public field was
     * assigned directly or by the mapper.
     */
    public boolean getFreeUpgradeDialog() {
        return freeUpgradeDialog;
    }
    /**
     * Same field as getCurrency, so the two always return the same value.
     */
    public String getIsoCurrencyCode() {
        return isoCurrencyCode;
    }

    public List<String> getPaymentSetting() {
        return paymentSetting;
    }

    public long getItemCount() {
        return itemCount;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Map<String, Object> getTax_setting() {
        return tax_setting;
    }

    public String getNewNumberSystem() {
        return newNumberSystem;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public List<Integer> getPlaceType() {
        return placeType;
    }

    public long getSupplierCount() {
        return supplierCount;
    }

    public List<String> getItemTags() {
        return itemTags;
    }

    public long getTableCount() {
        return tableCount;
    }

    public boolean getAutoEmail() {
        return autoEmail;
    }

    public String getPhone() {
        return phone;
    }

    public Map<String, Object> getDelivery_setting() {
        return delivery_setting;
    }

    public String getType() {
        return type;
    }

    public Map<String, Boolean> getCashierSettings() {
        return cashierSettings;
    }

    public Map<String, Object> getDiscount_setting() {
        return discount_setting;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getCountry() {
        return country;
    }

    public Map<String, Object> getOther_setting() {
        return other_setting;
    }

    public String getTypeOther() {
        return typeOther;
    }

    public Map<String, Object> getService_setting() {
        return service_setting;
    }

    public ReceiptPrintSettings getReceiptPrintSettings() {
        return receiptPrintSettings;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getReplyEmail() {
        return replyEmail;
    }

    public String getResellerId() {
        return resellerId;
    }

    public long getCustomerCount() {
        return customerCount;
    }

    public long getStaffCount() {
        return staffCount;
    }

    public boolean getTable() {
        return table;
    }

    public String getAcquisitionMedium() {
        return acquisitionMedium;
    }

    public String getSfId() {
        return sfId;
    }

    public String getPhoneRaw() {
        return phoneRaw;
    }

    public String getAcquisitionSource() {
        return acquisitionSource;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getRef_uid() {
        return ref_uid;
    }

    public Map<String, Object> getUpiConfig() {
        return upiConfig;
    }

    public String getZ_custom() {
        return z_custom;
    }

    public boolean getRoundOff() {
        return roundOff;
    }

    public Map<String, Object> getPrinterSettings() {
        return printerSettings;
    }

    public String getTax_no() {
        return tax_no;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getWlId() {
        return wlId;
    }

    public Map<String, Object> getPackage_setting() {
        return package_setting;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public Map<String, Object> getSubscription() {
        return subscription;
    }

    public Map<String, Object> getSms() {
        return sms;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getReceiptPrintLogo() {
        return receiptPrintLogo;
    }

    public String getResellerCode() {
        return resellerCode;
    }

    public String getSubscriptionPricingId() {
        return subscriptionPricingId;
    }


    /**
     * A null argument is replaced by the value from Reff.business.R().o(), so a null argument
     * never becomes the stored oId. A non-null argument is kept as given, even if empty, and the
     * resulting value goes into both the field and child.
     */
    @PropertyName("oId")
    public void setoId(String oId) {
        if (oId != null)
            this.oId = oId;
        else
            this.oId = Reff.business.R().o();
        child.put("oId", this.oId);
    }

    /**
     * Writes the update time under both the "uAt" and "uat" keys.
     */
    @PropertyName("uAt")
    public void setuAt() {
        // The uAt field itself is left unchanged, so getuAt keeps returning the value the object
        // was built with. FieldValue.serverTimestamp() is called once for each key rather than shared.
        child.put("uat", FieldValue.serverTimestamp());
        child.put("uAt", FieldValue.serverTimestamp());
    }

    /**
     * Queues only the "cAt" key, whereas setuAt queues both "uAt" and "uat"; the cAt field keeps
     * its current value.
     */
    @PropertyName("cAt")
    public void setcAt() {
        child.put("cAt", FieldValue.serverTimestamp());
    }

    public void setAddress(String address) {
        this.address = address;
        child.put("address", address);
    }

    public void setAutoEmail(boolean autoEmail) {
        this.autoEmail = autoEmail;
        child.put("autoEmail", autoEmail);
    }


    public void setCashierSettings(Map<String, Boolean> cashierSettings) {
        this.cashierSettings = cashierSettings;
        child.put("cashierSettings", cashierSettings);
    }

    public void setCountry(String country) {
        this.country = country;
        child.put("country", country);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        child.put("countryCode", countryCode);
    }

    /**
     * createdFrom has no public field, so after this call getCreatedFrom is the only way to read
     * it from the object; the value is also recorded in child.
     */
    public void setCreatedFrom(String createdFrom) {
        this.createdFrom = createdFrom;
        child.put("createdFrom", createdFrom);
    }

    /** The app id the business was created from (read back for Kotlin property access). */
    public String getCreatedFrom() {
        return createdFrom;
    }

    /** The currency code, as setCurrency stores it (isoCurrencyCode). */
    public String getCurrency() {
        return isoCurrencyCode;
    }

    /**
     * The child key is "isoCurrencyCode", not "currency", which is why getCurrency and
     * getIsoCurrencyCode read one value.
     */
    public void setCurrency(String isoCurrencyCode) {
        this.isoCurrencyCode = isoCurrencyCode;
        child.put("isoCurrencyCode", isoCurrencyCode);
    }

    /** The stored currency code under its own key, as the store reads it back (setCurrency's value). */
    public void setIsoCurrencyCode(String isoCurrencyCode) {
        // Delegating keeps the field and the child entry in step under one key:
        // setIsoCurrencyCode("INR") leaves isoCurrencyCode equal to "INR" and
        // child.get("isoCurrencyCode") equal to "INR", exactly as setCurrency("INR") would.
        setCurrency(isoCurrencyCode);
    }

    /**
     * setIcon and setIconDelete share the "icon" key in child, so whichever runs last decides
     * whether a value or the delete sentinel is queued.
     */
    public void setIcon(String icon) {
        this.icon = icon;
        child.put("icon", icon);
    }
    public void setIconDelete() {
        // Writes FieldValue.delete() under the icon key and leaves the icon field as it was, so getIcon still
        // returns the old value after this call.
        child.put("icon", FieldValue.delete());
    }

    public void setIst(String ist) {
        this.ist = ist;
        child.put("ist", ist);
    }

    public void setItemTags(List<String> itemTags) {
        this.itemTags = itemTags;
        child.put("itemTags", itemTags);
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        child.put("lastMessage", lastMessage);
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
        child.put("location", location);
    }

    public void setName(String name) {
        this.name = name;
        child.put("name", name);
    }


    /**
     * Separate from setNewNumberSystem: each writes its own field and its own child key, and
     * neither changes the other.
     */
    public void setNumberSystem(String numberSystem) {
        this.numberSystem = numberSystem;
        child.put("numberSystem", numberSystem);
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
        child.put("ownerEmail", ownerEmail);
    }

    public void setOwnerId(String ownerId) {
        child.put("ownerId", ownerId);
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        child.put("ownerName", ownerName);
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
        child.put("ownerPhone", ownerPhone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        child.put("phone", phone);
    }

    public void setPhoneRaw(String phoneRaw) {
        this.phoneRaw = phoneRaw;
        child.put("phoneRaw", phoneRaw);
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
        child.put("placeId", placeId);
    }

    public void setPlaceType(List<Integer> placeType) {
        this.placeType = placeType;
        child.put("placeType", placeType);
    }

    public void setPrinterSettings(Map<String, Object> printerSettings) {
        this.printerSettings = printerSettings;
        child.put("printerSettings", printerSettings);
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
        child.put("resellerId", resellerId);
    }

    public void setRoundOff(boolean roundOff) {
        this.roundOff = roundOff;
        child.put("roundOff", roundOff);

    }

    /**
     * The only count with a recording setter. receiptCount, storeFrontCount, itemCount,
     * customerCount, staffCount and tableCount have no setter here and never enter child through
     * this class.
     */
    public void setSupplierCount(long supplierCount) {
        this.supplierCount = supplierCount;
        child.put("supplierCount", supplierCount);
    }

    public void setTable(boolean table) {
        this.table = table;
        child.put("table", table);
    }


    /**
     * Puts the whole map under "tags", replacing any earlier tags entry in child rather than
     * merging keys with it.
     */
    public void setTags(Map<String, Object> tags) {
        this.tags = tags;
        child.put("tags", tags);

    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
        child.put("tax_no", tax_no);
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
        child.put("timezone", timezone);
    }

    public void setType(String type) {
        this.type = type;
        child.put("type", type);
    }

    public void setTypeOther(String typeOther) {
        this.typeOther = typeOther;
        child.put("typeOther", typeOther);
    }

    public void setWebsite(String website) {
        this.website = website;
        child.put("website", website);
    }

    public void setWlId(String wlId) {
        this.wlId = wlId;
        child.put("wlId", wlId);
    }

    /**
     * This setter and every one after it assigns its field only and adds nothing to child, so
     * values set this way are absent from child's entries.
     */
    public void setAcquisitionMedium(String acquisitionMedium) {
        this.acquisitionMedium = acquisitionMedium;
    }

    public void setAcquisitionSource(String acquisitionSource) {
        this.acquisitionSource = acquisitionSource;
    }

    public void setReceiptPrintLogo(String receiptPrintLogo) {
        this.receiptPrintLogo = receiptPrintLogo;
    }

    public void setReceiptPrintSettings(ReceiptPrintSettings receiptPrintSettings) {
        this.receiptPrintSettings = receiptPrintSettings;
    }

    public void setResellerCode(String resellerCode) {
        this.resellerCode = resellerCode;
    }

    public void setSubscriptionPricingId(String subscriptionPricingId) {
        this.subscriptionPricingId = subscriptionPricingId;
    }

    public void setUpiConfig(Map<String, Object> upiConfig) {
        this.upiConfig = upiConfig;
    }
}
