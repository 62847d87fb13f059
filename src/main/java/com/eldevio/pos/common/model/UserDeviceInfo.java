/*
 * Holds one device record for a user: its id, the user id, a list of PrinterConfig entries, and
 * created and updated times as long millisecond counts. Each accessor reads or writes its field,
 * and only the String setters add a check.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserDeviceInfo {
    /**
     * Both time fields start at 0, and nothing here sets, orders or compares them.
     */
    private long createdTimeMillis;
    private String id = "";
    /**
     * printers has no default and setPrinters accepts null, so unlike id and userId it may be
     * null.
     */
    private List<PrinterConfig> printers;
    private long updatedTimeMillis;
    private String userId = "";

    public final long getCreatedTimeMillis() {
        return this.createdTimeMillis;
    }

    public final String getId() {
        return this.id;
    }

    public final List<PrinterConfig> getPrinters() {
        return this.printers;
    }

    public final long getUpdatedTimeMillis() {
        return this.updatedTimeMillis;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setCreatedTimeMillis(long createdTimeMillis) {
        this.createdTimeMillis = createdTimeMillis;
    }

    public final void setId(String id) {
        // Both String setters pass the value to Intrinsics.checkNotNullParameter before assigning.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPrinters(List<PrinterConfig> printers) {
        this.printers = printers;
    }

    public final void setUpdatedTimeMillis(long updatedTimeMillis) {
        this.updatedTimeMillis = updatedTimeMillis;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }
}
