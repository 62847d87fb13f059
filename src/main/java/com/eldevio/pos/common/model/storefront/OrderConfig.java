/*
 * Holds a storefront's ordering settings: which order kinds are switched on, stock rules, allowed
 * countries, delivery and packing charges, delivery slots and the message shown after success. The
 * fields are public but also have get/set pairs. The boolean getters use the get prefix, so
 * Firestore's mapping derives the same property names as the fields. Unknown document keys are
 * ignored when reading.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.List;

@IgnoreExtraProperties
public class OrderConfig {
    public boolean allowOrderOnNoStock;
    public boolean enquiryEnabled;
    public boolean deliveryEnabled;
    public boolean pickupEnabled;
    public boolean orderEnabled;
    public List<String> enabledCountries;
    public DeliveryCharge deliveryCharge;
    public String messageAfterSuccess;
    public boolean publishItemsStock;
    public List<DeliverySlot> deliverySlots;
    /**
     * The field name is capitalised, so both annotations fix the Gson and Firestore key to
     * "packingCharge", matching the key the getter and setter imply.
     */
    @SerializedName("packingCharge")
    @PropertyName("packingCharge")
    public PackingCharge PackingCharge;

    /**
     * Firestore's object mapping needs this no-argument constructor. Instances built this way
     * start with every boolean false and every reference null, including deliverySlots and
     * deliveryCharge.
     */
    public OrderConfig(){

    }
    /**
     * Builds a starting config with a fresh DeliveryCharge, an empty slot list and
     * publishItemsStock set to true. orderEnabled, deliveryEnabled, pickupEnabled and
     * allowOrderOnNoStock stay false, and the packing charge and success message stay null. The
     * country list is stored as passed in.
     */
    public OrderConfig(boolean enquiryEnabled, List<String> enabledCountries) {
        this.enquiryEnabled = enquiryEnabled;
        this.enabledCountries = enabledCountries;
        this.deliveryCharge = new DeliveryCharge();
        this.publishItemsStock = true;
        this.deliverySlots = new ArrayList<>();
    }

    public boolean getAllowOrderOnNoStock() {
        return allowOrderOnNoStock;
    }

    public DeliveryCharge getDeliveryCharge() {
        return deliveryCharge;
    }


    public boolean getDeliveryEnabled() {
        return deliveryEnabled;
    }

    public List<DeliverySlot> getDeliverySlots() {
        return deliverySlots;
    }

    public List<String> getEnabledCountries() {
        return enabledCountries;
    }

    public boolean getEnquiryEnabled() {
        return enquiryEnabled;
    }

    public String getMessageAfterSuccess() {
        return messageAfterSuccess;
    }

    public boolean getOrderEnabled() {
        return orderEnabled;
    }

    public PackingCharge getPackingCharge() {
        return PackingCharge;
    }

    public boolean getPickupEnabled() {
        return pickupEnabled;
    }

    public boolean getPublishItemsStock() {
        return publishItemsStock;
    }

    public void setAllowOrderOnNoStock(boolean allowOrderOnNoStock) {
        this.allowOrderOnNoStock = allowOrderOnNoStock;
    }

    public void setDeliveryCharge(DeliveryCharge deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public void setDeliverySlots(List<DeliverySlot> deliverySlots) {
        this.deliverySlots = deliverySlots;
    }

    public void setEnabledCountries(List<String> enabledCountries) {
        this.enabledCountries = enabledCountries;
    }

    public void setEnquiryEnabled(boolean enquiryEnabled) {
        this.enquiryEnabled = enquiryEnabled;
    }

    public void setMessageAfterSuccess(String messageAfterSuccess) {
        this.messageAfterSuccess = messageAfterSuccess;
    }

    public void setOrderEnabled(boolean orderEnabled) {
        this.orderEnabled = orderEnabled;
    }

    public void setPackingCharge(PackingCharge packingCharge) {
        this.PackingCharge = packingCharge;
    }

    public void setPickupEnabled(boolean pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
    }

    public void setPublishItemsStock(boolean publishItemsStock) {
        this.publishItemsStock = publishItemsStock;
    }
}
