/*
 * Declares two Retrofit GET calls that both return CountryDetectionInfo: one with no parameters,
 * and one that sends a country code as the id query parameter.
 */
package com.eldevio.pos.core.retrofit;

import com.eldevio.pos.core.models.CountryDetectionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpLocationApi {
    @GET("getCountryByIP")
    Call<CountryDetectionInfo> getCountryByIP();

    @GET("getCountryByID")
    Call<CountryDetectionInfo> getCountryByID(@Query("id") String countryCode);
}
