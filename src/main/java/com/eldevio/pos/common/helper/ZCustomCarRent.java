/*
 * Static car-related helpers that keep no state: each setter discards its argument, each String
 * getter returns an empty string, is returns false and getCarBrandList returns a new empty list.
 * The other void methods have empty bodies except callCar_Rent, which reads one map entry and
 * drops the result, so calling order never matters.
 */
package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZCustomCarRent {

    public static void getInstance(FragmentActivity hp) {

    }

    public static void callVIN(Activity activity) {

    }

    public static void clear() {
    }

    public static void callCar_Rent(Activity activity, Map<String, Object> obj, String from) {
        // Only touches the "print" value; nothing is printed here.
        if (obj.containsKey("print")) {
            // A null map, or a "print" key mapped to null, throws NullPointerException here.
            obj.get("print").toString();
        }
    }

    public static void callManagement(Context context) {

    }

    /**
     * Callback with a single no-argument update method; nothing in this class invokes it.
     */
    public interface CarZ {
        void update();
    }


    public static String getType() {
        return "";
    }

    public static String sos() {
        return "";
    }

    public static void setvin(String s) {
    }

    public static void setPlate(String s) {
    }

    public static void setSos(String s) {
    }

    public static String vin() {
        return "";
    }

    public static String plate() {
        return "";
    }

    public static boolean is() {
        return false;
    }

    /**
     * Ignores its argument and returns an empty string for any input, including null.
     */
    public static String getUrl(String string) {
        return "";
    }

    public static void setCarBrandURL(String string) {
    }

    public static String carBrandURL() {
        return "";
    }


    public static void setCarBrandName(String string) {
    }

    public static String carBrandName() {
        return "";
    }

    /**
     * Builds a fresh mutable list on each call, so a caller adding to it does not affect later
     * calls.
     */
    public static List<String> getCarBrandList(FragmentActivity hp) {
        return new ArrayList<>();
    }
}
