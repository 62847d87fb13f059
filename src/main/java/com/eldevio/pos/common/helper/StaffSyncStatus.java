/*
 * Holds one staff member's sync record for a device: identifiers for the record, device and user,
 * the app version, readable user and device descriptions, and three points in time. It is a
 * mutable bean of public final getter/setter pairs over private fields with the implicit
 * no-argument constructor, the shape Firestore's class mapper uses when reading and writing
 * objects. The two Timestamp fields use the Firestore type, while deviceTimestamp is a plain long.
 */
package com.eldevio.pos.common.helper;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

/**
 * Per-device sync record for a staff member. String fields start as empty strings rather than
 * null, and each String setter passes its argument to Intrinsics.checkNotNullParameter before assigning. deviceTimestamp and
 * version stay 0 until set.
 */
public final class StaffSyncStatus {

    /**
     * Holds a plain number set by the caller; nothing in this class fills it in, unlike
     * syncTimestamp.
     */
    private long deviceTimestamp;
    @ServerTimestamp
    private Timestamp syncTimestamp;
    /**
     * Both Timestamp timestamps stay null until set, so their getters can return null, unlike the String
     * getters.
     */
    private Timestamp businessSyncTs;
    private String id = "";
    private String deviceId = "";
    private String userId = "";
    /**
     * Holds a numeric version paired with the text versionName; each is set on its own and nothing
     * keeps the two consistent.
     */
    private int version;
    private String versionName = "";
    private String userName = "";
    private String deviceModel = "";
    private String deviceName = "";
    private String deviceManufacturer = "";
    private String deviceProduct = "";


    public final Timestamp getBusinessSyncTs() {
        return this.businessSyncTs;
    }

    public final void setBusinessSyncTs(Timestamp businessSyncTs) {
        this.businessSyncTs = businessSyncTs;
    }

    public final long getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    public final void setDeviceTimestamp(long deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp;
    }

    public final Timestamp getSyncTimestamp() {
        return this.syncTimestamp;
    }

    public final void setSyncTimestamp(Timestamp syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }


    public final String getId() {
        return this.id;
    }

    /**
     * Passing null throws from checkNotNullParameter before the field changes, so id keeps its
     * previous value; the other String setters behave the same way.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setVersionName(String versionName) {
        Intrinsics.checkNotNullParameter(versionName, "<set-?>");
        this.versionName = versionName;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        Intrinsics.checkNotNullParameter(deviceModel, "<set-?>");
        this.deviceModel = deviceModel;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final void setDeviceName(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    public final void setDeviceManufacturer(String deviceManufacturer) {
        Intrinsics.checkNotNullParameter(deviceManufacturer, "<set-?>");
        this.deviceManufacturer = deviceManufacturer;
    }

    public final String getDeviceProduct() {
        return this.deviceProduct;
    }

    public final void setDeviceProduct(String deviceProduct) {
        Intrinsics.checkNotNullParameter(deviceProduct, "<set-?>");
        this.deviceProduct = deviceProduct;
    }
}
