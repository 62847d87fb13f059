/*
 * Holds a user's profile and settings and also tracks a chosen set of changes. The setters for
 * email, installInstanceId, lastLoginDeviceId, name, phone, resellerId, wlId and oId write their
 * field and put the same value into child under that name. setcAt() and setuAt() put only a
 * Firestore server-timestamp sentinel into child. Every other setter, including setcAt(Timestamp)
 * and setuAt(Timestamp), changes only its field, so child never sees those values. getChild
 * returns the map itself, not a copy.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class Users {

    public ArrayList<String> hiddenReports;
    public ArrayList<String> visibleReports;
    /**
     * businessCount and phoneNumberVerified are primitives, so they read 0 and false when unset or
     * absent from stored data.
     */
    public int businessCount;
    public String email;
    public String FCM;
    public String installInstanceId;
    public String isdCode;
    public String lastLoginDeviceId;
    public String name;
    public String phone;
    public String phoneNumber;
    public boolean phoneNumberVerified;
    public String playerId;
    public String resellerId;
    public String wlId;

    /**
     * currency_settings is an untyped map read and written through getCurrencySettings and
     * setCurrencySettings. Those accessor names drop the underscore, unlike getNumber_system and
     * getTime_system, which keep it.
     */
    public Map<String, Object> currency_settings;
    public String number_system;
    public String time_system;

    public String partnerCode;
    public String partnerType;
    /**
     * A boxed Boolean, so an unset value stays null, separate from an explicit true or false.
     * Unboxing it while null throws NullPointerException.
     */
    public Boolean concurrentLoginDisabled;

    /**
     * Starts empty for each object and is never cleared here, so it accumulates every recorded
     * setter call until the map is replaced. A later call to the same setter overwrites that key.
     */
    public Map<String, Object> child = new HashMap<>();

    public void setEmail(String email) {
        this.email = email;
        child.put("email", email);
    }

    public void setInstallInstanceId(String installInstanceId) {
        this.installInstanceId = installInstanceId;
        child.put("installInstanceId", installInstanceId);
    }

    public void setLastLoginDeviceId(String lastLoginDeviceId) {
        this.lastLoginDeviceId = lastLoginDeviceId;
        child.put("lastLoginDeviceId", lastLoginDeviceId);
    }

    public void setName(String name) {
        this.name = name;
        child.put("name", name);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        child.put("phone", phone);
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
        child.put("resellerId", resellerId);
    }

    public void setWlId(String wlId) {
        this.wlId = wlId;
        child.put("wlId", wlId);
    }

    /**
     * This no-argument overload writes FieldValue.serverTimestamp() into child under cAt and leaves the cAt field as it
     * was. setcAt(Timestamp) does the reverse.
     */
    public void setcAt() {
        child.put("cAt", FieldValue.serverTimestamp());
    }

    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;
        child.put("oId", oId);
    }

    /**
     * As with setcAt(), this writes FieldValue.serverTimestamp() only into child under uAt. The uAt field changes only
     * through setuAt(Timestamp).
     */
    public void setuAt() {
        child.put("uAt", FieldValue.serverTimestamp());
    }

    //cAt
    public Timestamp cAt;

    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    @PropertyName("cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    //oId
    public String oId;

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    //uAt
    public Timestamp uAt;

    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    @PropertyName("uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    public int getBusinessCount() {
        return businessCount;
    }

    public Map<String, Object> getChild() {
        return child;
    }

    public Boolean getConcurrentLoginDisabled() {
        return concurrentLoginDisabled;
    }

    public Map<String, Object> getCurrencySettings() {
        return currency_settings;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<String> getHiddenReports() {
        return hiddenReports;
    }

    public String getInstallInstanceId() {
        return installInstanceId;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getLastLoginDeviceId() {
        return lastLoginDeviceId;
    }

    public String getName() {
        return name;
    }

    public String getNumber_system() {
        return number_system;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getResellerId() {
        return resellerId;
    }

    public String getTime_system() {
        return time_system;
    }

    public ArrayList<String> getVisibleReports() {
        return visibleReports;
    }

    public String getWlId() {
        return wlId;
    }

    public boolean isPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public void setBusinessCount(int businessCount) {
        this.businessCount = businessCount;
    }

    /**
     * Replaces the map that the recording setters write into. Passing null makes each of those
     * setters throw NullPointerException on its next call, and passing one map to two Users lets
     * both write into it.
     */
    public void setChild(Map<String, Object> child) {
        this.child = child;
    }

    public void setConcurrentLoginDisabled(Boolean concurrentLoginDisabled) {
        this.concurrentLoginDisabled = concurrentLoginDisabled;
    }

    public void setCurrencySettings(Map<String, Object> currency_settings) {
        this.currency_settings = currency_settings;
    }

    public void setHiddenReports(ArrayList<String> hiddenReports) {
        this.hiddenReports = hiddenReports;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public void setNumber_system(String number_system) {
        this.number_system = number_system;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberVerified(boolean phoneNumberVerified) {
        this.phoneNumberVerified = phoneNumberVerified;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setTime_system(String time_system) {
        this.time_system = time_system;
    }

    public void setVisibleReports(ArrayList<String> visibleReports) {
        this.visibleReports = visibleReports;
    }

    /**
     * The annotations fix the stored key as FCM on both getter and setter, matching the upper-case
     * field name.
     */
    @PropertyName("FCM")
    public String getFCM() {
        return FCM;
    }

    @PropertyName("FCM")
    public void setFCM(String FCM) {
        this.FCM = FCM;
    }
}
