/*
 * Looks up country settings through ApiInterface, saves them with LocalSave.saveCountrySettings
 * and then reports to a callback. Requests are enqueued, so results arrive later. HTTP errors,
 * failures and exceptions are all swallowed, and in those cases nothing is saved and the callback
 * never fires. The m21 callbacks receive only the country name, while
 * CountryCodeAndNameByIDCallBack also receives the code.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;

import com.synevik.library.m21;
import com.eldevio.pos.common.model.CountryCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Network {

    /**
     * Receives the country code first, then the name.
     */
    public interface CountryCodeAndNameByIDCallBack {
        void onSuccess(String code, String name);
    }

    /**
     * Saves and reports only when a body arrived and getError() is not 404; otherwise the call
     * ends silently.
     */
    public static void getCountryByID(String Id, Context context, m21 countryByIDCallBack) {
        Call<CountryCodes> call = ApiClient.getClient().create(ApiInterface.class).getCountryByID(Id);
        call.enqueue(new Callback<CountryCodes>() {
            @Override
            public void onResponse(Call<CountryCodes> call, Response<CountryCodes> response) {
                try {
                    CountryCodes c = response.body();
                    if (c != null && c.getError() != 404) {
                        c = response.body();
                        LocalSave.saveCountrySettings(context, c.getName(), c.getDial_code(), c.getCode(), c.getCurrencySymbol(), c.getCurrency());
                        countryByIDCallBack.onSuccess(c.getName());
                    }

                } catch (Exception ignored) {

                }

            }

            @Override
            public void onFailure(Call<CountryCodes> call, Throwable t) {

            }
        });
    }

    /**
     * There is no 404 check here: a null body throws inside the try and is ignored, so nothing is
     * saved or reported.
     */
    public static void getCountryByIP(Context context, m21 countryByIDCallBack) {
        Call<CountryCodes> call = ApiClient.getClient().create(ApiInterface.class).getCountryByIP();
        call.enqueue(new Callback<CountryCodes>() {
            @Override
            public void onResponse(Call<CountryCodes> call, Response<CountryCodes> response) {
                try {
                    CountryCodes c = response.body();
                    LocalSave.saveCountrySettings(context, c.getName(), c.getDial_code(), c.getCode(), c.getCurrencySymbol(), c.getCurrency());
                    countryByIDCallBack.onSuccess(c.getName());
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<CountryCodes> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the same request and saves the same settings as getCountryByIP; only the callback
     * differs, receiving getCode() as well as the name.
     */
    public static void getCountryCodeAndNameByIP(Context context, CountryCodeAndNameByIDCallBack callBack) {
        Call<CountryCodes> call = ApiClient.getClient().create(ApiInterface.class).getCountryByIP();
        call.enqueue(new Callback<CountryCodes>() {
            @Override
            public void onResponse(Call<CountryCodes> call, Response<CountryCodes> response) {
                try {
                    CountryCodes c = response.body();
                    LocalSave.saveCountrySettings(context, c.getName(), c.getDial_code(), c.getCode(), c.getCurrencySymbol(), c.getCurrency());
                    callBack.onSuccess(c.getCode(), c.getName());
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<CountryCodes> call, Throwable t) {

            }
        });
    }
}
