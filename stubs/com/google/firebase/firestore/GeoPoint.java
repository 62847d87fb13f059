package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's GeoPoint (firebase-firestore is not served): a latitude and longitude pair that
 * the stand-in store keeps as a map of its two fields.
 */
public class GeoPoint {
    private double latitude;
    private double longitude;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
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
