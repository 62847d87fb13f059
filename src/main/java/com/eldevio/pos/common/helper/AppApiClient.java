package com.eldevio.pos.common.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit for the app's own REST service ({@link ApiGeneralInterface}). Its address is a setting:
 * the system property {@value #URL_PROPERTY}, else the environment variable POS_APP_API_URL, else
 * the stand-in server on this machine ({@link ApiClient#DEFAULT_URL}).
 */
public class AppApiClient {

    public static final String URL_PROPERTY = "pos.app.api.url";
    private static final String TAG = "AppApiClient";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /** Told whether the user's invites have been processed (false when that can't be told). */
    public interface InvitesCallback {
        void onResult(boolean processed);
    }

    public static String getBaseUrl() {
        return ApiClient.baseUrl(System.getProperty(URL_PROPERTY), System.getenv("POS_APP_API_URL"),
                ApiClient.DEFAULT_URL);
    }

    public static synchronized Retrofit getClient() {
        String url = getBaseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = ApiClient.build(url);
            retrofitUrl = url;
        }
        return retrofit;
    }

    /**
     * Asks the service whether the signed-in user's staff invites are processed. The callback runs
     * on the main thread, once; with no user, or on any failure, it gets false.
     */
    public static void checkInvitesProcessed(InvitesCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            main.post(() -> callback.onResult(false));
            return;
        }
        user.getIdToken(false)
                .addOnSuccessListener(token -> getClient().create(ApiGeneralInterface.class)
                        .checkInvitesProcessed("Bearer " + token.getToken(), user.getUid())
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                JsonObject body = response.body();
                                JsonElement processed = body == null ? null : body.get("processed");
                                boolean result = processed != null && processed.isJsonPrimitive()
                                        && processed.getAsBoolean();
                                main.post(() -> callback.onResult(result));
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.w(TAG, "checkInvitesProcessed failed", t);
                                main.post(() -> callback.onResult(false));
                            }
                        }))
                .addOnFailureListener(e -> main.post(() -> callback.onResult(false)));
    }

    /**
     * Has the SMS service text the message to the number (with its country code) and spend one of
     * the business's SMS credits. Nothing is sent without a signed-in user; a refusal is logged.
     */
    public static void sendSMS(String businessId, String number, String message) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("businessId", businessId);
        body.put("to", number);
        body.put("message", message);
        user.getIdToken(false)
                .addOnSuccessListener(token -> getClient().create(ApiGeneralInterface.class)
                        .sendSMS("Bearer " + token.getToken(), body)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (!response.isSuccessful()) {
                                    Log.w(TAG, "sendSMS refused: " + response.code());
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.w(TAG, "sendSMS failed", t);
                            }
                        }));
    }
}
