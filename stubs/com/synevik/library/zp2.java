package com.synevik.library;

/**
 * Stand-in for Firestore's GeoPoint (obfuscated name zp2): a latitude and longitude pair that
 * the stand-in store keeps as a map of its two fields.
 */
public class zp2 {
    private double latitude;
    private double longitude;

    public zp2() {
    }

    public zp2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
