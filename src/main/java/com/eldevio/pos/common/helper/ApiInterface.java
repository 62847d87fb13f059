package com.eldevio.pos.common.helper;

import com.eldevio.pos.common.model.CountryCodes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The country lookup service (see {@link ApiClient}): a country by its ISO code, or the country
 * of the caller's IP address, each with its dial code and currency.
 */
public interface ApiInterface {

    @GET("getCountryByID")
    Call<CountryCodes> getCountryByID(@Query("id") String id);

    @GET("getCountryByIP")
    Call<CountryCodes> getCountryByIP();
}
