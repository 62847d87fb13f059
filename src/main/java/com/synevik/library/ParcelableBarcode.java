/*
 * Holds a decoded barcode as a set of final values and writes them to an Android Parcel. These
 * values are the format codes, the raw and display text, the raw bytes, the corner points and one
 * optional typed payload object per kind of content. Construction only stores the arguments.
 * writeToParcel wraps every field, each under its own fixed numeric id, between a begin and finish
 * marker through ParcelWriter. CREATOR is the Parcelable.Creator the platform uses to rebuild
 * instances.
 */
package com.synevik.library;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBarcode extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableBarcode> CREATOR =
            new ParcelCreator2();

    public final int format;

    public final String rawValue;

    public final String displayValue;

    public final byte[] rawBytes;

    public final Point[] points;

    public final int valueFormat;

    public final EmailParcel email;

    public final PhoneParcel phone;

    public final SmsParcel sms;

    public final WifiParcel wifi;

    public final UrlBookmarkParcel url;

    public final GeoPointParcel geoPoint;

    public final ContactInfoParcel contactInfo;

    public final DriverLicenseParcel driverLicense;

    public final CalendarEventParcel calendarEvent;

    /**
     * Stores every argument as given; arrays and payload objects are kept by reference and not
     * checked for null.
     */
    public ParcelableBarcode(
            int format,
            String rawValue,
            String displayValue,
            byte[] rawBytes,
            Point[] points,
            int valueFormat,
            EmailParcel email,
            PhoneParcel phone,
            SmsParcel sms,
            WifiParcel wifi,
            UrlBookmarkParcel url,
            GeoPointParcel geoPoint,
            ContactInfoParcel contactInfo,
            DriverLicenseParcel driverLicense,
            CalendarEventParcel calendarEvent
    ) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.points = points;
        this.valueFormat = valueFormat;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned by beginObject must be passed to finishObject to close this object's
        // section of the parcel.
        int flags1 = ParcelWriter.beginObject(out);
        // Field ids run from 1 to 15 in declaration order; changing an id or the kind of write
        // used for a field changes the written layout.
        ParcelWriter.writeInt(out, 1, this.format);
        ParcelWriter.writeString(out, 2, this.rawValue, false);
        ParcelWriter.writeString(out, 3, this.displayValue, false);
        ParcelWriter.writeByteArray(out, 4, this.rawBytes, false);
        // The points array and the nested payloads receive the caller's flags so each element
        // writes itself with the same parcel flags.
        ParcelWriter.writeTypedArray(out, 5, this.points, flags, false);
        ParcelWriter.writeInt(out, 6, this.valueFormat);
        ParcelWriter.writeParcelable(out, 7, this.email, flags, false);
        ParcelWriter.writeParcelable(out, 8, this.phone, flags, false);
        ParcelWriter.writeParcelable(out, 9, this.sms, flags, false);
        ParcelWriter.writeParcelable(out, 10, this.wifi, flags, false);
        ParcelWriter.writeParcelable(out, 11, this.url, flags, false);
        ParcelWriter.writeParcelable(out, 12, this.geoPoint, flags, false);
        ParcelWriter.writeParcelable(out, 13, this.contactInfo, flags, false);
        ParcelWriter.writeParcelable(out, 14, this.driverLicense, flags, false);
        ParcelWriter.writeParcelable(out, 15, this.calendarEvent, flags, false);
        ParcelWriter.finishObject(out, flags1);
    }
}
