package com.eldevio.pos.common.helper;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the country lookup service ({@link ApiInterface}). Its address is a setting: the
 * system property {@value #URL_PROPERTY}, else the environment variable POS_GEO_API_URL, else the
 * stand-in server on this machine ({@link #DEFAULT_URL}).
 */
public class ApiClient {

    public static final String URL_PROPERTY = "pos.geo.api.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /** The base URL in force, always ending in "/". */
    public static String getBaseUrl() {
        return baseUrl(System.getProperty(URL_PROPERTY), System.getenv("POS_GEO_API_URL"), DEFAULT_URL);
    }

    static String baseUrl(String property, String environment, String fallback) {
        String url = property != null && !property.isEmpty() ? property
                : environment != null && !environment.isEmpty() ? environment : fallback;
        return url.endsWith("/") ? url : url + "/";
    }

    /** One client per base URL; a changed setting makes a new one. */
    public static synchronized Retrofit getClient() {
        String url = getBaseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = build(url);
            retrofitUrl = url;
        }
        return retrofit;
    }

    /** A Retrofit client for the given base URL, shared by ApiClient and AppApiClient. */
    static Retrofit build(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                // callbacks run on the main thread, as Retrofit does on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
