/*
 * Callback interface that receives a country code string through its single onSuccess method.
 */
package com.eldevio.pos.core.services;

public interface CountryByIDCallBack {
    void onSuccess(String countryCode);
}
