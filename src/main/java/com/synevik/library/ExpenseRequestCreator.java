/*
 * Rebuilds an ExpenseRequest from a Parcel written in the SafeParcelable field format, and creates
 * typed arrays for the Parcelable machinery. createFromParcel reads the object header to learn
 * where the object ends, then reads field headers one by one, storing each known field id into a
 * local and skipping unknown ids. Fields absent from the parcel keep their defaults, null for
 * strings and false for booleans, before all of them are passed to the ExpenseRequest constructor.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExpenseRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, which bounds
        // the loop below.
        int start = SafeParcelReader.validateObjectHeader(parcel);
        String id = null, businessId = null, userId = null, date = null, category = null, amount = null,
               staffId = null, note = null, paymentMode = null;
        boolean amountDelivered = false, amountUnpaid = false;
        String createdAt = null, updatedAt = null, compressedProof = null;
        boolean sent = false;
        String offlineId = null;

        while (parcel.dataPosition() < start) {
            int parcelPos = SafeParcelReader.readHeader(parcel);
            // Each header packs a field id with the field's size. The id alone chooses the local,
            // so fields may come in any order, and a repeated id keeps its last value.
            switch (SafeParcelReader.getFieldId(parcelPos)) {
                case 2: id = SafeParcelReader.createString(parcel, parcelPos); break;
                case 3: businessId = SafeParcelReader.createString(parcel, parcelPos); break;
                case 4: userId = SafeParcelReader.createString(parcel, parcelPos); break;
                case 5: date = SafeParcelReader.createString(parcel, parcelPos); break;
                case 6: category = SafeParcelReader.createString(parcel, parcelPos); break;
                case 7: amount = SafeParcelReader.createString(parcel, parcelPos); break;
                case 8: staffId = SafeParcelReader.createString(parcel, parcelPos); break;
                case 9: note = SafeParcelReader.createString(parcel, parcelPos); break;
                case 10: amountDelivered = SafeParcelReader.readBoolean(parcel, parcelPos); break;
                case 11: amountUnpaid = SafeParcelReader.readBoolean(parcel, parcelPos); break;
                case 12: paymentMode = SafeParcelReader.createString(parcel, parcelPos); break;
                case 13: createdAt = SafeParcelReader.createString(parcel, parcelPos); break;
                case 14: updatedAt = SafeParcelReader.createString(parcel, parcelPos); break;
                case 15: compressedProof = SafeParcelReader.createString(parcel, parcelPos); break;
                case 16: sent = SafeParcelReader.readBoolean(parcel, parcelPos); break;
                case 17: offlineId = SafeParcelReader.createString(parcel, parcelPos); break;
                // Unknown ids are skipped by their recorded size, so a parcel carrying extra
                // fields still reads correctly.
                default: SafeParcelReader.skipUnknownField(parcel, parcelPos); break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, start);
        // The arguments follow field ids 2 through 17 in order, which must match the
        // ExpenseRequest constructor's parameter order.
        return new ExpenseRequest(id, businessId, userId, date, category, amount, staffId, note, amountDelivered,
                                  amountUnpaid, paymentMode, createdAt, updatedAt, compressedProof, sent, offlineId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExpenseRequest[size];
    }
}
