/*
 * Holds app-wide settings read from Firestore as plain fields with accessors: text settings and
 * message templates, version and update flags, and several string lists. No method computes
 * anything, so each getter returns exactly what was mapped or set, and text and list fields stay
 * null until assigned.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

/**
 * With this annotation, document fields that match no member are skipped during mapping rather
 * than reported.
 */
@IgnoreExtraProperties
public class Basic {
    /**
     * Several of these hold whole lists or templates as single strings; nothing here splits or
     * parses them.
     */
    public String countryNames,nextUpdate,razorPayKey,currencyList,versionName,codeList,versionNew,currencyCode
    ,timeZone,mixpanelKey,smsSalesTemplate,smsCustomerDueTemplate;
    /**
     * Primitive int, so a missing value leaves 0 rather than null.
     */
    public int version;
    /**
     * Each list is kept as one reference; the setters store the passed list without copying it.
     */
    public List<String>time,count,length,mass,liquid,cloth;
    /**
     * Primitive, so a missing value reads as false; its getter uses the get prefix and still maps
     * to hardUpdate.
     */
    public boolean hardUpdate;
    /**
     * Boxed Boolean, so unlike hardUpdate it can be null, and callers that unbox it must handle
     * that case.
     */
    public Boolean enableOTPLess;

    public List<String> getCloth() {
        return cloth;
    }

    public String getCodeList() {
        return codeList;
    }

    public String getMixpanelKey() {
        return mixpanelKey;
    }

    public List<String> getCount() {
        return count;
    }

    public String getCountryNames() {
        return countryNames;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyList() {
        return currencyList;
    }

    public Boolean getEnableOTPLess() {
        return enableOTPLess;
    }

    public boolean getHardUpdate() {
        return hardUpdate;
    }

    public List<String> getLength() {
        return length;
    }

    public List<String> getLiquid() {
        return liquid;
    }

    public List<String> getMass() {
        return mass;
    }

    public String getNextUpdate() {
        return nextUpdate;
    }

    public String getRazorPayKey() {
        return razorPayKey;
    }

    public String getSmsCustomerDueTemplate() {
        return smsCustomerDueTemplate;
    }


    public int getVersion() {
        return version;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getSmsSalesTemplate() {
        return smsSalesTemplate;
    }

    public List<String> getTime() {
        return time;
    }

    public String getVersionNew() {
        return versionNew;
    }

    public void setCloth(List<String> cloth) {
        this.cloth = cloth;
    }

    public void setCodeList(String codeList) {
        this.codeList = codeList;
    }

    public void setCount(List<String> count) {
        this.count = count;
    }

    public void setCountryNames(String countryNames) {
        this.countryNames = countryNames;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyList(String currencyList) {
        this.currencyList = currencyList;
    }

    /**
     * Accepts null, which the primitive-typed update flag setter cannot.
     */
    public void setEnableOTPLess(Boolean enableOTPLess) {
        this.enableOTPLess = enableOTPLess;
    }

    public void setHardUpdate(boolean hardUpdate) {
        this.hardUpdate = hardUpdate;
    }

    public void setLength(List<String> length) {
        this.length = length;
    }

    public void setLiquid(List<String> liquid) {
        this.liquid = liquid;
    }

    public void setMass(List<String> mass) {
        this.mass = mass;
    }

    public void setMixpanelKey(String mixpanelKey) {
        this.mixpanelKey = mixpanelKey;
    }

    public void setNextUpdate(String nextUpdate) {
        this.nextUpdate = nextUpdate;
    }

    public void setRazorPayKey(String razorPayKey) {
        this.razorPayKey = razorPayKey;
    }

    public void setSmsCustomerDueTemplate(String smsCustomerDueTemplate) {
        this.smsCustomerDueTemplate = smsCustomerDueTemplate;
    }

    public void setSmsSalesTemplate(String smsSalesTemplate) {
        this.smsSalesTemplate = smsSalesTemplate;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * setVersionNew and setVersionName write separate fields; nothing here ties either one to the
     * int version.
     */
    public void setVersionNew(String versionNew) {
        this.versionNew = versionNew;
    }
}
