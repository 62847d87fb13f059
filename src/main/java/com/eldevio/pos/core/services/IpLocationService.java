/*
 * Asks a remote endpoint for the caller's country and can then look up full country details in a
 * ConfigRepository. getCountryCodeAndNameByIP enqueues a parameterless request and reports the
 * code and name through the nested two-value callback. getCountryInfoByIp chains onto it: it
 * forwards a non-null code to configRepo.getCountry together with the caller's FetchListener, and
 * otherwise reports a RepositoryException to that listener. Both lookups run asynchronously, and
 * the results arrive on Retrofit's callback thread.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.ConfigRepository;
import com.synevik.library.FetchListener;
import com.synevik.library.Intrinsics;
import com.synevik.library.KeyStore;
import com.synevik.library.RetrofitClient;
import com.eldevio.litecore.exceptions.RepositoryException;
import com.eldevio.pos.core.models.CountryDetectionInfo;
import com.eldevio.pos.core.models.CountryInfo;
import com.eldevio.pos.core.retrofit.IpLocationApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class IpLocationService {
    /**
     * The field is mutable so setConfigRepo can replace it, and getCountryInfoByIp reads it only
     * when the reply arrives.
     */
    private ConfigRepository configRepo;
    private KeyStore keyStore;

    public IpLocationService(KeyStore keyStore, ConfigRepository configRepo) {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        Intrinsics.checkNotNullParameter(configRepo, "configRepo");
        this.keyStore = keyStore;
        this.configRepo = configRepo;
    }

    public final KeyStore getKeyStore() {
        return this.keyStore;
    }

    public final void setKeyStore(KeyStore keyStore) {
        Intrinsics.checkNotNullParameter(keyStore, "<set-?>");
        this.keyStore = keyStore;
    }

    public final ConfigRepository getConfigRepo() {
        return this.configRepo;
    }

    public final void setConfigRepo(ConfigRepository configRepo) {
        Intrinsics.checkNotNullParameter(configRepo, "<set-?>");
        this.configRepo = configRepo;
    }

    /**
     * Runs asynchronously. callBack is called once: with the body's values when the response carries
     * a non-null body, or with nulls when the request itself fails. Retrofit gives a null body for
     * unsuccessful responses, so the catch below answers those with nulls too.
     */
    public final void getCountryCodeAndNameByIP(final CountryCodeAndNameByIDCallBack callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Builds a fresh API proxy from the Retrofit instance held by RetrofitClient on each call;
        // no proxy is cached in this class.
        Retrofit retrofit = RetrofitClient.Companion.getRetrofit();
        Intrinsics.checkNotNull(retrofit);
        retrofit.create(IpLocationApi.class).getCountryByIP().enqueue(new Callback<CountryDetectionInfo>() {

            @Override
            public void onResponse(Call<CountryDetectionInfo> call, Response<CountryDetectionInfo> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    CountryDetectionInfo body = response.body();
                    Intrinsics.checkNotNull(body);
                    callBack.onSuccess(body.getCode(), body.getName());
                } catch (Exception e) {
                    // a missing or malformed body counts as no country found
                    callBack.onSuccess(null, null);
                }
            }

            @Override
            public void onFailure(Call<CountryDetectionInfo> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Callers cannot tell this case apart from an unsuccessful response or an empty
                // body, because all three arrive as (null, null).
                callBack.onSuccess(null, null);
            }
        });
    }
                                                                      /**
                                                                       * Turns the detected code into a CountryInfo. The
                                                                       * listener is handed on to configRepo.getCountry, so
                                                                       * its success or error then comes from that
                                                                       * repository; only a missing code produces an error
                                                                       * here.
                                                                       */
                                                                      public final void getCountryInfoByIp(final FetchListener<CountryInfo> callBack) {
                                                                       Intrinsics.checkNotNullParameter(callBack, "callBack");

       getCountryCodeAndNameByIP(new CountryCodeAndNameByIDCallBack() {
           @Override
           public void onSuccess(String countryCode, String countryName) {
               // Only a null code is rejected; an empty code is still passed on to the repository.
               if (countryCode != null) {
                       // The repository is read through the getter at reply time, so a repository
                       // set by setConfigRepo between the request and the reply is the one that is
                       // used.
                       IpLocationService.this.getConfigRepo().getCountry(countryCode, callBack);
                   return;
               }
               // Request failures, unsuccessful responses and bodies without a code all end here.
               // For example, a timed-out request reaches onFailure, which passes (null, null),
               // and the listener then gets this exception.
               callBack.onError(new RepositoryException("Country could not be detected"));
           }
       });
    }

    /**
     * Two-value callback used by getCountryCodeAndNameByIP; it is also called with both values
     * null when detection fails.
     */
    public static interface CountryCodeAndNameByIDCallBack {
        void onSuccess(String countryCode, String countryName);
    }
}
