/*
 * Parcelable.Creator that rebuilds a ParcelableBarcode from a parcel. It reads tagged fields one
 * after another until the parcel position reaches a bound obtained at the start. Each field number
 * from 1 to 15 is stored in a local variable, and any other number goes to the default branch.
 * After a final call with the bound, it builds the barcode from the collected values.
 */
package com.synevik.library;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableBarcodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below stops when dataPosition() reaches this value, and the same value is
        // passed to the closing call after the loop.
        int end = SafeParcelReader.A(parcel);
        // Fields absent from the parcel keep these defaults: 0 for both ints and null for every
        // reference, and that is what the constructor receives.
        int secondInt = 0;
        String firstString = null;
        String secondString = null;
        byte[] bytes = null;
        Point[] points = null;
        EmailInfo emailInfo = null;
        PhoneInfo phoneInfo = null;
        SmsInfo smsInfo = null;
        WifiInfo wifiInfo = null;
        UrlInfo urlInfo = null;
        GeoPointInfo geoPointInfo = null;
        ContactInfo contactInfo = null;
        DriverLicenseInfo driverLicenseInfo = null;
        ExtraInfo extraInfo = null;
        int firstInt = 0;
        // Fields may arrive in any order. If a field number repeats, the later value overwrites
        // the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.s(parcel);
            // Switches on the field number taken from each header.
            switch (SafeParcelReader.k(header)) {
                case 1:
                    firstInt = SafeParcelReader.u(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelReader.e(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.e(parcel, header);
                    break;
                case 4:
                    bytes = SafeParcelReader.b(parcel, header);
                    break;
                case 5:
                    // Points are rebuilt element by element with the platform's Point.CREATOR.
                    points = SafeParcelReader.h(parcel, header, Point.CREATOR);
                    break;
                case 6:
                    secondInt = SafeParcelReader.u(parcel, header);
                    break;
                case 7:
                    // Each nested info object for fields 7 to 15 is rebuilt with its own type's
                    // CREATOR.
                    emailInfo = SafeParcelReader.d(parcel, header, EmailInfo.CREATOR);
                    break;
                case 8:
                    phoneInfo = SafeParcelReader.d(parcel, header, PhoneInfo.CREATOR);
                    break;
                case 9:
                    smsInfo = SafeParcelReader.d(parcel, header, SmsInfo.CREATOR);
                    break;
                case 10:
                    wifiInfo = SafeParcelReader.d(parcel, header, WifiInfo.CREATOR);
                    break;
                case 11:
                    urlInfo = SafeParcelReader.d(parcel, header, UrlInfo.CREATOR);
                    break;
                case 12:
                    geoPointInfo = SafeParcelReader.d(parcel, header, GeoPointInfo.CREATOR);
                    break;
                case 13:
                    contactInfo = SafeParcelReader.d(parcel, header, ContactInfo.CREATOR);
                    break;
                case 14:
                    driverLicenseInfo = SafeParcelReader.d(parcel, header, DriverLicenseInfo.CREATOR);
                    break;
                case 15:
                    extraInfo = SafeParcelReader.d(parcel, header, ExtraInfo.CREATOR);
                    break;
                // Every field number outside 1 to 15 lands here rather than in a numbered case, so
                // an unrecognized field does not stop the loop.
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        // The constructor arguments follow field numbers 1 to 15 in order. Field 6, secondInt,
        // sits between the points and the email info.
        return new ParcelableBarcode(firstInt, firstString, secondString, bytes, points, secondInt, emailInfo, phoneInfo, smsInfo, wifiInfo, urlInfo, geoPointInfo, contactInfo, driverLicenseInfo, extraInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed ParcelableBarcode array whose elements are all null.
        return new ParcelableBarcode[size];
    }
}
