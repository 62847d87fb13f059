/*
 * Mutable user record shaped for Firestore object mapping, with validate as its only logic. The
 * two Timestamp fields carry ServerTimestamp, so a null value at write time is filled with the
 * server's time. The cAt, uAt, oId and FCM accessors fix their stored names with PropertyName. A
 * new instance holds an empty oId and fails validate until setOId supplies a non-blank value, and
 * every other reference field starts null.
 */
package com.eldevio.pos.core.models;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;

public final class User {

    /**
     * Starts empty rather than null, so validate can call isBlank on it directly; left as is,
     * validate reports Missing fields.
     */
    private String oId = "";

    /**
     * Leaving this null when the object is written lets Firestore store the server's time; a
     * non-null value is written as given.
     */
    @ServerTimestamp
    private Timestamp cAt;

    /**
     * Same rule as cAt: for the server to stamp a later write, this must be null at that write,
     * otherwise the value already held is sent unchanged.
     */
    @ServerTimestamp
    private Timestamp uAt;

    private String name;

    private String email;

    private String phone;

    private String partnerCode;

    /**
     * Boxed, so it can also be null when never set, unlike the primitive anonymous below, which
     * can only read false or true.
     */
    private Boolean concurrentLoginDisabled;

    private String lastLoginDeviceId;

    private boolean anonymous;

    private int businessCount;

    private String FCM;

    private String resellerId;

    private String wlId;

    private String createdFrom;

    private String lastUpdatedFrom;

    /**
     * Null until setVisibleReports runs; getVisibleReports hands back this same list, so edits a
     * caller makes to it change this object's list.
     */
    private ArrayList<String> visibleReports;

    /**
     * Like visibleReports, null until set and returned by reference rather than copied.
     */
    private ArrayList<String> hiddenReports;

    private String xbeInstallInstanceId;

    private String time_system;

    private String playerId;

    /**
     * Validity depends on oId alone. The result is invalid with "Missing fields" when StringsKt.isBlank holds
     * for oId, and valid with a null message otherwise. No other field is checked, so a user with
     * only oId set passes.
     */
    public final ObjectValidationResult validate() {
        // For example an oId of three spaces counts as blank and fails, while "u1" passes.
        if (StringsKt.isBlank(this.oId)) {
            return new ObjectValidationResult(false, "Missing fields");
        }
        // The message is null on success; only the failure branch supplies text.
        return new ObjectValidationResult(true, null);
    }

    public final boolean getAnonymous() {
        return this.anonymous;
    }

    public final int getBusinessCount() {
        return this.businessCount;
    }

    /**
     * The getter and setter for each of cAt, FCM, oId and uAt carry the same PropertyName value, spelled
     * exactly like the field. A rename must keep field, accessors and annotation values in step.
     */
    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final Boolean getConcurrentLoginDisabled() {
        return this.concurrentLoginDisabled;
    }

    public final String getCreatedFrom() {
        return this.createdFrom;
    }

    public final String getEmail() {
        return this.email;
    }

    @PropertyName("FCM")
    public final String getFCM() {
        return this.FCM;
    }

    public final ArrayList<String> getHiddenReports() {
        return this.hiddenReports;
    }

    public final String getLastLoginDeviceId() {
        return this.lastLoginDeviceId;
    }

    public final String getLastUpdatedFrom() {
        return this.lastUpdatedFrom;
    }

    public final String getName() {
        return this.name;
    }

    @PropertyName("oId")
    public final String getOId() {
        return this.oId;
    }

    public final String getPartnerCode() {
        return this.partnerCode;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPlayerId() {
        return this.playerId;
    }

    public final String getResellerId() {
        return this.resellerId;
    }

    public final String getTime_system() {
        return this.time_system;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    public final ArrayList<String> getVisibleReports() {
        return this.visibleReports;
    }

    public final String getWlId() {
        return this.wlId;
    }

    public final String getXbeInstallInstanceId() {
        return this.xbeInstallInstanceId;
    }

    public final void setAnonymous(boolean value) {
        this.anonymous = value;
    }

    public final void setBusinessCount(int value) {
        this.businessCount = value;
    }

    /**
     * Setting a non-null Timestamp here means the next write stores this value instead of a server
     * time.
     */
    @PropertyName("cAt")
    public final void setCAt(Timestamp value) {
        this.cAt = value;
    }

    public final void setConcurrentLoginDisabled(Boolean value) {
        this.concurrentLoginDisabled = value;
    }

    public final void setCreatedFrom(String value) {
        this.createdFrom = value;
    }

    public final void setEmail(String value) {
        this.email = value;
    }

    @PropertyName("FCM")
    public final void setFCM(String value) {
        this.FCM = value;
    }

    public final void setHiddenReports(ArrayList<String> value) {
        this.hiddenReports = value;
    }

    public final void setLastLoginDeviceId(String value) {
        this.lastLoginDeviceId = value;
    }

    public final void setLastUpdatedFrom(String value) {
        this.lastUpdatedFrom = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    /**
     * setOId is the only User setter that passes its value through Intrinsics.checkNotNullParameter before storing it.
     */
    @PropertyName("oId")
    public final void setOId(String value) {
        // A null argument throws here before the assignment, so oId keeps its previous value and
        // validate never meets null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.oId = value;
    }

    public final void setPartnerCode(String value) {
        this.partnerCode = value;
    }

    public final void setPhone(String value) {
        this.phone = value;
    }

    public final void setPlayerId(String value) {
        this.playerId = value;
    }

    public final void setResellerId(String value) {
        this.resellerId = value;
    }

    public final void setTime_system(String value) {
        this.time_system = value;
    }

    @PropertyName("uAt")
    public final void setUAt(Timestamp value) {
        this.uAt = value;
    }

    public final void setVisibleReports(ArrayList<String> value) {
        // Stores the list reference it is given; no copy is taken.
        this.visibleReports = value;
    }

    public final void setWlId(String value) {
        this.wlId = value;
    }

    public final void setXbeInstallInstanceId(String value) {
        // Stored as given; like the other reference-type setters except setOId, it accepts null.
        this.xbeInstallInstanceId = value;
    }
}
