/*
 * Firestore-mapped expense or income record whose properties are stored under short keys set by
 * PropertyName, with ts stamped by the server when it is written as null. getType returns the
 * stored type or derives one from the sign of the amount. Because Firestore reads public getters
 * when writing, the derived value is saved as type even when none was set.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

public final class ExpenseEntry {
    private double amount;
    private String categoryId;
    private String createdByEmail;
    private String createdById;
    private String createdByName;
    /**
     * createdDate has no ServerTimestamp, so it holds whatever time the caller set, or null.
     */
    private Timestamp createdDate;
    private String note;
    @ServerTimestamp
    private Timestamp ts;
    private String type;
    private String id = "";
    /**
     * Starts empty and its setter rejects null, while categoryId beside it may stay null; the two
     * are set separately and nothing here keeps them in step.
     */
    private String categoryName = "";

    // Without a stored type, the sign of the amount decides it.
    public final String getType() {
        String type = this.type;
        // A stored type wins even when it contradicts the sign; for example, type income with
        // amount -5.0 still returns income.
        if (type != null) {
            return type;
        }
        double amount = this.amount;
        // Worked cases: -12.5 gives expense and 0.0 gives income, while NaN fails both
        // comparisons, so the empty string is returned.
        return amount < 0.0d ? "expense" : amount >= 0.0d ? "income" : "";
    }

    /**
     * Each getter carries the same PropertyName value as its setter, so a rename on one side alone splits
     * the pair.
     */
    @PropertyName("a")
    public final double getAmount() {
        return this.amount;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    @PropertyName("c")
    public final String getCategoryName() {
        return this.categoryName;
    }

    @PropertyName("bE")
    public final String getCreatedByEmail() {
        return this.createdByEmail;
    }

    @PropertyName("bId")
    public final String getCreatedById() {
        return this.createdById;
    }

    @PropertyName("bN")
    public final String getCreatedByName() {
        return this.createdByName;
    }

    @PropertyName("d")
    public final Timestamp getCreatedDate() {
        return this.createdDate;
    }

    public final String getId() {
        return this.id;
    }

    @PropertyName("n")
    public final String getNote() {
        return this.note;
    }

    /**
     * ts, categoryId, id and type carry no PropertyName annotation, unlike the other properties.
     */
    public final Timestamp getTs() {
        return this.ts;
    }

    @PropertyName("a")
    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @PropertyName("c")
    public final void setCategoryName(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    @PropertyName("bE")
    public final void setCreatedByEmail(String createdByEmail) {
        this.createdByEmail = createdByEmail;
    }

    @PropertyName("bId")
    public final void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    @PropertyName("bN")
    public final void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    @PropertyName("d")
    public final void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @PropertyName("n")
    public final void setNote(String note) {
        this.note = note;
    }

    public final void setTs(Timestamp ts) {
        this.ts = ts;
    }

    /**
     * Setting null brings back the sign-derived value in getType.
     */
    public final void setType(String type) {
        this.type = type;
    }

}
