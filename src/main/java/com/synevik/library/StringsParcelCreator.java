/*
 * Reads a safe-parcel object with seven optional string fields, ids 2 to 8, and builds an h1a from
 * them in id order; newArray creates h1a arrays.
 */
package com.synevik.library;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringsParcelCreator implements android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		String field2 = null;
		String field3 = null;
		String field4 = null;
		String field5 = null;
		String field6 = null;
		String field7 = null;
		String field8 = null;
		// validateObjectHeader returns the object's end position, and the loop reads field headers
		// until the parcel position reaches it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < end) {
			int field_code = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(field_code)) {
				case 2:
					field2 = SafeParcelReader.createString(parcel, field_code);
					break;
				case 3:
					field3 = SafeParcelReader.createString(parcel, field_code);
					break;
				case 4:
					field4 = SafeParcelReader.createString(parcel, field_code);
					break;
				case 5:
					field5 = SafeParcelReader.createString(parcel, field_code);
					break;
				case 6:
					field6 = SafeParcelReader.createString(parcel, field_code);
					break;
				case 7:
					field7 = SafeParcelReader.createString(parcel, field_code);
					break;
				case 8:
					field8 = SafeParcelReader.createString(parcel, field_code);
					break;
				// Unknown ids are skipped, so data with extra fields still parses; fields that are
				// absent stay null.
				default:
					SafeParcelReader.skipUnknownField(parcel, field_code);
					break;
			}
		}
		// Checks that reading stopped exactly at the object's end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new h1a(field2, field3, field4, field5, field6, field7, field8);
	}

	@Override
	public final Object[] newArray(int i) {
		return new h1a[i];
	}
}
