/*
 * Carries one expense record across a Parcel as a safe-parcel object. The constructor sets sixteen
 * final fields once, and writeToParcel writes them in declaration order under ids 2 to 17, leaving
 * id 1 unused. The static CREATOR is the way back, so it must read the same ids this class writes.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable expense request: who, when, what category and amount, how paid, and its sync state (fields 2 to 17).
 * ExpenseRequestCreator reads it back.
 */
public final class ExpenseRequest extends AbstractSafeParcelable {

    /**
     * Android finds the Creator through this static field named CREATOR when it unparcels the
     * object, so the field's name and its static modifier are both required.
     */
    public static final Parcelable.Creator<ExpenseRequest> CREATOR = new ExpenseRequestCreator();

    /**
     * Amounts, dates and the proof all travel as text, so this class never parses a number or a
     * time; any of the strings may be null.
     */
    public final String id;
    public final String businessId;
    public final String userId;
    public final String date;
    public final String category;
    public final String amount;
    public final String staffId;
    public final String note;
    /**
     * The three flags (ids 10, 11 and 16) can't be absent from the parcel: false is written just
     * like true.
     */
    public final boolean amountDelivered;
    public final boolean amountUnpaid;
    public final String paymentMode;
    public final String createdAt;
    public final String updatedAt;
    public final String compressedProof;
    public final boolean sent;
    public final String offlineId;

    /**
     * Stores each argument as given, with no check or copy. Nine strings precede the first
     * boolean, so swapping two of them still compiles but puts a value under the wrong id.
     */
    public ExpenseRequest(String id, String businessId, String userId, String date, String category, String amount, String staffId, String note, boolean amountDelivered, boolean amountUnpaid, String paymentMode, String createdAt, String updatedAt, String compressedProof, boolean sent, String offlineId) {
        this.id = id;
        this.businessId = businessId;
        this.userId = userId;
        this.date = date;
        this.category = category;
        this.amount = amount;
        this.staffId = staffId;
        this.note = note;
        this.amountDelivered = amountDelivered;
        this.amountUnpaid = amountUnpaid;
        this.paymentMode = paymentMode;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.compressedProof = compressedProof;
        this.sent = sent;
        this.offlineId = offlineId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header's position, and finishObjectHeader then fills in
        // the total length there, so every field write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string writes no entry at all for its id, so the reader
        // finds that id missing rather than an explicit null.
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeString(dest, 3, businessId, false);
        SafeParcelWriter.writeString(dest, 4, userId, false);
        SafeParcelWriter.writeString(dest, 5, date, false);
        SafeParcelWriter.writeString(dest, 6, category, false);
        SafeParcelWriter.writeString(dest, 7, amount, false);
        SafeParcelWriter.writeString(dest, 8, staffId, false);
        SafeParcelWriter.writeString(dest, 9, note, false);
        SafeParcelWriter.writeBoolean(dest, 10, amountDelivered);
        SafeParcelWriter.writeBoolean(dest, 11, amountUnpaid);
        SafeParcelWriter.writeString(dest, 12, paymentMode, false);
        SafeParcelWriter.writeString(dest, 13, createdAt, false);
        SafeParcelWriter.writeString(dest, 14, updatedAt, false);
        SafeParcelWriter.writeString(dest, 15, compressedProof, false);
        SafeParcelWriter.writeBoolean(dest, 16, sent);
        SafeParcelWriter.writeString(dest, 17, offlineId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
